/*
 * Handles taps on the map screen. Mode 0 applies the fragment's current coordinate through
 * updateLocation if its latitude passes a range check, and any other mode performs a back press.
 */
package app.driver.info;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

public final class MapClickListener implements View.OnClickListener {
    public final int mode;
    public final MapFragment fragment;

    public MapClickListener(MapFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MapFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // only latitudes between 20 and 40 degrees are applied
                LatLng latLng = fragment.latLng;
                double lat = latLng.latitude;
                double lng = latLng.longitude;
                // Bounds are inclusive: a latitude of 35.7 is applied, while 45.0 or 19.9 leaves
                // the location unchanged, and longitude is not checked.
                if (lat >= 20.0 && lat <= 40.0) {
                    fragment.updateLocation(lat, lng);
                }
                break;
            default:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
