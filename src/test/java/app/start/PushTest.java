package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import alerts.SoundManager;
import app.service.ui.AvailableServiceDialogFragment;
import ir.cybevik.taxi.R;
import ir.cybevik.taxi.activity.CancelServiceActivity;
import ir.cybevik.taxi.activity.MainActivity;
import ir.cybevik.taxi.push.AvaService;

/**
 * Pushes from the push server stand-in to a driver who is online: the push service the app starts
 * registers the driver and hands each message to OnMessageReceiver, and each push type does its
 * work (sound, dialog or notification, and the screen it hands on to); missed pushes; the
 * location fixes the service sends.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    static final List<ServiceController<?>> services = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void seed() throws Exception {
        Backend.reset();
    }

    @After
    public void stopServices() {
        // as the system ends it, without running what the test left on the main looper
        for (ServiceController<?> service : services) service.get().onDestroy();
        services.clear();
        AppHost.end();
    }

    /**
     * A driver who went online before: the server has the driver entered. The app starts, its home
     * screen writes the push settings to "AvaPref" (HomeFragment.registerPushToken) and half a second
     * later starts the push service, which Android then creates and starts.
     */
    static MainActivity startOnline(int driverId) throws Exception {
        Backend.stub("/_stub/driver", new JSONObject().put("id", driverId).put("isEnter", 1));
        AppHost.loggedInBefore(driverId);
        MainActivity activity = AppHost.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AvaService.class.getName(), start.getComponent().getClassName());
        services.add(Robolectric.buildService(AvaService.class, start).create().startCommand(0, 1));
        return activity;
    }

    /** Runs the main looper until the condition holds (the push came and was handled). */
    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("not seen: " + what);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JSONObject push(int driverId, JSONObject push, boolean lost) throws Exception {
        return Backend.stub("/_stub/push", new JSONObject().put("driverId", driverId).put("push", push).put("lost", lost));
    }

    /** The pool finishes loading the sound, as a device's does soon after the load; then: did it play? */
    static boolean played(int rawId) {
        SoundManager manager = SoundManager.instance;
        if (manager == null) return false;
        shadowOf(manager.soundPool).notifyResourceLoaded(rawId, true);
        return shadowOf(manager.soundPool).wasResourcePlayed(rawId);
    }

    static List<String> notificationTitles() {
        List<String> titles = new ArrayList<>();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) titles.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        return titles;
    }

    private void online() throws Exception {
        activity = startOnline(1);
        waitFor("registered", () -> Backend.stub("/_stub/push/state", new JSONObject().put("driverId", 1)).getBoolean("registered"));
    }

    /** The driver leaves the app: the started activity is paused and stopped, the process goes to the background. */
    static void toBackground() {
        AppHost.started.pause().stop();
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
    }

    /**
     * Runs the main looper one task at a time until the condition holds: the push handled, before
     * the screen it hands on to (the services dialog, another part's) is built.
     */
    static void stepUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("not seen: " + what);
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(50);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    static boolean pending(int serviceId) {
        for (app.model.ServiceModel service : AvailableServiceDialogFragment.pendingServices) {
            if (service.id == serviceId) return true;
        }
        return false;
    }

    @Test
    public void newServiceRingsAndGoesToServicesDialog() throws Exception {
        online();
        push(1, new JSONObject().put("pushType", 2).put("isFree", 0).put("id", 501).put("customerName", "رضا")
                .put("sourceAddress", "میدان آزادی").put("price", "120000"), false);
        stepUntil("service handed to the dialog", () -> pending(501));
        assertTrue(played(R.raw.ringtone9));
    }

    @Test
    public void offerWithNotificationsMutedIsSilent() throws Exception {
        online();
        AppHost.prefs().edit().putBoolean("muteNotifications", true).commit();
        push(1, new JSONObject().put("pushType", 5).put("id", 777).put("customerName", "سارا").put("price", "90000"), false);
        stepUntil("offer handed to the dialog", () -> pending(777));
        assertFalse(played(R.raw.ringtone9));
    }

    @Test
    public void messagePushDialogInForegroundNotificationInBackgroundMuteRespected() throws Exception {
        online();
        push(1, new JSONObject().put("pushType", 1).put("message", "طرح 2 برابر"), false);
        waitFor("message dialog", () -> AppHost.dialogs().contains("طرح ۲ برابر"));
        // the first request waits for its sound to load: a play before that would be silent
        assertFalse(shadowOf(SoundManager.instance.soundPool).wasResourcePlayed(R.raw.ringtone12));
        assertTrue(played(R.raw.ringtone12));
        shadowOf(SoundManager.instance.soundPool).clearPlayed();

        // the driver turned the message sound off and left the app
        AppHost.prefs().edit().putBoolean("messageMute", false).commit();
        toBackground();
        push(1, new JSONObject().put("pushType", 1).put("message", "پیام دوم"), false);
        waitFor("notification", () -> notificationTitles().contains("پیام دوم"));
        assertFalse(played(R.raw.ringtone12));
    }

    @Test
    public void cancelPushOpensCancelScreenWithItsMessageAndSound() throws Exception {
        online();
        push(1, new JSONObject().put("pushType", 3).put("message", "مسافر سفر را لغو کرد"), false);
        Intent[] next = new Intent[1];
        waitFor("cancel screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(CancelServiceActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("مسافر سفر را لغو کرد", next[0].getStringExtra("cancelMessage"));
        assertTrue(activity.isFinishing());
        // Android opens the screen: the message with the cancel ringtone
        CancelServiceActivity cancel = Robolectric.buildActivity(CancelServiceActivity.class, next[0]).setup().get();
        assertEquals("مسافر سفر را لغو کرد", ((android.widget.TextView) cancel.findViewById(R.id.cancelMessageText)).getText().toString());
        assertTrue(played(R.raw.ringtone10));
    }

    @Test
    public void onlinePaymentPushIsAnOngoingNotification() throws Exception {
        online();
        toBackground();
        push(1, new JSONObject().put("pushType", 6).put("message", "مسافر کرایه را آنلاین پرداخت کرد"), false);
        waitFor("payment notification", () -> notificationTitles().contains("مسافر کرایه را آنلاین پرداخت کرد"));
        assertTrue(played(R.raw.ringtone13));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification payment = shadowOf(manager).getAllNotifications().get(0);
        assertTrue((payment.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void lostPushComesFromMissedListAndUnknownTypeIsDropped() throws Exception {
        online();
        push(1, new JSONObject().put("pushType", 4).put("message", "نوع ناشناخته"), true);
        push(1, new JSONObject().put("pushType", 1).put("message", "پیام جامانده"), true);
        waitFor("missed message dialog", () -> AppHost.dialogs().contains("پیام جامانده"));
        assertFalse(AppHost.dialogs().contains("نوع ناشناخته"));
        assertEquals(0, Backend.stub("/_stub/push/state", new JSONObject().put("driverId", 1)).getJSONArray("missed").length());
    }

    @Test
    public void locationFixIsSentWithSpeedAndBearing() throws Exception {
        online();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.7000);
        fix.setLongitude(51.4000);
        fix.setSpeed(12.5f);
        fix.setBearing(90f);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(fix);
        JSONArray[] sent = new JSONArray[1];
        waitFor("location update", () -> {
            sent[0] = new JSONArray(Backend.post("/_stub/locations", new JSONObject().put("driverId", 1)));
            for (int i = 0; i < sent[0].length(); i++) {
                if (Math.abs(sent[0].getJSONObject(i).getDouble("lat") - 35.7) < 1e-4) return true;
            }
            return false;
        });
        JSONObject update = null;
        for (int i = 0; i < sent[0].length(); i++) {
            if (Math.abs(sent[0].getJSONObject(i).getDouble("lat") - 35.7) < 1e-4) update = sent[0].getJSONObject(i);
        }
        assertNotNull(update);
        assertEquals("update", update.getString("kind"));
        assertEquals(51.4, update.getDouble("lng"), 1e-4);
        assertEquals(12.5, update.getDouble("speed"), 1e-6);
        assertEquals(90.0, update.getDouble("bearing"), 1e-6);
    }
}
