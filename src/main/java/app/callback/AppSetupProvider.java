/*
 * Packs several unrelated deferred tasks into one Function0, where the int given to the
 * constructor picks which branch invoke runs on every call. The permission branches check current
 * grants and request only the missing ones through the current activity taken from
 * VehicleDocumentApi, and another branch opens the map screen through FragmentLauncher. The
 * remaining branches return a value instead of Unit: Boolean.TRUE, a configured OkHttpClient, or
 * reflective Method handles. The last of these depends on the lazily resolved thread-session
 * method held by SQLiteMethods, and lookup failures yield null rather than throwing.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.core.app.ActivityCompat;

import ir.cybevik.taxi.activity.MainActivity;

import app.driver.info.MapFragment;
import app.network.TokenRefreshInterceptor;
import kotlin.Unit;
import db.SQLiteMethods;
import app.di.VehicleDocumentApi;
import timer.FragmentLauncher;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

/**
 * Deferred actions selected by type: permission requests, HTTP client creation
 * and reflective lookups of SQLite session methods.
 */
public final class AppSetupProvider implements Function0 {
    /**
     * Fixed at construction. Values 0 to 7 have their own branch, and every other value, negative
     * ones included, falls to the default branch.
     */
    public final int type;

    public AppSetupProvider(int type) {
        this.type = type;
    }

    /**
     * Returns Unit for the side-effect branches and a typed value for the others, so callers must
     * cast the result according to the type they built the instance with.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        Method method = null;
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                int i3 = MainActivity.NONE;
                return unit;
            case 1:
                int i4 = MainActivity.NONE;
                String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"};
                Context context = VehicleDocumentApi.getContext();
                // The permission check works on the application context but the request needs an
                // Activity, so both come from VehicleDocumentApi.
                Activity activity = VehicleDocumentApi.getCurrentActivity();
                ArrayList<String> missing = new ArrayList<>();
                // checkSelfPermission returns 0 for a granted permission, so only denied ones are
                // collected; with write granted and read denied, only READ_EXTERNAL_STORAGE is
                // requested.
                for (int index = 0; index < 2; index++) {
                    String permission = storagePermissions[index];
                    if (ActivityCompat.checkSelfPermission(context, permission) != 0) {
                        missing.add(permission);
                    }
                }
                if (!missing.isEmpty()) {
                    // 202 is the request code handed back in onRequestPermissionsResult, keeping
                    // this request apart from the location request (201); no dialog appears when
                    // nothing is missing.
                    ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 202);
                }
                return unit;
            case 2:
                int i5 = MainActivity.NONE;
                String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};
                Context context2 = VehicleDocumentApi.getContext();
                Activity activity2 = VehicleDocumentApi.getCurrentActivity();
                ArrayList<String> missing2 = new ArrayList<>();
                String locationPermission = locationPermissions[0];
                // Only fine location is checked, so the list holds at most one entry.
                if (ActivityCompat.checkSelfPermission(context2, locationPermission) != 0) {
                    missing2.add(locationPermission);
                }
                if (!missing2.isEmpty()) {
                    ActivityCompat.requestPermissions(activity2, missing2.toArray(new String[0]), 201);
                }
                return unit;
            case 3:
                return unit;
            case 4:
                return Boolean.TRUE;
            case 5:
                // Launches a new MapFragment instance on the current activity each time this
                // branch runs.
                FragmentLauncher.with(VehicleDocumentApi.getCurrentActivity(), new MapFragment()).launch();
                return unit;
            case 6:
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // The connect timeout is 30 seconds, the read and write timeouts 60 seconds each.
                builder.connectTimeout(30L, timeUnit);
                builder.readTimeout(60L, timeUnit);
                builder.writeTimeout(60L, timeUnit);
                // Every request made with this client passes through TokenRefreshInterceptor; a
                // new client is built on each invoke.
                builder.addInterceptor(new TokenRefreshInterceptor());
                return builder.build();
            case 7:
                try {
                    // getThreadSession is not public, so it is looked up by name and made
                    // accessible; any failure, such as the method being absent on the running
                    // platform, is swallowed and null is returned.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable ignored) {
                }
                return method;
            default:
                try {
                    // The thread-session Method comes from the lazy in SQLiteMethods; its return
                    // type is the session class searched for the four-argument beginTransaction.
                    Method threadSession = (Method) ((Lazy) SQLiteMethods.threadSessionMethod).getValue();
                    if (threadSession != null) {
                        Class<?> returnType = threadSession.getReturnType();
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                } catch (Throwable ignored2) {
                }
                // Null when the session method or its return type is unavailable or the lookup
                // throws.
                return method;
        }
    }
}
