/*
 * View holder whose root is the CardView held in the binding's dialog field; it keeps the adapter
 * and binding for use when the row is bound.
 */
package app.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.AppComponent;

public final class CardHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final AppComponent binding;

    public CardHolder(MultiViewAdapter multiViewAdapter, AppComponent appComponent) {
        super((CardView) appComponent.dialog);
        this.adapter = multiViewAdapter;
        this.binding = appComponent;
    }
}
