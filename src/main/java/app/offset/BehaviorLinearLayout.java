package app.offset;

import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Base view for layouts that supply their own CoordinatorLayout behavior through AttachedBehavior.
 */
public abstract class BehaviorLinearLayout extends LinearLayout implements CoordinatorLayout.AttachedBehavior {
    protected BehaviorLinearLayout() {
        super(null);
    }
}
