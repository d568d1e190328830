/*
 * View holder whose root is the binding's root cast to CardView; it keeps the adapter and binding
 * so binding code can reach both.
 */
package app.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ButtonBinding;

public final class CardItemHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final ButtonBinding binding;

    public CardItemHolder(MultiViewAdapter multiViewAdapter, ButtonBinding buttonBinding) {
        super((CardView)buttonBinding.root);
        this.adapter = multiViewAdapter;
        this.binding = buttonBinding;
    }
}
