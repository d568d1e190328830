package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleBinding;

/**
 * Holder that keeps its binding, with the binding root as the item view.
 */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public final SimpleBinding binding;

    public EmptyViewHolder(SimpleBinding simpleBinding) {
        super(simpleBinding.root);
        this.binding = simpleBinding;
    }
}
