/*
 * Holds a TripItemAdapter request row whose root is the binding's layout field cast to
 * LinearLayout, keeping the adapter so listeners made at bind time can reach its callbacks.
 */
package app.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ButtonBinding;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public final ButtonBinding binding;
    public final TripItemAdapter adapter;

    public ItemViewHolder2(TripItemAdapter adapter, ButtonBinding bind) {
        super((LinearLayout) bind.layout);
        this.adapter = adapter;
        binding = bind;
    }
}
