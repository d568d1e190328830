/*
 * Reacts to the user flipping one of the home screen's two switches and sends the matching
 * request. Mode 0 drives the station queue switch: turning it on submits the last saved location,
 * and turning it off cancels the running job and posts an unregister form. Any other mode drives
 * the active switch. It checks overlay permission, account lock, fine location permission,
 * location services and charge status, in that order, then posts the enter/exit status. A refused
 * change puts the switch back, mostly with a dialog. Apart from the job cancel in mode 0, changes
 * made while the switch is not pressed are ignored.
 */
package app.ui.map;

import app.service.ui.PermissionClickListener;
import app.service.ui.ButtonModel;
import app.service.ui.GeneralDialog;
import app.prefs.ApiEndpoints;
import app.di.VehicleDocumentApi;
import app.network.RequestBuilder;
import app.network.callback.ResponseRunnable;
import alerts.SoundManager;
import result.LocationViewModel;
import result.Idle;
import result.Cancelled;
import result.ResponseCallback;
import app.databinding.MapBinding;
import app.checks.NullChecks;
import app.util.BundleFactory;
import app.binding.FileUploader;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScopeKt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.kyleduo.switchbutton.SwitchButton;

import io.sentry.E1;

import ir.cybevik.taxi.R;
import ir.cybevik.taxi.app.MyApplication;

public final class StatusSwitchListener implements CompoundButton.OnCheckedChangeListener {
    // 0: station queue switch, otherwise: active (enter/exit) switch
    public final int mode;
    /**
     * The fragment whose binding, view model and dialogs this listener works with.
     */
    public final HomeFragment fragment;

    public StatusSwitchListener(HomeFragment homeFragment, int i) {
        this.mode = i;
        this.fragment = homeFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                HomeFragment homeFragment = this.fragment;
                // The job is cancelled on any uncheck, before the pressed check, so an uncheck
                // made from code also stops it.
                if (!isChecked) {
                    Job fetchJob = homeFragment.getMapViewModel().job;
                    if (fetchJob != null) {
                        fetchJob.cancel(null);
                    }
                }
                MapBinding binding = homeFragment.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // isPressed is true only while the user is touching the switch, so states set from
                // code, such as those applied when a status arrives, stop here.
                if (!binding.stationSwitch.isPressed()) {
                    return;
                }
                // With location services off, the dialog is shown and the switch is flipped back
                // to its previous state.
                if (!BundleFactory.isLocationEnabled()) {
                    homeFragment.showLocationDialog();
                    MapBinding binding2 = homeFragment.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    SwitchButton stationSwitch = binding2.stationSwitch;
                    stationSwitch.setChecked(!stationSwitch.isChecked());
                    return;
                }
                // Only turning on requires updateChargeStatus(true) to return true; turning off
                // never checks it.
                if (isChecked && !homeFragment.updateChargeStatus(true)) {
                    MapBinding binding2 = homeFragment.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    SwitchButton stationSwitch = binding2.stationSwitch;
                    stationSwitch.setChecked(!stationSwitch.isChecked());
                    return;
                }
                MapBinding binding3 = homeFragment.binding;
                if (binding3 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // The switch is disabled and the loading page shown while the request runs.
                // StationStatusCollector returns to child 0 and stops the loading view when the
                // next status arrives.
                binding3.stationSwitch.setEnabled(false);
                MapBinding binding4 = homeFragment.binding;
                if (binding4 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                binding4.loadingAnimator.setDisplayedChild(1);
                MapBinding binding5 = homeFragment.binding;
                if (binding5 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                binding5.loadingView.startLoading();
                if (isChecked) {
                    LocationViewModel mapViewModel = homeFragment.getMapViewModel();
                    Context appContext = MyApplication.appContext;
                    // Turning on submits the last saved location through the view model; no
                    // request is built here.
                    mapViewModel.submitLocation(VehicleDocumentApi.getPrefManager().getLastLocation());
                    return;
                }
                LocationViewModel mapViewModel2 = homeFragment.getMapViewModel();
                // Cancelled is posted to tertiaryResult before the unregister request goes out.
                mapViewModel2.tertiaryResult.postValue(Cancelled.INSTANCE);
                String str = ApiEndpoints.UNREGISTER_URL;
                RequestBuilder request = RequestBuilder.create(str);
                request.putString("", "");
                // The reply goes to ResponseCallback in mode 1; this request is sent as a form,
                // unlike the enter/exit request below.
                request.callback = new ResponseCallback(mapViewModel2, 1);
                request.sendForm();
                return;
            }
            default: {
                HomeFragment homeFragment2 = this.fragment;
                MapBinding binding = homeFragment2.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // The same pressed check as the station switch, so changes set from code are
                // ignored.
                if (!binding.activeSwitch.isPressed()) {
                    return;
                }
                Context context2 = VehicleDocumentApi.getContext();
                Activity activity = VehicleDocumentApi.getCurrentActivity();
                // From API 23, drawing over other apps needs a separate grant. Without it the
                // switch is set back to its previous state and a permission dialog is built.
                if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context2)) {
                    MapBinding binding2 = homeFragment2.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    binding2.activeSwitch.setChecked(!isChecked);
                    io.sentry.internal.debugmeta.b_2 dialogHolder = new io.sentry.internal.debugmeta.b_2(6, false);
                    Activity currentActivity = VehicleDocumentApi.getCurrentActivity();
                    // The dialog is built and shown only while the current activity is not
                    // finishing; otherwise the method ends with the switch already reverted.
                    if (!currentActivity.isFinishing()) {
                        dialogHolder.b_3 = new Dialog(VehicleDocumentApi.getCurrentActivity());
                        Window window = dialogHolder.j().getWindow();
                        if (window != null) {
                            window.requestFeature(1);
                        }
                        View view = LayoutInflater.from(dialogHolder.j().getContext())
                                .inflate(R.layout.permission_dialog, null, false);
                        // Every required view of the dialog layout must be present
                        int id = 2131230835;
                        Button button = (Button) android.support.v4.media.session.e_2.s(view, 2131230835);
                        if (button != null) {
                            id = 2131230841;
                            TextView textView = (TextView) android.support.v4.media.session.e_2.s(view, 2131230841);
                            if (textView != null) {
                                id = 2131231578;
                                if ((SwitchMaterial) android.support.v4.media.session.e_2.s(view, 2131231578) != null) {
                                    id = 2131231732;
                                    if ((TextView) android.support.v4.media.session.e_2.s(view, 2131231732) != null) {
                                        // The holder keeps the root layout as first, the button as
                                        // second and the text view as third; the code below reads
                                        // them back through those fields.
                                        dialogHolder.c = new FileUploader((RelativeLayout) view, button, textView, 5);
                                        Dialog dialog = dialogHolder.j();
                                        FileUploader fileUploader = (FileUploader) dialogHolder.c;
                                        if (fileUploader == null) {
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        dialog.setContentView((RelativeLayout) fileUploader.first);
                                        // Not cancelable, so the dialog closes only through its
                                        // own controls.
                                        dialogHolder.j().setCancelable(false);
                                        Window window2 = dialogHolder.j().getWindow();
                                        if (window2 != null) {
                                            // A color of 0 is fully transparent, so only the
                                            // layout's own background shows.
                                            window2.setBackgroundDrawable(new ColorDrawable(0));
                                        }
                                        Window window3 = dialogHolder.j().getWindow();
                                        WindowManager.LayoutParams attributes = window3 != null ? window3.getAttributes() : null;
                                        if (attributes != null) {
                                            // A dimAmount of 0.8 strongly darkens the screen
                                            // behind the dialog.
                                            attributes.dimAmount = 0.8f;
                                        }
                                        // attributes is null only when the window is null, and in
                                        // that case this check fails before the width is set.
                                        NullChecks.checkNotNull(attributes);
                                        // A width of -1 is MATCH_PARENT, so the dialog spans the
                                        // full screen width.
                                        attributes.width = -1;
                                        Window window4 = dialogHolder.j().getWindow();
                                        if (window4 != null) {
                                            window4.setAttributes(attributes);
                                        }
                                        FileUploader fileUploader2 = (FileUploader) dialogHolder.c;
                                        if (fileUploader2 == null) {
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        android.support.v4.media.session.e_2.J((RelativeLayout) fileUploader2.first,
                                                VehicleDocumentApi.getMediumTypeface());
                                        FileUploader fileUploader3 = (FileUploader) dialogHolder.c;
                                        if (fileUploader3 == null) {
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((TextView) fileUploader3.third).setOnClickListener(new PermissionClickListener(dialogHolder, 0));
                                        FileUploader fileUploader4 = (FileUploader) dialogHolder.c;
                                        if (fileUploader4 == null) {
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((Button) fileUploader4.second).setOnClickListener(new PermissionClickListener(dialogHolder, 1));
                                        dialogHolder.j().show();
                                        return;
                                    }
                                }
                            }
                        }
                        String resourceName = view.getResources().getResourceName(id);
                        // Reached only when a view looked up above is absent from the inflated
                        // layout.
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                } else if (((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getInt("LockStatus", 0) == 1 && isChecked) {
                    MapBinding binding2 = homeFragment2.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // The switch is forced off and a dialog is shown whose second button carries
                    // the localized support label.
                    binding2.activeSwitch.setChecked(false);
                    GeneralDialog generalDialog = new GeneralDialog();
                    generalDialog.message = "\u0631\u0627\u0646\u0646\u062f\u0647 \u06af\u0631\u0627\u0645\u06cc\u060c \u0628\u062f\u0644\u06cc\u0644 \u0642\u0641\u0644 \u0628\u0648\u062f\u0646 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0634\u0645\u0627\u060c \u0627\u0645\u06a9\u0627\u0646 \u0641\u0639\u0627\u0644 \u0634\u062f\u0646 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f. \u0644\u0637\u0641\u0627 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u06af\u06cc\u0631\u06cc\u062f.";
                    String string = activity.getResources().getString(R.string.support);
                    NullChecks.checkExpressionNotNull("getString(...)", string);
                    E1 e1 = new E1();
                    generalDialog.secondButton = new ButtonModel(e1, string);
                    generalDialog.show2();
                    return;
                } else {
                    // Used only by the permission dialog's button further below.
                    messaging.PushDataHandler callbackHolder = new messaging.PushDataHandler();
                    // A result of 0 means fine location access is granted; without it the switch
                    // is flipped back and the user is asked to grant access.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(VehicleDocumentApi.getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        if (!BundleFactory.isLocationEnabled()) {
                            homeFragment2.showLocationDialog();
                            MapBinding binding2 = homeFragment2.binding;
                            if (binding2 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            // The listener is removed while the switch is reverted so the revert
                            // does not run this method again; it is then reattached.
                            binding2.activeSwitch.setOnCheckedChangeListener(null);
                            binding2.activeSwitch.setChecked(!isChecked);
                            binding2.activeSwitch.setOnCheckedChangeListener(this);
                            return;
                        } else if (isChecked && !homeFragment2.updateChargeStatus(true)) {
                            MapBinding binding2 = homeFragment2.binding;
                            if (binding2 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            binding2.activeSwitch.setChecked(false);
                            return;
                        } else {
                            MapBinding binding2 = homeFragment2.binding;
                            if (binding2 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            binding2.activeSwitch.setEnabled(false);
                            // pendingCount records the requested state and is sent as the status
                            // value: checking sends 1, unchecking sends 0.
                            homeFragment2.pendingCount = isChecked ? 1 : 0;
                            if (!isChecked) {
                                SoundManager soundManager = SoundManager.lock.getInstance();
                                // The released flag lets this teardown run at most once per
                                // instance. Clearing SoundManager.instance drops the reference to
                                // the released instance.
                                if (!soundManager.released) {
                                    soundManager.released = true;
                                    soundManager.soundPool.release();
                                    CoroutineScopeKt.cancel(soundManager.scope, (java.util.concurrent.CancellationException) null);
                                    soundManager.soundIds.clear();
                                    soundManager.playingStreams.clear();
                                    SoundManager.instance = null;
                                }
                            }
                            LocationViewModel mapViewModel3 = homeFragment2.getMapViewModel();
                            int i = homeFragment2.pendingCount;
                            // primaryResult is reset to Idle before the new request starts.
                            mapViewModel3.primaryResult.postValue(Idle.INSTANCE);
                            String str2 = ApiEndpoints.ENTER_EXIT_URL;
                            RequestBuilder request2 = RequestBuilder.create(str2);
                            request2.putInt("status", i);
                            // The reply is handled by ResponseCallback in mode 0, and this request
                            // goes out with send() rather than as a form.
                            request2.callback = new ResponseCallback(mapViewModel3, 0);
                            request2.send();
                            return;
                        }
                    }
                    // Fine location is not granted. The switch is reverted with the listener
                    // detached, and a dialog asks for access; its first button runs
                    // ResponseRunnable with the context and the current activity.
                    MapBinding binding2 = homeFragment2.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    binding2.activeSwitch.setOnCheckedChangeListener(null);
                    binding2.activeSwitch.setChecked(!isChecked);
                    binding2.activeSwitch.setOnCheckedChangeListener(this);
                    GeneralDialog generalDialog2 = new GeneralDialog();
                    generalDialog2.message = "\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647 \u06a9\u0627\u0631 \u0628\u0627 \u0628\u0631\u0646\u0627\u0645\u0647\u060c \u0644\u0627\u0632\u0645 \u0627\u0633\u062a \u06a9\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0645\u0648\u0642\u0639\u06cc\u062a \u0645\u06a9\u0627\u0646\u06cc \u0631\u0627 \u0628\u062f\u0647\u06cc\u062f";
                    ResponseRunnable responseRunnable = new ResponseRunnable(callbackHolder, context2, activity);
                    generalDialog2.firstButton = new ButtonModel(responseRunnable, "\u0627\u062c\u0627\u0632\u0647 \u0645\u06cc\u062f\u0647\u0645");
                    generalDialog2.show2();
                    return;
                }
                // Reached only when overlay permission is missing and the current activity is
                // finishing, so no dialog is shown.
                return;
            }
        }
    }
}
