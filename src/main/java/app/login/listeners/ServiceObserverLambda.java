/*
 * Parses the JSON reply once on the main thread and branches first on success, then on which
 * constructor built the object. On success each branch saves to preferences with commit and
 * returns early. On failure, or on any parse error, the check form is reset at the end, while a
 * resend changes nothing on screen beyond the dialog.
 */
package app.login.listeners;

import android.content.SharedPreferences;

import org.json.JSONObject;

import app.di.VehicleDocumentApi;
import app.dispatch.AppUpdateCallback;
import app.service.ui.ButtonModel;
import app.service.ui.GeneralDialog;
import app.ui.base.CommonUtils;
import io.sentry.E1;
import ir.cybevik.taxi.fragment.login.CheckVerificationFragment;
import ir.cybevik.taxi.fragment.login.LoginSuccessListener;

/**
 * A reply of the verification screen, run on the main thread (ReCallCallback posts it). Built as
 * (fragment, reply) it is the code check: on success the tokens are stored and the app info is
 * fetched again, which closes the login screens; otherwise the message is shown and the form
 * comes back. Built as (reply, fragment) it is a resend: on success the countdown starts again
 * with the server's new repeat time and the message is shown.
 */
public final class ServiceObserverLambda implements Runnable {
    private final CheckVerificationFragment fragment;
    private final Object[] reply;
    /**
     * Set only by the chosen constructor; the two constructors differ solely in parameter order.
     */
    private final boolean check;

    public ServiceObserverLambda(CheckVerificationFragment fragment, Object[] reply) {
        this.fragment = fragment;
        this.reply = reply;
        this.check = true;
    }

    public ServiceObserverLambda(Object[] reply, CheckVerificationFragment fragment) {
        this.fragment = fragment;
        this.reply = reply;
        this.check = false;
    }

    @Override
    public void run() {
        try {
            // Only the first reply element is read; a missing "message" or "success" key throws
            // and lands in the catch.
            JSONObject json = new JSONObject(reply[0].toString());
            String message = json.getString("message");
            if (json.getBoolean("success")) {
                JSONObject data = json.getJSONObject("data");
                SharedPreferences.Editor editor = VehicleDocumentApi.getPreferences().editor;
                if (check) {
                    // Same keys as the call login's reply (ResponseRunnable 20).
                    editor.putString("idToken", data.getString("id_token"));
                    editor.putString("authorixation", data.getString("access_token"));
                    editor.putString("refreshToken", data.getString("refresh_token"));
                    editor.commit();
                    new AppUpdateCallback(25).execute(new LoginSuccessListener(fragment));
                } else {
                    // optInt yields 0 when "repetitionTime" is absent or not numeric.
                    editor.putInt("repeatTime", data.optInt("repetitionTime"));
                    editor.commit();
                    fragment.startTimer();
                    VehicleDocumentApi.postOnMain(0, message);
                }
                // Success returns here, so a verified code keeps the loader showing while the
                // login screens close.
                return;
            }
            GeneralDialog dialog = new GeneralDialog();
            dialog.message = message;
            dialog.secondButton = new ButtonModel(new E1(), "\u0628\u0627\u0634\u0647");
            dialog.show2();
        } catch (Exception e) {
            // Parse errors are logged and swallowed; for the check, the form still comes back
            // below.
            CommonUtils.logError(e, "CheckVerificationFragment class, onResponse method");
        }
        // This is the same reset TaskRunnable kind 4 does for a failed request: the loader stops
        // and the flipper goes back to the form child.
        if (check) {
            fragment.getBinding().lottieView.c();
            fragment.getBinding().viewFlipper.setDisplayedChild(0);
        }
    }
}
