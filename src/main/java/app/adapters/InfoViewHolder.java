/*
 * ViewHolder that passes the binding's root to RecyclerView as the item view and keeps the binding
 * for binding rows.
 */
package app.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InputDialogBinding;

/**
 * Holder of ItemAdapter's kind 1 rows; the InputDialogBinding root must be a CardView.
 */
public final class InfoViewHolder extends RecyclerView.ViewHolder {
    public final InputDialogBinding binding;

    public InfoViewHolder(InputDialogBinding inputDialogBinding) {
        // A root that is not a CardView makes this cast throw ClassCastException when the holder
        // is created.
        super((CardView) inputDialogBinding.root);
        this.binding = inputDialogBinding;
    }
}
