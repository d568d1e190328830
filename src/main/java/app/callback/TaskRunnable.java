/*
 * Runs one of many small tasks chosen by an integer id, so a single Runnable class can be posted
 * for different chores. The tasks stop or start the alert ringtone and vibration, refresh the
 * floating-window indicator, finish the current activity, show error dialogs and hide loading UI.
 * They also reset the session, start the push service and socket, report media playback position,
 * and refresh the auth token. Tasks 0 and 1 share the vibrator stored in BundleFactory. Task 18
 * posts task 19 after 500 ms, and task 19 connects the socket only while the push client is not
 * marked started. Unknown ids hide loading.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import io.sentry.E1;

import ir.cybevik.taxi.activity.CancelServiceActivity;
import ir.cybevik.taxi.activity.MainActivity;
import ir.cybevik.taxi.app.MyApplication;

import alerts.SoundManager;
import app.di.VehicleDocumentApi;
import app.floatwindow.FloatWindowManager;
import app.network.RequestBuilder;
import app.network.TokenRefreshInterceptor;
import app.nearby.ServiceVoiceListener;
import app.service.ui.ButtonModel;
import app.service.ui.GeneralDialog;
import app.ui.helper.CrashLogger;
import app.maps.MapsLoader;
import app.push.PushClient;
import timer.SocketManager;
import app.util.BundleFactory;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run(). Ids not handled explicitly fall to the default, which hides
     * loading.
     */
    public final int taskId;

    public TaskRunnable(int taskId) {
        this.taskId = taskId;
    }

    /**
     * This constructor always picks task 17.
     */
    public TaskRunnable(RequestBuilder requestBuilder) {
        this.taskId = 17;
    }


    @Override
    public final void run() {
        switch (taskId) {
            case 0: { // stop the ringtone and the vibration
                int i = CancelServiceActivity.NONE;
                // Stops every sound in the shared SoundManager and cancels the vibrator that task
                // 1 stored. If that vibrator is null, only the sounds stop.
                SoundManager.lock.get().stopAll();
                Vibrator vibrator = BundleFactory.vibrator;
                if (vibrator != null) {
                    vibrator.cancel();
                }
                break;
            }
            case 1: { // play the cancel ringtone and vibrate
                int i = CancelServiceActivity.NONE;
                SoundManager soundManager = SoundManager.lock.get();
                // The ringtone name falls back to "ringtone10" and the mute flag to true when the
                // preferences lack them. Both are passed to play together with the value 3.
                String ring = String.valueOf(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getString("cancelServiceRingtone", "ringtone10"));
                SoundManager.play(soundManager, ring, 3, ((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getBoolean("cancelServiceMute", true));
                Vibrator vibrator;
                Context context = VehicleDocumentApi.getContext();
                try {
                    // The vibrator is stored in BundleFactory before it starts, so task 0 can
                    // cancel it later.
                    vibrator = (Vibrator) context.getSystemService("vibrator");
                    BundleFactory.vibrator = vibrator;
                    // The pattern waits 0 ms and then alternates 1000 ms on and 800 ms off. Repeat
                    // index 2 loops from the first 800 ms pause, so vibration continues until it
                    // is cancelled. Any exception here, such as a missing vibrator service, is
                    // only printed.
                    vibrator.vibrate(new long[]{0, 1000, 800, 1000, 800, 1000, 800, 1000, 800, 1000, 800}, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2:
                // Tasks 2 to 8 all just refresh the floating-window indicator.
                FloatWindowManager.updateIndicator();
                break;

            case 3:
                FloatWindowManager.updateIndicator();
                break;

            case 4:
                FloatWindowManager.updateIndicator();
                break;

            case 5:
                FloatWindowManager.updateIndicator();
                break;

            case 6:
                FloatWindowManager.updateIndicator();
                break;

            case 7:
                FloatWindowManager.updateIndicator();
                break;

            case 8:
                FloatWindowManager.updateIndicator();
                break;

            case 9: {
                // Tasks 9, 22 and 24 all finish whichever activity is current when they run.
                VehicleDocumentApi.getCurrentActivity().finish();
                break;
            }
            case 10: { // server connection error
                // Shows a dialog with the connection-error message and only a second button, whose
                // listener is a new E1.
                GeneralDialog dialog = new GeneralDialog();

                // set message
                dialog.message = "\u062e\u0637\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631. \u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.";

                // set buttons
                ButtonModel secondButton = new ButtonModel(new E1(), "\u0628\u0627\u0634\u0647");
                dialog.secondButton = secondButton;

                dialog.show();
                break;
            }
            case 11:
                // Tasks 11 to 13 and the default all hide the loading indicator.
                BundleFactory.hideLoading();
                break;

            case 12:
                BundleFactory.hideLoading();
                break;

            case 13:
                BundleFactory.hideLoading();
                break;

            case 14:
                // Records the id of whichever thread runs this task as Sentry's main-thread id. It
                // is only correct when the task is posted to the main thread.
                io.sentry.android.core.internal.util.AndroidThreadChecker.mainThreadSystemId = android.os.Process.myTid();
                break;

            case 15:
/* Left out: SentryNdk.a is the private lambda of Sentry's own native library loader; nothing creates kind 15.
                SentryNdk.a();
*/
                break;

            case 16: { // clear the session and restart MainActivity
                // First finishes the current activity and stops the push service. Then it clears
                // every preference with apply(), which empties the in-memory values at once.
                // Finally it starts MainActivity from the activity that was just finished, which
                // can still be used as a context.
                MyApplication.currentActivity.finish();
                MapsLoader.stopPushService(MyApplication.context);
                ((SharedPreferences) MyApplication.prefManager.preferences).edit().clear().apply();
                Intent intent = new Intent(MyApplication.currentActivity, MainActivity.class);
                MyApplication.currentActivity.startActivity(intent);
                break;
            }
            case 17: {
                // The dialog appears only when shouldNotify returns true. Its single first button
                // has a null listener.
                if (RequestBuilder.shouldNotify()) {
                    GeneralDialog dialog = new GeneralDialog();

                    // set message
                    dialog.message = "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc\u0628\u0627\u0634\u062f";

                    // set buttons
                    ButtonModel firstButton = new ButtonModel(null, "\u0628\u0627\u0634\u0647");
                    dialog.firstButton = firstButton;

                    dialog.show();
                }
                break;
            }
            case 18: {
                // Starts the push service only if it is not already running, and then marks the
                // push client as started.
                if (!MapsLoader.isPushServiceRunning((Context) PushClient.instance.context)) {
                    MapsLoader.startPushService((Context) PushClient.instance.context);
                    BundleFactory.log("start push service from factory");
                    PushClient.instance.started = true;
                }
                // Task 19 is always scheduled, 500 ms later, whether or not the service was
                // started above.
                MyApplication.handler.postDelayed(new TaskRunnable(19), 500);
                break;
            }
            case 19: {
                PushClient pushClient = PushClient.instance;
                // When the push client is not marked started, a SocketManager is created from its
                // context, stored as the shared instance, and connected.
                if (!pushClient.started) {
                    Context context = (Context) pushClient.context;
                    SocketManager.instance = SocketManager.create(context);
                    SocketManager socketManager = SocketManager.instance;
                    socketManager.context = context;
                    SocketManager.connect();
                }
                break;
            }
            case 20: { // restart the socket
                // Builds a new SocketManager from the current instance's context and logs the
                // restart.
                SocketManager.create(SocketManager.instance.context);
                BundleFactory.log("socket restarted");
                break;
            }
            case 21: {
                // Reads the media player's current position twice: once for the log line under tag
                // "c", and once to pass to the listener's onTimerTask.
                Log.i("c", "onStopTrackingTouch run: " + ((MediaPlayer) okhttp3.c_2.f.b_3).getCurrentPosition());
                okhttp3.c_2 holder = okhttp3.c_2.f;
                ((ServiceVoiceListener) holder.e).onTimerTask(((MediaPlayer) holder.b_3).getCurrentPosition());
                break;
            }
            case 22: {
                VehicleDocumentApi.getCurrentActivity().finish();
                break;
            }
            case 23: {
                try {
                    TokenRefreshInterceptor tokenRefreshInterceptor = new TokenRefreshInterceptor();
                    // Any exception from the token refresh is passed to CrashLogger as both
                    // arguments instead of being thrown from run().
                    tokenRefreshInterceptor.refreshToken();
                } catch (Exception e) {
                   CrashLogger.report(e, e);
                }
                break;
            }

            case 24: {
                VehicleDocumentApi.getCurrentActivity().finish();
                break;
            }
            default:
                // Any id not listed above, including values above 24, only hides the loading
                // indicator.
                BundleFactory.hideLoading();
                break;
        }


    }
}
