/*
 * View holder built on a CategoryBinding's root view, keeping the adapter and binding for use when
 * the row is bound.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CategoryBinding;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final CategoryBinding binding;

    public ItemHolder(MultiViewAdapter multiViewAdapter, CategoryBinding itemBinding) {
        super(itemBinding.root);
        this.adapter = multiViewAdapter;
        this.binding = itemBinding;
    }
}
