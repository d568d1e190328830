/*
 * A single shared instance is created lazily by get() under the class lock. It holds the HTTP
 * client, a three-thread pool, a main-thread handler, the bitmap cache and the view-to-URL map
 * that ImageRequest reads and writes. load only builds a request, and fetch does the blocking
 * download and decode on a pool thread.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's image loader: fetches a URL with okhttp on a background thread, decodes it and sets it
 * on an ImageView on the main thread. Decoded bitmaps are kept in a small memory cache, and a view
 * reused for another URL ignores the older load.
 */
public final class ImageLoader {
    private static ImageLoader instance;

    final OkHttpClient client = new OkHttpClient();
    final ExecutorService executor = Executors.newFixedThreadPool(3);
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The limit is in bytes because sizeOf returns each bitmap's byte count. 8 MiB holds two
     * 1000x1000 ARGB_8888 bitmaps of 4,000,000 bytes each, and adding a third evicts the least
     * recently used.
     */
    final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /** The URL each view waits for; a later into() on the same view replaces it. */
    final Map<ImageView, String> pending = new WeakHashMap<>();

    public static synchronized ImageLoader get() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(this, url);
    }

    /** Downloads and decodes url; reqWidth/reqHeight above 0 sample the bitmap down to about that size. */
    Bitmap fetch(String url, int reqWidth, int reqHeight) throws Exception {
        // try-with-resources closes the response, and with it the body, even when an exception is
        // thrown.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new java.io.IOException("HTTP " + response.code() + " for " + url);
            }
            byte[] bytes = response.body().bytes();
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (reqWidth > 0 && reqHeight > 0) {
                // The first pass reads only the size, and the sample doubles while halving again
                // still meets both requested sides. A 4000x3000 image for 500x500 stops at sample
                // 4, since 3000/8 is under 500, and decodes at 1000x750.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                int sample = 1;
                while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                    sample *= 2;
                }
                // Fresh options, so the real decode does not keep inJustDecodeBounds set.
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            // decodeByteArray returns null for data it cannot decode, and the exception sends the
            // caller to the error image.
            if (bitmap == null) {
                throw new java.io.IOException("Not an image: " + url);
            }
            return bitmap;
        }
    }
}
