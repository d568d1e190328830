/*
 * Handles clicks for a LocationFragment, and the kind given at construction picks one of three
 * actions. Kind 0 runs an ActionHandler on the map controller and switches the overlay to "home".
 * Kind 1 stops any active location tracking, saves a last location, switches to "home" and posts a
 * message on the main thread. Any other kind runs a different ActionHandler on the map controller.
 * Shared state is read from the host's switcher, the pref manager and FontParser's static tracking
 * fields.
 */
package app.ui.map;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.di.VehicleDocumentApi;
import app.floatwindow.ActionHandler;

import com.google.android.gms.maps.model.LatLng;

import ir.cybevik.taxi.fragment.map.BaseMapController;
import ir.cybevik.taxi.fragment.map.OverlaySwitcher;

import com.google.android.gms.location.LocationCallback;

import fonts.FontParser;

public final class MapActionClickListener implements View.OnClickListener {

    /**
     * 0 and 1 select their own branches, and every other value falls to the default branch.
     */
    public final int kind;

    public final LocationFragment host;

    public MapActionClickListener(LocationFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        LocationFragment host = this.host;
        switch (this.kind) {
            case 0:
                host.withMapController(new ActionHandler(17));
                // With no switcher set, the click ends after the controller action.
                OverlaySwitcher overlaySwitcher = host.switcher;
                if (overlaySwitcher != null) {
                    overlaySwitcher.switchOverlay("home");
                    return;
                }
                return;
            case 1:
                VehicleDocumentApi.getPrefManager().setLocationEnabled(true);
                // Updates are removed only when both the client and the callback are set, but
                // trackingActive is cleared in either case.
                if (FontParser.trackingActive) {
                    com.google.android.gms.location.FusedLocationProviderClient client = FontParser.locationClient;
                    LocationCallback callback = FontParser.locationCallback;
                    if (callback != null && client != null) {
                        client.removeLocationUpdates(callback);
                    }
                    FontParser.trackingActive = false;
                }
                // Starts from the stored last location. It is replaced by the map center only when
                // the parent fragment is a MapHostFragment with a non-null controller.
                LatLng lastLocation = VehicleDocumentApi.getPrefManager().getLastLocation();
                Fragment parentFragment = host.getParentFragment();
                MapHostFragment mapHostFragment = parentFragment instanceof MapHostFragment ? (MapHostFragment) parentFragment : null;
                BaseMapController mapController = mapHostFragment != null ? mapHostFragment.getMapController() : null;
                if (mapController != null) {
                    lastLocation = mapController.getCenterLocation();
                    // The controller is moved to the center it just reported, and that same center
                    // is what gets saved next.
                    mapController.moveToLocation(lastLocation.latitude, lastLocation.longitude);
                }
                // When no controller is reachable, this writes back the value read at the start.
                VehicleDocumentApi.getPrefManager().setLastLocation(lastLocation);
                OverlaySwitcher overlaySwitcher2 = host.switcher;
                if (overlaySwitcher2 != null) {
                    overlaySwitcher2.switchOverlay("home");
                }
                VehicleDocumentApi.postOnMain(0, "موقعیت شما با موفقیت اصلاح شد.");
                return;
            // This branch does not touch the overlay, the tracking state or the stored location.
            default:
                host.withMapController(new ActionHandler(16));
                return;
        }
    }
}
