/*
 * Reads the trip's saved figures and finished flag from the per-service preferences file, then
 * either shows the ended trip's summary or starts TaximeterService in the foreground and runs the
 * two main-thread tasks. The service writes the figures to that file and broadcasts them, and
 * refresh rereads the file once the trip has ended. The TripBroadcastReceiver is registered for
 * the whole life of the screen and is removed, along with the handler callbacks, in onDestroy.
 */
package ir.cybevik.taxi.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONArray;

import java.text.NumberFormat;
import java.util.Locale;

import app.callback.ButtonClickHandler;
import app.callback.LongClickHandler;
import app.callback.TaximeterClockTask;
import app.callback.TripBroadcastReceiver;
import app.model.ServiceModel;
import databinding.ReplayOverlayHolder;
import ir.cybevik.taxi.R;

/**
 * The ride's taximeter (extra "serviceData": the ServiceModel). TaximeterService meters the trip
 * and publishes its figures ("taximeter-trip-data-update"); this screen shows them with a clock,
 * opens navigation to the origin and destinations, and ends the trip on a long press of the
 * finish button (LongClickHandler 0), which also shows the trip summary. The trip's state is kept
 * per service in the preferences file "TaximeterPrefs_<id>".
 */
public final class TaximeterActivity extends AppCompatActivity {
    public static final int CLASS_MARKER = 0;
    public static final int NONE = 0;

    /**
     * ReplayOverlayHolder is inflated in onCreate, and every view is reached through it.
     */
    public ReplayOverlayHolder binding;
    public ServiceModel serviceModel;
    /**
     * Loaded from "isTripCompleted"; when true, onCreate neither starts the service nor posts the
     * clock tasks.
     */
    public boolean isTripFinished;
    /** True while the screen follows the service's figures; cleared when the trip ends. */
    public boolean isUpdating;
    public final Handler clockHandler = new Handler(Looper.getMainLooper());
    public final Handler updateHandler = new Handler(Looper.getMainLooper());
    /**
     * Kinds 0 and 1 of TaximeterClockTask, each on its own handler; both are posted only for an
     * unfinished trip and removed in onDestroy.
     */
    public final Runnable clockRunnable = new TaximeterClockTask(this, 0);
    public final Runnable updateRunnable = new TaximeterClockTask(this, 1);
    /**
     * These defaults are shown until saved values are found, and readTripData passes them as the
     * fallbacks when reading the preferences.
     */
    public String durationText = "00:00:00";
    public String stopTimeText = "00:00:00";
    public String distanceText = "0.00 km";
    public String priceText = "0 تومان";
    public String speedText = "0";
    /**
     * Kept so onDestroy unregisters the same instance that onCreate registered.
     */
    private TripBroadcastReceiver tripReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReplayOverlayHolder.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Required: tripPrefs builds the file name from serviceModel.id, so this must be read
        // before the preferences are opened.
        serviceModel = (ServiceModel) getIntent().getSerializableExtra("serviceData");
        SharedPreferences prefs = tripPrefs();
        isTripFinished = prefs.getBoolean("isTripCompleted", false);
        // Loading the saved figures first lets a reopened screen show where the trip stood instead
        // of the zero defaults.
        readTripData(prefs);

        binding.finishButton.setOnClickListener(new ButtonClickHandler(this, 0));
        binding.finishButton.setOnLongClickListener(new LongClickHandler(0, this));
        binding.backButton.setOnClickListener(new ButtonClickHandler(this, 1));
        binding.originButton.setOnClickListener(new ButtonClickHandler(this, 2));
        View[] destinationButtons = {binding.firstDestinationButton, binding.secondDestinationButton, binding.thirdDestinationButton};
        // Only the first destinationCount buttons are shown and the rest are GONE; with two
        // destinations the third is hidden. The three buttons get kinds 3, 4 and 5.
        int destinations = destinationCount();
        for (int i = 0; i < destinationButtons.length; i++) {
            destinationButtons[i].setVisibility(i < destinations ? View.VISIBLE : View.GONE);
            destinationButtons[i].setOnClickListener(new ButtonClickHandler(this, 3 + i));
        }

        tripReceiver = new TripBroadcastReceiver(0, this);
        // Registered on both branches below, so the unregister in onDestroy always has a matching
        // registration.
        LocalBroadcastManager.getInstance(this).registerReceiver(tripReceiver, new IntentFilter("taximeter-trip-data-update"));

        refreshTripInfo();
        if (isTripFinished) {
            binding.clockView.setText("پایان یافته");
            binding.controlsLayout.setVisibility(View.GONE);
            showTripSummary();
            binding.summaryLayout.setVisibility(View.VISIBLE);
        } else {
            Intent intent = new Intent(this, TaximeterService.class);
            intent.putExtra("serviceData", serviceModel);
            // The service calls startForeground first thing in onStartCommand, which a start
            // through startForegroundService requires.
            ContextCompat.startForegroundService(this, intent);
            // Set only on this branch; a finished trip leaves it false.
            isUpdating = true;
            clockHandler.post(clockRunnable);
            updateHandler.post(updateRunnable);
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tripReceiver);
        clockHandler.removeCallbacks(clockRunnable);
        updateHandler.removeCallbacks(updateRunnable);
        super.onDestroy();
    }

    /** Shows the current trip figures. */
    public final void refreshTripInfo() {
        // Copies the five text fields into their views without formatting, so the fields must
        // already hold display text.
        binding.priceView.setText(priceText);
        binding.durationView.setText(durationText);
        binding.stopTimeView.setText(stopTimeText);
        binding.distanceView.setText(distanceText);
        binding.speedView.setText(speedText);
    }

    /** Fills the summary shown once the trip has ended. */
    public final void showTripSummary() {
        // The speed is left out of the summary, and the price appears without a label.
        binding.summaryDurationView.setText(getString(R.string.taximeter_duration) + ": " + durationText);
        binding.summaryStopTimeView.setText(getString(R.string.taximeter_stop_time) + ": " + stopTimeText);
        binding.summaryDistanceView.setText(getString(R.string.taximeter_distance) + ": " + distanceText);
        binding.summaryPriceView.setText(priceText);
    }

    /** After the trip has ended: shows the final figures the service saved when it stopped. */
    public final void refresh() {
        // Rereads the preferences because the service's stop path publishes and saves the final
        // figures, and a saved confirmed fare then replaces the metered price.
        readTripData(tripPrefs());
        refreshTripInfo();
        showTripSummary();
    }

    /** Opens the driver's navigation app at the point. */
    public final void openNavigation(double latitude, double longitude) {
        new io.sentry.internal.debugmeta.b_2(4, false).o(latitude, longitude);
    }

    /** The whole number in a price text such as "15,000 تومان"; null when it holds no digits. */
    public static Long parsePrice(String text) {
        // Every decimal digit anywhere in the text is joined in order, so "15,000 تومان" gives
        // 15000 and "12.50" gives 1250. Character.digit also accepts non-ASCII decimal digits.
        // More than 19 digits overflows Long and returns null.
        if (text == null) {
            return null;
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            int digit = Character.digit(text.charAt(i), 10);
            if (digit >= 0) {
                digits.append(digit);
            }
        }
        if (digits.length() == 0) {
            return null;
        }
        try {
            return Long.valueOf(digits.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Mode 0 is MODE_PRIVATE; the name matches the one TaximeterService builds, so both read and
     * write the same file.
     */
    private SharedPreferences tripPrefs() {
        return getSharedPreferences("TaximeterPrefs_" + serviceModel.id, 0);
    }

    /** The saved figures; the fare is the confirmed one (raised to the minimum fare) once the trip has ended. */
    private void readTripData(SharedPreferences prefs) {
        // Each default is the field's current value, so a missing key keeps what the screen
        // already holds.
        durationText = prefs.getString("durationText", durationText);
        stopTimeText = prefs.getString("stopTimeText", stopTimeText);
        distanceText = prefs.getString("distanceText", distanceText);
        priceText = prefs.getString("priceText", priceText);
        long fare = prefs.getLong("confirmedFareAmount", 0L);
        // A zero or missing confirmed fare keeps the saved price text; otherwise, for example,
        // 15000 becomes "15,000 تومان", grouped with commas under Locale.US.
        if (fare > 0L) {
            priceText = String.format(Locale.US, "%s تومان", NumberFormat.getNumberInstance(Locale.US).format(fare));
        }
    }

    private int destinationCount() {
        try {
            // destinationAddress is parsed as a JSON array; a null or unparsable value counts as
            // no destinations.
            return new JSONArray(serviceModel.destinationAddress).length();
        } catch (Exception e) {
            return 0;
        }
    }
}
