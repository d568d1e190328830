/*
 * Draws a gradient across its bounds and slides it by the animator's fraction to form a shimmer.
 * All settings come from params. onBoundsChange stores the size, rebuilds the linear or radial
 * shader and tries to start the animator. draw does nothing until params and a shader exist; then
 * it rotates the shader by tilt and moves it along the chosen direction.
 */
package ui.style;

import callback.DrawableCallback;

import app.ui.helper.CrashLogger;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Drawable that renders an animated shimmer highlight.
 */
public final class ShimmerDrawable extends Drawable {

  public final DrawableCallback callback = new DrawableCallback(1, this);
  public ValueAnimator animator;

  public final Paint paint = new Paint();
  public final Rect bounds = new Rect();
  public final Matrix matrix = new Matrix();
  public ChatClickListener params;

  public ShimmerDrawable() {
    paint.setAntiAlias(true);
  }

  public final void startAnimation() {
    ValueAnimator va = this.animator;
    // A missing or already started animator is left alone; otherwise it starts only when autoStart
    // is set and a callback is attached.
    if (va == null || va.isStarted()) {
      return;
    }
    ChatClickListener p = this.params;
    if (p != null && (p.autoStart && getCallback() != null)) {
      this.animator.start();
    }
  }

  public final void updateShader() {
    ChatClickListener p = this.params;
    Rect bounds = getBounds();
    int w = bounds.width();
    int h = bounds.height();
    if (w == 0 || h == 0 || p == null) {
      return;
    }
    // A positive fixed size wins over the ratio; for example, widthRatio 0.5 on a 300 px width
    // gives 150.
    int cx = p.fixedWidth > 0 ? p.fixedWidth : Math.round(p.widthRatio * w);
    int cy = p.fixedHeight > 0 ? p.fixedHeight : Math.round(p.heightRatio * h);

    Shader shader = null;
    if (p.shape == 1) {
      shader =
        new RadialGradient(
          cx / 2f,
          cy / 2f,
          (float) (Math.max(cx, cy) / Math.sqrt(2)),
          p.colors,
          p.positions,
          Shader.TileMode.CLAMP);
    } else {
      // Directions 1 and 3 run the gradient along the y axis; all other values run it along x.
      boolean vertical = p.direction == 1 || p.direction == 3;
      int endX = vertical ? 0 : cx;
      int endY = vertical ? cy : 0;
      shader = new LinearGradient(0, 0, endX, endY, p.colors, p.positions, Shader.TileMode.CLAMP);
    }

    paint.setShader(shader);
  }

  @Override
  public final void setAlpha(int alpha) {
  }

  @Override
  public final void setColorFilter(ColorFilter colorFilter) {
  }

  @Override
  public final int getOpacity() {
    ChatClickListener p = this.params;
    return (p != null && (p.clipToChildren || p.alphaShimmer)) ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
  }

  @Override
  public final void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    int w = bounds.width();
    int h = bounds.height();
    this.bounds.set(0, 0, w, h);
    this.updateShader();
    this.startAnimation();
  }

  @Override
  public final void draw(Canvas canvas) {
    ChatClickListener p = this.params;
    Shader shader = p == null ? null : this.paint.getShader();
    if (shader == null) {
      return;
    }

    double rad = Math.toRadians(p.tilt);
    float dx = (float) Math.tan(rad);
    Rect bounds = this.bounds;
    // The travel distance grows with tilt so the rotated band clears the edges. For tilt 20, tan
    // is about 0.364, so a 300 by 100 rect gives dx1 of about 336.
    float dy1 =
      (dx * bounds.width()) + bounds.height();
    float dx1 =
      (dx * bounds.height()) + bounds.width();

    float fraction = this.animator != null ? this.animator.getAnimatedFraction() : 0;
    float tx;
    float ty;

    // Directions 2 and 3 pass a range from negative to positive distance to
    // CrashLogger.interpolate, while 1 and the default pass the reverse.
    switch (p.direction) {
      case 2:
        tx = CrashLogger.interpolate(-dx1, dx1, fraction, dx1);
        ty = 0;
        break;
      case 3:
        tx = 0;
        ty = CrashLogger.interpolate(-dy1, dy1, fraction, dy1);
        break;
      case 1:
        tx = 0;
        ty = CrashLogger.interpolate(dy1, -dy1, fraction, -dy1);
        break;
      default:
        tx = CrashLogger.interpolate(dx1, -dx1, fraction, -dx1);
        ty = 0;
    }
    this.matrix.reset();
    // The rotation is about the centre, and the translation is applied after it.
    this.matrix.setRotate(p.tilt, bounds.width() / 2f, bounds.height() / 2f);
    this.matrix.postTranslate(tx, ty);
    shader.setLocalMatrix(this.matrix);
    canvas.drawRect(bounds, this.paint);
  }

}
