/*
 * Binds the fragment_filter layout to typed fields. All inflate overloads end in the
 * three-argument form, which inflates without attaching, optionally adds the view to the parent,
 * and then calls bind. bind looks up thirteen children by id and constructs the binding only when
 * none is missing, casting the root to LinearLayout. All fields are final, so a binding always
 * reflects the one view tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import ir.cybevik.taxi.R;
import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the sort and filter screen: sort options, distance slider and loading flipper.
 */
public final class FragmentFilterBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final ImageView headerButton;
    public final TextView labelText;
    public final TextView distanceText;
    public final Slider distanceSlider;
    public final RadioGroup sortGroup;
    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final RadioButton radioThird;
    public final ViewFlipper viewFlipper;
    public final CustomLottieView loadingView;
    public final CustomLottieView lottieView;
    public final RecyclerView recyclerView;

    public FragmentFilterBinding(LinearLayout root, TextView titleText, ImageView headerButton, TextView labelText, TextView distanceText, Slider distanceSlider, RadioGroup sortGroup, RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird, ViewFlipper viewFlipper, CustomLottieView loadingView, CustomLottieView lottieView, RecyclerView recyclerView) {
        this.root = root;
        this.titleText = titleText;
        this.headerButton = headerButton;
        this.labelText = labelText;
        this.distanceText = distanceText;
        this.distanceSlider = distanceSlider;
        this.sortGroup = sortGroup;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.viewFlipper = viewFlipper;
        this.loadingView = loadingView;
        this.lottieView = lottieView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The two-argument form never attaches the view; parent is used only to supply layout
     * parameters.
     */
    public static FragmentFilterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * With no parent, the inflater has nothing from which to build the root's layout parameters,
     * so the layout root's own width and height attributes are not applied until the view is added
     * somewhere.
     */
    public static FragmentFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by addView below; this keeps
        // the inflater returning the inflated layout root instead of the parent, which is the view
        // bind needs.
        View view = inflater.inflate(R.layout.fragment_filter, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentFilterBinding bind(View view) {
        int id = 0;
        // Each lookup uses ViewBindings.findChildViewById, which returns null when no child has
        // that id, so an absent view shows up as null here instead of throwing at this step.
        TextView titleText = ViewBindings.findChildViewById(view, id = R.id.titleText);
        ImageView headerButton = ViewBindings.findChildViewById(view, id = R.id.headerButton);
        TextView labelText = ViewBindings.findChildViewById(view, id = R.id.labelText);
        TextView distanceText = ViewBindings.findChildViewById(view, id = R.id.distanceText);
        Slider distanceSlider = ViewBindings.findChildViewById(view, id = R.id.distanceSlider);
        RadioGroup sortGroup = ViewBindings.findChildViewById(view, id = R.id.sortGroup);
        RadioButton radioFirst = ViewBindings.findChildViewById(view, id = R.id.radioFirst);
        RadioButton radioSecond = ViewBindings.findChildViewById(view, id = R.id.radioSecond);
        RadioButton radioThird = ViewBindings.findChildViewById(view, id = R.id.radioThird);
        ViewFlipper viewFlipper = ViewBindings.findChildViewById(view, id = R.id.viewFlipper);
        CustomLottieView loadingView = ViewBindings.findChildViewById(view, id = R.id.loadingView);
        CustomLottieView lottieView = ViewBindings.findChildViewById(view, id = R.id.lottieView);
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id = R.id.recyclerView);
        // All thirteen views must be present; a single null sends control to the throw below.
        if (titleText != null && headerButton != null && labelText != null && distanceText != null && distanceSlider != null && sortGroup != null && radioFirst != null && radioSecond != null && radioThird != null && viewFlipper != null && loadingView != null && lottieView != null && recyclerView != null) {
            // The cast requires the layout root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new FragmentFilterBinding((LinearLayout) view, titleText, headerButton, labelText, distanceText, distanceSlider, sortGroup, radioFirst, radioSecond, radioThird, viewFlipper, loadingView, lottieView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
