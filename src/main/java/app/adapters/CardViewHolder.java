/*
 * Wraps a row whose root is a CardView, built either from a ButtonBinding together with its
 * TripItemAdapter or from a DialogBinding. Whichever constructor runs, the fields of the other
 * form stay null, so a user must know which one built the holder.
 */
package app.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogBinding;
import databinding.ButtonBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final ButtonBinding binding;
    public final TripItemAdapter adapter;
    public final DialogBinding dialogBinding;

    public CardViewHolder(TripItemAdapter adapter, ButtonBinding bind) {
        super((CardView) bind.classOrCardView);
        this.adapter = adapter;
        binding = bind;
        dialogBinding = null;
    }

    public CardViewHolder(DialogBinding dialogBinding) {
        super((CardView) dialogBinding.root);
        this.dialogBinding = dialogBinding;
        binding = null;
        adapter = null;
    }
}
