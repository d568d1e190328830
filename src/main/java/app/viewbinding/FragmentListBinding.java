/*
 * Inflates and binds fragment_report_list into a holder for its title, action layout, view flipper
 * and animation view, plus an optional list. Every inflate overload ends in the three-argument
 * one, which inflates without attaching and then calls bind. bind finds the four required children
 * by id and passes them to the constructor, which looks up the list itself.
 */
package app.viewbinding;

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
 * Binding of a report list screen: title, back action and loading flipper.
 */
public final class FragmentListBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final LinearLayout actionLayout;
    public final ViewFlipper viewFlipper;
    public final CustomLottieView lottieView;
    /** The list shown as the flipper's list child; null where the layout has none. */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentListBinding(LinearLayout root, TextView titleText, LinearLayout actionLayout, ViewFlipper viewFlipper, CustomLottieView lottieView) {
        this.root = root;
        this.titleText = titleText;
        this.actionLayout = actionLayout;
        this.viewFlipper = viewFlipper;
        this.lottieView = lottieView;
        // Looked up from root during construction, so instances made by bind and by direct
        // construction both get it. No null check follows this lookup.
        this.recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only supplies layout parameters for the inflated root; the view is not added
        // to it.
        return inflate(inflater, parent, false);
    }

    public static FragmentListBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater gives the root no layout params from a parent, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches. The addView below does the attaching, and it needs a
        // non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_report_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentListBinding bind(View view) {
        int id = 0;
        TextView titleText = ViewBindings.findChildViewById(view, id = R.id.titleText);
        LinearLayout actionLayout = ViewBindings.findChildViewById(view, id = R.id.actionLayout);
        ViewFlipper viewFlipper = ViewBindings.findChildViewById(view, id = R.id.viewFlipper);
        CustomLottieView lottieView = ViewBindings.findChildViewById(view, id = R.id.lottieView);
        // If any required child is missing, the constructor is skipped and the exception is
        // thrown. The cast also requires the root to be a LinearLayout.
        if (titleText != null && actionLayout != null && viewFlipper != null && lottieView != null) {
            return new FragmentListBinding((LinearLayout) view, titleText, actionLayout, viewFlipper, lottieView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
