/*
 * Provides static wrappers over the platform window-insets API: switching the status bars between
 * light and dark appearance, setting insets on a builder, and building animation bounds and insets
 * animations.
 */
package app.callback;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static void setLightStatusBars(WindowInsetsController controller) {
        int appearance = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        // Only the bits in the mask, the second argument, change. Passing the flag as both value
        // and mask sets it, and the dark variant clears it with 0, leaving other appearance bits
        // as they are.
        controller.setSystemBarsAppearance(appearance, appearance);
    }

    public static void setDarkStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }

    public static void noOp() {
    }

    public static WindowInsetsAnimation.Bounds newBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    public static WindowInsetsAnimation newAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

}
