// Stand-in for MPAndroidChart's BarDataSet: the bars' entries, their min/max and their styling values.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import java.util.List;

/**
 * No constructor: entries and label are set directly and calcMinMax must be called by hand,
 * whereas MPAndroidChart's constructor takes them and computes the range.
 */
public class BarDataSet implements IBarDataSet {
    public List<Integer> colors;
    public List<Integer> valueColors;
    public String label;
    public YAxis.AxisDependency axisDependency;
    /**
     * highlightEnabled, drawValues and visible start false here, while MPAndroidChart's data sets
     * start with them true.
     */
    public boolean highlightEnabled;
    public Legend.LegendForm form;
    public float formSize;
    public float formLineWidth;
    public boolean drawValues;
    public boolean drawIcons;
    public MPPointF iconsOffset;
    public float valueTextSize;
    public boolean visible;
    public List<BarEntry> entries;
    public float yMax, yMin, xMax, xMin;
    public int highLightColor;
    public int stackSize;
    public int barShadowColor;
    public int barBorderColor;
    public int highLightAlpha;
    public String[] stackLabels;

    /** Sets the min and max of x and y over the entries. */
    public void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        if (entries == null) {
            return;
        }
        for (BarEntry e : entries) {
            yMax = Math.max(yMax, e.y);
            yMin = Math.min(yMin, e.y);
            xMax = Math.max(xMax, e.x);
            xMin = Math.min(xMin, e.x);
        }
    }

    /** The size is given in dp and kept in pixels. */
    public void setValueTextSize(float size) {
        valueTextSize = Utils.convertDpToPixel(size);
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }
}
