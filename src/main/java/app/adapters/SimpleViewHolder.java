/*
 * Holds an InputDialogBinding for a RecyclerView row; the constructor casts the binding root to
 * LinearLayout, so any other root type throws ClassCastException.
 */
package app.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InputDialogBinding;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public final InputDialogBinding binding;

    public SimpleViewHolder(InputDialogBinding materialDividerBinding) {
        super((LinearLayout) materialDividerBinding.root);
        this.binding = materialDividerBinding;
    }
}
