package app.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the club products screen: state animator and loading views.
 */
public final class FragmentClubProductsBinding implements ViewBinding {
    public final View root;
    public final ViewAnimator viewAnimator;
    public final CustomLottieView loadingView;
    public final CustomLottieView loadingAnimation;
    public final View loadingContainer;

    public FragmentClubProductsBinding(View root, ViewAnimator viewAnimator, CustomLottieView loadingView, CustomLottieView loadingAnimation, View loadingContainer) {
        this.root = root;
        this.viewAnimator = viewAnimator;
        this.loadingView = loadingView;
        this.loadingAnimation = loadingAnimation;
        this.loadingContainer = loadingContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
