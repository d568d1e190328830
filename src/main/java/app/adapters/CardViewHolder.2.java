package app.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogBinding;

/**
 * Holder for rows whose binding root is a CardView; the root must stay that type, or this cast
 * throws.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final DialogBinding binding;

    public CardViewHolder(DialogBinding dialogBinding) {
        super((CardView) dialogBinding.root);
        this.binding = dialogBinding;
    }
}
