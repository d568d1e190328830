package databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the home map screen as the station state handler sees it.
 */
public final class MapBinding implements ViewBinding {
    public final View root;
    public final ViewFlipper flipper;
    public final CustomLottieView progressIndicator;
    public final SwitchButton mapSwitch;
    public final SwitchButton serviceSwitch;
    public final View statusView;
    public final View resultView;
    public final View emptyView;
    public final TextView errorText;

    public MapBinding(View root, ViewFlipper flipper, CustomLottieView progressIndicator, SwitchButton mapSwitch, SwitchButton serviceSwitch, View statusView, View resultView, View emptyView, TextView errorText) {
        this.root = root;
        this.flipper = flipper;
        this.progressIndicator = progressIndicator;
        this.mapSwitch = mapSwitch;
        this.serviceSwitch = serviceSwitch;
        this.statusView = statusView;
        this.resultView = resultView;
        this.emptyView = emptyView;
        this.errorText = errorText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
