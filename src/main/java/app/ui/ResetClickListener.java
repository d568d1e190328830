/*
 * Handles clicks for DetailAdapterHolder. Action 0 goes back through the activity's back
 * dispatcher, and any other action resets the charge form to its first screen. The reset shows
 * flipper child 0, replays the Lottie animation, hides the keyboard, then clears the kilometer
 * input's focus and text. It reads the binding field again before each step.
 */
package app.ui;

import app.databinding.ChargeLayoutBinding;

import app.checks.NullChecks;

import app.ui.base.CommonUtils;

import android.view.View;
import android.widget.EditText;
import android.widget.ViewFlipper;

import ir.cybevik.taxi.custom_view.CustomLottieView;

public final class ResetClickListener implements View.OnClickListener {
    public final int action;
    public final DetailAdapterHolder fragment;

    public ResetClickListener(DetailAdapterHolder activityRecedTouchInterceptFragment, int action) {
        this.action = action;
        this.fragment = activityRecedTouchInterceptFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                DetailAdapterHolder chatActivity = this.fragment;
                ChargeLayoutBinding viewFligapper = chatActivity.binding;
                // A null binding means the views are not available. throwUninitialized raises the
                // error, and the throw null that follows only ends the branch, so the cast below
                // never sees a null binding.
                if (viewFligapper == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((ViewFlipper) viewFligapper.flipper).setDisplayedChild(0);
                ChargeLayoutBinding customLottieView = chatActivity.binding;
                if (customLottieView == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((CustomLottieView) customLottieView.lottieView).play();
                ChargeLayoutBinding etCarKilometer = chatActivity.binding;
                if (etCarKilometer == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                CommonUtils.hideKeyboardFrom(etCarKilometer.root);
                ChargeLayoutBinding etCarKilometer2 = chatActivity.binding;
                if (etCarKilometer2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((EditText) etCarKilometer2.kilometerInput).clearFocus();
                ChargeLayoutBinding etCarKilometer3 = chatActivity.binding;
                // This last check is written the other way round but acts the same: a present
                // binding has its text cleared, and a missing one throws.
                if (etCarKilometer3 != null) {
                    ((EditText) etCarKilometer3.kilometerInput).setText("");
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
        }
    }
}
