/*
 * Runs on the handler after a referral request fails. Mode 0 hides the plan card; any other mode
 * shows flipper page 2 and stops the loading animation, matching the error handling in
 * ReferralResultRunnable.
 */
package app.driver.info;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;

import app.viewbinding.BindingContent;
import ir.cybevik.taxi.custom_view.CustomLottieView;

public final class VisibilityRunnable implements Runnable {
    public final int mode;
    public final TripSummaryFragment outer;

    public VisibilityRunnable(TripSummaryFragment outer, int mode) {
        this.mode = mode;
        this.outer = outer;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((CardView) outer.binding.cardPlan).setVisibility(View.GONE);
                break;

            default:
            {
                // The animation is stopped here because a failed request never reaches the parsing
                // path that otherwise stops it.
                BindingContent b = outer.binding;
                ((ViewFlipper) b.viewFlipper).setDisplayedChild(2);
                ((CustomLottieView) b.lottieLoading).stopAnimation();
                break;
            }
        }
    }
}
