/*
 * Wraps a FragmentVehicleListBinding as a RecyclerView row by casting its root to ConstraintLayout
 * for the item view and keeping the binding for bind code.
 */
package app.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentVehicleListBinding;

public final class ConstraintItemHolder extends RecyclerView.ViewHolder {
    public final FragmentVehicleListBinding binding;

    public ConstraintItemHolder(FragmentVehicleListBinding fragmentVehicleListBinding) {
        super((ConstraintLayout) fragmentVehicleListBinding.root);
        this.binding = fragmentVehicleListBinding;
    }
}
