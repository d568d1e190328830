/*
 * Packs one interpolation step into a reused FrameInfo and passes it to getValue, which subclasses
 * can override. The base getValue ignores that info and returns the composition given at
 * construction, or null from the no-argument constructor.
 */
package app.animation.keyframe;

import com.airbnb.lottie.E_2;

public class FrameValueCallback {
    public final E_2 composition;
    public final FrameInfo frameInfo = new FrameInfo();

    public FrameValueCallback() {
        this.composition = null;
    }

    public FrameValueCallback(E_2 composition) {
        this.composition = composition;
    }

    public Object getValue(FrameInfo frameInfo) {
        return composition;
    }

    public final Object computeValue(float startFrame, float endFrame, Object startValue,
                                     Object endValue, float progress, float linearProgress, float frameNumber) {
        // The same FrameInfo is overwritten on each call, so a reference kept from an earlier call
        // sees the newest values.
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.progress = progress;
        frameInfo.linearProgress = linearProgress;
        frameInfo.frameNumber = frameNumber;

        return getValue(this.frameInfo);
    }
}
