/*
 * Keeps the category card's root, image and title in final fields for the adapter to fill; it does
 * no lookups of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a category card of MultiViewAdapter: image and title.
 */
public final class CategoryBinding implements ViewBinding {
    public final View root;
    public final ImageView image;
    public final TextView titleText;

    public CategoryBinding(View root, ImageView image, TextView titleText, int kind) {
        this.root = root;
        this.image = image;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
