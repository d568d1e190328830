package app.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.y0_2;

import app.holder.AppComponent;

/**
 * The binding root must be a CardView, or construction fails with ClassCastException.
 */
public final class CardHolder extends y0_2 {
    public final MultiViewAdapter adapter;
    public final AppComponent binding;

    public CardHolder(MultiViewAdapter multiViewAdapter, AppComponent appComponent) {
        super((CardView)appComponent.root);
        this.adapter = multiViewAdapter;
        this.binding = appComponent;
    }
}
