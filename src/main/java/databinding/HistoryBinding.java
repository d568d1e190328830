/*
 * Binds fragment_history: the inflate overloads end in one that inflates the layout unattached,
 * adds it to the parent on request and calls bind, which finds seven children and builds the
 * binding only when all of them exist. The layout has two ViewFlippers and two CustomLottieViews,
 * each resolved by its own id, so they are distinct views.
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
 * Binding of the finished services screen: title, back row, flippers, loading animations and list.
 */
public final class HistoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView txtTitle;
    public final LinearLayout layoutBack;
    public final ViewFlipper viewFlipper;
    public final CustomLottieView lottie;
    public final ViewFlipper stateFlipper;
    public final CustomLottieView loadingView;
    public final RecyclerView recyclerView;

    public HistoryBinding(LinearLayout root, TextView txtTitle, LinearLayout layoutBack, ViewFlipper viewFlipper, CustomLottieView lottie, ViewFlipper stateFlipper, CustomLottieView loadingView, RecyclerView recyclerView) {
        this.root = root;
        this.txtTitle = txtTitle;
        this.layoutBack = layoutBack;
        this.viewFlipper = viewFlipper;
        this.lottie = lottie;
        this.stateFlipper = stateFlipper;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static HistoryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Never attaches the view; parent supplies only layout parameters.
        return inflate(inflater, parent, false);
    }

    public static HistoryBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater does not apply the layout root's own layout parameters.
        return inflate(inflater, null, false);
    }

    public static HistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout root itself; attaching
        // happens below and needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HistoryBinding bind(View view) {
        int id = 0;
        // findChildViewById returns null for an absent id, so the lookups themselves never throw
        // and the test below decides the outcome.
        TextView txtTitle = ViewBindings.findChildViewById(view, id = R.id.txtTitle);
        LinearLayout layoutBack = ViewBindings.findChildViewById(view, id = R.id.layoutBack);
        ViewFlipper viewFlipper = ViewBindings.findChildViewById(view, id = R.id.viewFlipper);
        CustomLottieView lottie = ViewBindings.findChildViewById(view, id = R.id.lottie);
        ViewFlipper stateFlipper = ViewBindings.findChildViewById(view, id = R.id.stateFlipper);
        CustomLottieView loadingView = ViewBindings.findChildViewById(view, id = R.id.loadingView);
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id = R.id.recyclerView);
        // All seven views must be non-null; otherwise the method throws instead of returning.
        if (txtTitle != null && layoutBack != null && viewFlipper != null && lottie != null && stateFlipper != null && loadingView != null && recyclerView != null) {
            // The layout root must be a LinearLayout for this cast to succeed.
            return new HistoryBinding((LinearLayout) view, txtTitle, layoutBack, viewFlipper, lottie, stateFlipper, loadingView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
