// Stand-in for MPAndroidChart's XAxis: the x axis and where its labels go.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public XAxisPosition position = XAxisPosition.TOP;
}
