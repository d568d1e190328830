package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the nearby services screen: state animator, loading views, range slider and text.
 */
public final class FragmentNearbyBinding implements ViewBinding {
    public final View root;
    public final ViewAnimator viewAnimator;
    public final CustomLottieView loadingView;
    public final CustomLottieView loadingAnimation;
    public final View loadingContainer;
    public final Slider seekBar;
    public final View progressLayout;
    public final TextView rangeText;

    public FragmentNearbyBinding(View root, ViewAnimator viewAnimator, CustomLottieView loadingView, CustomLottieView loadingAnimation, View loadingContainer, Slider seekBar, View progressLayout, TextView rangeText) {
        this.root = root;
        this.viewAnimator = viewAnimator;
        this.loadingView = loadingView;
        this.loadingAnimation = loadingAnimation;
        this.loadingContainer = loadingContainer;
        this.seekBar = seekBar;
        this.progressLayout = progressLayout;
        this.rangeText = rangeText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
