/*
 * Static helpers over global app state: MyApplication's context and current activity feed the
 * dialer, the launcher and the loading dialog. loadingDialog is the one shared piece of state, set
 * by showLoading and cleared by hideLoading, so the two must be paired. Many methods are alias
 * names that call one implementation.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.location.LocationManagerCompat;
import androidx.core.os.BundleKt;

import java.util.Date;

import io.sentry.DateUtils;
import ir.cybevik.taxi.app.MyApplication;
import ir.cybevik.taxi.custom_view.CustomLottieView;
import kotlin.Pair;

/**
 * Small app-wide helpers: fragment arguments from key/value pairs, the phone dialer, the shared
 * vibrator, the debug log, whether location services are on, and the loading dialog that requests
 * show while they run.
 */
public final class BundleFactory {

    /** The vibrator of the last new-service alert, kept so it can be cancelled later. */
    public static Vibrator vibrator;

    /** The loading dialog now shown over the current activity, or null. */
    public static Dialog loadingDialog;

    private BundleFactory() {
    }

    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        // Each pair becomes one Bundle entry; core-ktx bundleOf throws IllegalArgumentException
        // for a value type a Bundle cannot hold.
        return BundleKt.bundleOf(pairs);
    }

    public static Bundle createBundle(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /** Brings the app's main screen to the front, as from the floating window over other apps. */
    public static void open() {
        Context context = MyApplication.appContext;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK is needed because the application context is not an activity; REORDER_TO_FRONT
        // brings an existing instance forward instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /** Opens the phone's dialer with the number filled in. */
    public static void dial(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // ACTION_DIAL only fills the dialer and places no call; started from the current activity,
        // it needs no new-task flag.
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
        // No location manager means false.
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

    /**
     * Shows the app's loading animation in a dimmed, non-cancelable dialog over the current
     * activity; nothing when one is already showing or the activity is going away.
     */
    public static void showLoading() {
        Activity activity = MyApplication.currentActivity;
        // Returns early so at most one dialog is tracked, and so no dialog is attached to a window
        // that is closing.
        if ((loadingDialog != null && loadingDialog.isShowing()) || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomLottieView view = new CustomLottieView(activity);
        // 120 density-independent pixels: on a density 2.0 screen the square is 240 by 240 pixels.
        int size = (int) (120 * activity.getResources().getDisplayMetrics().density);
        dialog.setContentView(view, new ViewGroup.LayoutParams(size, size));
        // Back and outside taps cannot close it; only hideLoading does.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A 0 color is fully transparent, so only the animation shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        view.startLoading();
        dialog.show();
        // Stored only after show, so a failure to show leaves the field as it was.
        loadingDialog = dialog;
    }

    public static void showLoader() { showLoading(); }
    public static void showProgress() { showLoading(); }
    public static void prepare() { showLoading(); }
    public static void init() { showLoading(); }

    /** Closes the loading dialog, if one is shown. */
    public static void hideLoading() {
        Dialog dialog = loadingDialog;
        // The field is cleared before dismissing, so a second call finds null and does nothing.
        loadingDialog = null;
        if (dialog != null && dialog.isShowing()) {
            Activity owner = dialog.getOwnerActivity();
            // Dismissing is skipped when the owning activity is already destroyed; the reference
            // is dropped either way.
            if (owner == null || !owner.isDestroyed()) {
                dialog.dismiss();
            }
        }
    }

    public static void hideProgress() { hideLoading(); }
    public static void initialize() { hideLoading(); }
    public static void clear() { hideLoading(); }
}
