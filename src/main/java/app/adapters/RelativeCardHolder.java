package app.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.y0_2;

import app.databinding.DialogBinding;

/**
 * View holder for a DialogBinding whose root must be a RelativeLayout.
 */
public final class RelativeCardHolder extends y0_2 {
    public final DialogBinding binding;

    public RelativeCardHolder(DialogBinding dialogBinding) {
        super((RelativeLayout) dialogBinding.root);
        this.binding = dialogBinding;
    }
}
