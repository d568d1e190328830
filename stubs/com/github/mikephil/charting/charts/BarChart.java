// Stand-in for MPAndroidChart's BarChart: a plain View that holds the data, axes, marker, selection and listener it is given and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import java.util.ArrayList;

/**
 * No onDraw or touch handling: nothing is drawn and selectionListener is never called from here,
 * unlike MPAndroidChart's BarChart, which draws the bars and reports taps.
 */
public class BarChart extends View {
    private BarData data;
    public IMarker marker;
    public float visibleXRangeMaximum = Float.MAX_VALUE;
    public boolean pinchZoom;
    public boolean doubleTapToZoom = true;
    public boolean fitBars;
    public Highlight highlighted;
    public OnChartValueSelectedListener selectionListener;
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final ChartAnimator animator = new ChartAnimator(a -> invalidate());
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    /** View port jobs waiting for the chart to get a size. */
    public final ArrayList<Runnable> jobs = new ArrayList<>();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.chartWidth = w;
        viewPortHandler.chartHeight = h;
        if (w > 0 && h > 0) {
            for (Runnable job : jobs) {
                post(job);
            }
            jobs.clear();
        }
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /**
     * A new Transformer on every call, whereas MPAndroidChart keeps one per axis side and returns
     * that.
     */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return new Transformer(which);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Marks the value as selected, without telling the listener. */
    public void highlightValue(Highlight high) {
        highlighted = high;
        invalidate();
    }
}
