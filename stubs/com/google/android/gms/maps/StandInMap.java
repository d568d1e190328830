package com.google.android.gms.maps;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.internal.maps.zzn;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

/**
 * Stand-in for the Play services side of a Google map (the renderer, which can't run here): the
 * delegate behind a real GoogleMap. It keeps what the code sets and asks for: the camera (moved by
 * the real CameraUpdateFactory's updates), the markers added since the last clear, the map type,
 * traffic, minimum zoom, style and UI settings. Marker icons from BitmapDescriptorFactory
 * carry their resource id. Nothing is drawn.
 */
public final class StandInMap {
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0f, 0f, 0f);
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final Map<String, Object> settings = new HashMap<>();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap googleMap;

    static {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, StandInMap::cameraUpdate));
        BitmapDescriptorFactory.zza(proxy(zzk.class, (method, args) ->
                ObjectWrapper.wrap(args != null && args.length == 1 && args[0] instanceof Integer ? args[0] : method.getName())));
    }

    /** The icon's drawable resource id, or null for an icon not made from a resource. */
    public static Integer iconOf(MarkerOptions marker) {
        BitmapDescriptor icon = marker.getIcon();
        Object value = icon == null ? null : ObjectWrapper.unwrap(icon.zza());
        return value instanceof Integer ? (Integer) value : null;
    }

    /** The map is ready: the callbacks waiting for it, and those that ask from now on, get it. */
    void ready() {
        if (googleMap != null) return;
        googleMap = new GoogleMap(proxy(IGoogleMapDelegate.class, this::mapCall));
        for (OnMapReadyCallback callback : waiting) {
            callback.onMapReady(googleMap);
        }
        waiting.clear();
    }

    void getMapAsync(OnMapReadyCallback callback) {
        if (googleMap != null) {
            callback.onMapReady(googleMap);
        } else {
            waiting.add(callback);
        }
    }

    @SuppressWarnings("unchecked")
    private Object mapCall(Method method, Object[] args) {
        switch (method.getName()) {
            case "getCameraPosition":
                return camera;
            case "moveCamera":
            // The camera jumps at once and the callback is never told the move finished, unlike a
            // real map; animateCamera calls without a duration fall to setting and leave the
            // camera where it is.
            case "animateCameraWithDurationAndCallback":
                camera = ((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) args[0])).apply(camera);
                return null;
            // the marker or circle handed back is a handle whose calls change nothing here
            case "addMarker":
                markers.add((MarkerOptions) args[0]);
                return proxy(zzaj.class, (marker, markerArgs) -> defaultOf(marker.getReturnType()));
            case "addCircle":
                return proxy(zzn.class, (circle, circleArgs) -> defaultOf(circle.getReturnType()));
            case "clear":
                markers.clear();
                return null;
            case "getUiSettings":
                return proxy(IUiSettingsDelegate.class, this::setting);
            default:
                return setting(method, args);
        }
    }

    /** setX(value) keeps the value under X; isX() and getX() read it back. */
    private Object setting(Method method, Object[] args) {
        String name = method.getName();
        if (name.startsWith("set") && args != null && args.length == 1) {
            settings.put(name.substring(3), args[0]);
            // Boolean setters such as setMapStyle always report success here, whereas a real map
            // returns false for a style it cannot parse.
            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
        }
        String key = name.startsWith("is") ? name.substring(2) : name.startsWith("get") ? name.substring(3) : name;
        Object value = settings.get(key);
        return value != null ? value : defaultOf(method.getReturnType());
    }

    private static Object cameraUpdate(Method method, Object[] args) {
        UnaryOperator<CameraPosition> update;
        switch (method.getName()) {
            case "newCameraPosition":
                update = c -> (CameraPosition) args[0];
                break;
            case "newLatLng": // a test's stand-in for the user dragging the map
                update = c -> new CameraPosition((LatLng) args[0], c.zoom, c.tilt, c.bearing);
                break;
            case "newLatLngZoom":
                update = c -> new CameraPosition((LatLng) args[0], (Float) args[1], c.tilt, c.bearing);
                break;
            case "newLatLngBounds":
                // Keeps the current zoom, whereas a real map changes the zoom so the whole bounds
                // fit on screen.
                update = c -> new CameraPosition(((LatLngBounds) args[0]).getCenter(), c.zoom, c.tilt, c.bearing);
                break;
            // zoomIn, zoomTo, scrollBy and any other update leave the camera unchanged here,
            // unlike a real map, which moves or zooms it.
            default:
                update = c -> c;
        }
        return ObjectWrapper.wrap(update);
    }

    private interface Call {
        Object invoke(Method method, Object[] args);
    }

    private static <T> T proxy(Class<T> type, Call call) {
        return type.cast(Proxy.newProxyInstance(StandInMap.class.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? self == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(self) : type.getSimpleName();
            }
            if (method.getName().equals("asBinder")) return null;
            return call.invoke(method, args);
        }));
    }

    private static Object defaultOf(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        return null;
    }
}
