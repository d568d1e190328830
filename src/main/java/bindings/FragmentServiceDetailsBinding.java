package bindings;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the service details screen as the voice call action sees it.
 */
public final class FragmentServiceDetailsBinding implements ViewBinding {
    public final View root;
    public final ViewFlipper voiceFlipper;
    public final CustomLottieView voiceLoading;

    public FragmentServiceDetailsBinding(View root, ViewFlipper voiceFlipper, CustomLottieView voiceLoading) {
        this.root = root;
        this.voiceFlipper = voiceFlipper;
        this.voiceLoading = voiceLoading;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
