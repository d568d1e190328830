// Stand-in for MPAndroidChart's YAxis: a value axis on the left or right side.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public final AxisDependency side;

    public YAxis(AxisDependency side) {
        this.side = side;
    }
}
