/*
 * Configures a Google map when it becomes ready, in one of two ways picked by the constructor
 * used. For a trip list row it stores the map on the MapViewHolder, freezes it as a static preview
 * and fits the camera to the service's source and first destination. For MapFragment it stores the
 * map on the fragment, sets view limits and traffic, runs the fragment's ready callback, applies
 * the dark style if the preference asks for it, requests the location and moves to a saved
 * location whose latitude is in range.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import app.callback.DispatchingFunction1;
import app.di.VehicleDocumentApi;
import app.model.PointsModel;
import app.model.ServiceModel;
import app.ui.helper.CrashLogger;
import app.ui.map.MapFragment;

import app.checks.NullChecks;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.UiSettings;

import com.google.android.gms.maps.model.MapStyleOptions;

import io.sentry.Sentry;

import kotlin.jvm.functions.Function0;

import fonts.FontParser;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.base.CommonUtils;

import ir.cybevik.taxi.R;

public final class MapReadyHandler implements OnMapReadyCallback {
    /**
     * 0 means source is a MapViewHolder and target a ServiceModel; 1 means source is a MapFragment
     * and target a View.
     */
    public final int kind;
    public final Object source;
    public final Object target;

    public MapReadyHandler(MapFragment mapFragment, View view) {
        this.kind = 1;
        this.source = mapFragment;
        this.target = view;
    }

    @Override // com.google.android.gms.maps.OnMapReadyCallback
    public final void onMapReady(GoogleMap cameraUpdater) {
        switch (this.kind) {
            case 0: {
                MapViewHolder mapViewHolder = (MapViewHolder) this.source;
                ServiceModel serviceModel = (ServiceModel) this.target;
                NullChecks.checkNotNullParameter("googleMap", cameraUpdater);
                try {
                    // The maps SDK is initialized from the row view's application context before
                    // any map calls; a failure here or later falls to the catch below.
                    MapsInitializer.initialize(mapViewHolder.binding.rootView.getContext().getApplicationContext());
                    mapViewHolder.googleMap = cameraUpdater;
                    // 1 is GoogleMap.MAP_TYPE_NORMAL; the toolbar and all gestures are then turned
                    // off, so the row map only displays.
                    cameraUpdater.setMapType(1);
                    GoogleMap cameraUpdater2 = mapViewHolder.googleMap;
                    NullChecks.checkNotNull(cameraUpdater2);
                    UiSettings uiSettings = cameraUpdater2.getUiSettings();
                    uiSettings.setMapToolbarEnabled(false);
                    GoogleMap cameraUpdater3 = mapViewHolder.googleMap;
                    NullChecks.checkNotNull(cameraUpdater3);
                    UiSettings uiSettings2 = cameraUpdater3.getUiSettings();
                    uiSettings2.setAllGesturesEnabled(false);
                    // destinationAddress must be a JSON array of objects with string lat and long
                    // keys, and only the first is used, e.g. [{"lat":"35.7","long":"51.4"}] gives
                    // PointsModel("35.7","51.4"). An empty array leaves the camera unmoved.
                    JSONArray jSONArray = new JSONArray(serviceModel.destinationAddress);
                    if (jSONArray.length() != 0) {
                        JSONObject jSONObject = jSONArray.getJSONObject(0);
                        String lat = jSONObject.getString("lat");
                        NullChecks.checkNotNullExpressionValue("getString(...)", lat);
                        String lng = jSONObject.getString("long");
                        NullChecks.checkNotNullExpressionValue("getString(...)", lng);
                        PointsModel pointsModel = new PointsModel(lat, lng);
                        // The source point turns the numeric sourceLat and sourceLong into strings
                        // to match the destination's string form.
                        PointsModel pointsModel2 = new PointsModel(String.valueOf(serviceModel.sourceLat), String.valueOf(serviceModel.sourceLong));
                        GoogleMap cameraUpdater4 = mapViewHolder.googleMap;
                        if (cameraUpdater4 != null) {
                            TripAdapter2.fitCameraToBounds(cameraUpdater4, pointsModel2, pointsModel);
                        }
                    }
                } catch (Exception e5) {
                    // Malformed JSON, a missing key or a map error is logged here instead of
                    // propagating out of the map callback.
                    CrashLogger.log(e5, e5);
                }
                return;
            }
            default: {
                MapFragment mapFragment = (MapFragment) this.source;
                NullChecks.checkNotNullParameter("map", cameraUpdater);
                // The map can become ready after the fragment is detached; without this check
                // requireContext below would throw.
                if (mapFragment.isAdded()) {
                    mapFragment.googleMap = cameraUpdater;
                    GoogleMap googleMap = mapFragment.getGoogleMap();
                    googleMap.setMapType(1);
                    UiSettings uiSettings3 = mapFragment.getGoogleMap().getUiSettings();
                    uiSettings3.setMapToolbarEnabled(false);
                    UiSettings uiSettings4 = mapFragment.getGoogleMap().getUiSettings();
                    uiSettings4.setZoomControlsEnabled(false);
                    UiSettings uiSettings5 = mapFragment.getGoogleMap().getUiSettings();
                    uiSettings5.setRotateGesturesEnabled(false);
                    GoogleMap zoomMap = mapFragment.getGoogleMap();
                    zoomMap.setMinZoomPreference(11.0f);
                    GoogleMap trafficMap = mapFragment.getGoogleMap();
                    trafficMap.setTrafficEnabled(true);
                    // The fragment's callback runs only after the map is stored and configured, so
                    // it can use getGoogleMap.
                    Function0 function0 = mapFragment.mapReadyCallback;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    if (VehicleDocumentApi.getPrefManager().isDarkMode()) {
                        try {
                            GoogleMap styledMap = mapFragment.getGoogleMap();
                            MapStyleOptions mapStyle = MapStyleOptions.loadRawResourceStyle(mapFragment.requireContext(), R.raw.map_style_dark);
                            boolean styleApplied;
                            // setMapStyle returns false when the style cannot be parsed; that is
                            // only logged and the default style stays.
                            styleApplied = styledMap.setMapStyle(mapStyle);
                            if (!styleApplied) {
                                Log.e("Google map fragment", "Style parsing failed.");
                            }
                        } catch (Resources.NotFoundException e13) {
                            // Raised when the raw style resource is missing; it is printed, sent
                            // to Sentry and logged, and the map keeps its default style.
                            e13.printStackTrace();
                            Sentry.getCurrentScopes().captureException(e13);
                            CommonUtils.logError(e13, "Google map fragment ,dark mode");
                        }
                    }
                    Context requireContext = mapFragment.requireContext();
                    NullChecks.checkNotNullExpressionValue("requireContext(...)", requireContext);
                    FontParser.requestLocation(requireContext, new DispatchingFunction1(17, mapFragment));
                    // E.g. a saved latitude of 35.7 moves the camera there, while 0.0 or 45.0
                    // leaves it where it is.
                    double d = VehicleDocumentApi.getPrefManager().getLocation().latitude;
                    // Only trust a saved location whose latitude falls in the expected range
                    if (20.0d <= d && d <= 40.0d) {
                        mapFragment.moveToLocation(VehicleDocumentApi.getPrefManager().getLocation().latitude, VehicleDocumentApi.getPrefManager().getLocation().longitude);
                    }
                }
                return;
            }
        }
    }

    /**
     * Trip row variant: kind 0, with the holder and service read back in onMapReady.
     */
    public MapReadyHandler(MapViewHolder mapViewHolder, ServiceModel serviceModel, TripAdapter2 tripAdapter2) {
        this.kind = 0;
        this.source = mapViewHolder;
        this.target = serviceModel;
    }
}
