/*
 * Keeps a TextInputLayout's end icon activated exactly while its field shows plain text. The
 * EditText is captured once, so a later replacement is not followed, and updateState must run
 * again after anything changes the transformation method.
 */
package dropdown;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.callback.ClickHandler;

/**
 * The show/hide-password end icon of a TextInputLayout: a tap on it switches the field between
 * hidden and plain text (ClickHandler 22); the icon is active while the password shows.
 */
public final class PasswordField {
    public final TextInputLayout layout;
    public final EditText passwordView;

    public PasswordField(TextInputLayout layout) {
        this.layout = layout;
        this.passwordView = layout.getEditText();
        layout.setEndIconOnClickListener(new ClickHandler(22, this));
        updateState();
    }

    public void updateState() {
        // A layout with no EditText counts as hidden, which leaves the icon inactive.
        layout.setEndIconActivated(passwordView != null && !(passwordView.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
