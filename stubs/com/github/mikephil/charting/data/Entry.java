// Stand-in for MPAndroidChart's Entry: one chart point (x, y) with optional attached data.
package com.github.mikephil.charting.data;

public class Entry {
    public float x;
    public float y;
    public Object data;

    public float getY() {
        return y;
    }
}
