/*
 * Counts down the resend wait on the verification screen, ticking once a second over the total
 * given in milliseconds. Each tick shows timer flipper child 0 with the remaining seconds. When
 * the countdown ends, it shows child 2 if the fragment's VoIP line number is 0, otherwise child 1.
 */
package app.login.listeners;

import android.os.CountDownTimer;
import android.widget.ViewFlipper;

import ir.cybevik.taxi.fragment.login.CheckVerificationFragment;
import app.util.DbUtils;

public final class ResendCountDownTimer extends CountDownTimer {
    public final CheckVerificationFragment fragment;

    public ResendCountDownTimer(long j, CheckVerificationFragment checkVerificationFragment) {
        // A fixed 1000 ms interval makes onTick run about once a second.
        super(j, 1000L);
        this.fragment = checkVerificationFragment;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        CheckVerificationFragment checkVerificationFragment = this.fragment;
        if (checkVerificationFragment.voipLineNumber == 0) {
            ((ViewFlipper) checkVerificationFragment.getBinding().timerFlipper).setDisplayedChild(2);
        } else {
            ((ViewFlipper) checkVerificationFragment.getBinding().timerFlipper).setDisplayedChild(1);
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        CheckVerificationFragment checkVerificationFragment = this.fragment;
        ViewFlipper viewFlipper = (ViewFlipper) checkVerificationFragment.getBinding().timerFlipper;
        // Child 0 is selected on every tick so the countdown view stays visible.
        viewFlipper.setDisplayedChild(0);
        // Remaining milliseconds are truncated to whole seconds, e.g. 4500 gives 4, then passed
        // through localizeDigits and padded with a space on each side.
        checkVerificationFragment.getBinding().timerText.setText(" " + DbUtils.localizeDigits(String.valueOf(j / 1000)) + " ");
    }
}
