// Stand-in for MPAndroidChart's MoveViewJob: centres the view port on (xValue, yValue) and redraws the chart.
package com.github.mikephil.charting.jobs;

public class MoveViewJob extends ViewPortJob {
    @Override
    public void run() {
        // The values are kept as they are and transformer is ignored, unlike MPAndroidChart, which
        // converts them to pixels first.
        viewPortHandler.centerX = xValue;
        viewPortHandler.centerY = yValue;
        view.invalidate();
    }
}
