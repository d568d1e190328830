package bindings;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of a report list screen: flipper, loading animation and list.
 */
public final class FragmentListBinding implements ViewBinding {
    public final View root;
    public final ViewFlipper viewFlipper;
    public final CustomLottieView lottieView;
    public final RecyclerView recyclerView;

    public FragmentListBinding(View root, ViewFlipper viewFlipper, CustomLottieView lottieView, RecyclerView recyclerView) {
        this.root = root;
        this.viewFlipper = viewFlipper;
        this.lottieView = lottieView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
