/*
 * Draws a bitmap that fades in over the drawable shown before it, unless the bitmap was loaded
 * from memory. The constructor records the previous drawable and a start time. Each draw call
 * turns the time elapsed since then into progress over 200 ms, paints the previous drawable, and
 * then paints the bitmap at a scaled alpha. Once progress reaches 1, the previous drawable is
 * dropped and later draws paint the bitmap alone. Bounds, alpha and color filter are passed to
 * both layers so they stay aligned.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

public final class CrossFadeDrawable extends BitmapDrawable {
    public static final int DEFAULT_ZERO = 0;

    static {
        new Paint();
    }

    public Drawable mDrawableFrom;
    public int mAlpha = 0xFF;

// استفاده از یک تایمر دقیق برای محاسبه پیشرفت
    public long startTm;

    /**
     * True only while a fade is in progress. The constructor sets it for loads not from memory,
     * and draw clears it once 200 ms have passed.
     */
    public boolean mTransitionRunning;


    public CrossFadeDrawable(Context context, Bitmap source,
                             Drawable mDrawableFrom, LoadCallback loadedFrom) {
        super(context.getResources(), source);
        final float mDensityScale = context.getResources()
                .getDisplayMetrics().density;
        // A bitmap from memory skips the fade: mDrawableFrom stays null and mTransitionRunning
        // stays false, so draw paints the bitmap straight away.
        if (loadedFrom != LoadCallback.MEMORY) {
            this.mDrawableFrom = mDrawableFrom;
            mTransitionRunning = true;

            startTm = SystemClock.uptimeMillis();
        }
    }

    /**
     * The Animatable check reads back getDrawable, so the object started is whatever the view
     * actually holds after the set.
     */
    public static void setDrawableAnimated(ImageView imageView,
                                           Drawable drawable) {
        imageView.setImageDrawable(drawable);
        if (imageView.getDrawable() instanceof Animatable) {
            ((Animatable) imageView.getDrawable()).start();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        if (!mTransitionRunning) {
            super.draw(canvas);
        } else {
            final long currentTime = SystemClock.uptimeMillis();
            final long elapsed = currentTime - startTm;
            // Progress is the fraction of the 200 ms fade that has passed. For example, 50 ms
            // elapsed gives 0.25, and with mAlpha at 255 the bitmap is drawn at alpha 63.
            final float progress = elapsed / 200.0f;

            if (progress >= 1.0f) {
                mTransitionRunning = false;
                mDrawableFrom = null;
                super.draw(canvas);
            } else {
                if (mDrawableFrom != null) {
                    mDrawableFrom.draw(canvas);
                }

                // Calls super.setAlpha so that mAlpha and the previous drawable keep the caller's
                // alpha; the caller's value is put back right after the bitmap is drawn.
                super.setAlpha((int) (mAlpha * progress));

                super.draw(canvas);
                super.setAlpha(mAlpha);
            }
        }
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        if (mDrawableFrom != null) {
            mDrawableFrom.setBounds(bounds);
        }
        super.onBoundsChange(bounds);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Kept because draw scales this value during the fade and must restore it afterwards.
        mAlpha = alpha;
        if (mDrawableFrom != null) {
            mDrawableFrom.setAlpha(alpha);
        }
        super.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        if (mDrawableFrom != null) {
            mDrawableFrom.setColorFilter(colorFilter);
        }
        super.setColorFilter(colorFilter);
    }
}
