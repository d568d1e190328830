package app.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of a list screen with a loading/content flipper.
 */
public final class ListStateBinding implements ViewBinding {
    public final View root;
    public final ViewFlipper viewFlipper;
    public final CustomLottieView loadingView;

    public ListStateBinding(View root, ViewFlipper viewFlipper, CustomLottieView loadingView) {
        this.root = root;
        this.viewFlipper = viewFlipper;
        this.loadingView = loadingView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
