package messaging;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import app.push.PushTask;
import ir.cybevik.taxi.app.MyApplication;

/**
 * Handles one push message (a JSON text), whether it came from the push service's broadcast
 * (OnMessageReceiver), the socket, or the missed-push request of the push service: PushTask kind
 * 10 plays its sound and shows its dialog, notification or float window. The handler itself is
 * handed to PushTask, which reads the app state through it.
 */
public final class PushDataHandler {

    public static void handle(Context context, String pushData) {
        new PushDataHandler().h(context, pushData);
    }

    public final void h(Context context, String pushData) {
        new PushTask(context, pushData, this, 10).run();
    }

    /** Whether a dialog can be shown: an activity of the app is in the foreground ("AppStatus"). */
    public static boolean a() {
        return ((SharedPreferences) MyApplication.appPrefs.preferences).getBoolean("AppStatus", false);
    }

    /** Whether the app's process is in the foreground. */
    public static boolean d(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == android.os.Process.myPid()) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
