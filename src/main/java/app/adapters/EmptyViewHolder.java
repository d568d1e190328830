/*
 * Row holder that keeps a TextBinding and gives its root view to RecyclerView as the item view.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextBinding;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public final TextBinding binding;

    public EmptyViewHolder(TextBinding simpleBinding) {
        super(simpleBinding.root);
        this.binding = simpleBinding;
    }
}
