/*
 * Hides one home section after its request has failed. It is posted by
 * HomeRequestCallback.onFailure with the same mode numbering: 0 hides the banner layout, 1 stops
 * and hides the category shimmer, and any other value hides the product layout. Each branch first
 * checks that the fragment's binding is still set, so a run after the view is gone does nothing.
 * These are the same view changes HomeDataParser makes in its catch blocks.
 */
package app.fragment;

import android.widget.LinearLayout;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import databinding.CardBinding;
import app.checks.NullChecks;

public final class HomeLoadingHider implements Runnable {
    public final HomeFragment fragment;
    public final int mode;

    public HomeLoadingHider(HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.fragment = homeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        HomeFragment homeFragment = this.fragment;
        switch (mode) {
            case 0:
                CardBinding cardBinding = homeFragment.binding;
                if (cardBinding != null) {
                    ((LinearLayout) cardBinding.bannerLayout).setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                CardBinding cardBinding2 = homeFragment.binding;
                if (cardBinding2 != null) {
                    ((ShimmerFrameLayout) cardBinding2.shimmerLayout).stopShimmer();
                    CardBinding cardBinding3 = homeFragment.binding;
                    NullChecks.requireNonNull(cardBinding3);
                    ((ShimmerFrameLayout) cardBinding3.shimmerLayout).setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                CardBinding cardBinding4 = homeFragment.binding;
                if (cardBinding4 != null) {
                    ((LinearLayout) cardBinding4.productLayout).setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
