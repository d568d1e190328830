/*
 * Applies window insets to one view. On each dispatch it sets the height to the stored base height
 * plus the top inset, and the top padding to the top inset plus the stored offset.
 * ViewOffsetBehavior reuses these two fields to record a child's layout position.
 */
package app.offset;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsOffsetListener implements OnApplyWindowInsetsListener {

    /** The view whose height and top padding follow the insets. */
    public final View view;

    public int top;
    public int left;


    public InsetsOffsetListener(View view) {
        this.view = view;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        WindowInsetsCompat window = windowInsets;

        int paddingTop = window.getInsets(519).top;

        // Grow the view's height by the top inset
        View v = this.view;
        // A negative base skips the height change. For example, a base of 100 with an inset of 24
        // gives a height of 124.
        if (top >= 0) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            // The height is recomputed from the stored base each time, so repeated dispatches do
            // not keep growing it.
            params.height = top + paddingTop;
            v.setLayoutParams(params);
        }

        // Add offset to padding
        v.setPadding(
                v.getPaddingLeft(),
                paddingTop + left,
                v.getPaddingRight(),
                v.getPaddingBottom()
        );

        // The insets are returned unchanged instead of being consumed.
        return window;
    }

    public InsetsOffsetListener(View view, int top, int left) {
        this.top = top;
        this.view = view;
        this.left = left;
    }
}
