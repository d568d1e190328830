/*
 * View binding with two constructors, one per layout, and kind in a records which layout was
 * built. The single-letter fields hold each layout's views. The four named fields repeat kind 1's
 * views so its callers can use either name. For kind 0 those named fields are always null.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Not appcompat: a view binding of the app under this name. Kind 1 is the services list screen
 * (ServicesFragment): b title, d list, e back layout, f header, g loading animation, h state flipper.
 */
public final class t1_2 implements ViewBinding {
    public final int a;
    public final View root, c;
    public final View b, d, e, f, g, h;
    /** Kind 1 under the names ServicesCallback uses: f, g, h and d. */
    public final View containerLayout, lottieView, viewFlipper, recyclerView;

    public t1_2(ConstraintLayout root, RecyclerView recyclerView, LinearLayout layoutBack, LinearLayout layoutHeader,
            CustomLottieView lottie, TextView txtTitle, ViewFlipper viewFlipper, int kind) {
        this.a = kind;
        // root and c hold the same view; getRoot returns root.
        this.root = this.c = root;
        this.d = recyclerView;
        this.e = layoutBack;
        this.f = layoutHeader;
        this.g = lottie;
        this.b = txtTitle;
        this.h = viewFlipper;
        // Aliases of f, g, h and d: each pair refers to the same view object, not a copy.
        this.containerLayout = layoutHeader;
        this.lottieView = lottie;
        this.viewFlipper = viewFlipper;
        this.recyclerView = recyclerView;
    }

    /** Kind 0, a seller row of MultiViewAdapter: b discount, d final price, e original price, f address, g name, h phone. */
    public t1_2(RelativeLayout root, TextView b, TextView d, TextView e, TextView f, TextView g, TextView h) {
        this.a = 0;
        this.root = this.c = root;
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        // Kind 0 has no list, animation or flipper, so code reading these fields must handle null.
        this.containerLayout = this.lottieView = this.viewFlipper = this.recyclerView = null;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
