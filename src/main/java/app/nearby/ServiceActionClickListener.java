/*
 * Runs one action of the service details screen per click: an integer code fixed when the listener
 * is built selects one of eleven numbered cases or the default, so each control on
 * ServiceDetailsFragment gets its own instance over the same fragment. Actions read the fragment's
 * serviceModel and binding at click time rather than copying them, so both must be set before the
 * first click. The actions cover the service's voice file, opening chat and step screens, routing
 * and navigation to the origin, going back, an options dialog, a cancel dialog shaped by stored
 * cancel reasons and the penalty, the taximeter, a phone call and finishing the service. The two
 * dialog cases look up each view, throw NullPointerException naming the first one missing, then
 * hand their holder object to other listeners that react to its buttons. Preferences reached
 * through VehicleDocumentApi and MyApplication are the other shared state, and every throwable
 * leaves onClick through rethrow.
 */
package app.nearby;

import kotlin.text.StringsKt;
import app.adapters.LongClickHandler;
import app.di.VehicleDocumentApi;
import app.dispatch.AppUpdateCallback;
import app.model.Holder;
import app.model.ServiceModel;
import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;
import app.service.ui.ButtonModel;
import app.service.ui.CancelListenerImpl;
import app.service.ui.DelegatingClickListener;
import app.service.ui.DialogController;
import app.service.ui.DiscountDialogFragment;
import app.service.ui.EmergencyClickListener;
import app.service.ui.FailureDispatcher;
import app.service.ui.FormClickListener;
import app.service.ui.GeneralDialog;
import app.service.ui.ServiceClickListener;
import app.ui.base.CommonUtils;
import app.ui.helper.CrashLogger;
import bindings.DialogBinding;
import databinding.FragmentServiceDetailsBinding;
import app.chat.ui.ChatViewModelHolder;
import app.checks.NullChecks;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import app.util.BundleFactory;
import holders.ServiceOptionsBinding;
import app.support.AppDiagnostics;
import kotlin.Pair;
import com.downloader.Priority;
import app.ui.DetailAdapterHolder;
import timer.FragmentLauncher;
import app.util.DbUtils;
import app.ui.view.ViewUtils;
import voice.VoiceDownloadListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import io.sentry.E1;

import ir.cybevik.taxi.activity.TaximeterActivity;
import ir.cybevik.taxi.app.MyApplication;
import ir.cybevik.taxi.fragment.services.CancelDialogListener;
import ir.cybevik.taxi.fragment.services.ServiceDetailsFragment;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// Handles the buttons of the service details screen; actionId selects the button.
public final class ServiceActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick: values 0 to 10 have their own cases, and every other
     * value, such as 11 or a negative number, runs the default finish-service branch.
     */
    public final int actionId;
    /**
     * Shared with the other instances built for the same screen; onClick reads its serviceModel,
     * binding and host activity at each click, so changes to them between clicks are seen.
     */
    public final ServiceDetailsFragment fragment;

    /**
     * Stores both values without checks; a null fragment only fails once a click reaches a branch,
     * and every branch dereferences it.
     */
    public ServiceActionClickListener(ServiceDetailsFragment serviceDetailsFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = serviceDetailsFragment;
    }

    /**
     * Runs exactly one branch and returns, keeping no state on this listener, so repeated clicks
     * repeat the whole action; the dialog cases, for example, build a fresh Dialog on each click.
     */
    @Override
    public final void onClick(View view) {
        ServiceModel serviceModel;
        try {
            switch (this.actionId) {
            // Handles the service's voice file: a cached copy is used when one exists; otherwise
            // an empty link is reported, or a download is started.
            case 0:
                Context appContext = MyApplication.appContext;
                // allowToPlayVoice is written with commit, which is synchronous, so the flag is
                // stored before any of the file checks below run.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) VehicleDocumentApi.getPreferenceStore().editor;
                editor.putBoolean("allowToPlayVoice", true);
                editor.commit();

                final ServiceDetailsFragment fragment = this.fragment;
                okhttp3.c_2 ServiceVoiceManager = okhttp3.c_2.a();
                final String voiceUrl = fragment.serviceModel.voipLink;
                String serviceId = String.valueOf(fragment.serviceModel.id);
                ServiceVoiceListener serviceVoiceListener = new ServiceVoiceListener(fragment);
                ServiceVoiceManager.getClass();
                // The listener and the target file are stored on okhttp3.c_2.f before any check,
                // because every later step reads them back from that static field rather than from
                // the locals.
                okhttp3.c_2 voicePlayer = okhttp3.c_2.f;
                voicePlayer.e = serviceVoiceListener;
                // Each service's file is named by its id inside the voice folder, e.g. service 42
                // maps to getAppDirectory() + "voice/42".
                voicePlayer.d = new File(VehicleDocumentApi.getAppDirectory() + "voice/" + serviceId);
                MediaPlayer mediaPlayer = (MediaPlayer) okhttp3.c_2.f.b_3;
                // okhttp3.c_2.c() runs first only when the MediaPlayer held on okhttp3.c_2.f
                // exists and is playing; a null or idle player skips it.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    okhttp3.c_2.c();
                }
                // A file already present for this id skips the network: it goes to b() as a file
                // Uri, d() runs, and the listener gets onFileExist.
                if (((File) okhttp3.c_2.f.d).exists()) {
                    ServiceVoiceManager.b(Uri.fromFile((File) okhttp3.c_2.f.d));
                    okhttp3.c_2.d();

                    ((ServiceVoiceListener) okhttp3.c_2.f.e).onFileExist();

                } else {
                    // With no file on disk, an empty voipLink reports onVoipIdEqual0 and nothing
                    // is downloaded.
                    if (voiceUrl.equals("")) {
                        ((ServiceVoiceListener) okhttp3.c_2.f.e).onVoipIdEqual0();
                    } else {
                        try {
                            // new URL throws MalformedURLException for a link with no known
                            // protocol, for example "abc"; that case is logged below and no
                            // request is made.
                            URL url = new URL(voiceUrl);
                            String voiceDir = VehicleDocumentApi.getAppDirectory().concat("voice/");
                            String fileName = serviceId;
                            // mkdirs returns false when the folder already exists, the usual case
                            // after a first download, so its result is not an error signal here.
                            new File(voiceDir).mkdirs();
                            File file = new File(voiceDir);
                            // only the newest voice file is kept
                            if (file.isDirectory()) {
                                // File.delete only removes files and empty folders, so a non-empty
                                // subfolder inside voice/ would stay.
                                for (String oldFile : file.list()) {
                                    new File(file, oldFile).delete();
                                }
                            }
                            String urlString = url.toString();
                            // The request writes into voiceDir under the service id, the same
                            // folder and name that okhttp3.c_2.f.d was built from, so a later
                            // click finds the file through the exists() check.
                            DownloadRequestBuilder builder = new DownloadRequestBuilder();
                            builder.priority = Priority.MEDIUM;
                            builder.url = urlString;
                            builder.dirPath = voiceDir;
                            builder.fileName = fileName;
                            // Both header values are read from preferences at click time; a
                            // missing key still sends the header, with an empty string as its
                            // value.
                            builder.addHeader("Authorization", ((SharedPreferences) MyApplication.preferenceStore.preferences).getString("authorixation", ""));
                            builder.addHeader("id_token", ((SharedPreferences) MyApplication.preferenceStore.preferences).getString("idToken", ""));
                            DownloadRequest request = builder.build();
                            // Start, pause and cancel each get their own AppDiagnostics instance,
                            // built with a different number.
                            request.startListener = new AppDiagnostics(18);
                            request.pauseListener = new AppDiagnostics(19);
                            request.cancelListener = new AppDiagnostics(20);
                            request.start(new VoiceDownloadListener(ServiceVoiceManager, voiceDir, fileName));
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                            CommonUtils.logError(e, "c" + " class, startDownload method");
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            CommonUtils.logError(e2, "c" + " class, startDownload method1");
                        }
                        ((ServiceVoiceListener) okhttp3.c_2.f.e).onStartDownload();
                    }
                }
                return;
            // Resets the voice controls: after the okhttp3.c_2 calls, the voice flipper returns to
            // its first child and the loading indicator stops.
            case 1:
                // Cases 1, 4, 7, 9, 10 and the default all begin with this pair of calls, using
                // the same c() that case 0 calls when its MediaPlayer is playing.
                okhttp3.c_2.a().getClass();
                okhttp3.c_2.c();
                ServiceDetailsFragment fragment2 = this.fragment;
                FragmentServiceDetailsBinding detailsBinding = fragment2.binding;
                // binding is read and checked twice; a null value goes to
                // NullChecks.throwUninitialized with the name "binding", and the throw null after
                // it is reached only if that call returns.
                if (detailsBinding != null) {
                    detailsBinding.voiceFlipper.setDisplayedChild(0);
                    FragmentServiceDetailsBinding detailsBinding2 = fragment2.binding;
                    if (detailsBinding2 != null) {
                        detailsBinding2.voiceLoading.stop();
                        return;
                    }
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                NullChecks.throwUninitialized("binding");
                throw null;
            // Opens ChatViewModelHolder on the current activity with an empty inputMessage and a
            // title taken from string resources.
            case 2:
                Activity activity = VehicleDocumentApi.getCurrentActivity();
                String string = this.fragment.getString(2131821014);
                NullChecks.checkNotNullExpression("getString(...)", string);
                Fragment chatFragment = new ChatViewModelHolder();
                // Arguments are set directly here, with no attach-state check, which the Fragment
                // API allows because the fragment was just constructed and is not attached yet.
                chatFragment.setArguments(BundleFactory.bundleOf(new Pair[]{new Pair("inputMessage", ""), new Pair("stepTitle", string)}));
                // The activity comes from VehicleDocumentApi, not from this fragment's host, so
                // the screen opens on whatever activity that call returns.
                FragmentLauncher.of(activity, chatFragment).launch();
                return;
            case 3:
                ServiceDetailsFragment fragment3 = this.fragment;
                // An origin with a location (sourceHasLocation 1) routes to its latitude/longitude. Any other value
                // searches for its address.
                if (fragment3.serviceModel.sourceHasLocation == 1) {
                    fragment3.showRoute(fragment3.serviceModel.sourceLat, fragment3.serviceModel.sourceLong);
                    return;
                } else {
                    fragment3.setRouteOrigin(fragment3.serviceModel.sourceAddress);
                    fragment3.openRoute();
                    return;
                }
            // Leaves the screen through the activity's OnBackPressedDispatcher, so registered back
            // callbacks run as they would for the back key; requireActivity throws
            // IllegalStateException when the fragment is detached.
            case 4:
                okhttp3.c_2.a().getClass();
                okhttp3.c_2.c();
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            // Opens DetailAdapterHolder with only stepTitle, using the same title resource as case
            // 2.
            case 5:
                Activity activity2 = VehicleDocumentApi.getCurrentActivity();
                String string2 = this.fragment.getString(2131821014);
                NullChecks.checkNotNullExpression("getString(...)", string2);
                Fragment stepFragment = new DetailAdapterHolder();
                Pair[] pairArr = {new Pair("stepTitle", string2)};
                Bundle bundle = BundleFactory.bundleOf(pairArr);
                // arguments can only be set while the fragment is not yet attached
                if (stepFragment.getArguments() == null && !stepFragment.isAdded() && stepFragment.getHost() == null && !stepFragment.isStateSaved()) {
                    try {
                        // The bundle is copied so the fragment does not share the instance built
                        // by bundleOf; an IllegalStateException is swallowed, and the fragment
                        // then opens without arguments.
                        stepFragment.setArguments(new Bundle(bundle));
                    } catch (IllegalStateException ignored) {
                    }
                }
                FragmentLauncher.of(activity2, stepFragment).launch();
                return;
            // Builds the service options dialog; the AppUpdateCallback holds the Dialog in value
            // and the view binding in extra, and the option listeners receive that holder.
            case 6:
                AppUpdateCallback optionsDialog = new AppUpdateCallback(7, false);
                ServiceDetailsFragment fragment4 = this.fragment;
                // The id is captured as an int now, so the form listener keeps the id that held at
                // the click even if serviceModel is replaced later.
                int optionsServiceId = fragment4.serviceModel.id;
                Activity activity3 = VehicleDocumentApi.getCurrentActivity();
                // A new Dialog is created on the current activity for each click and stored in the
                // holder before anything reads it back.
                Dialog newDialog = new Dialog(activity3);
                optionsDialog.value = newDialog;
                // Feature 1 is Window.FEATURE_NO_TITLE, and Android requires it before
                // setContentView, which is why it comes first.
                newDialog.requestWindowFeature(1);
                Dialog dialog = (Dialog) optionsDialog.value;
                if (dialog != null) {
                    // The layout is inflated with no parent and attach false; the dialog window
                    // becomes its parent through setContentView.
                    View optionsView = LayoutInflater.from(dialog.getContext()).inflate(2131427394, null, false);
                    // missingId is updated before each lookup, so the exception at the end names
                    // the first absent view; e.g. if the image is found but the next lookup
                    // returns null, it names the second ID.
                    int missingId = 2131231098;
                    ImageView imageView = (ImageView) android.support.v4.media.session.e_2.s(optionsView, 2131231098);
                    if (imageView != null) {
                        missingId = 2131231184;
                        LinearLayout linearLayout = (LinearLayout) android.support.v4.media.session.e_2.s(optionsView, 2131231184);
                        if (linearLayout != null) {
                            missingId = 2131231193;
                            LinearLayout linearLayout2 = (LinearLayout) android.support.v4.media.session.e_2.s(optionsView, 2131231193);
                            if (linearLayout2 != null) {
                                missingId = 2131231631;
                                TextView textView = (TextView) android.support.v4.media.session.e_2.s(optionsView, 2131231631);
                                if (textView != null) {
                                    LinearLayout linearLayout3 = (LinearLayout) optionsView;
                                    ServiceOptionsBinding serviceOptionsBinding = new ServiceOptionsBinding(linearLayout3, imageView, linearLayout, linearLayout2, 3);
                                    optionsDialog.extra = serviceOptionsBinding;
                                    Dialog dialog2 = (Dialog) optionsDialog.value;
                                    if (dialog2 != null) {
                                        dialog2.setContentView((LinearLayout) optionsDialog.getBinding().root);
                                        android.support.v4.media.session.e_2.J((LinearLayout) optionsDialog.getBinding().root, VehicleDocumentApi.getFont());
                                        Dialog dialog3 = (Dialog) optionsDialog.value;
                                        if (dialog3 != null) {
                                            Window window = dialog3.getWindow();
                                            if (window != null) {
                                                // A transparent ColorDrawable (color 0) replaces the
                                                // default window background, so only the inflated
                                                // layout is drawn.
                                                window.setBackgroundDrawable(new ColorDrawable(0));
                                            }
                                            Dialog dialog4 = (Dialog) optionsDialog.value;
                                            if (dialog4 != null) {
                                                Window window2 = dialog4.getWindow();
                                                NullChecks.checkNotNull(window2);
                                                WindowManager.LayoutParams attributes = window2.getAttributes();
                                                if (attributes != null) {
                                                    // dimAmount runs from 0 to 1, so 0.8 strongly
                                                    // darkens the screen behind the dialog.
                                                    attributes.dimAmount = 0.8f;
                                                }
                                                // 17 is Gravity.CENTER and -1 is MATCH_PARENT, so
                                                // the dialog is centred and spans the full window
                                                // width; windowAnimations takes a style resource ID.
                                                attributes.gravity = 17;
                                                attributes.width = -1;
                                                attributes.windowAnimations = 2131886384;
                                                Dialog dialog5 = (Dialog) optionsDialog.value;
                                                if (dialog5 != null) {
                                                    Window window3 = dialog5.getWindow();
                                                    NullChecks.checkNotNull(window3);
                                                    // Edits to the attributes are applied by this
                                                    // setAttributes call, so it has to follow every
                                                    // change above.
                                                    window3.setAttributes(attributes);
                                                    Dialog dialog6 = (Dialog) optionsDialog.value;
                                                    if (dialog6 != null) {
                                                        // A non-cancelable dialog ignores the back key and
                                                        // outside touches, so it closes only through code.
                                                        dialog6.setCancelable(false);
                                                        LinearLayout linearLayout4 = (LinearLayout) optionsDialog.getBinding().firstOption;
                                                        // The first option gets FormClickListener with the
                                                        // captured id and mode 2; the second option and the
                                                        // close icon get EmergencyClickListener with modes 0
                                                        // and 1, all over the same holder, and all are
                                                        // attached before show().
                                                        linearLayout4.setOnClickListener(new FormClickListener(optionsServiceId, 2, optionsDialog));
                                                        ((LinearLayout) optionsDialog.getBinding().secondOption).setOnClickListener(new EmergencyClickListener(optionsDialog, 0));
                                                        ((ImageView) optionsDialog.getBinding().closeIcon).setOnClickListener(new EmergencyClickListener(optionsDialog, 1));
                                                        Dialog dialog7 = (Dialog) optionsDialog.value;
                                                        if (dialog7 != null) {
                                                            dialog7.show();
                                                            return;
                                                        } else {
                                                            NullChecks.throwUninitialized("dialog");
                                                            throw null;
                                                        }
                                                    } else {
                                                        NullChecks.throwUninitialized("dialog");
                                                        throw null;
                                                    }
                                                } else {
                                                    NullChecks.throwUninitialized("dialog");
                                                    throw null;
                                                }
                                            } else {
                                                NullChecks.throwUninitialized("dialog");
                                                throw null;
                                            }
                                        } else {
                                            NullChecks.throwUninitialized("dialog");
                                            throw null;
                                        }
                                    } else {
                                        NullChecks.throwUninitialized("dialog");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a lookup returned null; getResourceName turns the recorded
                    // ID into its resource name for the message.
                    throw new NullPointerException("Missing required view with ID: ".concat(optionsView.getResources().getResourceName(missingId)));
                } else {
                    NullChecks.throwUninitialized("dialog");
                    throw null;
                }
            // Builds the cancel dialog; its text and buttons depend on whether cancel reasons are
            // stored and on the service's punishmentPrice.
            case 7:
                okhttp3.c_2.a().getClass();
                okhttp3.c_2.c();
                Object instance = DialogController.instance;
                CancelDialogListener cancelListener = new CancelDialogListener(this.fragment);
                DialogController cancelDialog = new DialogController(1);
                // The CancelDialogListener is kept on the controller in binding, apart from the
                // view binding stored in dialog further down.
                cancelDialog.binding = cancelListener;
                // Captured once, so every listener built below receives the same model object.
                ServiceModel serviceModel2 = this.fragment.serviceModel;
                // A finishing activity gets no dialog and the click ends silently, which avoids
                // attaching a window to an activity that is closing.
                if (!VehicleDocumentApi.getCurrentActivity().isFinishing()) {
                    Activity activity4 = VehicleDocumentApi.getCurrentActivity();
                    cancelDialog.aux = new Dialog(activity4);
                    Window window4 = cancelDialog.getDialog().getWindow();
                    NullChecks.checkNotNull(window4);
                    // Feature 1 is FEATURE_NO_TITLE and must be requested before setContentView.
                    window4.requestFeature(1);
                    View cancelView = LayoutInflater.from(cancelDialog.getDialog().getContext()).inflate(2131427392, null, false);
                    // Same first-missing-view scheme as the options dialog, here over nine
                    // lookups.
                    int missingId2 = 2131230844;
                    Button button = (Button) android.support.v4.media.session.e_2.s(cancelView, 2131230844);
                    if (button != null) {
                        missingId2 = 2131230849;
                        Button button2 = (Button) android.support.v4.media.session.e_2.s(cancelView, 2131230849);
                        if (button2 != null) {
                            missingId2 = 2131231098;
                            ImageView imageView2 = (ImageView) android.support.v4.media.session.e_2.s(cancelView, 2131231098);
                            if (imageView2 != null) {
                                missingId2 = 2131231222;
                                LinearLayout linearLayout5 = (LinearLayout) android.support.v4.media.session.e_2.s(cancelView, 2131231222);
                                if (linearLayout5 != null) {
                                    missingId2 = 2131231362;
                                    TextView textView2 = (TextView) android.support.v4.media.session.e_2.s(cancelView, 2131231362);
                                    if (textView2 != null) {
                                        missingId2 = 2131231363;
                                        TextView textView3 = (TextView) android.support.v4.media.session.e_2.s(cancelView, 2131231363);
                                        if (textView3 != null) {
                                            missingId2 = 2131231459;
                                            RecyclerView recyclerView = (RecyclerView) android.support.v4.media.session.e_2.s(cancelView, 2131231459);
                                            if (recyclerView != null) {
                                                RelativeLayout relativeLayout = (RelativeLayout) cancelView;
                                                missingId2 = 2131231628;
                                                TextView textView4 = (TextView) android.support.v4.media.session.e_2.s(cancelView, 2131231628);
                                                if (textView4 != null) {
                                                    missingId2 = 2131231840;
                                                    ViewFlipper viewFlipper = (ViewFlipper) android.support.v4.media.session.e_2.s(cancelView, 2131231840);
                                                    if (viewFlipper != null) {
                                                        final DialogBinding dialogBinding = new DialogBinding(relativeLayout, button, button2, recyclerView, relativeLayout, textView4);
                                                        cancelDialog.dialog = dialogBinding;
                                                        cancelDialog.getDialog().setContentView((RelativeLayout) cancelDialog.getBinding().root);
                                                        // Unlike the options dialog, this one is cancelable,
                                                        // so the back key dismisses it.
                                                        cancelDialog.getDialog().setCancelable(true);
                                                        Window window5 = cancelDialog.getDialog().getWindow();
                                                        NullChecks.checkNotNull(window5);
                                                        window5.setBackgroundDrawable(new ColorDrawable(0));
                                                        Window window6 = cancelDialog.getDialog().getWindow();
                                                        NullChecks.checkNotNull(window6);
                                                        WindowManager.LayoutParams attributes2 = window6.getAttributes();
                                                        if (attributes2 != null) {
                                                            attributes2.dimAmount = 0.8f;
                                                        }
                                                        // Width is MATCH_PARENT; no gravity is set, so the
                                                        // window's default placement applies.
                                                        attributes2.width = -1;
                                                        Window window7 = cancelDialog.getDialog().getWindow();
                                                        NullChecks.checkNotNull(window7);
                                                        window7.setAttributes(attributes2);
                                                        RelativeLayout relativeLayout2 = (RelativeLayout) cancelDialog.getBinding().root;
                                                        NullChecks.checkNotNullExpression("getRoot(...)", relativeLayout2);
                                                        ViewUtils.applyLayoutStyle(relativeLayout2);
                                                        ViewUtils.applyFont((TextView) cancelDialog.getBinding().titleText, VehicleDocumentApi.getFont());
                                                        ViewUtils.applyFont((Button) cancelDialog.getBinding().firstButton, VehicleDocumentApi.getFont());
                                                        ViewUtils.applyFont((Button) cancelDialog.getBinding().secondButton, VehicleDocumentApi.getFont());
                                                        // The reasons are stored as JSON array text under
                                                        // cancelReason; a missing key returns "", the same
                                                        // as an empty value.
                                                        String string3 = ((SharedPreferences) VehicleDocumentApi.getPreferenceStore().preferences).getString("cancelReason", "");
                                                        NullChecks.checkNotNull(string3);
                                                        String message;
                                                        // without stored cancel reasons a plain confirmation is shown
                                                        if (string3.length() == 0) {
                                                            int penalty = serviceModel2.punishmentPrice;
                                                            // A punishmentPrice of 0 hides the reason list and
                                                            // shows the fixed question, with
                                                            // DelegatingClickListener mode 0 on the first button
                                                            // and ServiceClickListener mode 0 on the second.
                                                            if (penalty == 0) {
                                                                ((RecyclerView) cancelDialog.getBinding().reasonList).setVisibility(View.GONE);
                                                                ((Button) cancelDialog.getBinding().firstButton).setVisibility(View.VISIBLE);
                                                                ((Button) cancelDialog.getBinding().firstButton).setText("\u0645\u0646\u0635\u0631\u0641 \u0634\u062f\u0645");
                                                                ((Button) cancelDialog.getBinding().firstButton).setOnClickListener(new DelegatingClickListener(0, cancelDialog));
                                                                ((Button) cancelDialog.getBinding().secondButton).setText("\u0644\u063a\u0648 \u0645\u06cc\u06a9\u0646\u0645");
                                                                ((Button) cancelDialog.getBinding().secondButton).setOnClickListener(new ServiceClickListener(serviceModel2, cancelDialog, 0));
                                                            message = "\u0627\u0632 \u0644\u063a\u0648 \u06a9\u0631\u062f\u0646 \u0633\u0631\u0648\u06cc\u0633 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f";

                                                            } else {
                                                            // A nonzero penalty is passed through groupThousands
                                                            // and then toLocalDigits and placed between a fixed
                                                            // prefix and suffix; the two buttons get mode 1 of
                                                            // the same listener types.
                                                            message = CrashLogger.concatTriple("\u0628\u0647 \u062f\u0644\u06cc\u0644 \u0632\u0645\u0627\u0646 \u062f\u0627\u0631 \u0646\u0645\u0648\u062f\u0646 \u0627\u06cc\u0646 \u0633\u0631\u0648\u06cc\u0633 \u0648 \u0627\u06cc\u062c\u0627\u062f \u0646\u0627\u0631\u0636\u0627\u06cc\u062a\u06cc \u0628\u0631\u0627\u06cc \u0645\u0634\u062a\u0631\u06cc\u060c \u0628\u0627 \u0644\u063a\u0648 \u0627\u06cc\u0646 \u0633\u0631\u0648\u06cc\u0633 \u0645\u0628\u0644\u063a ", DbUtils.toLocalDigits(DbUtils.groupThousands(String.valueOf(penalty))), " \u062a\u0648\u0645\u0627\u0646 \u062c\u0631\u06cc\u0645\u0647 \u0628\u0647 \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u0627\u0639\u0645\u0627\u0644 \u0645\u06cc\u06af\u0631\u062f\u062f.\n ");

                                                            ((RecyclerView) cancelDialog.getBinding().reasonList).setVisibility(View.GONE);
                                                            ((Button) cancelDialog.getBinding().firstButton).setVisibility(View.VISIBLE);
                                                            ((Button) cancelDialog.getBinding().firstButton).setText("\u0645\u0646\u0635\u0631\u0641 \u0634\u062f\u0645");
                                                            ((Button) cancelDialog.getBinding().firstButton).setOnClickListener(new DelegatingClickListener(1, cancelDialog));
                                                            ((Button) cancelDialog.getBinding().secondButton).setText("\u0644\u063a\u0648 \u0645\u06cc\u06a9\u0646\u0645");
                                                            ((Button) cancelDialog.getBinding().secondButton).setOnClickListener(new ServiceClickListener(serviceModel2, cancelDialog, 1));
                                                            }
                                                        } else {
                                                            ((Button) cancelDialog.getBinding().firstButton).setVisibility(View.GONE);
                                                            ((Button) cancelDialog.getBinding().secondButton).setVisibility(View.VISIBLE);
                                                            ((Button) cancelDialog.getBinding().secondButton).setText("\u0645\u0646\u0635\u0631\u0641 \u0634\u062f\u0645");
                                                            ((Button) cancelDialog.getBinding().secondButton).setOnClickListener(new DelegatingClickListener(2, cancelDialog));
                                                            ArrayList reasonItems = new ArrayList();
                                                            // The preference is read again and parsed; text that
                                                            // is not a JSON array throws JSONException, which
                                                            // leaves onClick through rethrow with the dialog
                                                            // built but never shown.
                                                            JSONArray reasons = new JSONArray(((SharedPreferences) VehicleDocumentApi.getPreferenceStore().preferences).getString("cancelReason", ""));
                                                            int length = reasons.length();
                                                            for (int index = 0; index < length; index++) {
                                                                // getJSONObject, getInt("id") and getString("name")
                                                                // throw JSONException when an element is not an
                                                                // object or lacks a key; e.g. [{"id":3,"name":"x"}]
                                                                // yields one Holder with id 3 and name "x".
                                                                JSONObject reasonJson = reasons.getJSONObject(index);
                                                                NullChecks.checkNotNullExpression("getJSONObject(...)", reasonJson);
                                                                Holder reason = new Holder();
                                                                reason.id = reasonJson.getInt("id");
                                                                String string4 = reasonJson.getString("name");
                                                                NullChecks.checkNotNullParameter("<set-?>", string4);
                                                                reason.name = string4;
                                                                reasonItems.add(reason);
                                                            }
                                                            CancelListenerImpl reasonListener = new CancelListenerImpl(cancelDialog);
                                                            LongClickHandler reasonAdapter = new LongClickHandler(reasonItems, serviceModel2, reasonListener);
                                                            ((RecyclerView) cancelDialog.getBinding().reasonList).setAdapter(reasonAdapter);
                                                            message = "\u062f\u0644\u06cc\u0644 \u0644\u063a\u0648 \u0633\u0631\u0648\u06cc\u0633 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.";
                                                        }
                                                        ((TextView) cancelDialog.getBinding().titleText).setText(message);
                                                        ((RelativeLayout) cancelDialog.getBinding().rootLayout).setOnClickListener(new DelegatingClickListener(3, cancelDialog));
                                                        // The title text and the outside-area listener (mode
                                                        // 3) are set on all three paths before show(), so
                                                        // every variant shares them.
                                                        cancelDialog.getDialog().show();
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(cancelView.getResources().getResourceName(missingId2)));
                } else {
                    return;
                }
            // Opens TaximeterActivity only after both stages are recorded: reachedOrigin 0 shows
            // one short toast (duration 0 is LENGTH_SHORT), pickup 0 shows another, and only
            // nonzero values for both start the activity with the model under serviceData.
            case 8:
                serviceModel = this.fragment.serviceModel;
                if (serviceModel.reachedOrigin == 0) {
                    Toast.makeText(this.fragment.requireContext(), "\u0628\u0631\u0627\u06cc \u062b\u0628\u062a \u0631\u0633\u06cc\u062f\u0646 \u0628\u0647 \u0645\u0628\u062f\u0627\u060c \u062f\u06a9\u0645\u0647 \u0631\u0627 \u0646\u06af\u0647 \u062f\u0627\u0631\u06cc\u062f", 0).show();
                } else if (serviceModel.pickup == 0) {
                    Toast.makeText(this.fragment.requireContext(), "\u0628\u0631\u0627\u06cc \u062b\u0628\u062a\u060c \u062f\u06a9\u0645\u0647 \u0631\u0627 \u0646\u06af\u0647 \u062f\u0627\u0631\u06cc\u062f", 0).show();
                } else {
                    FragmentActivity hostActivity = this.fragment.requireActivity();
                    Intent intent = new Intent(hostActivity, TaximeterActivity.class);
                    intent.putExtra("serviceData", this.fragment.serviceModel);
                    this.fragment.startActivity(intent);
                    break;
                }
                // break leaves the switch and the method ends, the same outcome as the return used
                // by the other cases.
                break;
            // Passes the origin coordinates to the navigator whatever sourceHasLocation holds,
            // unlike case 3, which uses them only when it is 1.
            case 9:
                okhttp3.c_2.a().getClass();
                okhttp3.c_2.c();
                io.sentry.internal.debugmeta.b_2 navigator = new io.sentry.internal.debugmeta.b_2(4, false);
                navigator.o(this.fragment.serviceModel.sourceLat, this.fragment.serviceModel.sourceLong);
                return;
            // Makes sure the number starts with 0 before calling BundleFactory.callPhone, e.g.
            // "123" becomes "0123" while "0123" is passed unchanged.
            case 10:
                okhttp3.c_2.a().getClass();
                okhttp3.c_2.c();
                serviceModel = this.fragment.serviceModel;
                String phoneNumber;
                if (StringsKt.startsWith(serviceModel.phoneNumber, "0", false)) {
                    phoneNumber = this.fragment.serviceModel.phoneNumber;
                } else {
                    phoneNumber = CrashLogger.concatPair("0", this.fragment.serviceModel.phoneNumber);
                }
                BundleFactory.callPhone(phoneNumber);
                return;
            // Covers actionId 11 and every other unlisted value: with finishType 1, a price of "0"
            // asks for confirmation first and any other price sends the finish request at once;
            // with any other finishType, price "0" opens the discount dialog and other prices ask
            // for confirmation.
            default:
                okhttp3.c_2.a().getClass();
                okhttp3.c_2.c();
                if (VehicleDocumentApi.getPreferenceStore().getFinishType() == 1) {
                    ServiceModel currentModel = this.fragment.serviceModel;
                    if (NullChecks.areEqual(currentModel.price, "0")) {
                        VehicleDocumentApi.getPreferenceStore().getFinishType();
                        GeneralDialog confirmDialog = new GeneralDialog();
                        confirmDialog.message = "\u0627\u0632 \u0627\u062a\u0645\u0627\u0645 \u0633\u0631\u0648\u06cc\u0633 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f";
                        // The first button runs ServiceDetailsRunnable mode 0, while the
                        // confirmation on the other finishType path uses mode 1; the second button
                        // holds an E1 instance.
                        ServiceDetailsRunnable confirmAction = new ServiceDetailsRunnable(this.fragment, 0);
                        ButtonModel yesButton = new ButtonModel(confirmAction, "\u0628\u0644\u0647");
                        confirmDialog.firstButton = (yesButton);
                        E1 noAction = new E1();
                        confirmDialog.secondButton = (new ButtonModel(noAction, "\u062e\u06cc\u0631"));
                        confirmDialog.show2();
                        return;
                    }
                    ServiceDetailsFragment fragment6 = this.fragment;
                    // The finish flipper moves to its loading child, the spinner starts and
                    // disableActions runs, all before the request is sent.
                    fragment6.binding.finishFlipper.setDisplayedChild(1);
                    fragment6.binding.finishLoading.start();
                    this.fragment.disableActions();
                    ServiceModel finishModel = this.fragment.serviceModel;
                    if (finishModel == null) {
                        NullChecks.throwUninitialized("serviceModel");
                        throw null;
                    }
                    // ServiceDetailsCallback mode 1 is wrapped with the model in a
                    // FailureDispatcher, which becomes the request callback.
                    ServiceDetailsCallback finishCallback = new ServiceDetailsCallback(this.fragment, 1);
                    RequestBuilder request = RequestBuilder.create(ApiEndpoints.finishService);
                    request.callback = (new FailureDispatcher(4, finishModel, finishCallback));
                    // Parameters are positional: id, price, priceDetails, distance, duration,
                    // waitingTime, with numbers turned to text by String.valueOf, e.g. a distance
                    // of 12 goes as "12"; reordering these lines changes what the endpoint
                    // receives.
                    request.addParam(String.valueOf(finishModel.id));
                    request.addParam(finishModel.price);
                    request.addParam(finishModel.priceDetails);
                    request.addParam(String.valueOf(finishModel.distance));
                    request.addParam(String.valueOf(finishModel.duration));
                    request.addParam(String.valueOf(finishModel.waitingTime));
                    // send() comes last, after the callback and every parameter are set.
                    request.send();
                } else if (NullChecks.areEqual(this.fragment.serviceModel.price, "0")) {
                    // Outside finishType 1, a price of "0" shows DiscountDialogFragment with
                    // ServiceDetailsCallback mode 2 in the parent fragment manager, with no tag.
                    DiscountDialogFragment discountDialog = new DiscountDialogFragment(this.fragment.serviceModel, new ServiceDetailsCallback(this.fragment, 2));
                    discountDialog.show(this.fragment.getParentFragmentManager(), null);
                } else {
                    // Same confirmation dialog as the finishType 1 path, except that its first
                    // button runs ServiceDetailsRunnable mode 1.
                    GeneralDialog confirmDialog2 = new GeneralDialog();
                    confirmDialog2.message = "\u0627\u0632 \u0627\u062a\u0645\u0627\u0645 \u0633\u0631\u0648\u06cc\u0633 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f";
                    ServiceDetailsRunnable confirmAction2 = new ServiceDetailsRunnable(this.fragment, 1);
                    ButtonModel yesButton2 = new ButtonModel(confirmAction2, "\u0628\u0644\u0647");
                    confirmDialog2.firstButton = (yesButton2);
                    E1 noAction2 = new E1();
                    confirmDialog2.secondButton = (new ButtonModel(noAction2, "\u062e\u06cc\u0631"));
                    confirmDialog2.show2();
                }
            }
        } catch (Throwable th) {
            // Every throwable from any branch, checked or not, passes out unchanged; only case 0's
            // download setup and case 5's setArguments catch their own exceptions.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // object is thrown; the method never returns, and its RuntimeException return type only
        // lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
