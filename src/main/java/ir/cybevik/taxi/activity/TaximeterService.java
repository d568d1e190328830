/*
 * Runs as a started foreground service: every start posts the notification, then either ends the
 * trip (the "stopService" extra) or starts it. startTrip reads the fare config, resumes a trip
 * saved in the preferences or stamps a new start time, and requests high-accuracy fixes on the
 * main looper. The static status flag keeps a second start from restarting a running trip, and it
 * outlives the instance. publishTripData derives the figures from the running totals, then saves
 * and broadcasts them. stopTrip stops both update sources before folding the current stop into the
 * total, publishing once more, saving the ride's whole numbers and sending the sync request.
 */
package ir.cybevik.taxi.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.Locale;

import app.adapters.ArgumentCallback;
import app.callback.TaximeterLocationCallback;
import app.di.VehicleDocumentApi;
import app.model.ServiceModel;
import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;
import app.ui.helper.TaskRunnable;

/**
 * Meters a ride in the foreground (extra "serviceData": the ServiceModel; "stopService" ends the
 * trip). Location fixes (TaximeterLocationCallback) add up the distance and the stop time; every
 * 2 s (TaskRunnable 12) and on each fix the trip figures and fare are published to the taximeter
 * screen ("taximeter-trip-data-update") and saved in "TaximeterPrefs_<id>". When the trip ends the
 * final figures are saved and the fare the screen confirmed is synced with the server.
 * The fare comes from the service's price config: the "entrance" fare, "perKm" for each kilometre
 * and "perStopMinute" for each minute stopped; "stopSpeed" (km/h) is the speed below which the car
 * counts as stopped.
 */
public final class TaximeterService extends Service {
    private static final String CHANNEL_ID = "TaximeterService";
    /**
     * The foreground notification's id; the same notification is posted again on every start.
     */
    private static final int NOTIFICATION_ID = 2;
    /**
     * Interval of the location request, in milliseconds.
     */
    private static final long UPDATE_INTERVAL = 2000L;

    /** 1 while a trip is being metered, else 0. */
    public static int status;

    /**
     * Runs the refresh task on the main looper, the same one the location fixes are delivered on,
     * so both touch the trip fields on one thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refreshTask = new TaskRunnable(12, this);
    private final TaximeterLocationCallback locationCallback = new TaximeterLocationCallback(this);
    private FusedLocationProviderClient locationClient;
    public ServiceModel serviceModel;

    /** Moves shorter than this (metres) are not counted as travel. */
    public double minMoveDistance = 5.0;
    /** Fixes less accurate than this (metres) are not counted. */
    public float maxAccuracy = 30.0F;
    /** The longest move (metres) counted between two fixes, with and without an accuracy. */
    public double maxJumpWithAccuracy = 150.0;
    public double maxJumpWithoutAccuracy = 80.0;
    /** The stop speed from the price config (km/h), or 0 to use stopSpeed (m/s). */
    public double stopSpeedKmh;
    /**
     * 1.5 m/s is 5.4 km/h.
     */
    public double stopSpeed = 1.5;
    /** The longest gap (ms) between two fixes that still counts as one continuous run. */
    public long maxUpdateGap = 10000L;

    /**
     * Metres travelled; publishTripData shows it divided by 1000, so 2345 m becomes "2.35 km".
     */
    public double totalDistance;
    /**
     * Milliseconds of stops already ended; currentStopTime adds the stop in progress.
     */
    public long totalStopTime;
    /**
     * Wall-clock start of the current stop; it counts only while isStopped is true and this is
     * above 0.
     */
    public long stopStartTime;
    public boolean isStopped;
    /**
     * Metres per second; it is published times 3.6 and rounded, so 10 m/s shows as "36".
     */
    public float currentSpeed;
    public Location lastLocation;
    /**
     * Wall-clock start of the trip, saved as "tripStartTime" so a restarted service can resume it.
     */
    private long tripStartTime;
    private double entranceFare;
    private double perKmFare;
    private double perStopMinuteFare;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start through startForegroundService must reach startForeground, the stop request too.
        startForeground(NOTIFICATION_ID, notification());
        // Without an intent there is no ServiceModel to name the preferences file, so the service
        // ends right after entering the foreground.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Read before either path, since tripPrefs and the sync request both need serviceModel.id.
        serviceModel = (ServiceModel) intent.getSerializableExtra("serviceData");
        if (intent.getBooleanExtra("stopService", false)) {
            stopTrip();
            return START_NOT_STICKY;
        }
        startTrip();
        // If the process is killed, the system restarts the service with this intent again, and
        // startTrip then resumes from the saved start time and totals.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        // Clears both update sources and status, so a later start begins a new run instead of
        // being skipped.
        handler.removeCallbacks(refreshTask);
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        status = 0;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The 2-second tick: publishes the figures, so the duration and stop time move on between fixes. */
    public final void refresh() {
        publishTripData();
    }

    /** Sends the trip figures to the taximeter screen and saves them for the service. */
    public final void publishTripData() {
        // Duration is measured from tripStartTime and is 0 until a start time exists.
        long now = System.currentTimeMillis();
        long duration = tripStartTime > 0L ? now - tripStartTime : 0L;
        long stopTime = currentStopTime(now);
        String durationText = formatTime(duration);
        String stopTimeText = formatTime(stopTime);
        String distanceText = String.format(Locale.US, "%.2f km", totalDistance / 1000.0);
        // The fare uses the stop time including any stop in progress, so the price rises while the
        // car waits.
        String priceText = String.format(Locale.US, "%s تومان", NumberFormat.getNumberInstance(Locale.US).format(fare(stopTime)));
        String speedText = String.valueOf(Math.round(currentSpeed * 3.6F));

        // The saved "totalStopTime" is the running value including any current stop; apply writes
        // it in the background.
        tripPrefs().edit()
                .putString("durationText", durationText)
                .putString("stopTimeText", stopTimeText)
                .putString("distanceText", distanceText)
                .putString("priceText", priceText)
                .putFloat("totalDistance", (float) totalDistance)
                .putLong("totalStopTime", stopTime)
                .apply();

        Intent intent = new Intent("taximeter-trip-data-update");
        intent.putExtra("durationText", durationText);
        intent.putExtra("stopTimeText", stopTimeText);
        intent.putExtra("distanceText", distanceText);
        intent.putExtra("priceText", priceText);
        intent.putExtra("speedText", speedText);
        // LocalBroadcastManager delivers only inside this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void startTrip() {
        // A repeated start (the screen opened again) leaves the running trip as it is.
        if (status == 1) {
            return;
        }
        SharedPreferences prefs = tripPrefs();
        // The price config is read before either branch, so the fares are set whether the trip is
        // resumed or new.
        readPriceConfig(prefs);
        // Resuming needs both the flag and the start time; otherwise a new trip starts now and is
        // marked started and not completed.
        if (prefs.getBoolean("isTripStarted", false) && prefs.contains("tripStartTime")) {
            restoreTrip(prefs);
        } else {
            tripStartTime = System.currentTimeMillis();
            prefs.edit()
                    .putBoolean("isTripStarted", true)
                    .putBoolean("isTripCompleted", false)
                    .putLong("tripStartTime", tripStartTime)
                    .apply();
        }
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        locationClient.requestLocationUpdates(
                new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL).build(),
                locationCallback, Looper.getMainLooper());
        // Set once the location requests are made; the first refresh is posted right away instead
        // of after a full interval.
        status = 1;
        handler.post(refreshTask);
    }

    private void stopTrip() {
        // Both update sources stop first, so no tick or fix can overwrite the final figures saved
        // below.
        handler.removeCallbacks(refreshTask);
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        SharedPreferences prefs = tripPrefs();
        // With status 0 this instance holds no trip, as when the stop request starts a fresh
        // service, so the config and totals are loaded from the preferences.
        if (status != 1) {
            readPriceConfig(prefs);
            restoreTrip(prefs);
        }
        long now = System.currentTimeMillis();
        // The stop in progress is folded into the total and the stop state is cleared, so the last
        // publish shows the final stop time and a speed of 0.
        totalStopTime = currentStopTime(now);
        stopStartTime = 0L;
        isStopped = false;
        currentSpeed = 0.0F;
        publishTripData();

        long duration = tripStartTime > 0L ? now - tripStartTime : 0L;
        // A confirmed fare saved in the preferences wins; otherwise the metered fare is sent.
        long fare = prefs.getLong("confirmedFareAmount", fare(totalStopTime));
        // Saved as whole numbers: metres, and seconds cut down from milliseconds, so a duration of
        // 754321 ms becomes 754.
        prefs.edit()
                .putInt("distance", (int) totalDistance)
                .putInt("duration", (int) (duration / 1000L))
                .putInt("waitingTime", (int) (totalStopTime / 1000L))
                .apply();

        RequestBuilder request = RequestBuilder.create(ApiEndpoints.SYNC_TAXIMETER);
        request.addParam("serviceId", serviceModel.id);
        request.addParam("price", fare);
        request.addParam("distance", (int) totalDistance);
        request.addParam("duration", (int) (duration / 1000L));
        request.addParam("waitingTime", (int) (totalStopTime / 1000L));
        // ArgumentCallback kind 28 receives the reply; the service stops below without waiting for
        // it.
        request.callback = new ArgumentCallback(28, new VehicleDocumentApi(28));
        request.send();

        status = 0;
        // Passing true removes the notification as the service leaves the foreground.
        stopForeground(true);
        stopSelf();
    }

    private void restoreTrip(SharedPreferences prefs) {
        // If no start time was saved, the trip counts from now, which gives a duration of 0.
        tripStartTime = prefs.getLong("tripStartTime", System.currentTimeMillis());
        totalDistance = prefs.getFloat("totalDistance", 0.0F);
        totalStopTime = prefs.getLong("totalStopTime", 0L);
    }

    private void readPriceConfig(SharedPreferences prefs) {
        // The service's own config comes first; when it is null or empty, the copy saved under
        // "priceConfig" is used.
        String priceConfig = serviceModel.priceConfig;
        if (priceConfig == null || priceConfig.length() == 0) {
            priceConfig = prefs.getString("priceConfig", null);
        }
        JSONObject config;
        try {
            config = priceConfig != null ? new JSONObject(priceConfig) : new JSONObject();
        } catch (Exception e) {
            // Unparsable JSON is treated as an empty config, so every fare and the stop speed
            // become 0.
            config = new JSONObject();
        }
        entranceFare = config.optDouble("entrance", 0.0);
        perKmFare = config.optDouble("perKm", 0.0);
        perStopMinuteFare = config.optDouble("perStopMinute", 0.0);
        stopSpeedKmh = config.optDouble("stopSpeed", 0.0);
    }

    /**
     * Adds the running stop to the finished ones: with 60000 ms saved and a stop begun 15000 ms
     * ago, it returns 75000.
     */
    private long currentStopTime(long now) {
        if (isStopped && stopStartTime > 0L) {
            return totalStopTime + (now - stopStartTime);
        }
        return totalStopTime;
    }

    private long fare(long stopTime) {
        // For example, entrance 20000, perKm 5000 over 3500 m, and perStopMinute 1000 over 90000
        // ms give 20000 + 17500 + 1500 = 39000, then rounded to a whole number.
        double fare = entranceFare + perKmFare * (totalDistance / 1000.0) + perStopMinuteFare * (stopTime / 60000.0);
        return Math.round(fare);
    }

    private static String formatTime(long millis) {
        // Hours do not wrap at 24: 3725000 ms gives "01:02:05" and 100 hours gives "100:00:00".
        long seconds = millis / 1000L;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L, (seconds / 60L) % 60L, seconds % 60L);
    }

    private SharedPreferences tripPrefs() {
        return getSharedPreferences("TaximeterPrefs_" + serviceModel.id, 0);
    }

    private Notification notification() {
        // Channels exist from API 26 on, and creating one that already exists changes nothing, so
        // this runs on every start; low importance posts it without sound.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(ir.cybevik.taxi.R.string.taximeter_title), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(ir.cybevik.taxi.R.string.taximeter_title))
                .setContentText(getString(ir.cybevik.taxi.R.string.taximeter_running))
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setOngoing(true)
                .build();
    }
}
