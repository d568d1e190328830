/*
 * Holds either the views of a form or a bare CardView root. The form has a title, a clickable row,
 * a check box, name and mobile inputs and a button. The full constructor is normally reached
 * through bind, which looks up each child by id. The CardView constructor sets nothing but root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.cybevik.taxi.R;

/**
 * Binding of the order form (order_fragment) and of a card row whose root is a CardView.
 */
public final class ButtonBinding implements ViewBinding {
    public View root;
    public TextView titleText;
    public LinearLayout clickLayout;
    public CheckBox checkBox;
    public EditText nameInput;
    public EditText mobileInput;
    public Button button;

    public ButtonBinding(LinearLayout root, TextView titleText, LinearLayout clickLayout, CheckBox checkBox, EditText nameInput, EditText mobileInput, Button button) {
        this.root = root;
        this.titleText = titleText;
        this.clickLayout = clickLayout;
        this.checkBox = checkBox;
        this.nameInput = nameInput;
        this.mobileInput = mobileInput;
        this.button = button;
    }

    /**
     * Leaves every view field except root null, so callers of an instance built this way may use
     * only getRoot.
     */
    public ButtonBinding(CardView root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ButtonBinding bind(View view) {
        int id = 0;
        TextView titleText = ViewBindings.findChildViewById(view, id = R.id.titleText);
        LinearLayout clickLayout = ViewBindings.findChildViewById(view, id = R.id.clickLayout);
        CheckBox checkBox = ViewBindings.findChildViewById(view, id = R.id.checkBox);
        EditText nameInput = ViewBindings.findChildViewById(view, id = R.id.nameInput);
        EditText mobileInput = ViewBindings.findChildViewById(view, id = R.id.mobileInput);
        Button button = ViewBindings.findChildViewById(view, id = R.id.button);
        // All six children are required. A single null lookup skips the constructor and goes to
        // the NullPointerException below instead of building a binding.
        if (titleText != null && clickLayout != null && checkBox != null && nameInput != null && mobileInput != null && button != null) {
            // The cast requires the bound view itself to be a LinearLayout. Any other root type
            // throws ClassCastException, even when every child was found.
            return new ButtonBinding((LinearLayout) view, titleText, clickLayout, checkBox, nameInput, mobileInput, button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
