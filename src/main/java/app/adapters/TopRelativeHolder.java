package app.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.y0_2;

import app.viewbinding.RowBinding;

/**
 * View holder for a RowBinding whose root is a RelativeLayout.
 */
public final class TopRelativeHolder extends y0_2 {
    public final RowBinding binding;

    public TopRelativeHolder(RowBinding rowBinding) {
        super((RelativeLayout) rowBinding.root);
        this.binding = rowBinding;
    }
}
