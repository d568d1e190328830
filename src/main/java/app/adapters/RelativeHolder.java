/*
 * View holder whose root is the binding's root cast to RelativeLayout; unlike the other holders it
 * keeps only the binding, with no adapter.
 */
package app.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.FragmentVehicleListBinding;

public final class RelativeHolder extends RecyclerView.ViewHolder {
    public final FragmentVehicleListBinding binding;

    public RelativeHolder(FragmentVehicleListBinding fragmentVehicleListBinding) {
        super((RelativeLayout)fragmentVehicleListBinding.root);
        this.binding = fragmentVehicleListBinding;
    }
}
