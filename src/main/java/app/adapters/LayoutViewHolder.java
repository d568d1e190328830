/*
 * Holds a BindingContent row whose root view is a RelativeLayout, keeping the binding for later
 * access to its views.
 */
package app.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.BindingContent;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    public final BindingContent binding;

    public LayoutViewHolder(BindingContent bind) {
        super((RelativeLayout) bind.root);
        binding = bind;

    }
}
