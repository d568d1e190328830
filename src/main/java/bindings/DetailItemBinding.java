/*
 * Holds the views of one expandable service card as final fields, each set once by the
 * constructor. It only stores the views it is given, so whoever builds it must already have found
 * every view. getRoot returns the CardView itself, which is the view the card's holder attaches.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.binding.FileUploader;

import com.google.android.material.chip.ChipGroup;

import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the expandable service card of TripAdapter2 (layout 2131427460): toggle and details
 * buttons, chips, price card, description and address rows, texts, the toggle and submit flippers.
 */
public final class DetailItemBinding implements ViewBinding {
    public final CardView root;
    public final Button toggleView, detailsButton;
    public final ChipGroup chipGroup;
    public final FileUploader priceBlock;
    public final LinearLayout subtitleRow, row1, row2;
    public final CustomLottieView loadingIndicator;
    public final ViewFlipper toggleFlipper, submitFlipper;
    /**
     * btn, moreButton and submitButton are TextViews, not Buttons, so only TextView methods are
     * available on them without a cast.
     */
    public final TextView btn, title, reserveText, typeText, address0, address1, address2, discountText, moreButton, submitButton, fareText;

    /**
     * The argument order differs from the field order: toggleFlipper follows loadingIndicator, and
     * submitFlipper comes last after fareText. Both flippers share a type, so a call that follows
     * the field list and swaps them still compiles.
     */
    public DetailItemBinding(CardView root, Button toggleView, Button detailsButton, ChipGroup chipGroup, FileUploader priceBlock, LinearLayout subtitleRow, LinearLayout row1, LinearLayout row2, CustomLottieView loadingIndicator, ViewFlipper toggleFlipper, TextView btn, TextView title, TextView reserveText, TextView typeText, TextView address0, TextView address1, TextView address2, TextView discountText, TextView moreButton, TextView submitButton, TextView fareText, ViewFlipper submitFlipper) {
        this.root = root;
        this.toggleView = toggleView;
        this.detailsButton = detailsButton;
        this.chipGroup = chipGroup;
        this.priceBlock = priceBlock;
        this.subtitleRow = subtitleRow;
        this.row1 = row1;
        this.row2 = row2;
        this.loadingIndicator = loadingIndicator;
        this.toggleFlipper = toggleFlipper;
        this.btn = btn;
        this.title = title;
        this.reserveText = reserveText;
        this.typeText = typeText;
        this.address0 = address0;
        this.address1 = address1;
        this.address2 = address2;
        this.discountText = discountText;
        this.moreButton = moreButton;
        this.submitButton = submitButton;
        this.fareText = fareText;
        this.submitFlipper = submitFlipper;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
