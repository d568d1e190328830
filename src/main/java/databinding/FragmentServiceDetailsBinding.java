package databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the service details screen: content flipper and loading, action switcher and taximeter texts.
 */
public final class FragmentServiceDetailsBinding implements ViewBinding {
    public final View root;
    public final ViewFlipper viewFlipper;
    public final CustomLottieView lottieView;
    public final ViewFlipper actionSwitcher;
    public final CustomLottieView loadingView;
    public final TextView priceView;
    public final TextView clockView;

    public FragmentServiceDetailsBinding(View root, ViewFlipper viewFlipper, CustomLottieView lottieView, ViewFlipper actionSwitcher, CustomLottieView loadingView, TextView priceView, TextView clockView) {
        this.root = root;
        this.viewFlipper = viewFlipper;
        this.lottieView = lottieView;
        this.actionSwitcher = actionSwitcher;
        this.loadingView = loadingView;
        this.priceView = priceView;
        this.clockView = clockView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
