/*
 * Extends LottieAnimationView with a default animation and many names for starting and stopping.
 * Every start-style method ends in playAnimation, and every stop-style one, including c, ends in
 * cancelAnimation. d plays like the start group, so callers can use whichever name they already
 * use.
 */
package ir.cybevik.taxi.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import ir.cybevik.taxi.R;

/**
 * The loading animation of the screens. It only plays and stops; the screens' flippers show and
 * hide it. A layout that names no animation gets the app's loading animation, looping.
 */
public class CustomLottieView extends LottieAnimationView {
    /**
     * Lottie's layout attributes are read from the app's resource namespace.
     */
    private static final String LOTTIE_NS = "http://schemas.android.com/apk/res-auto";

    public CustomLottieView(Context context) {
        // A view built in code has no attributes, so it always gets the default looping animation.
        this(context, null);
    }

    public CustomLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applies only when none of the three animation sources is set; a layout that sets one
        // keeps its own animation and repeat count.
        if (attrs == null || (attrs.getAttributeValue(LOTTIE_NS, "lottie_rawRes") == null
                && attrs.getAttributeValue(LOTTIE_NS, "lottie_fileName") == null
                && attrs.getAttributeValue(LOTTIE_NS, "lottie_url") == null)) {
            setAnimation(R.raw.loading);
            setRepeatCount(LottieDrawable.INFINITE);
        }
    }

    public void startLoading() {
        playAnimation();
    }

    public void stopLoading() {
        cancelAnimation();
    }

    public void showLoading() { startLoading(); }

    public void start() { startLoading(); }

    public void reset() { startLoading(); }

    public void show() { startLoading(); }

    public void play() { startLoading(); }

    public void d() { startLoading(); }

    public void hideLoading() { stopLoading(); }

    public void stop() { stopLoading(); }

    public void hide() { stopLoading(); }

    public void stopAnimation() { stopLoading(); }

    public void c() { stopLoading(); }
}
