/*
 * Holds one load's settings, which into() reads; into() is called on the main thread. It sets the
 * scale type and uses a cached bitmap at once if there is one. Otherwise it records the view's URL
 * in pending, shows the placeholder and hands fetch to the pool. The result is posted back to the
 * main thread and applied only if the view still waits for this URL.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * One image load of ImageLoader: the URL, the placeholder and error images, and how the image
 * fits its view. into() starts it.
 */
public final class ImageRequest {
    /** How the image is scaled into its view; centerCrop and centerInside exclude each other. */
    public static final class Options {
        public boolean centerCrop, centerInside;
    }

    public final ImageLoader loader;
    public final String url;
    public final Options data = new Options();
    public int placeholderResId, errorResId;
    /** Without noFade, a downloaded image fades in. */
    public boolean noFade;
    /** Decode the image at about the view's size instead of full size. */
    public boolean fit;

    ImageRequest(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    public ImageRequest centerCrop() {
        if (data.centerInside) {
            throw new IllegalStateException("Center crop can not be used after calling centerInside");
        }
        data.centerCrop = true;
        return this;
    }

    public void into(ImageView target) {
        if (data.centerCrop) {
            target.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (data.centerInside) {
            target.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        // The cache key is the URL alone, so a bitmap fetched with fit at one size is reused for
        // that URL at any size.
        Bitmap cached = loader.cache.get(url);
        if (cached != null) {
            // A cache hit also clears an earlier wait on this view, so an older load that finishes
            // later cannot overwrite it.
            loader.pending.remove(target);
            target.setImageBitmap(cached);
            return;
        }
        loader.pending.put(target, url);
        if (placeholderResId != 0) {
            target.setImageResource(placeholderResId);
        }
        // Called with fit before layout, width and height are 0, and fetch then decodes at full
        // size.
        int width = fit ? target.getWidth() : 0;
        int height = fit ? target.getHeight() : 0;
        loader.executor.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = loader.fetch(url, width, height);
                loader.cache.put(url, bitmap);
            } catch (Exception e) {
                // The error image takes the place of the failed download.
            }
            Bitmap result = bitmap;
            loader.mainHandler.post(() -> {
                // A later into() on the same view, or a cache hit, changed or removed this entry,
                // so this stale result is dropped.
                if (!url.equals(loader.pending.get(target))) {
                    return;
                }
                loader.pending.remove(target);
                if (result != null) {
                    target.setImageBitmap(result);
                    if (!noFade) {
                        // Starts fully transparent and fades in over 200 ms. Cache hits above
                        // never fade.
                        target.setAlpha(0f);
                        target.animate().alpha(1f).setDuration(200);
                    }
                } else if (errorResId != 0) {
                    target.setImageResource(errorResId);
                }
            });
        });
    }
}
