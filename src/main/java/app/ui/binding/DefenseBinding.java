package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the defence form: its text input.
 */
public final class DefenseBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText defenseInput;

    public DefenseBinding(LinearLayout root, EditText defenseInput) {
        this.root = root;
        this.defenseInput = defenseInput;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
