// Stand-in for MPAndroidChart's IBarDataSet: the bar data set as the chart reads it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    BarEntry getEntryForIndex(int index);

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();
}
