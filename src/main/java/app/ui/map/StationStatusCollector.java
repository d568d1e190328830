/*
 * Receives flow values for HomeFragment and turns them into UI updates. Mode 0 takes a page number
 * for the fragment's flipper. Any other mode takes the driver status as a JSON string. It stores
 * the active and registered flags in the preference manager, recenters the parent map, stops the
 * loading indicator, and sets the queue card and both switches to match. After a status is handled
 * it launches ShowMapContinuation on the fragment's lifecycle scope. A parse or view error is
 * reported through CrashLogger and does not end the emit call with an exception.
 */
package app.ui.map;

import app.adapters.FragmentClickListener;
import app.ui.helper.CrashLogger;
import app.model.LengthCollectContinuation;
import app.di.VehicleDocumentApi;
import kotlin.Unit;
import app.coroutines.CoroutineLauncher;
import app.util.DbUtils;
import app.databinding.MapBinding;
import app.checks.NullChecks;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.util.Log;
import android.widget.TextView;
import android.widget.ViewAnimator;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import ir.cybevik.taxi.app.MyApplication;
import ir.cybevik.taxi.fragment.map.BaseMapController;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.json.JSONObject;

public final class StationStatusCollector implements FlowCollector {
    // 0: flipper page updates, otherwise: station status JSON
    public final int mode;
    /**
     * The fragment whose fields and binding are updated; its binding must already be set when a
     * status arrives.
     */
    public final HomeFragment fragment;

    public StationStatusCollector(HomeFragment homeFragment, int i) {
        this.mode = i;
        this.fragment = homeFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                // Values in this mode must be Numbers; any other type fails this cast, which sits
                // outside the try below.
                HomeFragment.setFlipperPage(homeFragment, ((Number) obj).intValue());
                return unit;
            default:
                String str = (String) obj;
                // A null status is skipped entirely: no log, no UI change and no coroutine launch.
                if (str != null) {
                    Log.i("Status", str);
                    try {
                        // A missing key or malformed text throws a JSONException that lands in the
                        // catch below, so the rest of the updates for this emission are skipped.
                        JSONObject statusJson = new JSONObject(str);
                        homeFragment.switchChecked = statusJson.getBoolean("active");
                        homeFragment.switchPending = statusJson.getBoolean("register");
                        // The station object is read even when the driver is not registered, so a
                        // status without it aborts the whole update.
                        JSONObject stationJson = statusJson.getJSONObject("station");
                        Context appContext = MyApplication.appContext;
                        // The flags are saved to preferences first, and the decision below reads
                        // the saved active flag back.
                        VehicleDocumentApi.getPrefManager().setActive(homeFragment.switchChecked);
                        VehicleDocumentApi.getPrefManager().setRegistered(homeFragment.switchPending);
                        // An active driver registers a push token; an inactive one goes through
                        // resetToInactive.
                        if (VehicleDocumentApi.getPrefManager().isActive()) {
                            homeFragment.registerPushToken();
                        } else {
                            homeFragment.resetToInactive();
                        }
                        Fragment parentFragment = homeFragment.getParentFragment();
                        MapHostFragment mapHostFragment = null;
                        if (parentFragment instanceof MapHostFragment) {
                            mapHostFragment = (MapHostFragment) parentFragment;
                        }
                        // The map recenters on the last saved location only when this fragment
                        // sits inside a MapHostFragment that has a map controller.
                        BaseMapController mapController = mapHostFragment != null ? mapHostFragment.getMapController() : null;
                        if (mapController != null) {
                            mapController.moveToLocation(VehicleDocumentApi.getPrefManager().getLastLocation().latitude,
                                    VehicleDocumentApi.getPrefManager().getLastLocation().longitude);
                        }
                        // Every binding access repeats this check; a null binding goes to
                        // NullChecks.throwUninitialized instead of updating the view.
                        MapBinding binding = homeFragment.binding;
                        if (binding == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ViewAnimator animator = binding.loadingAnimator;
                        // position starts at zero and doubles as the running index of the queue
                        // search below.
                        int position = 0;
                        // Child 0 replaces the loading page that StatusSwitchListener shows, as
                        // child 1, while a request is in flight.
                        animator.setDisplayedChild(0);
                        MapBinding binding2 = homeFragment.binding;
                        if (binding2 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        binding2.loadingView.stopLoading();
                        // Three of the four flag combinations are handled. Active and registered
                        // shows the station details. Active only unchecks the station switch.
                        // Neither hides the station switch. Inactive but registered matches no
                        // branch and leaves the switches as they are.
                        if (homeFragment.switchChecked && homeFragment.switchPending) {
                            // All three station fields are read before the service type is
                            // checked, so a missing field aborts the update for every service
                            // type.
                            String stationName = stationJson.getString("name");
                            String registerTime = stationJson.getString("registerTime");
                            String stationQueue = stationJson.getString("stationQueue");
                            // Only service type 1 shows the queue card; every other type hides it.
                            if (VehicleDocumentApi.getPrefManager().getServiceType() == 1) {
                                MapBinding binding3 = homeFragment.binding;
                                if (binding3 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                binding3.queueCard.setVisibility(View.VISIBLE);
                                NullChecks.checkNotNull(stationQueue);
                                // Find this driver's place in the station queue (-1 when absent)
                                Iterator iterator = HomeFragment.parseDriverList(stationQueue).iterator();
                                while (true) {
                                    // Reaching the end without a match means this driver is not in
                                    // the queue.
                                    if (!iterator.hasNext()) {
                                        position = -1;
                                        break;
                                    }
                                    int driverId = ((LengthCollectContinuation) iterator.next()).driverId;
                                    if (driverId == VehicleDocumentApi.getPrefManager().getDriverId()) {
                                        break;
                                    }
                                    // position counts the entries before the match: if the saved
                                    // driver id is the third entry, the loop breaks with position
                                    // 2.
                                    position++;
                                }
                                MapBinding binding4 = homeFragment.binding;
                                if (binding4 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                // Tapping the card hands the raw queue string to
                                // FragmentClickListener in mode 1.
                                binding4.queueCard.setOnClickListener(new FragmentClickListener(homeFragment, stationQueue, 1));
                                MapBinding binding5 = homeFragment.binding;
                                if (binding5 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                TextView positionText = binding5.queuePositionText;
                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                builder.append("\u0646\u0641\u0631 ");
                                // The displayed place is one-based: position 2 shows 3, and a
                                // driver missing from the queue (-1) shows 0.
                                builder.append(DbUtils.localize(String.valueOf(position + 1)));
                                positionText.setText(new SpannedString(builder));
                                MapBinding binding6 = homeFragment.binding;
                                if (binding6 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                TextView registerTimeText = binding6.registerTimeText;
                                SpannableStringBuilder builder2 = new SpannableStringBuilder();
                                builder2.append("\u0632\u0645\u0627\u0646 \u062b\u0628\u062a : ");
                                // The register time is parsed, formatted and localized before it
                                // is appended after the label.
                                builder2.append(DbUtils.localize(DbUtils.formatTime(DbUtils.parseTime("" + registerTime, null))));
                                registerTimeText.setText(new SpannedString(builder2));
                            } else {
                                MapBinding binding3 = homeFragment.binding;
                                if (binding3 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                binding3.queueCard.setVisibility(View.GONE);
                            }
                            MapBinding binding3 = homeFragment.binding;
                            if (binding3 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            // The station name is set for every service type, after the queue card
                            // has been shown or hidden.
                            binding3.stationNameText.setText(DbUtils.localize(stationName));
                            MapBinding binding4 = homeFragment.binding;
                            if (binding4 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            // Both switches are set from code, so StatusSwitchListener's isPressed
                            // guard returns early unless the user is touching a switch at that
                            // moment.
                            binding4.activeSwitch.setChecked(true);
                            MapBinding binding5 = homeFragment.binding;
                            if (binding5 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            binding5.stationSwitch.setChecked(true);
                        } else if (homeFragment.switchChecked && !homeFragment.switchPending) {
                            MapBinding binding3 = homeFragment.binding;
                            if (binding3 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            binding3.queueCard.setVisibility(View.GONE);
                            MapBinding binding4 = homeFragment.binding;
                            if (binding4 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            binding4.activeSwitch.setChecked(true);
                            MapBinding binding5 = homeFragment.binding;
                            if (binding5 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            binding5.stationSwitch.setChecked(false);
                            // For service type 4 the station switch keeps whatever visibility it
                            // already had.
                            if (VehicleDocumentApi.getPrefManager().getServiceType() != 4) {
                                MapBinding binding6 = homeFragment.binding;
                                if (binding6 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                binding6.stationSwitch.setVisibility(View.VISIBLE);
                            }
                        } else if (!homeFragment.switchChecked && !homeFragment.switchPending) {
                            MapBinding binding3 = homeFragment.binding;
                            if (binding3 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            binding3.queueCard.setVisibility(View.GONE);
                            MapBinding binding4 = homeFragment.binding;
                            if (binding4 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            binding4.activeSwitch.setChecked(false);
                            MapBinding binding5 = homeFragment.binding;
                            if (binding5 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            binding5.stationSwitch.setChecked(false);
                            MapBinding binding6 = homeFragment.binding;
                            if (binding6 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            // INVISIBLE hides the station switch but keeps its space in the
                            // layout.
                            binding6.stationSwitch.setVisibility(View.INVISIBLE);
                        }
                        // Launched after every handled status, on the fragment's lifecycle scope,
                        // so it is cancelled when that lifecycle is destroyed.
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(homeFragment), null, null, new ShowMapContinuation(homeFragment), 3);
                    } catch (Exception e) {
                        // Errors are only reported; emit still returns Unit rather than throwing.
                        CrashLogger.report(e, e);
                    }
                }
                return unit;
        }
    }
}
