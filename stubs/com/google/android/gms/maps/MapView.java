package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Play services' map view (the map is a renderer that needs Play services, which
 * can't run here), as SupportMapFragment's stand-in: a plain view that draws nothing, and a real
 * GoogleMap handed to the ready callbacks once onCreate has run, whose delegate (StandInMap) keeps
 * the camera, the markers and the settings. The other lifecycle calls the hosts pass
 * on have nothing to start or stop.
 */
public class MapView extends FrameLayout {
    private final StandInMap map = new StandInMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        map.ready();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        map.getMapAsync(callback);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
    }
}
