/*
 * Text view that also takes its line height from any text appearance applied to it.
 * setTextAppearance checks a boolean theme attribute that defaults to true. It then reads the
 * MaterialTextAppearance styleable and asks resolveFirstDimensionPixelSize for indices 1 and 2. A
 * result of -1 means no size was found and leaves the line height as it was.
 */
package app.ui.lineheight;

import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;

public final class LineHeightTextView extends AppCompatTextView {
    // Returns the first non-negative dimension found among the given indices, resolving theme attribute references.
    public static int resolveFirstDimensionPixelSize(Context context, TypedArray typedArray, int... iArr) {
        int dimensionPixelSize = -1;
        // The loop stops once a size of 0 or more is found: if index 1 gives -1 and index 2 gives
        // 24, the result is 24; an empty index list returns -1.
        for (int i = 0; i < iArr.length && dimensionPixelSize < 0; i++) {
            int i2 = iArr[i];
            TypedValue typedValue = new TypedValue();
            // type 2 is an attribute reference, resolved against the current theme
            if (typedArray.getValue(i2, typedValue) && typedValue.type == 2) {
                // The reference's data is an attribute id, looked up in the current theme; the
                // temporary styled array is recycled right after reading.
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            } else {
                dimensionPixelSize = typedArray.getDimensionPixelSize(i2, -1);
            }
        }
        return dimensionPixelSize;
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        // The attribute defaults to true, so the line height is applied unless the theme sets it
        // to false.
        if (MaterialAttributes.resolveBoolean(context, 2130904262, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, R.styleable.MaterialTextAppearance);
            // References are resolved with the view's own context, not the context argument.
            int resolveFirstDimensionPixelSize = resolveFirstDimensionPixelSize(getContext(), obtainStyledAttributes, 1, 2);
            obtainStyledAttributes.recycle();
            if (resolveFirstDimensionPixelSize >= 0) {
                setLineHeight(resolveFirstDimensionPixelSize);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
