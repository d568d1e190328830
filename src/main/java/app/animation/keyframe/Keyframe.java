/*
 * Holds one animation segment: start and end values, a frame range, and either a single
 * interpolator or separate x and y ones. Start and end frames are turned lazily into progress
 * fractions of the range composition.k to composition.l, and each result is cached after its first
 * computation. Keyframes built without a composition, as both value-only constructors build them,
 * always report progress 0 to 1.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.j_2;

public class Keyframe {

    public final j_2 composition;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;

    public final Object startValue;
    /**
     * endValue and endFrame stay writable, but getEndProgress caches its result, so endFrame has
     * to be settled before the first call to it.
     */
    public Object endValue;
    public Float endFrame;

    // Sentinel-initialised values that are filled in later.
    public float startFloatValue = -3.9876458E06F;
    public float endFloatValue = -3.9876458E06F;
    public int startIntValue = 784923401;
    public int endIntValue = 784923401;

    // Float.MIN_VALUE marks a progress value that has not been computed yet.
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF startPathPoint = null;
    public PointF endPathPoint = null;

    public Keyframe(j_2 composition, Object startValue, Object endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(j_2 composition, Object startValue, Object endValue,
                    Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        // With no end frame, getEndProgress returns 1 whenever a composition is present.
        this.endFrame = null;
    }

    public Keyframe(j_2 composition, Object startValue, Object endValue,
                    Interpolator toInterpolator, Interpolator xInterpolator, Interpolator yInterpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = toInterpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(Object startValue) {
        this.composition = null;
        this.startValue = startValue;
        // Start and end share one object, and the frames cover the widest float range.
        this.endValue = startValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * No composition is set, so progress stays fixed at 0 to 1 whatever the frame values are.
     */
    public Keyframe(com.airbnb.lottie.model.content.b_2 startValue, com.airbnb.lottie.model.content.b_2 endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Adds the frame span divided by l - k to the start progress; e.g. k=0, l=100, startFrame 25
     * and endFrame 75 give 0.25 + 50/100 = 0.75.
     */
    public final float getEndProgress() {
        if (this.composition == null) {
            return 1f;
        } else if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1f;
            } else {
                this.endProgress = getStartProgress() + ((this.endFrame - this.startFrame)
                        / (this.composition.l - composition.k));
            }
        }
        return this.endProgress;
    }

    /**
     * Maps startFrame linearly onto k..l: with k=10, l=110 and startFrame 35 the result is
     * (35-10)/100 = 0.25.
     */
    public final float getStartProgress() {
        if (this.composition == null) {
            return 0;
        } else if (this.startProgress == Float.MIN_VALUE) {
            this.startProgress = (this.startFrame - this.composition.k) / (composition.l - composition.k);
        }
        return this.startProgress;
    }

    /**
     * True only when none of the three interpolators is set, as with the two value-only
     * constructors or any other constructor given nulls.
     */
    public final boolean hasNoInterpolator() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
