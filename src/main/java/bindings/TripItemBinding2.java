/*
 * Keeps the views of one trip request row as final fields so the row can be filled without
 * repeated lookups. Everything is set once in the constructor, whose arguments follow the field
 * order exactly. getRoot returns the RelativeLayout that holds the row.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;

import app.binding.FileUploader;

import com.google.android.material.chip.ChipGroup;

import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the trip request row of TripAdapter (layout 2131427480): chips, the distance card
 * (a FileUploader binding), the address and description rows, texts and the button flipper.
 */
public final class TripItemBinding2 implements ViewBinding {
    public final RelativeLayout root;
    public final ChipGroup chipGroup;
    public final FileUploader distanceCard;
    /**
     * The rows are held apart from the address and description texts, so a whole row's visibility
     * can be set, not just the text's.
     */
    public final LinearLayout descriptionLayout, secondAddressLayout, lastAddressLayout;
    public final CustomLottieView loadingView;
    /**
     * actionButton is a TextView. The ten texts are listed alphabetically, and a call that swaps
     * two of them still compiles.
     */
    public final TextView actionButton, dateText, descriptionText, firstDestinationText, lastAddressText, reserveText, secondAddressText, serviceText, serviceTypeText, sourceText;
    /**
     * A ViewFlipper shows one child at a time, and setDisplayedChild picks which child that is.
     */
    public final ViewFlipper buttonFlipper;

    /**
     * No argument is checked for null, so a missing view fails only when the row first uses it.
     */
    public TripItemBinding2(RelativeLayout root, ChipGroup chipGroup, FileUploader distanceCard, LinearLayout descriptionLayout, LinearLayout secondAddressLayout, LinearLayout lastAddressLayout, CustomLottieView loadingView, TextView actionButton, TextView dateText, TextView descriptionText, TextView firstDestinationText, TextView lastAddressText, TextView reserveText, TextView secondAddressText, TextView serviceText, TextView serviceTypeText, TextView sourceText, ViewFlipper buttonFlipper) {
        this.root = root;
        this.chipGroup = chipGroup;
        this.distanceCard = distanceCard;
        this.descriptionLayout = descriptionLayout;
        this.secondAddressLayout = secondAddressLayout;
        this.lastAddressLayout = lastAddressLayout;
        this.loadingView = loadingView;
        this.actionButton = actionButton;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.firstDestinationText = firstDestinationText;
        this.lastAddressText = lastAddressText;
        this.reserveText = reserveText;
        this.secondAddressText = secondAddressText;
        this.serviceText = serviceText;
        this.serviceTypeText = serviceTypeText;
        this.sourceText = sourceText;
        this.buttonFlipper = buttonFlipper;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
