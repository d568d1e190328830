/*
 * Tints a surface-colored background according to elevation, using theme values read once in the
 * constructor: an enable flag, the elevation tint, an overlay color, the surface color and the
 * display density.
 */
package theme;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayHelper {

    /**
     * Evaluates to 5 and serves as the alpha, out of 255, of the secondary overlay.
     */
    public static final int elevationScale = (int) Math.round(5.1000000000000005d);

    public final int elevationColor;
    public final float density;
    public final int overlayColor;
    public final int surfaceColor;
    public final boolean enabled;

    public ElevationOverlayHelper(Context context) {
        boolean enabled = MaterialAttributes.resolveBoolean(context, 2130903470, false);
        int elevationColor = MaterialColors.getColor(context, 2130903469, 0);
        int overlayColor = MaterialColors.getColor(context, 2130903468, 0);
        int surfaceColor = MaterialColors.getColor(context, 2130903340, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.elevationColor = elevationColor;
        this.overlayColor = overlayColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    public final int applyElevationOverlay(int color, float elevation) {
        if (!enabled) return color;
        // Only colors equal to the surface color once made opaque are tinted; any other color, or
        // a disabled helper, is returned unchanged.
        if (ColorUtils.setAlphaComponent(color, 255) != surfaceColor) return color;
        float elevationOverlayAlpha = 0.0f;
        // Alpha is min((4.5·ln(1 + elevation/density) + 2)/100, 1), e.g. elevation 8 at density 2
        // gives (4.5·1.609 + 2)/100 ≈ 0.092; zero or negative inputs leave it at 0.
        if (!(density <= 0.0f) && !(elevation <= 0.0f)) {
            float logValue = (float) Math.log1p(elevation / density) * 4.5f;
            elevationOverlayAlpha = Math.min((logValue + 2.0f) / 100.0f, 1.0f);
        }

        int originalAlpha = Color.alpha(color);
        int result = MaterialColors.layer(
                ColorUtils.setAlphaComponent(color, 255),
                elevationColor,
                elevationOverlayAlpha
        );

        if (elevationOverlayAlpha > 0.0f && overlayColor != 0) {
            int overlay = ColorUtils.setAlphaComponent(overlayColor, elevationScale);
            result = ColorUtils.compositeColors(overlay, result);
        }

        // The tint is applied to the opaque color, and the caller's original alpha is restored
        // only at the end.
        return ColorUtils.setAlphaComponent(result, originalAlpha);
    }
}
