package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a divider row whose root is a LinearLayout.
 */
public final class InputDialogBinding implements ViewBinding {
    public final View root;

    public InputDialogBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
