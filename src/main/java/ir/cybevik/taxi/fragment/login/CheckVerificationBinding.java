/*
 * A hand-written view binding: bind takes an already-inflated layout, and the constructor looks up
 * every child at once. A missing or mistyped view therefore fails when bind is called, not on
 * first use.
 */
package ir.cybevik.taxi.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ir.cybevik.taxi.R;
import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the verification code screen (fragment_check_verification): code field, submit
 * flipper (button / loader), and the timer flipper (countdown, login by call, resend).
 */
public final class CheckVerificationBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView verificationMessage, timerText;
    public final TextInputEditText codeEditText;
    public final ViewFlipper viewFlipper, timerFlipper;
    public final Button submitButton, loginWithCallButton, resendButton, editNumberButton;
    public final CustomLottieView lottieView;

    private CheckVerificationBinding(View view) {
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        root = (LinearLayout) view;
        verificationMessage = find(view, R.id.verificationMessage);
        codeEditText = find(view, R.id.codeEditText);
        viewFlipper = find(view, R.id.viewFlipper);
        submitButton = find(view, R.id.submitButton);
        lottieView = find(view, R.id.lottieView);
        timerFlipper = find(view, R.id.timerFlipper);
        timerText = find(view, R.id.timerText);
        loginWithCallButton = find(view, R.id.loginWithCallButton);
        resendButton = find(view, R.id.resendButton);
        editNumberButton = find(view, R.id.editNumberButton);
    }

    /**
     * The type is inferred from the field being assigned. A missing id throws NullPointerException
     * naming the resource, such as "Missing required view with ID:
     * ir.cybevik.taxi:id/resendButton".
     */
    static <T extends View> T find(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Takes a view that is already inflated; nothing is inflated here.
     */
    public static CheckVerificationBinding bind(View view) {
        return new CheckVerificationBinding(view);
    }
}
