/*
 * Wraps a SimpleItemBinding as a RecyclerView row by using its root as the item view and keeping
 * the binding.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SimpleItemBinding;

public final class SimpleItemHolder extends RecyclerView.ViewHolder {
    public final SimpleItemBinding binding;

    public SimpleItemHolder(SimpleItemBinding simpleItemBinding) {
        super(simpleItemBinding.root);
        this.binding = simpleItemBinding;
    }
}
