package app.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.y0_2;

import app.binding.FragmentVehicleListBinding;

/**
 * The binding root must be a RelativeLayout; any other view fails this cast.
 */
public final class RelativeHolder extends y0_2 {
    public final FragmentVehicleListBinding binding;

    public RelativeHolder(FragmentVehicleListBinding fragmentVehicleListBinding) {
        super((RelativeLayout)fragmentVehicleListBinding.root);
        this.binding = fragmentVehicleListBinding;
    }
}
