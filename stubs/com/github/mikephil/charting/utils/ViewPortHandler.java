// Stand-in for MPAndroidChart's ViewPortHandler: the chart's size in pixels and the value point the view is centred on.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    public float chartWidth;
    public float chartHeight;
    public float centerX;
    public float centerY;
}
