// Stand-in for MPAndroidChart's ChartAnimator: holds the animated y phase (0..1) and redraws the chart as it changes.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/**
 * There is no animateX or animateY here, unlike MPAndroidChart's ChartAnimator, so the phase
 * changes only through setPhaseY.
 */
public class ChartAnimator {
    public float phaseY = 1f;
    public final ValueAnimator.AnimatorUpdateListener updateListener;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public void setPhaseY(float phase) {
        phaseY = Math.max(0f, Math.min(1f, phase));
    }
}
