package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import androidx.lifecycle.Lifecycle;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.network.RequestBuilder;
import ir.cybevik.taxi.activity.MainActivity;

/**
 * The host's part of a start, as Android does it: the Application from the manifest (Robolectric
 * made it), then the launcher activity through onCreate, onStart and onResume, the main looper run
 * until the requests have come back, and the system's permission dialogs answered as a user who
 * grants them would.
 */
public final class AppHost {
    private AppHost() {
    }

    /**
     * Signs the driver with this id in beforehand, as a start after an earlier login finds it: the
     * tokens, and the manual-service flag that session's app info stored (MainActivity reads it in
     * onCreate, before this start's app info comes back).
     */
    public static void loggedInBefore(int driverId) throws Exception {
        JSONObject tokens = Backend.stub("/_stub/login", new JSONObject().put("driverId", driverId));
        JSONObject driver = Backend.stub("/_stub/driver", new JSONObject().put("id", driverId));
        prefs().edit()
                .putString("refreshToken", tokens.getString("refresh_token"))
                .putString("authorixation", tokens.getString("access_token"))
                .putString("idToken", tokens.getString("id_token"))
                .putInt("allowManualService", driver.getInt("allowManualService"))
                .commit();
    }

    public static SharedPreferences prefs() {
        return ir.cybevik.taxi.app.MyApplication.settings.preferences;
    }

    public static MainActivity start() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // All-files access is given in the system settings screen, not in a runtime dialog.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible();
        started = controller;
        settle(controller.get());
        return controller.get();
    }

    /** The launcher activity the last start made: the tests pause, resume and end it as the system does. */
    public static ActivityController<MainActivity> started;

    /** Ends the started activity as the system does when the driver leaves it: paused, stopped, destroyed. */
    public static void end() {
        if (started == null) return;
        Lifecycle lifecycle = started.get().getLifecycle();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) started.pause();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) started.stop();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) started.destroy();
        started = null;
    }

    /** Runs the main looper until no request is under way and nothing is left to run. */
    public static void settle(android.app.Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            grantRequested(activity);
            if (RequestBuilder.client().dispatcher().runningCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                if (RequestBuilder.client().dispatcher().runningCallsCount() == 0) return;
            }
            Thread.sleep(20);
        }
    }

    private static ShadowActivity.PermissionsRequest answered;

    private static void grantRequested(android.app.Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request == null || request == answered) return;
        answered = request;
        shadowOf((Application) activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Draws the activity's window into a PNG under target/. */
    public static File screenshot(android.app.Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
