/*
 * Drives the real app under Robolectric as a device would, against the local backend process. It
 * seeds an earlier login into preferences and brings MainActivity through its lifecycle. It then
 * runs the main looper until RequestBuilder's client has no calls in flight, granting each new
 * permission request along the way so permission-gated flows go on. The other helpers tap views,
 * slide the drawer frame by frame, find views, texts and fragments in the activity and its
 * dialogs, and save screenshots. Every tap ends in settle, so the next assertion sees the finished
 * result. start sets the shared `started` field and end clears it.
 */
package app.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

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
        // The /_stub/login route issues tokens for the driver, so this start's requests pass the
        // backend's checks. The driver record supplies the allowManualService value.
        JSONObject tokens = Backend.stub("/_stub/login", new JSONObject().put("driverId", driverId));
        JSONObject driver = Backend.driver(driverId);
        // commit writes synchronously, so the values are stored before start builds the activity.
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
        // The backend must be running before the activity is built, so its first requests find a
        // server. Only the first call in the JVM launches it.
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // All-files access is given in the system settings screen, not in a runtime dialog.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // visible attaches the window, so views are laid out and can be drawn, shown and clicked.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible();
        started = controller;
        // The requests onCreate starts run off the main thread. settle waits for them and for the
        // callbacks they post.
        settle(controller.get());
        return controller.get();
    }

    /** The launcher activity the last start made: the tests pause, resume and end it as the system does. */
    public static ActivityController<MainActivity> started;

    /** Ends the started activity as the system does when the driver leaves it: paused, stopped, destroyed. */
    public static void end() {
        // end may be called twice, or without any start.
        if (started == null) return;
        Lifecycle lifecycle = started.get().getLifecycle();
        // Each step is checked against the current state, so an activity a test already paused or
        // stopped only gets the steps that are left, always in the order pause, stop, destroy.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) started.pause();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) started.stop();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) started.destroy();
        started = null;
    }

    /** Runs the main looper until no request is under way and nothing is left to run. */
    public static void settle(android.app.Activity activity) throws InterruptedException {
        // Bounded at 20 seconds. If requests never finish, the loop gives up and returns without
        // error, and the test's own assertions then fail.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Permission requests are answered between looper runs, so code waiting on the result
            // runs on the next idle.
            grantRequested(activity);
            if (RequestBuilder.client().dispatcher().runningCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                // A quiet moment may only be the gap between one callback and the request it
                // starts. After 50 ms and another idle, the call count is checked again before
                // returning.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                if (RequestBuilder.client().dispatcher().runningCallsCount() == 0) return;
            }
            Thread.sleep(20);
        }
    }

    /**
     * Remembers the last request that was answered. getLastRequestedPermission keeps returning the
     * same request, so without this check it would be answered again on every pass.
     */
    private static ShadowActivity.PermissionsRequest answered;

    private static void grantRequested(android.app.Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request == null || request == answered) return;
        answered = request;
        // Granting in the shadow application first means later permission checks agree with the
        // result delivered below.
        shadowOf((Application) activity.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, which is PERMISSION_GRANTED for every requested
        // permission.
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Draws the activity's window into a PNG under target/. */
    public static File screenshot(android.app.Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // At least 1×1, because createBitmap rejects a zero width or height, which a window that
        // was never laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so it resolves against the working directory of the test run.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * A tap on the view, which takes it (a click listener, or a check box, radio or switch that
     * turns), then the app run until it has done what the tap started.
     */
    public static void click(android.app.Activity activity, View view) throws Exception {
        // A check box, radio or switch may have no click listener, so performClick returns false
        // even though the tap toggled it. The assertion accepts that case.
        assertTrue(view.performClick() || view instanceof android.widget.CompoundButton);
        settle(activity);
    }

    /**
     * Taps the drawer's row with this id as the driver does: the home's charge icon opens the
     * drawer (locked, it moves only when the app opens or closes it), the screen's frames slide it
     * out until the row shows, then the tap, and the frames of any slide the tap starts.
     */
    public static void drawerItem(MainActivity activity, int id) throws Exception {
        // A one-element array lets the anonymous listener write the state that frames reads.
        int[] state = {DrawerLayout.STATE_IDLE};
        DrawerLayout.DrawerListener listener = new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                state[0] = newState;
            }
        };
        DrawerLayout drawer = activity.getBinding().drawerLayout;
        // The listener is added before the tap, so no state change of the slide is missed.
        drawer.addDrawerListener(listener);
        try {
            click(activity, HomeTest.home(activity).binding.chargeIcon);
            frames(activity, state);
            View row = activity.findViewById(id);
            // Fails early, with a message, if the slide did not bring the row on screen.
            assertTrue("drawer row shown", row.isShown());
            click(activity, row);
            frames(activity, state);
        } finally {
            // Removed in finally, so a failed assertion does not leave a listener on the drawer.
            drawer.removeDrawerListener(listener);
        }
    }

    /** Draws the window frame after frame, as the display does, while the drawer slides. */
    private static void frames(android.app.Activity activity, int[] state) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // Drawing only moves the slide forward frame by frame; the pixels on this 1×1 bitmap are
        // thrown away.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // At most 100 frames of 16 ms, about 1.6 s of looper time. The loop stops as soon as the
        // listener reports STATE_IDLE, and runs no frame if the drawer never left idle.
        for (int i = 0; i < 100 && state[0] != DrawerLayout.STATE_IDLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
        settle(activity);
    }

    /** The view showing this text, in this view or below it, or null. */
    public static View withText(View view, String text) {
        // Depth-first with an exact text match, so the first match in child order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts this view and the views below it show, in order (what is not visible left out). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is invisible or gone hides its whole subtree, so its children are skipped as
        // well.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The texts of the dialogs on screen. */
    public static List<String> dialogs() {
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs already dismissed are left out. Texts come in the order the dialogs were
            // shown.
            if (dialog.isShowing()) texts.addAll(texts(dialog.getWindow().getDecorView()));
        }
        return texts;
    }

    /** A view of this id in the dialogs on screen, the last shown first, or null. */
    public static <T extends View> T dialogView(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back, so an id used in two dialogs resolves to the top one.
        // The unchecked cast fails at the caller if T is wrong.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (view != null) return (T) view;
        }
        return null;
    }

    public static void clickText(android.app.Activity activity, String text) throws Exception {
        // The text serves as its own message, so the dialog only has to show the text.
        clickText(activity, text, text);
    }

    /** Clicks the view showing this text in the last dialog on screen that shows the message. */
    public static void clickText(android.app.Activity activity, String text, String message) throws Exception {
        // Copied before reversing, so the shadow's own list keeps its order.
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(shown);
        for (Dialog dialog : shown) {
            // The message picks the dialog, so a button text shared by several dialogs hits the
            // right one.
            if (!dialog.isShowing() || withText(dialog.getWindow().getDecorView(), message) == null) continue;
            View view = withText(dialog.getWindow().getDecorView(), text);
            if (view != null) {
                // the row or button around the text takes the click
                while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
                settle(activity);
                return;
            }
        }
        // The failure lists all dialog texts, showing what was on screen instead.
        throw new AssertionError("no \"" + text + "\" in " + dialogs());
    }

    /** The first fragment of this class anywhere in the activity (bottom sheets and their children too), or null. */
    public static <T> T fragment(MainActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    private static <T> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            // A fragment is tested before its children, so a top-level match wins over a nested
            // one. Only added fragments are searched below.
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) {
                T child = fragment(f.getChildFragmentManager(), type);
                if (child != null) return child;
            }
        }
        return null;
    }
}
