/*
 * A Kotlin Function1 callback that runs one of several handlers against a HomeFragment, picked by
 * the kind fixed at construction; every branch returns Unit. Kinds 0, 2 and 4 observe
 * ResponseState, PaymentResult and ActionResult values. Each one switches the flipper to child 1
 * with the progress indicator shown while work runs, then back to child 0 with the indicator
 * hidden. On a negative or failed outcome it inverts the related switch and shows a dialog or a
 * toast. Kind 1 forwards a Location to the map controller. Kind 3 refreshes the map view model or
 * cancels its job. Kind 5 and every other kind pass a fixed ActionHandler to withMapController.
 * Every branch reads the fragment's binding, so it must run only while that binding is set.
 */
package app.ui.map;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.Job;

import kotlin.NoWhenBranchMatchedException;
import fonts.FontParser;
import kotlin.Unit;
import app.databinding.MapBinding;
import app.checks.NullChecks;
import app.callback.DispatchingFunction1;
import app.di.VehicleDocumentApi;
import app.floatwindow.ActionHandler;
import alerts.SoundManager;
import app.service.ui.ButtonModel;
import app.service.ui.GeneralDialog;
import result.Cleared;
import result.PaymentResult;
import result.Empty;
import result.ErrorMessage;
import result.ErrorUnknown;
import result.Idle;
import result.ActionResult;
import result.Failure;
import result.RegistrationSuccess;
import result.ResponseState;
import result.Started;
import result.SuccessBoolean;
import result.SuccessWithMessage;
import result.Unknown;
import result.Cancelled;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.widget.Toast;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.kyleduo.switchbutton.SwitchButton;

import io.sentry.E1;

import ir.cybevik.taxi.fragment.map.BaseMapController;

import kotlin.jvm.functions.Function1;

// Single callback class for the home fragment; "kind" selects which observer or action it runs.
public final class MapStateHandler implements Function1 {
    /**
     * Values 0 to 5 have their own branch in invoke. Any other value, including the 6 that case 2
     * passes in, runs the default branch.
     */
    public final int kind;
    /**
     * Everything the handler touches comes from this fragment: its binding, its map view model,
     * its lifecycle scope and its parent fragment.
     */
    public final HomeFragment fragment;

    public MapStateHandler(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int i = this.kind;
        // This stays null unless the parent fragment is a MapHostFragment that has a controller,
        // so the camera move in case 2 is skipped in every other situation.
        BaseMapController baseMapController = null;
        Unit unit = Unit.INSTANCE;
        HomeFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Case 0 drives the mapSwitch through one request: Started shows loading, and the
                // other three types end it.
                ResponseState it = (ResponseState) value;
                if (it instanceof Started) {
                    MapBinding mapBinding = fragment.binding;
                    if (mapBinding == null) {
                        // Every access to binding follows this pattern. If the binding is null,
                        // throwUninitialized is called, and the throw null after it means the
                        // branch never goes on with a null binding.
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding.flipper.setDisplayedChild(1);
                    MapBinding mapBinding2 = fragment.binding;
                    if (mapBinding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding2.progressIndicator.show();
                    MapBinding mapBinding3 = fragment.binding;
                    if (mapBinding3 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // The switch is disabled while the request is running, so the user cannot
                    // start a second toggle. Every end state turns it back on.
                    mapBinding3.mapSwitch.setEnabled(false);
                } else if (it instanceof RegistrationSuccess) {
                    MapBinding mapBinding4 = fragment.binding;
                    if (mapBinding4 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding4.flipper.setDisplayedChild(0);
                    MapBinding mapBinding5 = fragment.binding;
                    if (mapBinding5 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding5.progressIndicator.hide();
                    MapBinding mapBinding6 = fragment.binding;
                    if (mapBinding6 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding6.mapSwitch.setEnabled(true);
                    // When registered, the fragment is marked with switchPending, the
                    // service-active flag is saved in preferences, and the view model refreshes.
                    // Otherwise the switch is inverted to undo its visible state.
                    if (((RegistrationSuccess) it).registered) {
                        fragment.switchPending = true;
                        VehicleDocumentApi.getPrefManager().setServiceActive(true);
                        fragment.getMapViewModel().refresh();
                    } else {
                        MapBinding mapBinding7 = fragment.binding;
                        if (mapBinding7 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        SwitchButton switchButton = mapBinding7.mapSwitch;
                        switchButton.setChecked(!switchButton.isChecked());
                    }
                    // ValueSyncer runs after both the registered and the not-registered outcome.
                    // Because it is launched in the fragment's lifecycle scope, it is cancelled
                    // when that lifecycle is destroyed.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new ValueSyncer(fragment), 3);
                } else if (it instanceof ErrorMessage) {
                    MapBinding mapBinding8 = fragment.binding;
                    if (mapBinding8 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding8.flipper.setDisplayedChild(0);
                    MapBinding mapBinding9 = fragment.binding;
                    if (mapBinding9 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding9.progressIndicator.hide();
                    MapBinding mapBinding10 = fragment.binding;
                    if (mapBinding10 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding10.mapSwitch.setEnabled(true);
                    MapBinding mapBinding11 = fragment.binding;
                    if (mapBinding11 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    SwitchButton switchButton2 = mapBinding11.mapSwitch;
                    // The switch is inverted before the dialog opens, so the dialog appears with
                    // the switch already reverted.
                    switchButton2.setChecked(!switchButton2.isChecked());
                    // The dialog shows the server's message. Its only button is the second one,
                    // built with a new E1 and a fixed label.
                    GeneralDialog generalDialog = new GeneralDialog();
                    generalDialog.message = ((ErrorMessage) it).message;
                    E1 e1 = new E1();
                    generalDialog.secondButton = new ButtonModel(e1, "باشه");
                    generalDialog.showDialog();
                } else {
                    // ErrorUnknown is the last expected subtype. Any other value throws, so a new
                    // ResponseState subtype must get its own branch here.
                    if (!NullChecks.areEqual(it, ErrorUnknown.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    MapBinding mapBinding12 = fragment.binding;
                    if (mapBinding12 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding12.flipper.setDisplayedChild(0);
                    MapBinding mapBinding13 = fragment.binding;
                    if (mapBinding13 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding13.progressIndicator.hide();
                    MapBinding mapBinding14 = fragment.binding;
                    if (mapBinding14 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding14.mapSwitch.setEnabled(true);
                    MapBinding mapBinding15 = fragment.binding;
                    if (mapBinding15 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    SwitchButton switchButton3 = mapBinding15.mapSwitch;
                    switchButton3.setChecked(!switchButton3.isChecked());
                    // The 0 passed here is Toast.LENGTH_SHORT. Unlike ErrorMessage, this branch
                    // has no server text, so it shows a fixed message.
                    Toast.makeText(fragment.requireContext(), "خطای اتصال به سرور", 0).show();
                }
                return unit;
            case 1:
                Location location2 = (Location) value;
                // The location goes to the map controller wrapped in a DispatchingFunction1 with
                // selector 18, through the fragment's withMapController.
                fragment.withMapController(new DispatchingFunction1(18, location2));
                return unit;
            case 2:
                // Case 2 works like case 0, but it drives serviceSwitch instead of mapSwitch, and
                // on success it can also reset or reload the fragment's state.
                PaymentResult it2 = (PaymentResult) value;
                if (it2 instanceof Idle) {
                    MapBinding mapBinding19 = fragment.binding;
                    if (mapBinding19 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding19.flipper.setDisplayedChild(1);
                    MapBinding mapBinding20 = fragment.binding;
                    if (mapBinding20 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding20.progressIndicator.show();
                    MapBinding mapBinding21 = fragment.binding;
                    if (mapBinding21 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // Only serviceSwitch is disabled during loading. The mapSwitch is left as it
                    // is.
                    mapBinding21.serviceSwitch.setEnabled(false);
                } else if (it2 instanceof SuccessWithMessage) {
                    SoundManager soundManager = SoundManager.lock.getInstance();
                    // The ringtone name is read from the "newServiceRingtone" preference, with
                    // "ringtone9" as the default when the key is absent. Because of
                    // String.valueOf, a stored null would reach load as the text "null".
                    soundManager.load(String.valueOf(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getString("newServiceRingtone", "ringtone9")));
                    MapBinding mapBinding22 = fragment.binding;
                    if (mapBinding22 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding22.flipper.setDisplayedChild(0);
                    MapBinding mapBinding23 = fragment.binding;
                    if (mapBinding23 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding23.progressIndicator.hide();
                    MapBinding mapBinding24 = fragment.binding;
                    if (mapBinding24 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding24.serviceSwitch.setEnabled(true);
                    MapBinding mapBinding25 = fragment.binding;
                    if (mapBinding25 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // The status view is hidden for every SuccessWithMessage, before the success
                    // flag is checked.
                    mapBinding25.statusView.setVisibility(View.GONE);
                    SuccessWithMessage successWithMessage = (SuccessWithMessage) it2;
                    if (successWithMessage.success) {
                        // A pendingCount of zero hides the mapSwitch and unchecks it. INVISIBLE
                        // keeps its layout space. The fragment is then reset to inactive, and if
                        // the service was active, pending reset is cleared, a font is loaded and
                        // resultView replaces emptyView. Any other count registers the push token
                        // and launches ValueLoader.
                        if (fragment.pendingCount == 0) {
                            MapBinding mapBinding26 = fragment.binding;
                            if (mapBinding26 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            mapBinding26.mapSwitch.setVisibility(View.INVISIBLE);
                            MapBinding mapBinding27 = fragment.binding;
                            if (mapBinding27 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            mapBinding27.mapSwitch.setChecked(false);
                            if (VehicleDocumentApi.getPrefManager().isServiceActive()) {
                                VehicleDocumentApi.getPrefManager().setPendingReset(false);
                                Context it3 = fragment.requireContext();
                                NullChecks.checkExpression("requireContext(...)", it3);
                                // The callback given to loadFont is a handler of kind 6. It has no
                                // case of its own, so it runs the default branch, which passes
                                // ActionHandler(15) to the map controller.
                                FontParser.loadFont(it3, new MapStateHandler(fragment, 6));
                                MapBinding mapBinding28 = fragment.binding;
                                if (mapBinding28 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                mapBinding28.resultView.setVisibility(View.VISIBLE);
                                MapBinding mapBinding29 = fragment.binding;
                                if (mapBinding29 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                mapBinding29.emptyView.setVisibility(View.GONE);
                            }
                            // This reset runs on every zero-count path, after the service-active
                            // block.
                            fragment.resetToInactive();
                        } else {
                            // A non-zero pendingCount skips the reset. The token is registered
                            // first, and then ValueLoader is launched in the lifecycle scope.
                            fragment.registerPushToken();
                            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new ValueLoader(fragment), 3);
                        }
                        Fragment parentFragment = fragment.getParentFragment();
                        // The camera is moved only when the direct parent fragment is a
                        // MapHostFragment. Any other parent, or no parent, leaves the map where it
                        // is.
                        MapHostFragment mapHostFragment = parentFragment instanceof MapHostFragment ? (MapHostFragment) parentFragment : null;
                        if (mapHostFragment != null) {
                            baseMapController = mapHostFragment.getMapController();
                        }
                        if (baseMapController != null) {
                            // The target is the last location saved in preferences, read once for
                            // latitude and once for longitude.
                            baseMapController.moveToLocation(VehicleDocumentApi.getPrefManager().getLastLocation().latitude, VehicleDocumentApi.getPrefManager().getLastLocation().longitude);
                        }
                    } else {
                        // An unsuccessful result shows the server message in a dialog and then
                        // inverts serviceSwitch to revert it.
                        GeneralDialog generalDialog2 = new GeneralDialog();
                        generalDialog2.message = successWithMessage.message;
                        E1 e12 = new E1();
                        generalDialog2.secondButton = new ButtonModel(e12, "باشه");
                        generalDialog2.showDialog();
                        MapBinding mapBinding30 = fragment.binding;
                        if (mapBinding30 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        SwitchButton switchButton4 = mapBinding30.serviceSwitch;
                        switchButton4.setChecked(!switchButton4.isChecked());
                    }
                } else if (it2 instanceof Failure) {
                    MapBinding mapBinding31 = fragment.binding;
                    if (mapBinding31 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding31.flipper.setDisplayedChild(0);
                    MapBinding mapBinding32 = fragment.binding;
                    if (mapBinding32 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding32.progressIndicator.hide();
                    MapBinding mapBinding33 = fragment.binding;
                    if (mapBinding33 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding33.serviceSwitch.setEnabled(true);
                    GeneralDialog generalDialog3 = new GeneralDialog();
                    generalDialog3.message = ((Failure) it2).message;
                    E1 e13 = new E1();
                    generalDialog3.secondButton = new ButtonModel(e13, "باشه");
                    generalDialog3.showDialog();
                    MapBinding mapBinding34 = fragment.binding;
                    if (mapBinding34 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    SwitchButton switchButton5 = mapBinding34.serviceSwitch;
                    switchButton5.setChecked(!switchButton5.isChecked());
                } else {
                    // Empty is the last expected PaymentResult. Any other type throws.
                    if (!(it2 instanceof Empty)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    MapBinding mapBinding35 = fragment.binding;
                    if (mapBinding35 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding35.flipper.setDisplayedChild(0);
                    MapBinding mapBinding36 = fragment.binding;
                    if (mapBinding36 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding36.progressIndicator.hide();
                    MapBinding mapBinding37 = fragment.binding;
                    if (mapBinding37 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding37.serviceSwitch.setEnabled(true);
                    MapBinding mapBinding38 = fragment.binding;
                    if (mapBinding38 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    SwitchButton switchButton6 = mapBinding38.serviceSwitch;
                    switchButton6.setChecked(!switchButton6.isChecked());
                    // Empty carries no message, so it reverts the switch and shows a fixed short
                    // toast.
                    Toast.makeText(fragment.requireContext(), "خطا در ارتباط با سرور", 0).show();
                }
                return unit;
            case 3:
                // Case 3 starts a refresh when the value is true. When it is false, it cancels the
                // view model's current job; a null job means no fetch is running and nothing is
                // cancelled.
                Boolean isActive = (Boolean) value;
                if (isActive.booleanValue()) {
                    fragment.getMapViewModel().refresh();
                } else {
                    Job fetchJob = fragment.getMapViewModel().job;
                    if (fetchJob != null) {
                        fetchJob.cancel(null);
                    }
                }
                return unit;
            case 4:
                // Case 4 drives the mapSwitch. Cancelled puts it into the loading state, the same
                // way Started does in case 0.
                ActionResult it4 = (ActionResult) value;
                if (it4 instanceof Cancelled) {
                    MapBinding mapBinding54 = fragment.binding;
                    if (mapBinding54 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding54.flipper.setDisplayedChild(1);
                    MapBinding mapBinding55 = fragment.binding;
                    if (mapBinding55 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding55.progressIndicator.show();
                    MapBinding mapBinding56 = fragment.binding;
                    if (mapBinding56 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding56.mapSwitch.setEnabled(false);
                } else if (it4 instanceof SuccessBoolean) {
                    MapBinding mapBinding39 = fragment.binding;
                    if (mapBinding39 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding39.flipper.setDisplayedChild(0);
                    MapBinding mapBinding40 = fragment.binding;
                    if (mapBinding40 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding40.progressIndicator.hide();
                    MapBinding mapBinding41 = fragment.binding;
                    if (mapBinding41 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding41.mapSwitch.setEnabled(true);
                    MapBinding mapBinding42 = fragment.binding;
                    if (mapBinding42 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // The status view is hidden for every SuccessBoolean, whether the result is
                    // true or false.
                    mapBinding42.statusView.setVisibility(View.GONE);
                    // A true result unchecks mapSwitch, sets a fixed error text, cancels the fetch
                    // job, saves the service as inactive and moves the camera to the last saved
                    // location. A false result only inverts the switch.
                    if (((SuccessBoolean) it4).result) {
                        MapBinding mapBinding43 = fragment.binding;
                        if (mapBinding43 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        mapBinding43.mapSwitch.setChecked(false);
                        MapBinding mapBinding44 = fragment.binding;
                        if (mapBinding44 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        mapBinding44.errorText.setText("در محدوده ای ثبت نیستید");
                        Job fetchJob2 = fragment.getMapViewModel().job;
                        if (fetchJob2 != null) {
                            fetchJob2.cancel(null);
                        }
                        // The service-active flag is cleared only after the job is cancelled, so
                        // it is the last state change before the camera move.
                        VehicleDocumentApi.getPrefManager().setServiceActive(false);
                        Fragment parentFragment2 = fragment.getParentFragment();
                        MapHostFragment mapHostFragment2 = parentFragment2 instanceof MapHostFragment ? (MapHostFragment) parentFragment2 : null;
                        // The controller lookup is the same as in case 2: a parent that is not a
                        // MapHostFragment gives null, and the camera move is skipped.
                        BaseMapController mapController = mapHostFragment2 != null ? mapHostFragment2.getMapController() : null;
                        if (mapController != null) {
                            mapController.moveToLocation(VehicleDocumentApi.getPrefManager().getLastLocation().latitude, VehicleDocumentApi.getPrefManager().getLastLocation().longitude);
                        }
                    } else {
                        MapBinding mapBinding45 = fragment.binding;
                        if (mapBinding45 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        SwitchButton switchButton7 = mapBinding45.mapSwitch;
                        switchButton7.setChecked(!switchButton7.isChecked());
                    }
                    // ValueRefresher is launched after both the true and the false result, in the
                    // fragment's lifecycle scope.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new ValueRefresher(fragment), 3);
                } else if (it4 instanceof Unknown) {
                    MapBinding mapBinding46 = fragment.binding;
                    if (mapBinding46 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding46.flipper.setDisplayedChild(0);
                    MapBinding mapBinding47 = fragment.binding;
                    if (mapBinding47 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding47.progressIndicator.hide();
                    MapBinding mapBinding48 = fragment.binding;
                    if (mapBinding48 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding48.mapSwitch.setEnabled(true);
                    MapBinding mapBinding49 = fragment.binding;
                    if (mapBinding49 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    SwitchButton switchButton8 = mapBinding49.mapSwitch;
                    switchButton8.setChecked(!switchButton8.isChecked());
                } else {
                    // Cleared is the last expected ActionResult. Any other type throws.
                    if (!(it4 instanceof Cleared)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    MapBinding mapBinding50 = fragment.binding;
                    if (mapBinding50 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding50.flipper.setDisplayedChild(0);
                    MapBinding mapBinding51 = fragment.binding;
                    if (mapBinding51 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding51.progressIndicator.hide();
                    MapBinding mapBinding52 = fragment.binding;
                    if (mapBinding52 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mapBinding52.mapSwitch.setEnabled(true);
                    MapBinding mapBinding53 = fragment.binding;
                    if (mapBinding53 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    SwitchButton switchButton9 = mapBinding53.mapSwitch;
                    switchButton9.setChecked(!switchButton9.isChecked());
                    // Cleared ends the loading state the same way Unknown does, and it also shows
                    // a fixed short toast.
                    Toast.makeText(fragment.requireContext(), "خطای ارتباط با سرور", 0).show();
                }
                return unit;
            case 5:
                // Kind 5 passes ActionHandler(14) to the map controller.
                fragment.withMapController(new ActionHandler(14));
                return unit;
            default:
                // Every kind other than 0 to 5 ends here, including the kind 6 handler created in
                // case 2.
                fragment.withMapController(new ActionHandler(15));
                return unit;
        }
    }
}
