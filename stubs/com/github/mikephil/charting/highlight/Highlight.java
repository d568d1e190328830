// Stand-in for MPAndroidChart's Highlight: which value of which data set is selected.
package com.github.mikephil.charting.highlight;

public class Highlight {
    public float x;
    public float y;
    public int dataIndex;
    public int dataSetIndex;
    public int stackIndex;
}
