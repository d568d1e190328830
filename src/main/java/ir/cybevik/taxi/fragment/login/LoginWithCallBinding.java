/*
 * Holds typed references to the login-by-call layout's views, each looked up once from the
 * inflated root in the private constructor. Each aliased pair holds one object under two names, so
 * a change made through either name shows in both.
 */
package ir.cybevik.taxi.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.R;
import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the login-by-call screen (fragment_login_with_call). Its one flipper shows the dial
 * button (0), the "I called" button (1) and the loader (2); the callers name it stateFlipper or
 * viewFlipper, and its loader loadingView or lottieView.
 */
public final class LoginWithCallBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView explanationText;
    public final ViewFlipper stateFlipper, viewFlipper;
    public final Button dialButton, checkButton;
    public final CustomLottieView loadingView, lottieView;

    private LoginWithCallBinding(View view) {
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        root = (LinearLayout) view;
        // Every lookup starts from the given root view and uses the id from R.
        explanationText = CheckVerificationBinding.find(view, R.id.explanationText);
        // A chained assignment, so both fields hold the single view found for R.id.stateFlipper.
        stateFlipper = viewFlipper = CheckVerificationBinding.find(view, R.id.stateFlipper);
        dialButton = CheckVerificationBinding.find(view, R.id.dialButton);
        checkButton = CheckVerificationBinding.find(view, R.id.checkButton);
        // The same chained assignment for the loader, found once under R.id.loadingView.
        loadingView = lottieView = CheckVerificationBinding.find(view, R.id.loadingView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Since the constructor is private, bind is the only way to create a binding.
     */
    public static LoginWithCallBinding bind(View view) {
        return new LoginWithCallBinding(view);
    }
}
