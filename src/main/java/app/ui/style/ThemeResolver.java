/*
 * Builds a context that carries the theme overlay named by a view's style attribute, then layers
 * any theme set on the view itself on top of it.
 */
package app.ui.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeResolver {
    /**
     * Index 0 is android:theme; index 1 is used only when android:theme is absent.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, 2130904303};
    public static final int[] styleAttrs = {2130903895};

    // Wraps the context in the theme overlay named by the style, unless the context already carries it.
    public static Context resolveThemedContext(Context base, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = base.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int themeId = a.getResourceId(0, 0);
        a.recycle();

        // A base already wrapped with the same theme id is returned as is, and so is any base when
        // the style names no theme (id 0).
        boolean alreadyThemed = base instanceof ContextThemeWrapper && ((ContextThemeWrapper) base).getThemeResId() == themeId;
        if (themeId != 0 && !alreadyThemed) {
            Context wrapped = new ContextThemeWrapper(base, themeId);

            TypedArray themeArray = base.obtainStyledAttributes(attrs, themeAttrs);
            int themeOverlayId = themeArray.getResourceId(0, 0);
            int appThemeId = themeArray.getResourceId(1, 0);
            themeArray.recycle();

            // For example, with no android:theme and a value at index 1, that value is applied;
            // force true lets it override the overlay's values.
            int realThemeId = themeOverlayId != 0 ? themeOverlayId : appThemeId;
            if (realThemeId != 0) {
                wrapped.getTheme().applyStyle(realThemeId, true);
            }

            return wrapped;
        } else {
            return base;
        }
    }
}
