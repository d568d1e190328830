/*
 * Wraps a FragmentFilterBinding as a RecyclerView row by using its root as the item view and
 * keeping the binding.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentFilterBinding;

public final class PlainItemHolder extends RecyclerView.ViewHolder {
    public final FragmentFilterBinding binding;

    public PlainItemHolder(FragmentFilterBinding fragmentFilterBinding) {
        super(fragmentFilterBinding.root);
        this.binding = fragmentFilterBinding;
    }
}
