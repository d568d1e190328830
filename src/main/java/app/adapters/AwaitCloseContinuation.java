/*
 * ViewHolder that passes the binding's root to RecyclerView as the item view and keeps the binding
 * for later binds.
 */
package app.adapters;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.t1_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of MultiViewAdapter's seller rows (t1_2 kind 0); the binding root must be a RelativeLayout.
 */
public final class AwaitCloseContinuation extends RecyclerView.ViewHolder {
    public final t1_2 binding;

    public AwaitCloseContinuation(t1_2 binding) {
        // The cast throws ClassCastException if the root is a different view type, such as the
        // kind 1 ConstraintLayout.
        super((RelativeLayout) binding.root);
        this.binding = binding;
    }
}
