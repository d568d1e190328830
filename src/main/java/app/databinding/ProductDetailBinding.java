package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the product detail screen: order button and loading flipper.
 */
public final class ProductDetailBinding implements ViewBinding {
    public final View root;
    public final Button submitButton;
    public final ViewFlipper viewFlipper;
    public final CustomLottieView loadingView;

    public ProductDetailBinding(View root, Button submitButton, ViewFlipper viewFlipper, CustomLottieView loadingView) {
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
