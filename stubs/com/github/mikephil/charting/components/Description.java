// Stand-in for MPAndroidChart's Description: the chart's description text, shown when enabled.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public String text = "Description Label";
}
