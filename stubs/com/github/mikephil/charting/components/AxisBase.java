// Stand-in for MPAndroidChart's AxisBase: grid lines, label step and label text of an axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public boolean drawGridLines = true;
    public float granularity = 1f;
    public boolean granularityEnabled;
    public IAxisValueFormatter valueFormatter;
}
