package app.adapters;

import androidx.recyclerview.widget.y0_2;

import app.databinding.SimpleItemBinding;

/**
 * View holder that keeps its SimpleItemBinding for use when rows are bound.
 */
public final class SimpleItemHolder extends y0_2 {
    public final SimpleItemBinding binding;

    public SimpleItemHolder(SimpleItemBinding simpleItemBinding) {
        super(simpleItemBinding.root);
        this.binding = simpleItemBinding;
    }
}
