/*
 * Wraps a RowBinding by casting its root to RelativeLayout for the row view and keeping the
 * binding.
 */
package app.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RowBinding;

public final class TopRelativeHolder extends RecyclerView.ViewHolder {
    public final RowBinding binding;

    public TopRelativeHolder(RowBinding rowBinding) {
        super((RelativeLayout) rowBinding.root);
        this.binding = rowBinding;
    }
}
