package viewbinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of an input dialog with a loading flipper.
 */
public final class ChargeLayoutBinding implements ViewBinding {
    public final View root;
    public final ViewFlipper viewFlipper;
    public final CustomLottieView lottieProgressBar;

    public ChargeLayoutBinding(View root, ViewFlipper viewFlipper, CustomLottieView lottieProgressBar) {
        this.root = root;
        this.viewFlipper = viewFlipper;
        this.lottieProgressBar = lottieProgressBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
