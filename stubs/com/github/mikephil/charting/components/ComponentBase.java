// Stand-in for MPAndroidChart's ComponentBase: whether a chart part (axis, legend, description) is shown, and its text style.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {
    public boolean enabled = true;
    public int textColor = Color.BLACK;
    public Typeface typeface;
    /** in pixels */
    public float textSize;
}
