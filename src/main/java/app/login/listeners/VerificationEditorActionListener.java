/*
 * Lets the keyboard's done action on the code field submit the code. It stores the text, then
 * either prompts when it is empty or calls verifyCode, the same steps as the default click mode of
 * VerificationClickListener. Afterwards it hides the keyboard.
 */
package app.login.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import app.di.VehicleDocumentApi;
import app.ui.base.CommonUtils;
import ir.cybevik.taxi.fragment.login.CheckVerificationFragment;

public final class VerificationEditorActionListener implements TextView.OnEditorActionListener {
    public final CheckVerificationFragment fragment;

    public VerificationEditorActionListener(CheckVerificationFragment checkVerificationFragment) {
        this.fragment = checkVerificationFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is the "done" IME action
        if (i == 6) {
            CheckVerificationFragment checkVerificationFragment = this.fragment;
            checkVerificationFragment.code = String.valueOf(((TextInputEditText) checkVerificationFragment.getBinding().codeEditText).getText());
            if (checkVerificationFragment.code.length() == 0) {
                VehicleDocumentApi.postOnMain(0, "کد را وارد کنید");
            } else {
                checkVerificationFragment.verifyCode();
            }
            // The keyboard is hidden whether the code was empty or sent.
            CommonUtils.hideKeyboard();
            // Returning true consumes the done action; any other action returns false and is left
            // to the field's default handling.
            return true;
        }
        return false;
    }
}
