package app.viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a category row with a LinearLayout root.
 */
public final class ItemBinding implements ViewBinding {
    public final View root;

    public ItemBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
