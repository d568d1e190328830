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
 * buttons, chips, price block, address rows, texts and the two flippers.
 */
public final class DetailItemBinding implements ViewBinding {
    public final CardView root;
    public final Button toggleView, detailsButton;
    public final ChipGroup chipGroup;
    public final FileUploader calculator;
    public final LinearLayout priceBlock, row1, row2;
    public final CustomLottieView loadingView;
    public final ViewFlipper subtitleRow, lastFlipper;
    public final TextView btn, title, reserveText, typeText, address0, address1, address2, discountText, moreButton, submitButton, fareText;

    public DetailItemBinding(CardView root, Button toggleView, Button detailsButton, ChipGroup chipGroup, FileUploader calculator, LinearLayout priceBlock, LinearLayout row1, LinearLayout row2, CustomLottieView loadingView, ViewFlipper subtitleRow, TextView btn, TextView title, TextView reserveText, TextView typeText, TextView address0, TextView address1, TextView address2, TextView discountText, TextView moreButton, TextView submitButton, TextView fareText, ViewFlipper lastFlipper) {
        this.root = root;
        this.toggleView = toggleView;
        this.detailsButton = detailsButton;
        this.chipGroup = chipGroup;
        this.calculator = calculator;
        this.priceBlock = priceBlock;
        this.row1 = row1;
        this.row2 = row2;
        this.loadingView = loadingView;
        this.subtitleRow = subtitleRow;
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
        this.lastFlipper = lastFlipper;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
