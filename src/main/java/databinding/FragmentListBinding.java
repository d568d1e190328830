/*
 * Binds the fragment_list layout: inflate inflates it unattached, optionally adds it to the parent
 * and passes it to bind, which finds five children and returns a binding only when all of them
 * exist. The root is cast to LinearLayout and every field is final.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.cybevik.taxi.R;
import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of a list screen: title, back row, state flipper, loading animation and list.
 */
public final class FragmentListBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView txtTitle;
    public final LinearLayout layoutBack;
    public final ViewFlipper viewFlipper;
    public final CustomLottieView lottie;
    public final RecyclerView recyclerView;

    public FragmentListBinding(LinearLayout root, TextView txtTitle, LinearLayout layoutBack, ViewFlipper viewFlipper, CustomLottieView lottie, RecyclerView recyclerView) {
        this.root = root;
        this.txtTitle = txtTitle;
        this.layoutBack = layoutBack;
        this.viewFlipper = viewFlipper;
        this.lottie = lottie;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentListBinding inflate(LayoutInflater inflater) {
        // Passing a null parent means the inflater does not apply the layout root's own layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_list, parent, false);
        // Adding the view here instead of through the inflater keeps the returned value the layout
        // root; parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentListBinding bind(View view) {
        int id = 0;
        // These lookups return null instead of throwing when an id is absent, which is why the
        // presence test follows them.
        TextView txtTitle = ViewBindings.findChildViewById(view, id = R.id.txtTitle);
        LinearLayout layoutBack = ViewBindings.findChildViewById(view, id = R.id.layoutBack);
        ViewFlipper viewFlipper = ViewBindings.findChildViewById(view, id = R.id.viewFlipper);
        CustomLottieView lottie = ViewBindings.findChildViewById(view, id = R.id.lottie);
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id = R.id.recyclerView);
        // A single missing child makes bind throw, so a returned binding never holds a null field.
        if (txtTitle != null && layoutBack != null && viewFlipper != null && lottie != null && recyclerView != null) {
            // Fails with ClassCastException if the layout root is not a LinearLayout.
            return new FragmentListBinding((LinearLayout) view, txtTitle, layoutBack, viewFlipper, lottie, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
