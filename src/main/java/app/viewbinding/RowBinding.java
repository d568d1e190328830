/*
 * Wraps only a root view, typed as View so that any layout can serve. It exposes no child views.
 */
package app.viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a row whose root is a LinearLayout or a RelativeLayout.
 */
public final class RowBinding implements ViewBinding {
    public final View root;

    public RowBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
