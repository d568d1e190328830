/*
 * Holds a list row's root, a details view and its title text. details is a plain View, so no
 * particular widget type is assumed for it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a plain list row.
 */
public final class SimpleItemBinding implements ViewBinding {
    public final View root;
    public final View details;
    public final TextView title;

    public SimpleItemBinding(View root, View details, TextView title) {
        this.root = root;
        this.details = details;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
