/*
 * Inflates the shop list layout and binds its title, back action, flipper and loader, each of
 * which is required. The list itself is optional and is found by the constructor. backButton and
 * loader can also be reached as actionView and statusView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.cybevik.taxi.R;
import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the shop list screens (CategoryProductsFragment, SellersFragment, OnboardingFragment):
 * title, back action, a flipper whose child 0 is the loader, and the list.
 */
public final class FragmentListBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final LinearLayout backButton, actionView;
    public final ViewFlipper flipper;
    public final CustomLottieView loader, statusView;
    /** The list shown as the flipper's list child; null where the layout has none. */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentListBinding(LinearLayout root, TextView titleText, LinearLayout backButton, ViewFlipper flipper, CustomLottieView loader) {
        this.root = root;
        this.titleText = titleText;
        this.backButton = this.actionView = backButton;
        this.flipper = flipper;
        this.loader = this.statusView = loader;
        // Looked up in the constructor, not in bind, so it is set on every path and is never
        // required. A layout without R.id.recyclerView still binds, with this field null.
        this.recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Not attached to the parent; the parent only supplies layout parameters.
        return bind(inflater.inflate(R.layout.fragment_shop_list, parent, false));
    }

    public static FragmentListBinding bind(View view) {
        int id = 0;
        TextView titleText = ViewBindings.findChildViewById(view, id = R.id.titleText);
        // backButton is found by R.id.actionLayout, so that id must exist for bind to succeed.
        LinearLayout backButton = ViewBindings.findChildViewById(view, id = R.id.actionLayout);
        ViewFlipper flipper = ViewBindings.findChildViewById(view, id = R.id.viewFlipper);
        CustomLottieView loader = ViewBindings.findChildViewById(view, id = R.id.lottieView);
        // If any of the four is missing, the bind fails; the cast below also needs a LinearLayout
        // root.
        if (titleText != null && backButton != null && flipper != null && loader != null) {
            return new FragmentListBinding((LinearLayout) view, titleText, backButton, flipper, loader);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
