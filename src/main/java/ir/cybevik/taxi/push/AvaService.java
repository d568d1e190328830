package ir.cybevik.taxi.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.model.LatLng;

import java.util.Timer;

import app.base.FontParser;
import app.service.ui.ResponseCallback;
import ir.cybevik.taxi.R;
import ir.cybevik.taxi.app.MyApplication;
import timer.RequestTimerTask;
import timer.SocketManager;
import timer.UpdateTask;

/**
 * The push service the driver runs while online (MapsLoader starts and stops it). In the
 * foreground, it keeps the push connection (UpdateTask 0 opens the socket, whose messages go to
 * OnMessageReceiver), stores each location fix, and at most every 5 seconds asks for missed
 * pushes (RequestTimerTask 0) and sends the driver's location (RequestTimerTask 1).
 */
public final class AvaService extends Service {
    private static final String CHANNEL_ID = "AvaService";
    private static final long PERIOD = 5000L;
    /** The timer ticks every second; RequestTimerTask lets one request through per 5 seconds. */
    private static final long TICK = 1000L;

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
    private FusedLocationProviderClient locationClient;
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            Location location = result.getLastLocation();
            if (location != null) {
                MyApplication.appPrefs.setLastLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                SharedPreferences.Editor editor = (SharedPreferences.Editor) MyApplication.appPrefs.editor;
                editor.putFloat("bearing", location.getBearing());
                editor.putFloat("driverSpeed", location.getSpeed());
                editor.commit();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        preferenceStore = new PreferenceStore(this);
        startForeground(1, notification());
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        locationClient.requestLocationUpdates(
                new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, PERIOD).build(),
                locationCallback, Looper.getMainLooper());
        timer = new Timer();
        timer.schedule(new UpdateTask(0), 0L);
        timer.scheduleAtFixedRate(new RequestTimerTask(this, 0), TICK, TICK);
        timer.scheduleAtFixedRate(new RequestTimerTask(this, 1), TICK, TICK);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        locationClient.removeLocationUpdates(locationCallback);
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
