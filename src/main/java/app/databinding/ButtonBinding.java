/*
 * Holds the views of three different layouts in one mutable class. Each constructor fills only the
 * fields of its own layout and leaves the rest null. Callers must read only the fields that their
 * constructor sets, and getRoot always returns the root that was passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the product card of MultiViewAdapter, the club cart screen and the product order button.
 */
public final class ButtonBinding implements ViewBinding {
    public View root;
    public ImageView image;
    public TextView titleText;
    public TextView labelText;
    public TextView discountText;
    public TextView basePriceText;
    public TextView subtitleText;
    public TextView finalPriceText;
    public Button button;
    public RecyclerView recycler;
    public LinearLayout actionLayout;
    public LinearLayout summaryLayout;
    public TextView headerText;
    public TextView totalText;
    public ViewFlipper flipper;
    public Button submitButton;
    public ViewFlipper viewFlipper;
    public CustomLottieView loadingView;

    /**
     * Product card: sets image and the six texts; the button, list, flipper and loading fields
     * stay null.
     */
    public ButtonBinding(View root, ImageView image, TextView titleText, TextView labelText, TextView discountText, TextView basePriceText, TextView subtitleText, TextView finalPriceText) {
        this.root = root;
        this.image = image;
        this.titleText = titleText;
        this.labelText = labelText;
        this.discountText = discountText;
        this.basePriceText = basePriceText;
        this.subtitleText = subtitleText;
        this.finalPriceText = finalPriceText;
    }

    /**
     * Club cart: button is stored twice, as button and as submitButton, so code reading either
     * field reaches the same view. viewFlipper and loadingView stay null, and the cart's flipper
     * is held in flipper.
     */
    public ButtonBinding(LinearLayout root, Button button, RecyclerView recycler, LinearLayout actionLayout, LinearLayout summaryLayout, TextView headerText, TextView totalText, ViewFlipper flipper, int kind) {
        this.root = root;
        this.button = button;
        this.recycler = recycler;
        this.actionLayout = actionLayout;
        this.summaryLayout = summaryLayout;
        this.headerText = headerText;
        this.totalText = totalText;
        this.flipper = flipper;
        this.submitButton = button;
    }

    /**
     * Order button: sets only submitButton, viewFlipper and loadingView besides the root.
     */
    public ButtonBinding(View root, Button submitButton, ViewFlipper viewFlipper, CustomLottieView loadingView) {
        this.root = root;
        this.submitButton = submitButton;
        this.viewFlipper = viewFlipper;
        this.loadingView = loadingView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
