package app.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.views.SummaryBinding;

/**
 * View holder for a SummaryBinding whose root is a LinearLayout.
 */
public final class LinearRowHolder extends RecyclerView.ViewHolder {
    public final SummaryBinding binding;

    public LinearRowHolder(SummaryBinding rowBinding) {
        super((LinearLayout) rowBinding.root);
        this.binding = rowBinding;
    }
}
