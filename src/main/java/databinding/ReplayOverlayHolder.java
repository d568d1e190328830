package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the taximeter overlay: price and clock texts, action switcher, controls and summary.
 */
public final class ReplayOverlayHolder implements ViewBinding {
    public final View root;
    public final TextView priceView;
    public final TextView clockView;
    public final ViewFlipper actionSwitcher;
    public final CustomLottieView loadingView;
    public final LinearLayout controlsLayout;
    public final LinearLayout summaryLayout;

    public ReplayOverlayHolder(View root, TextView priceView, TextView clockView, ViewFlipper actionSwitcher, CustomLottieView loadingView, LinearLayout controlsLayout, LinearLayout summaryLayout) {
        this.root = root;
        this.priceView = priceView;
        this.clockView = clockView;
        this.actionSwitcher = actionSwitcher;
        this.loadingView = loadingView;
        this.controlsLayout = controlsLayout;
        this.summaryLayout = summaryLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
