/*
 * Fits the map camera around a station and the driver once the map view has been laid out. On the
 * first global layout pass the listener unregisters itself. It then computes four points at the
 * given radius due north, east, south and west of the centre, and builds bounds that include them
 * along with the centre and the driver's session location. If the fragment's GoogleMap is set, it
 * moves the camera to those bounds and reports any failure to Sentry and the app log instead of
 * crashing. Last, it pads the map so the header does not cover the markers.
 */
package app.driver.info;

import android.os.RemoteException;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import io.sentry.Sentry;

import app.ui.base.CommonUtils;
import app.checks.NullChecks;
import app.di.VehicleDocumentApi;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.CameraUpdateFactory;

public final class MapBoundsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MapFragment fragment;
    public final LatLng center;
    public final int radiusMeters;

    public MapBoundsListener(MapFragment fragment, LatLng center, int radiusMeters) {
        this.fragment = fragment;
        this.center = center;
        this.radiusMeters = radiusMeters;
    }

    @Override
    public final void onGlobalLayout() {
        MapFragment mapFragment = fragment;
        ((MapView) mapFragment.getBinding().mapView).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        LatLng driverLocation = VehicleDocumentApi.getSession().getDriverLocation();
        // the radius is given in meters, the offsets are computed in kilometers
        double radiusKm = radiusMeters / 1000.0;
        LatLng stationLatLng = center;
        // Bearings 0, 90, 180 and 270 give the four compass points. For example, a radius of 1500
        // becomes 1.5 km, so the bounds span about 3 km north to south and east to west.
        LatLng north = MapFragment.computeOffset(mapFragment, stationLatLng, 0.0d, radiusKm);
        NullChecks.checkNotNull(north);
        LatLng east = MapFragment.computeOffset(mapFragment, stationLatLng, 90.0d, radiusKm);
        NullChecks.checkNotNull(east);
        LatLng south = MapFragment.computeOffset(mapFragment, stationLatLng, 180.0d, radiusKm);
        NullChecks.checkNotNull(south);
        LatLng west = MapFragment.computeOffset(mapFragment, stationLatLng, 270.0d, radiusKm);
        NullChecks.checkNotNull(west);
        // Including the driver's location stretches the bounds whenever the driver is outside the
        // circle around the station.
        LatLng[] latLngArr = {stationLatLng, driverLocation, north, east, south, west};
        GoogleMap cameraUpdater = mapFragment.cameraUpdater;
        // If there is no map yet, nothing is moved; because the listener has already been removed,
        // it will not try again on a later layout.
        if (cameraUpdater != null) {
            GoogleMap iGoogleMapDelegate = cameraUpdater;
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (int i = 0; i < 6; i++) {
                boundsBuilder.include(latLngArr[i]);
            }
            LatLngBounds bounds = boundsBuilder.build();
            try {
                try {
                    // CameraUpdateFactory fails ("CameraUpdateFactory is not initialized") until the maps are
                    // initialized; it and GoogleMap wrap a RemoteException in RuntimeRemoteException.
                    // The 90 is the pixel padding kept around the bounds inside the map view.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 90);
                    Preconditions.checkNotNull(cameraUpdate);
                    try {
                        iGoogleMapDelegate.moveCamera(cameraUpdate);
                    } catch (RuntimeRemoteException e) {
                        throw e;
                    }
                } catch (RuntimeRemoteException e) {
                    throw e;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Sentry.getCurrentScopes().captureException(e);
                CommonUtils.logError(e, "k, tryShowAllMarkerInPage (moveCamera failed)");
            }
            // Top padding is the header's measured height plus the same 150 used on the other
            // sides; for example, a 200 px header gives 350.
            int measuredHeight = ((LinearLayout) mapFragment.getBinding().headerLayout).getMeasuredHeight() + 150;
            try {
                // This call sits outside the catch above, so a RuntimeRemoteException from
                // setPadding propagates out of onGlobalLayout.
                iGoogleMapDelegate.setPadding(150, measuredHeight, 150, 150);
            } catch (RuntimeRemoteException e) {
                throw e;
            }
        }
    }
}
