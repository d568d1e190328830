package app.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.y0_2;

import app.viewbinding.RowBinding;

/**
 * View holder for a RowBinding whose root is a LinearLayout.
 */
public final class LinearRowHolder extends y0_2 {
    public final RowBinding binding;

    public LinearRowHolder(RowBinding rowBinding) {
        super((LinearLayout) rowBinding.root);
        this.binding = rowBinding;
    }
}
