/*
 * ViewHolder that passes the DialogBinding root to RecyclerView as the item view and keeps the
 * binding for binding rows.
 */
package app.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DialogBinding;

/**
 * Holder of ItemAdapter's account report rows; the DialogBinding root must be a CardView.
 */
public final class ItemViewHolder3 extends RecyclerView.ViewHolder {
    public final DialogBinding binding;

    public ItemViewHolder3(DialogBinding dialogBinding) {
        // A root that is not a CardView makes this cast throw ClassCastException.
        super((CardView) dialogBinding.root);
        this.binding = dialogBinding;
    }
}
