package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a list row that holds no bound views (empty and footer rows).
 */
public final class SimpleBinding implements ViewBinding {
    public final View root;

    public SimpleBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
