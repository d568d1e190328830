package app.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ButtonBinding;

/**
 * Holder for the vehicle card layout, whose root is the CardView.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final ButtonBinding binding;
    public final TripItemAdapter adapter;

    public CardViewHolder(TripItemAdapter adapter, ButtonBinding bind) {
        super((CardView) bind.classOrCardView);
        this.adapter = adapter;
        binding = bind;
    }
}
