/*
 * Handles long presses for two screens, chosen by the kind given at construction. Kind 0 ends a
 * running taximeter trip on TaximeterActivity: it marks the trip complete in per-service
 * preferences, settles the fare against a configured minimum, stops the activity's clock and
 * update loops, tells TaximeterService to stop, and swaps the controls for the trip summary; on an
 * already finished trip it closes the activity. Any other kind acts on ServiceDetailsFragment:
 * based on the model's origin and pickup fields it shows a loading state and sends one of two
 * server requests, whose replies go to listeners wrapped in RequestCallback.
 */
package app.callback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.prefs.ApiEndpoints;
import androidx.core.content.ContextCompat;
import databinding.FragmentServiceDetailsBinding;
import databinding.ReplayOverlayHolder;
import app.model.ServiceModel;
import app.network.RequestBuilder;
import app.callback2.RequestCallback;
import app.nearby.ServiceDetailsActionListener;
import app.nearby.ServiceVoiceListener;
import app.crash.TaskRunner;

import ir.cybevik.taxi.activity.TaximeterActivity;
import ir.cybevik.taxi.activity.TaximeterService;
import ir.cybevik.taxi.fragment.services.ServiceDetailsFragment;

import app.checks.NullChecks;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public LongClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        // Stays false only on the details path when pickup is non-zero, so that press is not
        // consumed and the system may handle it further.
        boolean handled = false;
        switch (i) {
            case 0:
                {
                    TaximeterActivity activity = (TaximeterActivity) obj;
                    // The finished flag makes the long press a two-step action: the first press
                    // ends the trip, and any later press closes the activity.
                    if (!activity.isTripFinished) {
                        Handler handler = activity.updateHandler;
                        // Clearing isUpdating stops TaximeterClockTask's update kind from posting
                        // itself again and makes TripBroadcastReceiver skip refreshes;
                        // isTripFinished makes the clock task show the finished label and stop.
                        activity.isUpdating = false;
                        activity.isTripFinished = true;
                        ServiceModel serviceModel = activity.serviceModel;
                        if (serviceModel == null) {
                            NullChecks.throwUninitialized("serviceModel");
                            throw null;
                        }
                        // Preferences are kept per service, named "TaximeterPrefs_" plus the id
                        // (for example "TaximeterPrefs_42"), in private mode 0; the flags set here
                        // are saved together with the fare by the single apply below.
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("TaximeterPrefs_" + serviceModel.id, 0);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("isTripCompleted", true);
                        editor.putBoolean("isTripStarted", false);
                        // The fare is parsed from the current price text first, and if that gives
                        // null, from the last price text saved in preferences; it may still be
                        // null after both.
                        Long fare = TaximeterActivity.parsePrice(activity.priceText);
                        if (fare == null) {
                            fare = TaximeterActivity.parsePrice(sharedPreferences.getString("priceText", null));
                        }
                        ServiceModel serviceModel2 = activity.serviceModel;
                        if (serviceModel2 == null) {
                            NullChecks.throwUninitialized("serviceModel");
                            throw null;
                        }
                        String priceConfig = serviceModel2.priceConfig;
                        // A null or empty price configuration on the model falls back to the copy
                        // saved in the same preferences file.
                        if (priceConfig == null || priceConfig.length() == 0) {
                            ServiceModel serviceModel3 = activity.serviceModel;
                            if (serviceModel3 == null) {
                                NullChecks.throwUninitialized("serviceModel");
                                throw null;
                            }
                            priceConfig = activity.getSharedPreferences("TaximeterPrefs_" + serviceModel3.id, 0)
                                    .getString("priceConfig", null);
                        }
                        // The price configuration may define a minimum fare under "lowest".
                        double lowestFare;
                        // A missing configuration, a missing or null "lowest", or unparsable JSON
                        // all give 0.0, which turns off the minimum below.
                        if (priceConfig != null && priceConfig.length() != 0) {
                            try {
                                JSONObject object = new JSONObject(priceConfig);
                                if (object.has("lowest") && !object.isNull("lowest")) {
                                    lowestFare = object.getDouble("lowest");
                                } else {
                                    lowestFare = 0.0;
                                }
                            } catch (Exception e) {
                                lowestFare = 0.0;
                            }
                        } else {
                            lowestFare = 0.0;
                        }
                        if (lowestFare > 0.0) {
                            // The minimum is truncated to whole units (25000.9 becomes 25000) and
                            // replaces the fare when the fare is unknown or smaller; for example,
                            // a fare of 18000 against a minimum of 25000 becomes 25000, while
                            // 30000 stays as it is.
                            long minimumFare = (long) lowestFare;
                            if (fare == null || fare < minimumFare) {
                                fare = minimumFare;
                                Locale locale = Locale.US;
                                // The text uses US digits and grouping, so 25000 becomes "25,000"
                                // followed by the currency word; it is stored on the activity
                                // before being shown so later reads see the raised fare.
                                String formatted = activity.priceText = String.format(locale, "%s تومان",
                                        Arrays.copyOf(new Object[]{NumberFormat.getNumberInstance(locale).format(minimumFare)},
                                        1));
                                ReplayOverlayHolder binding = activity.binding;
                                if (binding == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                ((TextView) binding.priceView).setText(formatted);
                            }
                        }
                        // Only a positive fare is saved as the confirmed amount; a null or zero
                        // fare leaves any earlier value in the file untouched.
                        if (fare != null && fare > 0L) {
                            editor.putLong("confirmedFareAmount", fare);
                        }
                        // apply saves in the background without blocking, so the flags and fare
                        // are written after this method goes on.
                        editor.apply();
                        ReplayOverlayHolder binding2 = activity.binding;
                        if (binding2 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) binding2.clockView).setText("پایان یافته");
                        // Both repeating tasks are removed so that neither posts another update
                        // after the clock has been set to the finished label.
                        activity.clockHandler.removeCallbacks(activity.clockRunnable);
                        handler.removeCallbacks(activity.updateRunnable);
                        // The intent carries the current model and a stopService flag of true to
                        // TaximeterService.
                        Intent intent = new Intent(activity, TaximeterService.class);
                        ServiceModel serviceModel4 = activity.serviceModel;
                        if (serviceModel4 == null) {
                            NullChecks.throwUninitialized("serviceModel");
                            throw null;
                        }
                        intent.putExtra("serviceData", serviceModel4);
                        intent.putExtra("stopService", true);
                        try {
                            // From API 26 the service is started through startForegroundService;
                            // if that throws, a plain startService is tried, and a failure there
                            // propagates.
                            if (Build.VERSION.SDK_INT >= 26) {
                                ContextCompat.startForegroundService(activity, intent);
                            } else {
                                activity.startService(intent);
                            }
                        } catch (Exception e) {
                            activity.startService(intent);
                        }
                        ReplayOverlayHolder binding3 = activity.binding;
                        if (binding3 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((LinearLayout) binding3.controlsLayout).setVisibility(View.GONE);
                        // TaskRunner kind 2 is posted on updateHandler to run 500 ms after the
                        // stop request.
                        handler.postDelayed(new TaskRunner(2, activity), 500L);
                        // The summary is filled before its layout is made visible, and the
                        // controls were hidden just above.
                        activity.showTripSummary();
                        ReplayOverlayHolder binding4 = activity.binding;
                        if (binding4 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((LinearLayout) binding4.summaryLayout).setVisibility(View.VISIBLE);
                    } else {
                        activity.finish();
                    }
                    // Both trip paths consume the press.
                    return true;
                }
            default:
                {
                    ServiceDetailsFragment fragment = (ServiceDetailsFragment) obj;
                    ServiceModel serviceModel = fragment.serviceModel;
                    if (serviceModel == null) {
                        NullChecks.throwUninitialized("serviceModel");
                        throw null;
                    }
                    // With reachedOrigin 0 the short request goes to SERVICE_ENDPOINT with only
                    // the service id; otherwise the detailed request goes out only when pickup is
                    // 0, and a non-zero pickup returns false with nothing changed.
                    if (serviceModel.reachedOrigin == 0) {
                        FragmentServiceDetailsBinding binding = fragment.binding;
                        if (binding == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        // Both request paths switch the action area to child 1 and call d() on the
                        // loading view before sending.
                        binding.actionSwitcher.setDisplayedChild(1);
                        FragmentServiceDetailsBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        binding2.loadingView.d();
                        ServiceModel serviceModel2 = fragment.serviceModel;
                        if (serviceModel2 == null) {
                            NullChecks.throwUninitialized("serviceModel");
                            throw null;
                        }
                        int serviceId = serviceModel2.id;
                        ServiceVoiceListener listener = new ServiceVoiceListener(fragment);
                        RequestBuilder request = RequestBuilder.create(ApiEndpoints.SERVICE_ENDPOINT);
                        request.addParam("serviceId", serviceId);
                        // The callback is set before send so the reply reaches the voice listener;
                        // this path uses RequestCallback kind 1.
                        request.callback = new RequestCallback(1, listener);
                        request.send();
                    } else {
                        if (serviceModel.pickup != 0) {
                            return handled;
                        }
                        FragmentServiceDetailsBinding binding = fragment.binding;
                        if (binding == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        binding.actionSwitcher.setDisplayedChild(1);
                        FragmentServiceDetailsBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        binding2.loadingView.d();
                        ServiceModel serviceModel2 = fragment.serviceModel;
                        if (serviceModel2 == null) {
                            NullChecks.throwUninitialized("serviceModel");
                            throw null;
                        }
                        int serviceId = serviceModel2.id;
                        // The detailed request carries the service id plus the model's city, car
                        // class, car type and service type ids; carType is sent under the name
                        // carTypeId.
                        int cityId = serviceModel2.cityId;
                        int carClassId = serviceModel2.carClassId;
                        int carTypeId = serviceModel2.carType;
                        int serviceTypeId = serviceModel2.serviceTypeId;
                        ServiceDetailsActionListener listener = new ServiceDetailsActionListener(fragment);
                        RequestBuilder request = RequestBuilder.create(ApiEndpoints.SERVICE_DETAILS_ENDPOINT);
                        request.addParam("serviceId", serviceId);
                        request.addParam("cityId", cityId);
                        request.addParam("carClassId", carClassId);
                        request.addParam("carTypeId", carTypeId);
                        request.addParam("serviceTypeId", serviceTypeId);
                        // This path wraps the details listener in RequestCallback kind 0, where
                        // the short request uses kind 1.
                        request.callback = new RequestCallback(0, listener);
                        request.send();
                    }
                    return true;
                }
        }
    }
}
