/*
 * Static helpers: applyTo hands an activity's content view to ViewUtils.prepareRoot, and loadFont
 * asks the fused location provider for one high-accuracy fix with no cancellation token, calling
 * back only from the success listener; requestLocation just delegates to loadFont.
 */
package fonts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import kotlin.jvm.functions.Function1;

import app.ui.view.ViewUtils;

/** The app's font on an activity's views, including the sheets added to it since it was created. */
public final class FontParser {

    /** Continuous updates of the map's tracking mode: whether on, the client and its callback. */
    public static boolean trackingActive;
    public static com.google.android.gms.location.FusedLocationProviderClient locationClient;
    public static com.google.android.gms.location.LocationCallback locationCallback;

    private FontParser() {
    }

    public static void applyTo(Activity activity) {
        // android.R.id.content holds what setContentView installed, so this must run after the
        // content is set.
        ViewUtils.prepareRoot(activity.findViewById(android.R.id.content));
    }

    /** One location fix from the fused provider, handed to the callback when it comes (null when there is none). */
    @SuppressLint("MissingPermission")
    public static void loadFont(Context context, Function1 callback) {
        // Permission is not checked here, so callers must already hold location permission; a
        // failed or cancelled task never reaches the callback.
        LocationServices.getFusedLocationProviderClient(context)
                .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                .addOnSuccessListener(callback::invoke);
    }

    /** The same one-off fix, asked for where the user has no saved location yet. */
    public static void requestLocation(Context context, Function1 callback) {
        loadFont(context, callback);
    }
}
