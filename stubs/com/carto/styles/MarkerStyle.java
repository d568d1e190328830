// Stand-in for Carto's MarkerStyle: how a marker is drawn (its bitmap and size).
package com.carto.styles;

import com.carto.graphics.Bitmap;

public class MarkerStyle {
    public final Bitmap bitmap;
    public final float size;

    MarkerStyle(Bitmap bitmap, float size) {
        this.bitmap = bitmap;
        this.size = size;
    }
}
