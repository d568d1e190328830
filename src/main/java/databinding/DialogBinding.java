/*
 * Serves two layouts through two constructors: the first fills the list, shimmer and flipper
 * fields, the second the button, icons and menu fields, and only root and titleText are set by
 * both. Fields other than root are mutable and stay null when the other constructor was used, so
 * callers must know which screen they hold.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of two screens: the shimmer list of ShimmerListFragment (list, main layout, shimmer,
 * title and flipper; ResultCallback reads the shimmer as shimmerLayout) and the location screen of
 * LocationFragment (action button, icons, menu layout and title).
 */
public final class DialogBinding implements ViewBinding {
    public final View root;
    public RecyclerView recyclerView;
    public LinearLayout mainLayout, menuLayout;
    public ShimmerFrameLayout shimmer, shimmerLayout;
    public TextView titleText;
    public ViewFlipper viewFlipper;
    public Button actionButton;
    public ImageView iconView, closeIcon;

    public DialogBinding(LinearLayout root, RecyclerView recyclerView, LinearLayout mainLayout, ShimmerFrameLayout shimmer, TextView titleText, ViewFlipper viewFlipper) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.mainLayout = mainLayout;
        // Both names point to one ShimmerFrameLayout, so starting or stopping the shimmer through
        // either field affects the same view.
        this.shimmer = this.shimmerLayout = shimmer;
        this.titleText = titleText;
        this.viewFlipper = viewFlipper;
    }

    /**
     * Location screen constructor: recyclerView, mainLayout, both shimmer fields and viewFlipper
     * remain null on this path.
     */
    public DialogBinding(ConstraintLayout root, Button actionButton, ImageView iconView, LinearLayout menuLayout, ImageView closeIcon, TextView titleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.menuLayout = menuLayout;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
