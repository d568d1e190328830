/*
 * A final holder for a row's LinearLayout root and three text views, set once by the constructor.
 * It does no lookup and no null check of its own.
 */
package app.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the three-text count row of ItemAdapter (kind 5): total, label and count.
 */
public final class SummaryBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView secondView;
    public final TextView thirdView;
    public final TextView fourthView;

    public SummaryBinding(LinearLayout root, TextView secondView, TextView thirdView, TextView fourthView, int kind) {
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
