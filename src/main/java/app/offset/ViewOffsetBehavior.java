/*
 * Provides a CoordinatorLayout behavior that lays the child out, records its top and left in a
 * lazily created InsetsOffsetListener, and then moves the child by the difference between those
 * recorded coordinates and its current position.
 */
package app.offset;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior;

public abstract class ViewOffsetBehavior extends Behavior {

    public InsetsOffsetListener offsetHelper;

    public ViewOffsetBehavior() {
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Layout runs first, so the coordinates recorded below come from the fresh layout.
        this.layoutChild(parent, child, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new InsetsOffsetListener(child);
        }
        InsetsOffsetListener offsetHelper = this.offsetHelper;

        // Record the top and left coordinates of the view.
        View view = offsetHelper.view;
        offsetHelper.top = view.getTop();
        offsetHelper.left = view.getLeft();

        // Move the view back to the recorded coordinates.
        InsetsOffsetListener helper = this.offsetHelper;
        View target = helper.view;
        // Offsets by the recorded position minus the current one. For example, recorded 40 and
        // current 50 gives -10.
        ViewCompat.offsetTopAndBottom(target, 0 - (target.getTop() - helper.top));
        ViewCompat.offsetLeftAndRight(target, 0 - (target.getLeft() - helper.left));
        // Returning true tells CoordinatorLayout that this behavior has laid out the child itself.
        return true;
    }

    /**
     * A hook for subclasses. By default it delegates to the parent's own child layout.
     */
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

}
