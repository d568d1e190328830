/*
 * Inflates the mobile number screen and binds its input, button, flipper and two animation views,
 * all of which are required. The three inflate overloads end in one that inflates without
 * attaching and adds the view to the parent only when asked; bind then does the lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.cybevik.taxi.R;
import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the mobile number login screen: number input, send button and loading flipper.
 */
public final class FragmentMobileNumberBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText phoneInput;
    public final Button button;
    public final ViewFlipper viewFlipper;
    public final CustomLottieView loadingView;
    public final CustomLottieView lottieView;

    public FragmentMobileNumberBinding(LinearLayout root, EditText phoneInput, Button button, ViewFlipper viewFlipper, CustomLottieView loadingView, CustomLottieView lottieView) {
        this.root = root;
        this.phoneInput = phoneInput;
        this.button = button;
        this.viewFlipper = viewFlipper;
        this.loadingView = loadingView;
        this.lottieView = lottieView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentMobileNumberBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Defaults to not attaching, so the caller adds the root.
        return inflate(inflater, parent, false);
    }

    public static FragmentMobileNumberBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentMobileNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false and then added by hand below, so bind runs the
        // same way in both cases.
        View view = inflater.inflate(R.layout.fragment_mobile_number, parent, false);
        // attachToParent true needs a non-null parent, because parent.addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentMobileNumberBinding bind(View view) {
        int id = 0;
        EditText phoneInput = ViewBindings.findChildViewById(view, id = R.id.phoneInput);
        Button button = ViewBindings.findChildViewById(view, id = R.id.button);
        ViewFlipper viewFlipper = ViewBindings.findChildViewById(view, id = R.id.viewFlipper);
        CustomLottieView loadingView = ViewBindings.findChildViewById(view, id = R.id.loadingView);
        CustomLottieView lottieView = ViewBindings.findChildViewById(view, id = R.id.lottieView);
        // All five must be found. loadingView and lottieView are separate views with different
        // ids.
        if (phoneInput != null && button != null && viewFlipper != null && loadingView != null && lottieView != null) {
            return new FragmentMobileNumberBinding((LinearLayout) view, phoneInput, button, viewFlipper, loadingView, lottieView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
