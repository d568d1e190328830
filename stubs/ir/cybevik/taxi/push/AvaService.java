package ir.cybevik.taxi.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Timer;

import app.base.FontParser;
import app.callback.DispatchingFunction1;
import app.service.ui.ResponseCallback;
import ir.cybevik.taxi.R;
import ir.cybevik.taxi.app.MyApplication;
import kotlin.Unit;
import timer.RequestTimerTask;
import timer.SocketManager;
import timer.UpdateTask;

/**
 * Stand-in for the push SDK's service (the outside push library can't be had here): the service
 * the driver runs while online (MapsLoader starts and stops it). It registers the driver with the
 * push server at the "address" of the push settings HomeFragment wrote to "AvaPref" (projectID,
 * userID, token), stores the missed-push address the server names ("MissingApiUrl"), and polls the
 * server for the driver's messages, handing each to OnMessageReceiver as the SDK's broadcast does
 * (extras PUSH_DATA, BroadCastType); when the push server can't be reached, it opens the app's
 * socket instead (UpdateTask 0, timer.SocketManager). While it runs it also takes the device's
 * location fixes (DispatchingFunction1's location callback stores them) and, at most every 5
 * seconds, asks for missed pushes (RequestTimerTask 0) and sends the location (RequestTimerTask 1).
 */
public final class AvaService extends Service {
    private static final String CHANNEL_ID = "AvaService";
    /** The timer ticks every second; RequestTimerTask lets one request through per 5 seconds. */
    private static final long TICK = 1000L;
    private static final long POLL = 500L;
    /** BroadCastType of a message from the push server. */
    public static final int MESSAGE = 1;

    /** The push settings HomeFragment writes to "AvaPref". */
    public static final class PreferenceStore {
        public final SharedPreferences preferences;
        public final SharedPreferences.Editor editor;

        PreferenceStore(Context context) {
            preferences = context.getSharedPreferences("AvaPref", 0);
            editor = preferences.edit();
        }
    }

    public PreferenceStore preferenceStore;
    /** Missed pushes ("pushMessags") are handed to the push handler. */
    public final FontParser missingApiListener = new ResponseCallback(3);
    /** The location reply's active service count is stored. */
    public final FontParser locationListener = new ResponseCallback(4);

    private Timer timer;
    private volatile boolean running;
    private final LocationListener locationListener2 =
            location -> new DispatchingFunction1(27, (kotlin.jvm.functions.Function1<Object, Unit>) fix -> Unit.INSTANCE).invoke(location);

    @Override
    public void onCreate() {
        super.onCreate();
        preferenceStore = new PreferenceStore(this);
        startForeground(1, notification());
        try {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 5000L, 0f, locationListener2, Looper.getMainLooper());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        timer = new Timer();
        timer.scheduleAtFixedRate(new RequestTimerTask(this, 0), TICK, TICK);
        timer.scheduleAtFixedRate(new RequestTimerTask(this, 1), TICK, TICK);
        running = true;
        new Thread(this::receive, "push").start();
    }

    /**
     * Registers with the push server, then takes the driver's messages from it until stopped.
     * When the push server can't be reached, the app's socket (UpdateTask 0) carries the pushes.
     */
    private void receive() {
        SharedPreferences push = preferenceStore.preferences;
        String address = push.getString("address", "").split(",")[0];
        JSONObject credentials = new JSONObject();
        JSONObject registered;
        try {
            credentials.put("projectId", push.getInt("projectID", 0));
            credentials.put("userId", push.getString("userID", "0"));
            credentials.put("token", push.getString("token", ""));
            registered = post(address + "/push/register", credentials);
        } catch (Exception e) {
            e.printStackTrace();
            timer.schedule(new UpdateTask(0), 0L);
            return;
        }
        if (!registered.optBoolean("success")) {
            return;
        }
        preferenceStore.editor.putString("MissingApiUrl", address + registered.optJSONObject("data").optString("missingApi")).commit();
        while (running) {
            try {
                JSONArray messages = post(address + "/push/poll", credentials).optJSONArray("data");
                for (int i = 0; messages != null && i < messages.length(); i++) {
                    Intent intent = new Intent().setClassName(this, "ir.cybevik.taxi.push_notification.OnMessageReceiver");
                    intent.putExtra("PUSH_DATA", messages.getJSONObject(i).toString());
                    intent.putExtra("BroadCastType", MESSAGE);
                    MyApplication.handler.post(() -> sendBroadcast(intent));
                }
            } catch (Exception e) {
                // a failed poll is tried again on the next round
                e.printStackTrace();
            }
            try {
                Thread.sleep(POLL);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static JSONObject post(String url, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        running = false;
        timer.cancel();
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(locationListener2);
        if (SocketManager.instance != null) {
            SocketManager.instance.socket.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private Notification notification() {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setOngoing(true)
                .build();
    }
}
