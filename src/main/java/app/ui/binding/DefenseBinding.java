/*
 * Holds the dialog's views, found elsewhere and handed in through the constructor, as public final
 * fields for direct access.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the complaint-defence dialog (layout 2131427393): its text input and its submit
 * and close buttons.
 */
public final class DefenseBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button submitButton;
    public final ImageView closeButton;
    public final EditText defenseInput;

    public DefenseBinding(LinearLayout root, Button submitButton, ImageView closeButton, EditText defenseInput, int kind) {
        this.root = root;
        this.submitButton = submitButton;
        this.closeButton = closeButton;
        this.defenseInput = defenseInput;
    }

    /**
     * Returns the LinearLayout given as root; ViewBinding users treat it as the top view of the
     * bound tree.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
