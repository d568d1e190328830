/*
 * Holds a TripAdapter2 row bound through DetailItemBinding, handing the row root and the medium
 * typeface to e_2.J on construction, and builds display-only chips on request.
 */
package app.adapters;

import android.support.v4.media.session.e_2;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import bindings.DetailItemBinding;
import com.google.android.material.shape.ShapeAppearanceModel;
import app.di.VehicleDocumentApi;
import app.util.DbUtils;

/**
 * ViewHolder that can also build styled, non-interactive chips.
 */
public final class ChipViewHolder extends RecyclerView.ViewHolder {
    public final TripAdapter2 adapter;
    public final DetailItemBinding binding;

    public ChipViewHolder(TripAdapter2 adapter, DetailItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;

        e_2.J(binding.root, VehicleDocumentApi.getMediumTypeface());
    }

    /**
     * The chip is created in code with no attributes, and its text passes through
     * DbUtils.formatForDisplay first. Clicking and checking are off, so it only shows text, and
     * every corner gets a 10 px size. It has no parent yet, so getRootView returns the chip itself
     * and the bold typeface call reaches only the chip; the caller must add the returned chip to a
     * layout.
     */
    public final Chip createChip(String text) {
        Chip chip = new Chip(this.binding.root.getContext(), (AttributeSet) null);
        chip.setText(DbUtils.formatForDisplay(text));
        chip.setClickable(false);
        chip.setCheckable(false);
        chip.setChipBackgroundColor(androidx.core.content.ContextCompat.getColorStateList(chip.getContext(), 2131034251));
        chip.setTextColor(androidx.core.content.ContextCompat.getColor(chip.getContext(), 2131034247));
        ShapeAppearanceModel.Builder builder = chip.getShapeAppearanceModel().toBuilder();
        builder.setAllCornerSizes(10.0F);
        chip.setShapeAppearanceModel(builder.build());
        View rootView = chip.getRootView();
        e_2.J(rootView, VehicleDocumentApi.getBoldTypeface());
        return chip;
    }
}
