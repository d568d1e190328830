/*
 * Wraps an app.databinding DialogBinding by casting its root to RelativeLayout for the item view
 * and keeping the binding.
 */
package app.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DialogBinding;

public final class RelativeCardHolder extends RecyclerView.ViewHolder {
    public final DialogBinding binding;

    public RelativeCardHolder(DialogBinding dialogBinding) {
        super((RelativeLayout) dialogBinding.root);
        this.binding = dialogBinding;
    }
}
