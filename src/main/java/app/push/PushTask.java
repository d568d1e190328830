/*
 * Runs one of several callback jobs, picked by an int kind, on three untyped arguments that each
 * job casts to the types it expects. Most jobs take an Object[] whose first element is a server
 * reply. They parse it as JSON with a "success" flag, then fill models, show a GeneralDialog, or
 * pass a result, null or an empty list to a callback. Kind 10 handles an incoming push payload. It
 * branches on pushType to play sounds, show dialogs, notifications or a floating window, open the
 * cancel screen, or store a chat message. The jobs share static state such as shared preferences,
 * VehicleDocumentApi's current activity and BundleFactory.vibrator, and most of them catch and
 * report their own exceptions.
 */
package app.push;

import kotlin.collections.CollectionsKt;
import app.ui.helper.CrashLogger;

import app.ui.base.CommonUtils;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Pair;
import app.util.DbUtils;
import app.checks.NullChecks;
import util.ServiceListHolder;

import app.service.ui.ButtonModel;
import app.service.ui.DialogController;
import app.service.ui.GeneralDialog;
import app.service.ui.HireRequestTask;

import kotlinx.coroutines.CoroutineScopeKt;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

import app.holder.AppComponent;
import app.di.VehicleDocumentApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.chat.ui.ChatViewModel;
import app.chat.ui.ChatViewModelHolder;
import app.callback.DispatchingFunction1;
import servicedate.ServiceDateCallback;
import callbacks.ActionCallback;
import app.adapters.ResultCallback;
import alerts.AlertNotification;
import alerts.SoundManager;
import app.callback2.DriverDataParser;
import app.driver.info.DriverCarsCallback;
import app.nearby.ServicesFragment;
import app.nearby.ServiceDetailsCallback;
import app.model.DriverCarsResult;
import app.model.PaymentResult;
import app.model.PerformanceReportModel;
import app.model.ServiceModel;
import app.startup.CoroutineTask;
import task.DialogTask;
import app.floatwindow.FloatWindowManager;
import org.acra.config.CoreConfiguration;
import app.crash.TaskRunner;
import org.acra.sender.SendingConductor;
import app.util.BundleFactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;


import io.sentry.E1;
import io.sentry.Sentry;
import messaging.PushDataHandler;

import ir.cybevik.taxi.activity.CancelServiceActivity;
import ir.cybevik.taxi.activity.MainActivity;
import ir.cybevik.taxi.activity.TaximeterActivity;
import ir.cybevik.taxi.app.MyApplication;
import ir.cybevik.taxi.custom_view.CustomLottieView;
import ir.cybevik.taxi.fragment.services.ServiceDetailsFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;


import org.acra.sender.LegacySenderService;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runnable shared by several callbacks; {@code kind} selects which job runs on the three stored arguments.
 */
public final class PushTask implements Runnable {
    /**
     * Selects the branch in run(): 0, 1, 2, 9, 10, 11 and 12 each have their own case, and every
     * other value, including 3 to 8, falls through to the default driver-cars job.
     */
    public final int kind;
    /**
     * The meaning of first, second and third depends on kind. Each job casts them before entering
     * its try block, so an argument of the wrong type for the kind throws ClassCastException out
     * of run() instead of being reported.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Takes the three arguments first and kind last, and stores them unchanged, so callers must
     * pass them in the order the chosen branch casts them.
     */
    public PushTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Handles one push for kind 10. first is the receiving Context, second is the raw payload
     * text, and third is the PushDataHandler that is handed on to DialogTask when a dialog is
     * shown. The payload is parsed and passed through PushDataHandler.i, then pushType selects one
     * case. Each case except 5 catches its own errors, and anything else lands in the outer catch.
     */
    private final void handlePush() {
        Context context = (Context) this.first;
        String pushData = (String) this.second;
        PushDataHandler dats = (PushDataHandler) this.third;

        try {
    // The receiving context is stored in the static MyApplication.context before any later step
    // runs.
    MyApplication.context = context;
            // The broadcast manager is built from VehicleDocumentApi's context rather than from
            // the receiving one. Only pushType 6 uses it.
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(VehicleDocumentApi.getContext());
            NullChecks.checkNotNullExpressionValue("getInstance(...)", broadcastManager);
            // The parsed payload is passed through PushDataHandler.i, and a null result ends the
            // handling without any sound, dialog or report.
            JSONObject jsonObjectPush = PushDataHandler.i(new JSONObject(pushData));
            if (jsonObjectPush == null) {
                return;
            }
            // getInt throws JSONException when pushType is missing, and the outer catch reports
            // it. Values other than 1, 2, 3, 5, 6 and 7 match no case, so nothing happens for
            // them.
            int pushType = jsonObjectPush.getInt("pushType");
    // SoundManager.lock is read once here, and every case that plays a sound calls get() on it for
    // the first argument of SoundManager.play.
    ActionCallback soundSource = SoundManager.lock;
            switch (pushType) {
                case 1:
                    try {
                        String message = jsonObjectPush.getString("message");
        // Plays the message ringtone stored under "messageRingtone", or "ringtone12" when unset.
        // The last argument is the "messageMute" flag, which defaults to true when never saved.
        SoundManager.play(soundSource.get(),
                                String.valueOf(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences)
                                        .getString("messageRingtone", "ringtone12")),
                                0,
            ((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getBoolean("messageMute", true));

                        // PushDataHandler.a() picks the presentation: true shows the message in a
                        // GeneralDialog with a single first button, and false posts an
                        // AlertNotification through VehicleDocumentApi's context.
                        if (PushDataHandler.a()) {
                            GeneralDialog generalDialog = new GeneralDialog();
                            // Digits are converted with DbUtils.toPersianDigits only for the
                            // dialog; the notification below uses the message text as received.
                            String str = DbUtils.toPersianDigits(message);
                            NullChecks.checkNotNullExpressionValue("toPersianDigits(...)", str);
            generalDialog.message = str;
            generalDialog.firstButton = new ButtonModel(null, "باشه");
            generalDialog.show();
                        } else {
            AlertNotification note = new AlertNotification();
        note.title = message;
            // The id is the current time in milliseconds truncated to int, so only its low 32 bits
            // are kept and it can be negative. For example, 4294967297 ms becomes 1. Pushes in
            // different milliseconds therefore get different ids.
            note.notificationId = (int) Calendar.getInstance().getTimeInMillis();

            // Message notifications are not ongoing and are auto-cancelled, unlike pushType 6,
            // which sets ongoing to true.
            note.ongoing = false;
                            note.autoCancel = true;
                            note.buildNotification(VehicleDocumentApi.getContext());
                        }
                    } catch (Exception e) {
                        // Errors in this case are reported here and the switch breaks, so the
                        // outer catch is not reached.
                        CrashLogger.report(e, e);
                    }
                    break;
                case 2:
                    try {
                        // While ServicesFragment.resumed is true, new-service pushes are ignored
                        // completely. The return leaves handlePush, so no sound, dialog or float
                        // window follows.
                        if (ServicesFragment.resumed) {
                            return;
                        }
        // isFree equal to 1 selects the free-service mute flag and ringtone; any other value
        // selects the new-service pair. For example, isFree 0 reads "newServiceMute" and
        // "newServiceRingtone". Both ringtones fall back to "ringtone9" and both mute flags to
        // true.
        Pair argPairPlay = (jsonObjectPush.getInt("isFree") == 1) ?
                                new Pair(
                    ((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getBoolean("freeServiceMute", true),
                                        String.valueOf(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences)
                                                .getString("freeServiceRingtone", "ringtone9"))
                                ) :
                                new Pair(
                    ((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getBoolean("newServiceMute", true),
                                        String.valueOf(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences)
                                                .getString("newServiceRingtone", "ringtone9"))
                                );

                        // The pair holds the mute Boolean first and the ringtone name second, and
                        // both are unboxed here for SoundManager.play.
                        boolean mute = (Boolean) argPairPlay.getFirst();
                        String ringtone = (String) argPairPlay.getSecond();

                        SoundManager.play(soundSource.get(),
                                ringtone,
                                0,
                                mute);
        // getCurrentActivity can throw UninitializedPropertyAccessException before any activity
        // has been recorded. That exception is swallowed, activity stays null, and the
        // float-window path below is taken.
        Activity activity = null;

                        try {
                            activity = VehicleDocumentApi.getCurrentActivity();
                        } catch (UninitializedPropertyAccessException ignore) {
                        }

                        // A dialog is shown only when PushDataHandler.d(context) is true and the
                        // current activity is a live MainActivity or TaximeterActivity. For
                        // example, with the app in the foreground on any other activity,
                        // isActivityValid is false and the float window is used.
                        boolean isInForeground = PushDataHandler.d(context);
                        boolean isActivityValid = activity != null &&
                                (activity instanceof MainActivity || activity instanceof TaximeterActivity) &&
                                !activity.isFinishing() &&
                                !activity.isDestroyed();
                        if (isInForeground && isActivityValid) {
        Log.d("ManagePushKt", "App in foreground - showing dialog");

                            // runOnUiThread runs DialogTask on the main thread.
                            // VehicleDocumentApi.getCurrentActivity() is called again here instead
                            // of reusing activity. DialogTask gets mode 0 for pushType 2, while
                            // pushType 5 passes 1.
                            VehicleDocumentApi.getCurrentActivity().runOnUiThread(
                                    new DialogTask(dats, jsonObjectPush, 0)
                            );
                        } else {
                            Log.d("ManagePushKt", "App in background or activity invalid - showing float window");

            // With repeat -1 the pattern plays once: wait 100 ms, vibrate 100 ms, pause 100 ms.
            // The Vibrator is kept in the static BundleFactory.vibrator, and a failure here is
            // only printed, so the float window is still shown.
            long[] pattern = {100, 100, 100};
        try {
                                BundleFactory.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            BundleFactory.vibrator.vibrate(pattern, -1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The float window receives the payload as transformed by
                            // PushDataHandler.j; pushType 5 uses PushDataHandler.k instead.
                            FloatWindowManager.show(PushDataHandler.j(jsonObjectPush));
                        }
                    } catch (Exception e) {
                        CrashLogger.report(e, e);
                    }
                    break;

                case 3:
                    try {
                        // Launches a CoroutineTask on a new Default-dispatcher scope without
                        // waiting for it, so the cancel screen below opens while that task may
                        // still be running.
                        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, cont) -> new CoroutineTask().run(cont), 3);
                        String cancelMessage = jsonObjectPush.getString("message");


                        // The "AppStatus" preference, false when unset, chooses how
                        // CancelServiceActivity is started. True starts it from the current
                        // activity after finishing that activity. False starts it from the app
                        // context, which needs FLAG_ACTIVITY_NEW_TASK because that context is not
                        // an activity.
                        if (((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getBoolean("AppStatus", false)) {
            Intent intent = new Intent(VehicleDocumentApi.getCurrentActivity(), CancelServiceActivity.class);
            intent.putExtra("cancelMessage", cancelMessage);
            // finish() and startActivity() are both called on the same current activity, finish
            // first, so the cancel screen replaces it.
            VehicleDocumentApi.getCurrentActivity().finish();
            VehicleDocumentApi.getCurrentActivity().startActivity(intent);
                        } else {
            Intent intent = new Intent(VehicleDocumentApi.getContext(), CancelServiceActivity.class);
            intent.putExtra("cancelMessage", cancelMessage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            VehicleDocumentApi.getContext().startActivity(intent);
                        }
                    } catch (Exception e) {
                        CrashLogger.report(e, e);
                    }
                    break;

                case 5:
                    try {
                        // Same early exit as pushType 2: while the services list is resumed, the
                        // whole push is dropped.
                        if (ServicesFragment.resumed) {
                            return;
                        }
        // When "muteNotifications" is true, no sound plays at all; otherwise "newServiceMute" is
        // passed on as the mute argument.
        if (!((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getBoolean("muteNotifications", false)) {
            SoundManager.play(
                                    soundSource.get(),
                                    String.valueOf(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences)
                                            .getString("newServiceRingtone", "ringtone9")),
                                    0,
                    ((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getBoolean("newServiceMute", true)
                            );
                        }
                    } catch (Exception e) {
                        // The break sits inside the catch, so only a failure in the sound step
                        // skips the rest. On success, control continues below the try to the
                        // dialog or float-window step.
                        CrashLogger.report(e, e);
                        break;
                    }

                    // This part of pushType 5 is outside any inner try. An exception from
                    // PushDataHandler.d, DialogTask or the float window goes to the outer catch
                    // and is reported there.
                    Activity activity = null;
                    boolean isInForeground = false;
                    boolean isActivityValid = false;

                    try {
                        activity = VehicleDocumentApi.getCurrentActivity();
                    } catch (UninitializedPropertyAccessException ignore) {
                    }

                    isInForeground = PushDataHandler.d(context);

                    isActivityValid = activity != null &&
                            (activity instanceof MainActivity || activity instanceof TaximeterActivity) &&
                            !activity.isFinishing() &&
                            !activity.isDestroyed();

                    if (isInForeground && isActivityValid) {
                        Log.d("ManagePushKt", "App in foreground - showing dialog (pushType 5)");

                        // The current activity is fetched again rather than taken from activity,
                        // although it passed the same checks a moment earlier.
                        Activity currentActivity = VehicleDocumentApi.getCurrentActivity();


                        // Same dialog path as pushType 2, but DialogTask is created with mode 1.
                        currentActivity.runOnUiThread(
                                new DialogTask(dats, jsonObjectPush, 1)
                        );
                    } else {
                        Log.d("ManagePushKt", "App in background or activity invalid - showing float window (pushType 5)");


                        // Same one-shot pattern as pushType 2: 100 ms delay, 100 ms vibration, 100
                        // ms pause. A vibrator failure is only printed.
                        long[] pattern = new long[]{100, 100, 100};

                        try {
                            BundleFactory.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                            BundleFactory.vibrator.vibrate(pattern, -1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        FloatWindowManager.show(PushDataHandler.k(jsonObjectPush));
                    }
                    break;
                case 6:
                    try {
                        // The local broadcast "customerOnlinePayment" with extra true is sent only
                        // while ServiceDetailsFragment.isShowing is true. LocalBroadcastManager
                        // delivers it inside this app process only.
                        if (ServiceDetailsFragment.isShowing) {
                            Intent intentReceiver = new Intent("customerOnlinePayment");
                            intentReceiver.putExtra("customerOnlinePaymentValue", true);
                            broadcastManager.sendBroadcast(intentReceiver);
                        }

                        String message = jsonObjectPush.getString("message");
        // The payment sound uses "onlinePaymentRingtone", defaulting to "ringtone13", with
        // "onlinePaymentMute" defaulting to true.
        SoundManager.play(soundSource.get(),
                                String.valueOf(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences)
                                        .getString("onlinePaymentRingtone", "ringtone13")),
                                0,
            ((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getBoolean("onlinePaymentMute", true));

                        if (PushDataHandler.a()) {
                            GeneralDialog generalDialog = new GeneralDialog();
            // Unlike pushTypes 1 and 7, the dialog text here is the message as received, with no
            // digit conversion.
            generalDialog.message = message;
            generalDialog.firstButton = new ButtonModel(null, "باشه");
            generalDialog.show();
                        } else {
            AlertNotification note = new AlertNotification();
        note.title = message;

            note.notificationId = (int) Calendar.getInstance().getTimeInMillis();
                            // A null MyApplication.SOUND makes throwUninitialized throw; the
                            // following throw null is only reached if it returns. Either way the
                            // catch at the end of this case reports it, and no notification is
                            // built.
                            String sound = MyApplication.SOUND;
                            if (sound == null) {
                                NullChecks.throwUninitialized("SOUND");
                                throw null;
                            }
                            // The sound URI is the SOUND prefix followed directly by the ringtone
                            // name. If SOUND were P, an unset preference would give P followed by
                            // "ringtone13".
                            Uri soundUri = Uri.parse(sound.concat(String.valueOf(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences)
                                    .getString("onlinePaymentRingtone", "ringtone13"))));
                            NullChecks.checkNotNullExpressionValue("parse(...)", soundUri);
            note.soundUri = soundUri;

                            // The payment notification is marked ongoing and, unlike the message
                            // notifications, autoCancel is not set.
                            note.ongoing = true;

                            note.buildNotification(VehicleDocumentApi.getContext());
                        }
                    } catch (Exception e) {
                        CrashLogger.report(e, e);
                    }
                    break;

                case 7:
                    try {
                        String message = jsonObjectPush.getString("message");
        SoundManager.play(soundSource.get(),
                                String.valueOf(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences)
                                        .getString("messageRingtone", "ringtone12")),
                                0,
            ((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getBoolean("messageMute", true));

                        if (PushDataHandler.a()) {
                            GeneralDialog generalDialog = new GeneralDialog();
            // Same dialog-or-notification choice as pushType 1, but the result of toPersianDigits
            // is assigned without the null check used there.
            generalDialog.message = DbUtils.toPersianDigits(message);
            generalDialog.firstButton = new ButtonModel(null, "باشه");
            generalDialog.show();
                        } else {
            AlertNotification note = new AlertNotification();
        note.title = message;
            note.notificationId = (int) Calendar.getInstance().getTimeInMillis();

            note.ongoing = false;
                            note.autoCancel = true;
                            note.buildNotification(VehicleDocumentApi.getContext());
                        }

                        // The message is added to the chat after the dialog or notification. If
                        // the chat screen was not opened yet, it is stored for the screen to load.
                        ChatViewModel chatViewModelAd = ChatViewModelHolder.chatViewModel;

                        if (chatViewModelAd == null) {
                            // A Chat row is stored with the message, the current time in
                            // milliseconds and fixed integer literals in the other positions.
                            VehicleDocumentApi.getDatabase().getChatDao().insertChat(new app.room.Chat(0, message, 0, Calendar.getInstance().getTimeInMillis(), 1, 0, 0));
                        } else {
            // With a live view model, the message goes straight to addMessage with 0 as its first
            // argument, and nothing is written to the database here.
            chatViewModelAd.addMessage(0, message);
                        }
                    } catch (Exception e) {
                        // Failures in pushType 7 are only printed, not sent to CrashLogger like
                        // the other cases.
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            // This catch handles payload parse errors, a missing pushType, and exceptions from the
            // unguarded second half of pushType 5.
            CrashLogger.report(e, e);
        }
    }

    /**
     * Handles a price reply for kind 12. first is the Object[] whose element 0 is the reply,
     * second is the ServiceModel to update, and third is the callback. The callback receives the
     * new PaymentResult on success, and null both when the server reports failure and when
     * anything throws.
     */
    private final void handlePriceResponse() {
        Object[] args = (Object[]) this.first;
        ServiceModel serviceModel = (ServiceModel) this.second;
        ServiceDetailsCallback callback = (ServiceDetailsCallback) this.third;

        try {
            // String.valueOf turns args[0] into text. A null element becomes "null", which is not
            // a JSON object, so parsing throws and the catch gives the callback null.
            JSONObject priceRes = new JSONObject(String.valueOf(args[0]));
            boolean success = priceRes.getBoolean("success");
            // "message" is required even on success; if it is missing, getString throws and the
            // callback receives null.
            String message = priceRes.getString("message");

            if (success) {
                JSONObject data = priceRes.getJSONObject("data");
                // All seven fields are required ints. Any missing or non-numeric one sends control
                // to the catch, so no partial PaymentResult is ever stored.
                int priceServices = data.getInt("priceService");
                int tax = data.getInt("tax");
                int commission = data.getInt("commission");
                int finalPrice = data.getInt("finalPrice");
                int discount = data.getInt("discount");
                int priceCustomer = data.getInt("priceCustomer");
                int isCreditCustomer = data.getInt("isCreditCustomer");

    // The constructor order is price, tax, commission, final price, discount, customer price,
    // credit flag.
    PaymentResult paymentResult = new PaymentResult(priceServices,
                        tax, commission, finalPrice, discount, priceCustomer, isCreditCustomer);

                // The model is updated before the callback runs, so the callback can already read
                // serviceModel.priceDetails.
                serviceModel.priceDetails = paymentResult;
                callback.invoke(paymentResult);

            } else {
    GeneralDialog generalDialog = new GeneralDialog();
                generalDialog.message = message;
                // The server's failure message is shown with a secondButton whose action is a new
                // E1, then the callback receives null.
                generalDialog.secondButton = new ButtonModel(new E1(), "باشه");
                generalDialog.show();
                callback.invoke(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Besides printing, the exception is sent to Sentry through the current scopes, and
            // the callback still receives null.
            Sentry.getCurrentScopes().captureException(e);
            callback.invoke(null);
        }
    }

    @Override
    public final void run() {
        // Each case returns after its job, so at most one job runs per call.
        switch (kind) {
            case 0: {

        // Kind 0 sends pending crash reports. first is the sending service, second the
        // configuration, and third the start intent.
        LegacySenderService legacySenderService = (LegacySenderService) first;
        CoreConfiguration config = (CoreConfiguration) second;
        Intent intent = (Intent) third;
                SendingConductor reportSender = new SendingConductor(legacySenderService, config);
                // Intent extras can be null, so an empty Bundle is used and sendReports always
                // gets a non-null bundle.
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    extras = new Bundle();
                }
                reportSender.sendReports(false, extras);
                // The service is stopped only after sendReports returns. This branch has no catch,
                // so an exception from sending skips stopSelf and leaves run().
                legacySenderService.stopSelf();
                return;
            }

            case 1: {


        // Kind 1 handles a referral reply. first is the dialog component, second the reply array,
        // and third the callback passed on to the button actions.
        AppComponent appDialog = (AppComponent) first;
                Object[] args = (Object[]) second;
        DispatchingFunction1 callback = (DispatchingFunction1) third;

                ((ViewFlipper) appDialog.getBinding().viewFlipper).setDisplayedChild(0);
                ((CustomLottieView) appDialog.getBinding().lottieView).stopAnimation();

                // The flipper is reset to child 0 and the Lottie animation is stopped before
                // parsing. Both run outside the try, so they happen whatever the reply holds.
                try {
                    JSONObject res = new JSONObject(String.valueOf(args[0]));
                    boolean success = res.getBoolean("success");
                    String message = res.getString("message");

                    // An unsuccessful reply shows nothing and calls nothing. A successful one
                    // needs data.msg and data.status.
                    if (success) {
                        JSONObject data = res.getJSONObject("data");
                        String msg = data.getString("msg");
                        int status = data.getInt("status");

                        // Status 1 puts a HireRequestTask(appDialog, callback, 1) on the first
                        // button. Any other status puts a TaskRunner(7, callback) on the second
                        // button; for example, status 0 takes that second path. Both dialogs show
                        // data.msg.
                        if (status == 1) {

            GeneralDialog generalDialog = new GeneralDialog();
            generalDialog.message = msg;
                            HireRequestTask buttonTask = new HireRequestTask(appDialog, callback, 1);

            generalDialog.firstButton = new ButtonModel(buttonTask, "باشه");
            generalDialog.show();

                        } else {

            GeneralDialog generalDialog = new GeneralDialog();
            generalDialog.message = msg;
                            TaskRunner buttonTask = new TaskRunner(7, callback);

                            generalDialog.secondButton = new ButtonModel(buttonTask, "باشه");

                            generalDialog.show();
                        }

                    }

                } catch (Exception te) {
                    // Parse errors are sent to CrashLogger and also logged with the tag
                    // "IntroduceDialog,referCallBack".
                    CrashLogger.report(te, te);
                    CommonUtils.logError(te, "IntroduceDialog,referCallBack");
                }
                return;
            }

            case 2: {
                // Kind 2 handles a registration reply. first is the reply array, second the dialog
                // controller, and third the text passed to the result callback.
                Object[] jsonObject = (Object[]) this.first;
                DialogController callback = (DialogController) this.second;
                String msg = (String) this.third;
    // The reply has come: the loader shown for the request closes, whatever the result.
    BundleFactory.hideLoading();

                try {
                    String jsonString = String.valueOf(jsonObject[0]);
                    JSONObject json = new JSONObject(jsonString);
                    boolean success = json.getBoolean("success");

                    ((ResultCallback) callback.aux).invoke(success, msg);
                    // The dialog is dismissed only on success; on failure it stays open after the
                    // callback has run.
                    if (success) {
                        callback.dismiss();
                    }
                } catch (Exception e) {
                    // A missing "success" or a bad cast of aux lands here. The loader is already
                    // hidden, but the result callback is not called.
                    CrashLogger.report(e, e);
                    CommonUtils.logError(e, "RegisterDefenseDialog, addDefence");
                }
                return;
            }

/* Left out: EmojiCompat's font loader (obfuscated emoji2 internals: the loader's lock and executor fields); nothing creates kind 3.
            case 3: {


    androidx.emoji2.text.p_2 emojiConfig = (androidx.emoji2.text.p_2) first;
    i_2 metadataRepoLoaderCallback = (i_2) second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;

                try {
                    androidx.emoji2.text.g_2 fontConfig = CommonUtils.findEmojiFontProvider((Context) emojiConfig.a);
                    // A missing provider is turned into an exception so the catch reports it to
                    // the loader callback.
                    if (fontConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    t_2 fontLoader = (t_2) (EmojiCompat.MetadataRepoLoader) fontConfig.b;
                    // The executor is set while holding the loader's lock before load is called.
                    synchronized (fontLoader.d) {
                        fontLoader.f = executor;
                    }
                    ((EmojiCompat.MetadataRepoLoader) fontConfig.b).load(new l_2(metadataRepoLoaderCallback, executor));
                } catch (Throwable t) {
                    // On any failure the callback is told and the executor is shut down; on
                    // success the executor is left running.
                    metadataRepoLoaderCallback.a(t);
                    executor.shutdown();
                }
                return;
            }
*/

/* Left out: a fragment transition effect of FragmentManager (obfuscated androidx.fragment internals); nothing creates kind 4.
            case 4: {


                ViewGroup container = (ViewGroup) this.first;
                View view = (View) this.second;
                androidx.fragment.app.g_2 operationInfo = (androidx.fragment.app.g_2) this.third;

                NullChecks.checkNotNullParameter("$container", container);
                NullChecks.checkNotNullParameter("this$0", operationInfo);

                // The view transition is ended before operationInfo is passed on.
                container.endViewTransition(view);
                operationInfo.c.a.c(operationInfo);

                return;
            }
*/

/* Left out: FragmentTransition's shared-element callback (obfuscated androidx.fragment internals); nothing creates kind 5.
            case 5: {


                K0 lastIn = (K0) this.first;
                K0 firstOut = (K0) this.second;
                q_2 operation = (q_2) this.third;

                L inFragment = lastIn.c;
                L outFragment = firstOut.c;
                boolean isPop = operation.o;
                D0_2 sharedElementNameMapping = y0_2.a;

                NullChecks.checkNotNullParameter("inFragment", inFragment);
                NullChecks.checkNotNullParameter("outFragment", outFragment);

                // A pop reads the callback from the outgoing fragment; otherwise from the incoming
                // one.
                if (isPop) {
                    outFragment.getEnterTransitionCallback();
                } else {
                    inFragment.getEnterTransitionCallback();
                }
                return;

            }
*/

/* Left out: Sentry NDK's scope observer (NativeScope internals); nothing creates kind 6.
            case 6: {
                d_2 scopeObserver = (d_2) this.first;
                byte[] bytes = (byte[]) this.second;
                String message = (String) this.third;
                scopeObserver.b.getClass();

                NativeScope.nativeAddAttachmentBytes(bytes, message);
                return;

            }
*/

/* Left out: Sentry replay's debug overlay (obfuscated Sentry internals); nothing creates kind 7.
            case 7: {
                ReplayOverlayHolder holder = (ReplayOverlayHolder) this.first;
                View root = (View) this.second;
                Object token = this.third;

                c_2 overlay = (c_2) holder.overlay;
                // The overlay is added to the root only when it has no callback yet, which keeps
                // it from being added twice.
                if (overlay.getCallback() == null) {
                    root.getOverlay().add(overlay);
                }
                overlay.c = token;
                // Invalidates the overlay itself and posts a redraw of the root so the new token
                // shows on the next frame.
                overlay.invalidateSelf();
                root.postInvalidate();

                return;

            }
*/

/* Left out: Sentry's persisting scope observer writing trace.json (obfuscated Sentry internals); nothing creates kind 8.
            case 8: {
                io.sentry.cache.g_2 cache = (io.sentry.cache.g_2) this.first;
                p2_2 trace = (p2_2) this.second;
                IScope scope = (IScope) this.third;

                // With no trace given, one is built from the scope's propagation context and
                // marked "auto". Both paths write it to "trace.json".
                if (trace == null) {
                    O0_2 propagationContext = scope.getPropagationContext();
                    w_2 traceId = propagationContext.a;
                    q2_2 q2 = propagationContext.b;
                    trace = new p2_2(traceId, q2, "default", null);
                    trace.i = "auto";
                    cache.d("trace.json", trace);
                } else {
                    cache.d("trace.json", trace);
                }
                return;

            }
*/

            case 9: {


                // Kind 9 builds a performance report list. first is the reply array, second the
                // holder whose items collect the rows, and third the callback.
                Object[] res = (Object[]) this.first;
                ServiceListHolder holder = (ServiceListHolder) this.second;
                ServiceDateCallback callback = (ServiceDateCallback) this.third;
                try {
                    String str = String.valueOf(res[0]);
                    JSONObject json = new JSONObject(str);
                    boolean success = json.getBoolean("success");
                    // On an unsuccessful response the callback is not called. On an exception it
                    // receives the empty list CollectionsKt.emptyList().
                    if (success) {
                        JSONArray datas = json.getJSONArray("data");

                        int length = datas.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject data = datas.getJSONObject(i);
                            String persianDate = data.getString("persianDate");
                            NullChecks.checkNotNullExpressionValue("getString(...)", persianDate);
                            // totalPrice and totalCommission default to 0 when absent, but
                            // serviceCount is required, so a row without it aborts the whole
                            // reply.
                            int totalPrice = data.has("totalPrice") ? data.getInt("totalPrice") : 0;
                            int totalCommission = data.has("totalCommission") ? data.getInt("totalCommission") : 0;
                            int serviceCount = data.getInt("serviceCount");

    // The amount stored is totalPrice minus totalCommission. For example, 500000 and 50000 give
    // 450000, and a missing commission keeps the full price.
    PerformanceReportModel model = new PerformanceReportModel(persianDate,
                                    totalPrice - totalCommission, serviceCount);

                            // CollectionsKt.plus returns a new list each time, and holder.items is
                            // not cleared first, so rows are added after whatever it already held.
                            // A failure mid-loop leaves the rows added so far in holder.items.
                            holder.items = CollectionsKt.plus((Collection) holder.items, model);
                        }
                        // With an empty data array, the callback receives holder.items unchanged.
                        callback.invoke(holder.items);
                    }

                } catch (Exception e) {
                    CrashLogger.report(e, e);
                    // On any exception the callback receives an empty list, not holder.items, even
                    // if rows were already added.
                    callback.invoke(CollectionsKt.emptyList());
                    CommonUtils.logError(e, "CurrentServiceFragment,activeServiceCallBack");
                }
                return;

            }

            case 10:
                handlePush();
                return;

            case 11: {
                // Kind 11 builds the active service list. first is the holder, second the reply
                // array, and third the callback.
                ServiceListHolder holder = (ServiceListHolder) this.first;
                Object[] res = (Object[]) this.second;
                DispatchingFunction1 callback = (DispatchingFunction1) this.third;
                try {
                    // items is replaced with a fresh list before parsing, so rows from earlier
                    // replies never carry over. A failure leaves it empty or partly filled.
                    holder.items = new ArrayList<>();

                    String str = String.valueOf(res[0]);
                    JSONObject json = new JSONObject(str);
                    boolean success = json.getBoolean("success");
                    if (success) {
                        JSONArray datas = json.getJSONArray("data");
                        int length = datas.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject data = datas.getJSONObject(i);
                            ServiceModel serviceModel = new ServiceModel();
                            serviceModel.id = data.getInt("id");
                            serviceModel.customerId = data.getInt("customerId");
                            serviceModel.sourceAddressId = data.getInt("sourceAddressId");
                            // Each getString here throws if the key is missing, which aborts the
                            // whole reply, while the optInt and optString reads below fall back to
                            // 0 or "".
                            String tmp = data.getString("description");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.description = tmp;
                            tmp = data.getString("fixedMessage");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.fixedMessage = tmp;
                            serviceModel.carType = data.getInt("carType");
                            serviceModel.stopTime = data.getInt("stopTime");
                            tmp = data.getString("saveDate");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.saveDate = tmp;
                            serviceModel.userId = data.getInt("userId");
                            serviceModel.driverId = data.getInt("driverId");
                            tmp = data.getString("finishDate");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.finishDate = tmp;
                            tmp = data.getString("voipId");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.voipId = tmp;
                            tmp = data.getString("acceptDate");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.acceptDate = tmp;
                            tmp = data.getString("price");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.price = tmp;
                            tmp = data.getString("customerName");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.customerName = tmp;
                            tmp = data.getString("phoneNumber");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.phoneNumber = tmp;
                            tmp = data.getString("mobile");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.mobile = tmp;
                            tmp = data.getString("carTypeName");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.carTypeName = tmp;
                            tmp = data.getString("sourceAddress");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.sourceAddress = tmp;
                            serviceModel.sourceLat = data.getDouble("sourceLat");
                            serviceModel.sourceLong = data.getDouble("sourceLong");

                            // sourceHasLocation, reachedOrigin, isReserved and reserveDate are the
                            // only optional fields read with defaults.
                            serviceModel.sourceHasLocation = data.optInt("sourceHasLocation", 0);

                            tmp = data.getString("destinationAddress");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.destinationAddress = tmp;
                            tmp = data.getString("priceService");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.priceService = tmp;
                            serviceModel.discount = data.getInt("discount");
                            serviceModel.discountType = data.getInt("discountType");
                            tmp = data.getString("discountCeiling");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.discountCeiling = tmp;
                            serviceModel.countCancelThisMonth = data.getInt("countCancelThisMonth");
                            serviceModel.punishmentPrice = data.getInt("punishmentPrice");
                            serviceModel.delayedPunishment = data.getInt("delayedPunishment");
                            serviceModel.timeRequiredCancellation = data.getInt("timeRequiredCancellation");
                            serviceModel.cityId = data.getInt("cityId");
                            serviceModel.serviceTypeId = data.getInt("serviceTypeId");
                            tmp = data.getString("voipLink");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.voipLink = tmp;
                            tmp = data.getString("cargoName");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.cargoName = tmp;
                            serviceModel.delayCancelTime = data.getInt("delayCancelTime");
                            serviceModel.countServiceCustomer = data.getInt("countServiceCustomer");
                            tmp = data.getString("inputServiceName");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.inputServiceName = tmp;
                            serviceModel.inputServiceType = data.getInt("inputServiceType");
                            tmp = data.getString("costName");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.costName = tmp;
                            serviceModel.paymentSide = data.getInt("paymentSide");
                            tmp = data.getString("checkoutName");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.checkoutName = tmp;
                            serviceModel.paymentSide = data.getInt("paymentSide");
                            serviceModel.driverHelp = data.getInt("driverHelp");
                            tmp = data.getString("weightName");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.weightName = tmp;
                            serviceModel.returnBack = data.getInt("returnBack");
                            serviceModel.packageValue = data.getInt("packageValue");
                            tmp = data.getString("isCreditCustomerStr");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.isCreditCustomerStr = tmp;
                            serviceModel.isCreditCustomer = data.getInt("isCreditCustomer");
                            tmp = data.getString("receiverMobile");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.receiverMobile = tmp;
                            tmp = data.getString("receiverName");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.receiverName = tmp;
                            tmp = data.getString("carrierName");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.carrierName = tmp;
                            tmp = data.getString("packagingName");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.packagingName = tmp;
                            serviceModel.carClassId = data.getInt("carClassId");
                            serviceModel.pickup = data.getInt("pickup");
                            serviceModel.taxiMeterStatus = data.getInt("taxiMeterStatus");

                            serviceModel.reachedOrigin = data.optInt("reachedOrigin", 0);

                            serviceModel.isReserved = data.optInt("isReserved", 0);
                            tmp = data.optString("reserveDate", "");
                            NullChecks.checkNotNullParameter("<set-?>", tmp);
                            serviceModel.reserveDate = tmp;

                            // priceService was read above as a string; getInt here also accepts a
                            // numeric string, but throws for text that is not a number.
                            int priceService = data.getInt("priceService");
                            int tax = data.getInt("tax");
                            int commission = data.getInt("commission");
                            int finalPrice = data.getInt("finalPrice");
                            int discount = data.getInt("discount");
                            int priceCustomer = data.getInt("priceCustomer");

                            // The credit-customer argument is fixed at 0 here, while the price
                            // reply in handlePriceResponse reads isCreditCustomer from the server.
                            PaymentResult paymentResult = new PaymentResult(
                                    priceService, tax, commission, finalPrice, discount, priceCustomer, 0
                            );
                            serviceModel.priceDetails = paymentResult;

                            Object items = holder.items;
                            // items was just set to a new list, so this null branch, which throws
                            // the uninitialized "serviceModels" error, is only reached if another
                            // thread clears holder.items meanwhile.
                            if (items == null) {
                                NullChecks.throwUninitialized("serviceModels");
                                throw null;
                            } else {
                                ((ArrayList) items).add(serviceModel);
                            }

                        }


                        Object items = holder.items;

                        if (items == null) {
                            NullChecks.throwUninitialized("serviceModels");
                            throw null;
                        } else {
                            // The callback receives the filled list only on success; an
                            // unsuccessful reply leaves items empty and calls nothing.
                            callback.invoke((ArrayList) items);
                        }
                    }

                } catch (Exception e) {
                    // On failure the error is printed, sent to Sentry, and logged, and the
                    // callback receives null instead of a list.
                    e.printStackTrace();
                    Sentry.getCurrentScopes().captureException(e);
                    callback.invoke(null);
                    CommonUtils.logError(e, "CurrentServiceFragment,activeServiceCallBack");
                }
                return;

            }

            case 12:
                handlePriceResponse();
                return;

            default: {
                // The default job parses the driver's cars. first is the reply array, second the
                // callback, and third the parser instance passed to its static parse methods.
                Object[] args = (Object[]) this.first;
                DriverCarsCallback callback = (DriverCarsCallback) this.second;
                DriverDataParser driverDataParser = (DriverDataParser) this.third;
                // One empty list serves as both the vehicles and the active requests in every
                // failure result.
                java.util.List emptyList = CollectionsKt.emptyList();

                try {

                    String responseString = String.valueOf(args[0]);

                    JSONObject jsonObject = new JSONObject(responseString);
                    boolean success = jsonObject.getBoolean("success");
                    // optString makes "message" optional, so an unsuccessful reply without it
                    // passes "" to the callback.
                    String message = jsonObject.optString("message", "");

                    if (success) {

                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray carsArray = dataObject.getJSONArray("cars");
                        // activeRequests is optional and becomes an empty JSONArray when absent,
                        // while "cars" is required and throws if missing.
                        JSONArray activeRequestsArray = dataObject.optJSONArray("activeRequests");

                        JSONArray requestArray = (activeRequestsArray != null) ? activeRequestsArray : new JSONArray();
                        Log.i("TAG", "onResponse:============ " + requestArray);

                        Boolean onSuccess = true;
                        String onMessage = message;

                        NullChecks.checkNotNull(onMessage);
                        NullChecks.checkNotNull(carsArray);

                        ArrayList vehicles = DriverDataParser.parseVehicles(driverDataParser, carsArray);
                        ArrayList activeRequests = DriverDataParser.parseActiveRequests(driverDataParser, requestArray);

                        DriverCarsResult result = new DriverCarsResult(vehicles, activeRequests);

                        // The callback receives true, the server message and both parsed lists.
                        callback.invoke(onSuccess, onMessage, result);

                    } else {
                        Boolean onSuccess = false;
                        String onMessage = message;

                        NullChecks.checkNotNull(onMessage);

                        DriverCarsResult result = new DriverCarsResult(emptyList, emptyList);
                        // An unsuccessful reply still calls the callback, with false, the server
                        // message and two empty lists.
                        callback.invoke(onSuccess, onMessage, result);
                    }

                } catch (Exception e) {

                    CrashLogger.report(e, e);
                    String location = "GetDriverCars, onResponse";
                    CommonUtils.logError(e, location);

                    DriverCarsResult result = new DriverCarsResult(emptyList, emptyList);
                    // On any exception the callback receives false, an empty message and empty
                    // lists, after the error is logged with the tag "GetDriverCars, onResponse".
                    callback.invoke(false, "", result);
                }
                return;
            }
        }
    }
}
