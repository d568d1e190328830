package databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of a waiting service card: accept and detail toggles.
 */
public final class DetailItemBinding implements ViewBinding {
    public final View root;
    public final ViewFlipper submitFlipper;
    public final CustomLottieView loadingIndicator;
    public final ViewFlipper toggleFlipper;

    public DetailItemBinding(View root, ViewFlipper submitFlipper, CustomLottieView loadingIndicator, ViewFlipper toggleFlipper) {
        this.root = root;
        this.submitFlipper = submitFlipper;
        this.loadingIndicator = loadingIndicator;
        this.toggleFlipper = toggleFlipper;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
