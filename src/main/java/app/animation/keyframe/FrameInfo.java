/*
 * Mutable holder for one interpolation step, filled field by field in
 * FrameValueCallback.computeValue.
 */
package app.animation.keyframe;

public final class FrameInfo {
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float progress;
    public float linearProgress;
    public float frameNumber;
}
