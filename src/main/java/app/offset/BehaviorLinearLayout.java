/*
 * A LinearLayout base that implements CoordinatorLayout.AttachedBehavior, so each subclass
 * supplies the behavior a CoordinatorLayout attaches to it.
 */
package app.offset;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class BehaviorLinearLayout extends LinearLayout implements CoordinatorLayout.AttachedBehavior {
    protected BehaviorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
