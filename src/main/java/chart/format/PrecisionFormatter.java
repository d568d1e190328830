/*
 * Formats chart values with a pattern that groups thousands and has a fixed number of decimal
 * places, set at construction.
 */
package chart.format;

import java.text.DecimalFormat;

public final class PrecisionFormatter extends BaseValueFormatter {

    public DecimalFormat format;

    public PrecisionFormatter(int digits) {
        buildPattern(digits);
    }

    @Override
    public final String formatValue(float number) {
        return format.format(number);
    }

    /**
     * For example, digits 2 gives "###,###,###,##0.00", so 1234.5 prints as 1,234.50 in a
     * comma-grouping locale; digits 0 or less adds no decimal point.
     */
    public final void buildPattern(int digits) {
        StringBuffer pattern = new StringBuffer();

        for (int i = 0; i < digits; i++) {
            if (i == 0) {
                pattern.append(".");
            }

            pattern.append("0");
        }

        String decimalPattern = pattern.toString();
        final String formatPattern = "###,###,###,##0" + decimalPattern;

        format = new DecimalFormat(formatPattern);
    }
}
