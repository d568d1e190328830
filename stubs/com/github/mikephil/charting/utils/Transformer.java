// Stand-in for MPAndroidChart's Transformer: maps values of one axis side to pixels (here it only names that side).
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.components.YAxis;

public class Transformer {
    public final YAxis.AxisDependency axis;

    public Transformer(YAxis.AxisDependency axis) {
        this.axis = axis;
    }
}
