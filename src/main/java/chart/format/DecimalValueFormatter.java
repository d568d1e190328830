/*
 * Formats chart values with whatever DecimalFormat is assigned to the public format field, which
 * must be set before the first call.
 */
package chart.format;

import java.text.DecimalFormat;

public final class DecimalValueFormatter extends BaseValueFormatter {

    public DecimalFormat format;
    public int decimals;

    @Override
    public final String formatValue(float number) {
        return format.format(number);
    }
}
