/*
 * Runs as a coroutine body that filters the fragment's current items by great-circle distance from
 * the location stored in the preference manager. Each invoke builds a fresh instance through
 * create and calls invokeSuspend directly, which finishes without suspending.
 */
package app.nearby;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.model.WaitingServiceModel;
import app.di.VehicleDocumentApi;
import coroutine.ArityLambda;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Returns the items within radiusMeters of the stored location (haversine distance),
 * or all items when the slider is at its maximum.
 */
public final class NearbyItemsFilter extends ArityLambda implements Function2<Object, Object, Object> {

    /**
     * Compared to the slider's valueTo by exact equality, so only a radius equal to the maximum
     * turns filtering off.
     */
    public final double radiusMeters;
    public final Slider slider;
    public final NearbyFragment fragment;

    public NearbyItemsFilter(double radiusMeters, Slider slider,
                             NearbyFragment fragment,
                             Continuation completion) {
        super(2, completion);
        this.radiusMeters = radiusMeters;
        this.slider = slider;
        this.fragment = fragment;
    }

    @Override
    public Continuation create(Object _value, Continuation completion) {
        return new NearbyItemsFilter(radiusMeters, slider, fragment, completion);
    }

    @Override
    public Object invoke(Object _callback, Object _default) {
        return ((NearbyItemsFilter) create(_callback, (Continuation) _default)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object _result) {
        ResultKt.throwOnFailure(_result);
        // At the maximum radius the fragment's own list instance is returned, not a copy.
        if (radiusMeters == slider.getValueTo()) return fragment.items;
        LatLng centerMarker = new LatLng(
                VehicleDocumentApi.getPrefManager().getLocation().latitude,
                VehicleDocumentApi.getPrefManager().getLocation().longitude);
        List<WaitingServiceModel> input = fragment.items;
        List<WaitingServiceModel> result = new ArrayList<>();
        for (Object el : input) {
            WaitingServiceModel elem = (WaitingServiceModel) el;
            // Haversine: a = sin²(dLat/2) + cos(lat1)·cos(lat2)·sin²(dLng/2), and the central
            // angle is 2·atan2(√a, √(1−a)).
            double dLat    = Math.toRadians(elem.location.latitude - centerMarker.latitude);
            double dLng    = Math.toRadians(elem.location.longitude - centerMarker.longitude);
            double lat1Rad = Math.toRadians(centerMarker.latitude);
            double lat2Rad = Math.toRadians(elem.location.latitude);
            double a = Math.cos(lat2Rad) * (Math.cos(lat1Rad)
                    * (Math.sin(dLng / 2) * Math.sin(dLng / 2)))
                    + Math.sin(dLat / 2) * Math.sin(dLat / 2);
            double centralAngle = Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 2;
            // 6,371,000 m is the mean Earth radius; points 0.01° of latitude apart are about 1,112
            // m apart, and are kept only if radiusMeters is at least that, since the bound is
            // inclusive.
            if (6371_000 * centralAngle <= radiusMeters) result.add(elem);
        }
        return result;
    }
}
