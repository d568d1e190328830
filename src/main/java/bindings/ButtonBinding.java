package bindings;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a screen with one action button.
 */
public final class ButtonBinding implements ViewBinding {
    public final View root;
    public final Button actionButton;

    public ButtonBinding(View root, Button actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
