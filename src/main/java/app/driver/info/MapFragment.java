/*
 * Shows one station on a Google map inside a fragment. onCreateView reads the stored station,
 * binds the title and both buttons, and asks the MapView for its map. onMapReady then draws the
 * marker and the circle and waits for layout before the camera is fitted. Every fragment lifecycle
 * call is forwarded to the MapView, which needs them to draw. updateLocation hands a chosen point
 * back to the SortFilterFragment list beneath this screen.
 */
package app.driver.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.callback.DispatchingFunction1;
import app.prefs.CollectorWrapperFlow;
import databinding.FragmentStationMapBinding;
import model.StationModel;

/**
 * A suggested station on the map. A station row's map button (MapActionListener kind 1) keeps a
 * copy of the station in CollectorWrapperFlow.DEFAULT.source and opens this screen
 * (AppSetupProvider 5). It marks the station and its distance circle, and once the map view is
 * laid out MapBoundsListener fits the camera around them and the driver. The confirm button
 * (MapClickListener 0) picks the station as the row's accept button does; the back button
 * (MapClickListener 1) closes the screen.
 */
public final class MapFragment extends Fragment implements OnMapReadyCallback {
    /** Mean earth radius in kilometres, as the Maps SDK's spherical utilities use it. */
    private static final double EARTH_RADIUS_KM = 6371.009;

    public FragmentStationMapBinding binding;
    public StationModel station;
    public LatLng latLng;
    public GoogleMap cameraUpdater;

    public final FragmentStationMapBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStationMapBinding.inflate(inflater, container, false);
        // The cast expects the map button to have stored a StationModel here before opening this
        // screen. Any other type throws ClassCastException, and null fails on the next line.
        station = (StationModel) CollectorWrapperFlow.DEFAULT.source;
        latLng = station.location;
        binding.titleText.setText(station.name);
        binding.backButton.setOnClickListener(new MapClickListener(this, 1));
        binding.confirmButton.setOnClickListener(new MapClickListener(this, 0));
        // MapView must get onCreate with the saved state before getMapAsync. onMapReady runs later
        // on the main thread, after the views above are bound.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(this);
        return binding.getRoot();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Kept in a field and cleared in onDestroyView, so no GoogleMap outlives the view.
        cameraUpdater = googleMap;
        googleMap.addMarker(new MarkerOptions().position(latLng).title(station.name));
        googleMap.addCircle(new CircleOptions().center(latLng).radius(station.distance));
        // Fitting the camera needs the map view's real size, so it waits for a global layout pass
        // instead of running here.
        binding.mapView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new MapBoundsListener(this, latLng, station.distance));
    }

    /**
     * Closes the map and asks the suggested-stations list under it for the given point, as its
     * row's accept button does (DispatchingFunction1 11). Without that list the map only closes.
     */
    public final void updateLocation(double lat, double lng) {
        // If the manager holds several SortFilterFragments, the last one in its list is the one
        // used.
        SortFilterFragment list = null;
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof SortFilterFragment) {
                list = (SortFilterFragment) fragment;
            }
        }
        // The list is found before the screen is closed, and only then given the point.
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
        if (list != null) {
            new DispatchingFunction1(11, list).invoke(new LatLng(lat, lng));
        }
    }

    /**
     * The point distanceKm kilometres from "from" along the great circle that starts at heading
     * degrees clockwise from north.
     */
    public static LatLng computeOffset(MapFragment fragment, LatLng from, double heading, double distanceKm) {
        // The distance as an angle in radians: 6371.009 km along the surface is 1 radian, and 10
        // km is about 0.00157.
        double angle = distanceKm / EARTH_RADIUS_KM;
        double bearing = Math.toRadians(heading);
        double lat = Math.toRadians(from.latitude);
        double lng = Math.toRadians(from.longitude);
        // Spherical law of cosines for the destination latitude. From the equator heading 0 with
        // an angle of 0.00157, sinLat is sin(0.00157), so the latitude rises by about 0.09
        // degrees.
        double sinLat = Math.sin(lat) * Math.cos(angle) + Math.cos(lat) * Math.sin(angle) * Math.cos(bearing);
        double toLat = Math.asin(sinLat);
        // atan2 keeps the longitude change in the right quadrant. Heading 0 makes sin(bearing) 0,
        // so a point due north keeps its longitude.
        double toLng = lng + Math.atan2(Math.sin(bearing) * Math.sin(angle) * Math.cos(lat),
                Math.cos(angle) - Math.sin(lat) * sinLat);
        return new LatLng(Math.toDegrees(toLat), Math.toDegrees(toLng));
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        // Pause and stop reach the MapView before super, the reverse of the order used in onStart
        // and onResume.
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        binding.mapView.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State may be saved before onCreateView has set binding, so it is checked here.
        if (binding != null) {
            binding.mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        binding.mapView.onDestroy();
        cameraUpdater = null;
        super.onDestroyView();
    }
}
