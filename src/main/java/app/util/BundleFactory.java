package app.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.location.LocationManagerCompat;
import androidx.core.os.BundleKt;

import java.util.Date;

import io.sentry.DateUtils;
import ir.cybevik.taxi.app.MyApplication;
import kotlin.Pair;

/**
 * Small app-wide helpers: fragment arguments from key/value pairs, the phone dialer, the shared
 * vibrator, the debug log and whether location services are on.
 */
public final class BundleFactory {

    /** The vibrator of the last new-service alert, kept so it can be cancelled later. */
    public static Vibrator vibrator;

    private BundleFactory() {
    }

    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    public static Bundle createBundle(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /** Opens the phone's dialer with the number filled in. */
    public static void dial(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        MyApplication.currentActivity.startActivity(intent);
    }

    public static void dialNumber(String number) {
        dial(number);
    }

    public static void callNumber(String number) {
        dial(number);
    }

    public static void callPhone(String number) {
        dial(number);
    }

    public static void log(String message) {
        Log.d("Taxi", message);
    }

    /** Whether the device's location services are switched on. */
    public static boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) MyApplication.appContext.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    public static boolean isLocationAvailable() {
        return isLocationEnabled();
    }

    public static boolean hasLocationAccess() {
        return isLocationEnabled();
    }

    /** A breadcrumb's time as Sentry writes timestamps (ISO 8601, UTC). */
    public static String formatDate(Date date) {
        return DateUtils.getTimestamp(date);
    }
}
