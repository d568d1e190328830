package app.adapters;

import androidx.recyclerview.widget.y0_2;

import app.databinding.PriceRowBinding;

/**
 * View holder for one reward row of PeriodPriceAdapter.
 */
public final class PriceRowHolder extends y0_2 {
    public final PriceRowBinding binding;

    public PriceRowHolder(PriceRowBinding priceRowBinding) {
        super(priceRowBinding.root);
        this.binding = priceRowBinding;
    }
}
