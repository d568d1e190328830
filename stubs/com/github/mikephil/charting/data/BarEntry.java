// Stand-in for MPAndroidChart's BarEntry: one bar (x position, y value).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
}
