/*
 * ViewHolder that passes the BindingContent root to RecyclerView as the item view and keeps the
 * binding for row binds.
 */
package app.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.BindingContent;

/**
 * Holder of MultiViewAdapter's category product rows; the BindingContent root must be a CardView.
 */
public final class ServiceViewHolder extends RecyclerView.ViewHolder {
    public final BindingContent binding;

    public ServiceViewHolder(BindingContent bindingContent) {
        // A root that is not a CardView makes this cast throw ClassCastException.
        super((CardView) bindingContent.root);
        this.binding = bindingContent;
    }
}
