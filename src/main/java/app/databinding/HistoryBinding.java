/*
 * Inflates the work history layout and binds the title, flipper, loading animation and back
 * button, all of which are required. The list is optional and is found in the constructor.
 * Inflation never attaches the view itself; the three-argument inflate adds the root to the parent
 * by hand when asked.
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
 * Binding of the work history screen: title, state flipper and loading animation.
 */
public final class HistoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final ViewFlipper flipper;
    public final CustomLottieView lottieView;
    /** The list shown as the flipper's list child; null where the layout has none. */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Kept as a plain View, so any view type with R.id.backButton satisfies bind.
     */
    public final View backButton;

    public HistoryBinding(LinearLayout root, TextView title, ViewFlipper flipper, CustomLottieView lottieView, View backButton) {
        this.root = root;
        this.backButton = backButton;
        this.title = title;
        this.flipper = flipper;
        this.lottieView = lottieView;
        // Found here, not in bind, so the field is null rather than an error when the layout has
        // no R.id.recyclerView.
        this.recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static HistoryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static HistoryBinding inflate(LayoutInflater inflater) {
        // A null parent gives the root no container layout parameters; attachToParent stays false,
        // so addView is never called on null.
        return inflate(inflater, null, false);
    }

    public static HistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_work_history, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    public static HistoryBinding bind(View view) {
        int id = 0;
        TextView title = ViewBindings.findChildViewById(view, id = R.id.title);
        ViewFlipper flipper = ViewBindings.findChildViewById(view, id = R.id.flipper);
        CustomLottieView lottieView = ViewBindings.findChildViewById(view, id = R.id.lottieView);
        View backButton = ViewBindings.findChildViewById(view, id = R.id.backButton);
        // Throws if any of the four views is missing; otherwise the root must be a LinearLayout
        // for the cast.
        if (title != null && flipper != null && lottieView != null && backButton != null) {
            return new HistoryBinding((LinearLayout) view, title, flipper, lottieView, backButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
