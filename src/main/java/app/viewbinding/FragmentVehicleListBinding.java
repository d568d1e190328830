/*
 * Holds a row's root and four text views for title, description, price and pay button. Callers
 * find the views and pass them in, and every field is final.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a payable item row of MultiViewAdapter: title, description, price and pay button.
 */
public final class FragmentVehicleListBinding implements ViewBinding {
    /**
     * Typed as View, so any layout class can serve as the row's root.
     */
    public final View root;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView priceText;
    public final TextView payButton;

    public FragmentVehicleListBinding(View root, TextView titleText, TextView descriptionText, TextView priceText, TextView payButton, int kind) {
        this.root = root;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.payButton = payButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
