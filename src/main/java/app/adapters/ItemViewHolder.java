/*
 * Wraps a generated card binding so a RecyclerView can hold it; the binding's root becomes the
 * item view.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final CardBinding binding;

    public ItemViewHolder(CardBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
