/*
 * Holds the paints, path and colour data for drawing a shadow. The three instance colours share
 * one base colour with alpha 68, 20 and 0, fading from start to end. The static colour arrays
 * start as zeros and are shared by every instance.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public static final int[] SHADOW_COLORS = new int[3];
    public static final float[] SHADOW_POSITIONS = {0.0f, 0.5f, 1.0f};
    public static final int[] SHADOW_COLORS_AMBIENT = new int[4];
    public static final float[] SHADOW_POSITIONS_AMBIENT = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final int startColor = ColorUtils.setAlphaComponent(-16777216, 68);
    public final int midColor = ColorUtils.setAlphaComponent(-16777216, 20);
    public final int endColor = ColorUtils.setAlphaComponent(-16777216, 0);
    public final Paint cornerPaint;
    public final Paint edgePaint;

    public ShadowPainter() {
        shadowPaint.setColor(startColor);
        clearPaint.setColor(0);
        cornerPaint = new Paint(4);
        cornerPaint.setStyle(Paint.Style.FILL);
        // The Paint copy constructor gives edgePaint the same flags and fill style as cornerPaint.
        edgePaint = new Paint(cornerPaint);
    }
}
