/*
 * Wraps a PriceRowBinding for PeriodPriceAdapter, which reads its title and icon when it binds a
 * row.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PriceRowBinding;

public final class PriceRowHolder extends RecyclerView.ViewHolder {
    public final PriceRowBinding binding;

    public PriceRowHolder(PriceRowBinding priceRowBinding) {
        super(priceRowBinding.root);
        this.binding = priceRowBinding;
    }
}
