// Stand-in for MPAndroidChart's BarData: the data sets of a bar chart, their overall min/max and the bar width.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarData {
    public float yMax, yMin, xMax, xMin, leftAxisMax, leftAxisMin, rightAxisMax, rightAxisMin;
    public List<IBarDataSet> dataSets;
    /**
     * Starts at 0 here, unlike MPAndroidChart's default bar width of 0.85.
     */
    public float barWidth;

    /** Sets the min and max over all data sets; every set is drawn against the left axis. */
    public void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (IBarDataSet set : dataSets) {
            yMax = Math.max(yMax, set.getYMax());
            yMin = Math.min(yMin, set.getYMin());
            xMax = Math.max(xMax, set.getXMax());
            xMin = Math.min(xMin, set.getXMin());
        }
        leftAxisMax = yMax;
        leftAxisMin = yMin;
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }
}
