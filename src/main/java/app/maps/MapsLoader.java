package app.maps;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

/**
 * Static helpers the shrinker merged under this name: the push service's start, stop and
 * running check, and whether a text field takes typing.
 */
public final class MapsLoader {

    /** The background service that keeps the push connection (ir.cybevik.taxi.push.AvaService). */
    public static final String PUSH_SERVICE = "ir.cybevik.taxi.push.AvaService";

    private MapsLoader() {
    }

    private static Intent pushServiceIntent(Context context) {
        return new Intent().setClassName(context.getPackageName(), PUSH_SERVICE);
    }

    public static void startPushService(Context context) {
        context.startService(pushServiceIntent(context));
    }

    public static void stopPushService(Context context) {
        context.stopService(pushServiceIntent(context));
    }

    public static boolean isPushServiceRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (PUSH_SERVICE.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** A field with no input type (a dropdown that only picks) is not editable. */
    public static boolean isEditable(EditText editText) {
        return editText.getInputType() != 0;
    }
}
