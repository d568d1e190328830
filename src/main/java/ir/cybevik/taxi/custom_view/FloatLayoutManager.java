/*
 * A horizontal, non-reversed LinearLayoutManager with two public flags that can turn scrolling
 * off. RecyclerView asks canScrollHorizontally and canScrollVertically before scrolling, so
 * clearing a flag stops drags in that direction until the flag is set again.
 */
package ir.cybevik.taxi.custom_view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The float window's list: one horizontal row of service cards. Scrolling can be switched off in
 * either direction, which the window does while a card is opened to its details.
 */
public final class FloatLayoutManager extends LinearLayoutManager {
    public boolean horizontalScrollEnabled = true;
    public boolean verticalScrollEnabled = true;

    public FloatLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public boolean canScrollHorizontally() {
        // A flag can only take away scrolling that the orientation allows; it never adds any.
        return horizontalScrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return verticalScrollEnabled && super.canScrollVertically();
    }
}
