/*
 * Wraps an app.binding DialogBinding by casting its root to RelativeLayout for the item view and
 * keeping the binding.
 */
package app.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogBinding;

public final class RelativeItemHolder extends RecyclerView.ViewHolder {
    public final DialogBinding binding;

    public RelativeItemHolder(DialogBinding dialogBinding) {
        super((RelativeLayout) dialogBinding.root);
        this.binding = dialogBinding;
    }
}
