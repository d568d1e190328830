package app.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RowBinding;

/**
 * View holder for a RowBinding whose root is a LinearLayout.
 */
public final class LinearRowHolder extends RecyclerView.ViewHolder {
    public final RowBinding binding;

    public LinearRowHolder(RowBinding rowBinding) {
        super((LinearLayout) rowBinding.root);
        this.binding = rowBinding;
    }
}
