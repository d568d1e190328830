package bindings;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the charge screen: flipper, loading animation, texts and the ATM notice card.
 */
public final class ChargeBinding implements ViewBinding {
    public final View root;
    public final ViewFlipper flipper;
    public final CustomLottieView loadingView;
    public final TextView chargeText;
    public final TextView guideText;
    public final TextView onlineAttentionText;
    public final CardView atmAttentionCard;

    public ChargeBinding(View root, ViewFlipper flipper, CustomLottieView loadingView, TextView chargeText, TextView guideText, TextView onlineAttentionText, CardView atmAttentionCard) {
        this.root = root;
        this.flipper = flipper;
        this.loadingView = loadingView;
        this.chargeText = chargeText;
        this.guideText = guideText;
        this.onlineAttentionText = onlineAttentionText;
        this.atmAttentionCard = atmAttentionCard;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
