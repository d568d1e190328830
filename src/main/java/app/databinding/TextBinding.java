/*
 * Holds the two TextViews of a text row and their LinearLayout root. All three are set once in the
 * constructor, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a two-text row of ItemAdapter (kinds 1 and 2).
 */
public final class TextBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView secondView;
    public final TextView thirdView;

    public TextBinding(LinearLayout root, TextView secondView, TextView thirdView, int kind) {
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
