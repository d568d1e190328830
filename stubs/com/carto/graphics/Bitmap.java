// Stand-in for Carto's Bitmap: the map SDK's own bitmap, here wrapping the Android bitmap it was made from.
package com.carto.graphics;

public class Bitmap {
    public final android.graphics.Bitmap androidBitmap;

    public Bitmap(android.graphics.Bitmap androidBitmap) {
        this.androidBitmap = androidBitmap;
    }
}
