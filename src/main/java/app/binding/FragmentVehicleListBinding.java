/*
 * Holds the inflated root view of a list row and returns it through getRoot; it looks up no child
 * views.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a list row with a RelativeLayout root.
 */
public final class FragmentVehicleListBinding implements ViewBinding {
    public final View root;

    public FragmentVehicleListBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
