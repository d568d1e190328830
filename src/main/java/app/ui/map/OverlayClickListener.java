/*
 * Handles clicks for a StationInfoFragment, choosing by the kind given at construction. Kind 0
 * switches the host's overlay to "home" when a switcher is set. Any other kind moves the parent
 * MapHostFragment's map controller to the last location stored in the pref manager.
 */
package app.ui.map;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.di.VehicleDocumentApi;

import ir.cybevik.taxi.fragment.map.BaseMapController;
import ir.cybevik.taxi.fragment.map.OverlaySwitcher;

public final class OverlayClickListener implements View.OnClickListener {

    /**
     * Zero selects the home-overlay branch, and every other value selects the map-move branch.
     */
    public final int kind;

    public final StationInfoFragment host;

    public OverlayClickListener(StationInfoFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        StationInfoFragment host = this.host;
        switch (this.kind) {
            case 0:
                OverlaySwitcher overlaySwitcher = host.switcher;
                if (overlaySwitcher != null) {
                    overlaySwitcher.switchOverlay("home");
                    return;
                }
                return;
            default:
                Fragment parentFragment = host.getParentFragment();
                MapHostFragment mapHostFragment = parentFragment instanceof MapHostFragment ? (MapHostFragment) parentFragment : null;
                BaseMapController mapController = mapHostFragment != null ? mapHostFragment.getMapController() : null;
                // Nothing happens when the parent is not a MapHostFragment or has no controller.
                // getLastLocation is called twice, once for each coordinate.
                if (mapController != null) {
                    mapController.moveToLocation(VehicleDocumentApi.getPrefManager().getLastLocation().latitude, VehicleDocumentApi.getPrefManager().getLastLocation().longitude);
                    return;
                }
                return;
        }
    }
}
