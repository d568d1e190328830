/*
 * Serves both MPAndroidChart formatter interfaces from one method: axis labels and entry value
 * labels both pass only the float value to formatValue and ignore the axis, entry, dataset index
 * and viewport handler.
 */
package chart.format;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BaseValueFormatter implements IAxisValueFormatter, IValueFormatter {

    @Override
    public final String getFormattedValue(float value, AxisBase axis) {
        return formatValue(value);
    }

    @Override
    public final String getFormattedValue(
        float value,
        Entry entry,
        int datasetIndex,
        ViewPortHandler viewPortHandler
    ) {
        return formatValue(value);
    }

    public abstract String formatValue(float value);
}
