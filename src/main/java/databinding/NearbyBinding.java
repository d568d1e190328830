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

    public NearbyBinding(LinearLayout root, ImageView refreshButton, TextView label, RecyclerView recycler, LinearLayout backButton, Slider slider, ViewFlipper viewFlipper) {
        this.root = root;
        this.refreshButton = refreshButton;
        this.label = label;
        this.recycler = recycler;
        this.backButton = backButton;
        this.slider = slider;
        this.viewFlipper = viewFlipper;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static NearbyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static NearbyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NearbyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_nearby, parent, false);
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
        if (refreshButton != null && label != null && recycler != null && backButton != null && slider != null && viewFlipper != null) {
            return new NearbyBinding((LinearLayout) view, refreshButton, label, recycler, backButton, slider, viewFlipper);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
