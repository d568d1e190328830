/*
 * Easing curve for chart animations that maps progress in [0,1] to an eased value through one of
 * three piecewise curves chosen by mode. The only constructor sets mode to 2, which selects the
 * quadratic ease-in-out branch.
 */
package easing;

import com.github.mikephil.charting.animation.Easing.EasingFunction;

public final class BounceEasing implements EasingFunction {
    public final int mode;

    public BounceEasing() {
        this.mode = 2;
    }

    @Override
    public final float getInterpolation(float input) {
        switch (this.mode) {
            case 0: {
                // bounce in: mirrored bounce out
                float inverted = 1.0f - input;
                if (inverted < 0.36363637f) {
                    // At input 0 the inverted value is 1, the last segment gives 1, and the result
                    // is 0; at input 1 the first segment gives 0, so the result is 1.
                    return 1.0f - (7.5625f * inverted * inverted);
                }
                if (inverted < 0.72727275f) {
                    float shifted = inverted - 0.54545456f;
                    return 1.0f - ((7.5625f * shifted * shifted) + 0.75f);
                }
                if (inverted < 0.90909094f) {
                    float shifted = inverted - 0.8181818f;
                    return 1.0f - ((7.5625f * shifted * shifted) + 0.9375f);
                }
                float shifted = inverted - 0.95454544f;
                return 1.0f - ((7.5625f * shifted * shifted) + 0.984375f);
            }
            case 1: {
                // bounce out
                if (input < 0.36363637f) {
                    // The value reaches about 1.0 at the first bound, 0.36363637. Later segments
                    // dip to 0.75, 0.9375 and 0.984375 and rise back, ending at exactly 1 when
                    // input is 1.
                    return 7.5625f * input * input;
                }
                if (input < 0.72727275f) {
                    float shifted = input - 0.54545456f;
                    return (7.5625f * shifted * shifted) + 0.75f;
                }
                if (input < 0.90909094f) {
                    float shifted = input - 0.8181818f;
                    return (7.5625f * shifted * shifted) + 0.9375f;
                }
                float shifted = input - 0.95454544f;
                return (7.5625f * shifted * shifted) + 0.984375f;
            }
            default: {
                // quadratic ease in and out
                float scaled = input * 2.0f;
                if (scaled < 1.0f) {
                    // Input 0.25 gives scaled 0.5 and a result of 0.125; input 0.75 gives scaled
                    // 1.5, shifted 0.5 and 0.875, mirroring the first half.
                    return 0.5f * scaled * scaled;
                }
                float shifted = scaled - 1.0f;
                return (((shifted - 2.0f) * shifted) - 1.0f) * -0.5f;
            }
        }
    }
}
