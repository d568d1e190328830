// Stand-in for Carto's BitmapUtils: turns an Android bitmap into the map SDK's bitmap.
package com.carto.utils;

import com.carto.graphics.Bitmap;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * Carto's version copies the pixels into the map SDK's own bitmap. This stub keeps a reference
     * to the same Android bitmap instead, so later changes to that bitmap show through.
     */
    public static Bitmap createBitmapFromAndroidBitmap(android.graphics.Bitmap bitmap) {
        return new Bitmap(bitmap);
    }
}
