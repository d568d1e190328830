/*
 * One click listener serves four buttons on the verification-code screen, chosen by the mode given
 * at construction. Mode 0 stops the resend timer and opens LoginWithCallFragment with the phone
 * number, VoIP line number and explanation as arguments. Mode 1 requests a new code and routes the
 * reply to the fragment's resend callback. Mode 2 stops the timer and opens MobileNumberFragment.
 * Any other mode reads the typed code and either verifies it or asks for input. Screen changes go
 * through the shared FragmentLauncher.instance, which is set field by field before commit.
 */
package app.login.listeners;

import app.prefs.ApiEndpoints;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

import app.checks.NullChecks;
import app.di.VehicleDocumentApi;
import app.network.RequestBuilder;
import ir.cybevik.taxi.fragment.login.CheckVerificationFragment;
import ir.cybevik.taxi.fragment.login.LoginWithCallFragment;
import timer.FragmentLauncher;

public final class VerificationClickListener implements View.OnClickListener {
    public final int mode;
    public final CheckVerificationFragment fragment;

    public VerificationClickListener(CheckVerificationFragment checkVerificationFragment, int i) {
        this.mode = i;
        this.fragment = checkVerificationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        CheckVerificationFragment checkVerificationFragment = this.fragment;
        switch (i) {
            case 0:
                // The timer is cancelled before leaving the screen because its ticks write to this
                // fragment's views; a null timer ends the click in throwUninitialized and throw
                // null before any screen change.
                CountDownTimer countDownTimer = checkVerificationFragment.countDownTimer;
                if (countDownTimer == null) {
                    NullChecks.throwUninitialized("countDownTimer");
                    throw null;
                }
                countDownTimer.cancel();
                Bundle bundle = new Bundle();
                String str = checkVerificationFragment.phoneNumber;
                // phoneNumber and callLoginExplanation are checked only after the timer is
                // cancelled, so a missing value throws with the countdown already stopped.
                if (str == null) {
                    NullChecks.throwUninitialized("phoneNumber");
                    throw null;
                }
                bundle.putString("mobileNumber", str);
                bundle.putInt("voipLineNumber", checkVerificationFragment.voipLineNumber);
                String str2 = checkVerificationFragment.callLoginExplanation;
                if (str2 == null) {
                    NullChecks.throwUninitialized("callLoginExplanation");
                    throw null;
                }
                bundle.putString("callLoginExplanation", str2);
                LoginWithCallFragment loginWithCallFragment = new LoginWithCallFragment();
                // prepare gets the current activity and the new fragment; its result is discarded,
                // and the launcher is then configured through the static instance.
                FragmentLauncher.prepare(VehicleDocumentApi.getCurrentActivity(), loginWithCallFragment).getClass();
                FragmentLauncher fragmentLauncher = FragmentLauncher.instance;
                // Back-stack use is turned off, and the bundle is both stored on the launcher and
                // applied to the fragment before the container is chosen.
                fragmentLauncher.addToBackStack = false;
                fragmentLauncher.arguments = bundle;
                FragmentLauncher.applyArguments((Fragment) fragmentLauncher.fragment, bundle);
                FragmentLauncher.instance.getClass();
                FragmentLauncher fragmentLauncher2 = FragmentLauncher.instance;
                // The new fragment is placed in the activity's root content view.
                fragmentLauncher2.containerId = android.R.id.content;
                fragmentLauncher2.commit();
                return;
            case 1:
                String str3 = checkVerificationFragment.phoneNumber;
                if (str3 != null) {
                    // Unlike the call-login check, this request carries no code or line number,
                    // only phone number, scope and the package name as domain.
                    String str4 = ApiEndpoints.phoneVerificationUrl;
                    RequestBuilder request = RequestBuilder.forUrl(str4);
                    request.addString("phoneNumber", str3);
                    request.addString("scope", "taxi");
                    request.addString("domain", VehicleDocumentApi.getContext().getPackageName());
                    request.callback = checkVerificationFragment.resendCallback;
                    request.send();
                    return;
                }
                NullChecks.throwUninitialized("phoneNumber");
                throw null;
            case 2:
                CountDownTimer countDownTimer2 = checkVerificationFragment.countDownTimer;
                if (countDownTimer2 == null) {
                    NullChecks.throwUninitialized("countDownTimer");
                    throw null;
                }
                countDownTimer2.cancel();
                // No bundle is attached to MobileNumberFragment here.
                MobileNumberFragment loginFragment = new MobileNumberFragment();
                FragmentLauncher.prepare(VehicleDocumentApi.getCurrentActivity(), loginFragment).getClass();
                FragmentLauncher fragmentLauncher3 = FragmentLauncher.instance;
                fragmentLauncher3.addToBackStack = false;
                fragmentLauncher3.containerId = android.R.id.content;
                fragmentLauncher3.commit();
                return;
            default:
                // The text is stored in the fragment's code field first, because verifyCode runs
                // afterwards without arguments.
                checkVerificationFragment.code = String.valueOf(((TextInputEditText) checkVerificationFragment.getBinding().codeEditText).getText());
                if (checkVerificationFragment.code.length() == 0) {
                    // An empty code posts a message asking the user to enter the code instead of
                    // calling verifyCode.
                    VehicleDocumentApi.postOnMain(0, "کد را وارد کنید");
                    return;
                } else {
                    checkVerificationFragment.verifyCode();
                    return;
                }
        }
    }
}
