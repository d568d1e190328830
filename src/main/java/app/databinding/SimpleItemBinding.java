package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a plain list row.
 */
public final class SimpleItemBinding implements ViewBinding {
    public final View root;

    public SimpleItemBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
