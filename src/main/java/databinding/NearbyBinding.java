/*
 * Gives the nearby-services screen typed references to its widgets, so screen code reaches them
 * without repeated lookups. Creation flows one way: inflate always inflates fragment_nearby
 * unattached, adds it to the parent itself when asked, and passes the inflated root to bind. bind
 * searches below that root for each of the ten child ids and builds the binding only when every
 * one was found; otherwise it throws, so an instance never holds a null view. The root is cast to
 * LinearLayout, so the layout's top element has to be one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import ir.cybevik.taxi.custom_view.CustomLottieView;
import ir.cybevik.taxi.R;

/**
 * Binding of the nearby services screen: refresh and back, range slider, label and list.
 */
public final class NearbyBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView refreshButton;
    public final TextView label;
    public final RecyclerView recycler;
    public final LinearLayout backButton;
    public final Slider slider;
    public final ViewFlipper viewFlipper;
    public final View loadingContainer;
    public final CustomLottieView loadingAnimation;
    public final View progressLayout;
    public final TextView rangeText;

    /**
     * Stores the views as given without checking them; bind is what guarantees that none is null.
     */
    public NearbyBinding(LinearLayout root, ImageView refreshButton, TextView label, RecyclerView recycler, LinearLayout backButton, Slider slider, ViewFlipper viewFlipper, View loadingContainer, CustomLottieView loadingAnimation, View progressLayout, TextView rangeText) {
        this.root = root;
        this.refreshButton = refreshButton;
        this.label = label;
        this.recycler = recycler;
        this.backButton = backButton;
        this.slider = slider;
        this.viewFlipper = viewFlipper;
        this.loadingContainer = loadingContainer;
        this.loadingAnimation = loadingAnimation;
        this.progressLayout = progressLayout;
        this.rangeText = rangeText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Here the parent only lends layout parameters to the inflated root, and the caller adds the
     * view.
     */
    public static NearbyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static NearbyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NearbyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView gives the same tree as attaching during
        // inflation, while bind still receives the inflated root rather than the parent that
        // attaching would return.
        View view = inflater.inflate(R.layout.fragment_nearby, parent, false);
        // When this is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NearbyBinding bind(View view) {
        int id = 0;
        ImageView refreshButton = ViewBindings.findChildViewById(view, id = R.id.refreshButton);
        TextView label = ViewBindings.findChildViewById(view, id = R.id.label);
        RecyclerView recycler = ViewBindings.findChildViewById(view, id = R.id.recycler);
        LinearLayout backButton = ViewBindings.findChildViewById(view, id = R.id.backButton);
        Slider slider = ViewBindings.findChildViewById(view, id = R.id.slider);
        ViewFlipper viewFlipper = ViewBindings.findChildViewById(view, id = R.id.viewFlipper);
        View loadingContainer = ViewBindings.findChildViewById(view, id = R.id.loadingContainer);
        CustomLottieView loadingAnimation = ViewBindings.findChildViewById(view, id = R.id.loadingAnimation);
        View progressLayout = ViewBindings.findChildViewById(view, id = R.id.progressLayout);
        TextView rangeText = ViewBindings.findChildViewById(view, id = R.id.rangeText);
        // One absent id fails the whole bind, so a layout variant missing any widget cannot yield
        // a half-filled binding.
        if (refreshButton != null && label != null && recycler != null && backButton != null && slider != null && viewFlipper != null
                && loadingContainer != null && loadingAnimation != null && progressLayout != null && rangeText != null) {
            return new NearbyBinding((LinearLayout) view, refreshButton, label, recycler, backButton, slider, viewFlipper, loadingContainer, loadingAnimation, progressLayout, rangeText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
