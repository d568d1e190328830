package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' location entry point (the fused provider runs inside Play services,
 * which can't run here): its client hands on to the platform's LocationManager, GPS provider, so a
 * fix comes from the device, here Robolectric's location shadows. A current location is the next
 * fix the provider gives; updates go to the LocationCallback as LocationResults until removed.
 * The client's other calls complete at once with no result.
 */
public final class LocationServices {
    private static final Map<Object, LocationListener> LISTENERS = new HashMap<>();

    private LocationServices() {
    }

    @SuppressLint("MissingPermission")
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Executor main = context.getMainExecutor();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(LocationServices.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (self, method, args) -> {
                    switch (method.getName()) {
                        case "getCurrentLocation": {
                            TaskCompletionSource<Location> fix = new TaskCompletionSource<>();
                            // The priority and cancellation token are ignored and the GPS provider
                            // is always asked, whereas the fused client picks its sources by
                            // priority and honours the token.
                            manager.getCurrentLocation(LocationManager.GPS_PROVIDER, null, main, fix::trySetResult);
                            return fix.getTask();
                        }
                        case "requestLocationUpdates": {
                            // Overloads with an Executor or a PendingIntent register nothing here
                            // and just succeed, whereas the fused client delivers updates for them
                            // too.
                            if (args.length != 3 || !(args[1] instanceof LocationCallback)) return Tasks.forResult(null);
                            LocationRequest request = (LocationRequest) args[0];
                            LocationCallback callback = (LocationCallback) args[1];
                            LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                            synchronized (LISTENERS) {
                                LISTENERS.put(callback, listener);
                            }
                            // Only the request's interval is used, with no minimum distance,
                            // whereas the fused client also applies the request's priority and
                            // other limits.
                            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getIntervalMillis(), 0f, listener, (Looper) args[2]);
                            return Tasks.forResult(null);
                        }
                        case "removeLocationUpdates": {
                            LocationListener listener;
                            synchronized (LISTENERS) {
                                listener = LISTENERS.remove(args[0]);
                            }
                            if (listener != null) manager.removeUpdates(listener);
                            return Tasks.forResult(null);
                        }
                        case "equals":
                            return self == args[0];
                        case "hashCode":
                            return System.identityHashCode(self);
                        case "toString":
                            return "FusedLocationProviderClient stand-in";
                        default:
                            return method.getReturnType() == com.google.android.gms.tasks.Task.class ? Tasks.forResult(null) : null;
                    }
                });
    }
}
