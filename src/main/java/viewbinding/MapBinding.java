package viewbinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the home map screen as the station switch and queue views see it.
 */
public final class MapBinding implements ViewBinding {
    public final View root;
    public final ViewFlipper loadingAnimator;
    public final CustomLottieView loadingView;
    public final SwitchButton stationSwitch;
    public final SwitchButton activeSwitch;
    public final CardView queueCard;
    public final TextView queuePositionText;
    public final TextView registerTimeText;
    public final TextView stationNameText;

    public MapBinding(View root, ViewFlipper loadingAnimator, CustomLottieView loadingView, SwitchButton stationSwitch, SwitchButton activeSwitch, CardView queueCard, TextView queuePositionText, TextView registerTimeText, TextView stationNameText) {
        this.root = root;
        this.loadingAnimator = loadingAnimator;
        this.loadingView = loadingView;
        this.stationSwitch = stationSwitch;
        this.activeSwitch = activeSwitch;
        this.queueCard = queueCard;
        this.queuePositionText = queuePositionText;
        this.registerTimeText = registerTimeText;
        this.stationNameText = stationNameText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
