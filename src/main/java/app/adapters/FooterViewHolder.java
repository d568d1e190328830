/*
 * Footer row holder; stores the TextBinding and registers the binding's root as the item view.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextBinding;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final TextBinding binding;

    public FooterViewHolder(TextBinding simpleBinding) {
        super(simpleBinding.root);
        this.binding = simpleBinding;
    }
}
