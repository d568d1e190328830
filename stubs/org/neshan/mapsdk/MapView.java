// Stand-in for Neshan's MapView: a plain View that keeps the camera target, zoom, style and markers it is given and draws nothing.
package org.neshan.mapsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import org.neshan.common.model.LatLng;
import org.neshan.mapsdk.model.Marker;

public class MapView extends View {
    private LatLng cameraTarget = new LatLng(0, 0);
    public float zoom;
    public int mapStyle;
    public final ArrayList<Marker> markers = new ArrayList<>();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMapStyle(int style) {
        mapStyle = style;
        invalidate();
    }

    /** The duration (seconds) of the camera move is not animated here. */
    public void moveCamera(LatLng target, float duration) {
        cameraTarget = target;
        invalidate();
    }

    public void setZoom(float zoom, float duration) {
        // The duration is ignored, unlike Neshan's MapView, which animates the zoom over it.
        this.zoom = zoom;
        invalidate();
    }

    public LatLng getCameraTargetPosition() {
        return cameraTarget;
    }

    public void addMarker(Marker marker) {
        markers.add(marker);
        invalidate();
    }

    public void clearMarkers() {
        markers.clear();
        invalidate();
    }
}
