/*
 * Inflates float_window and looks up its close button, indicator and list once, so callers reach
 * them as fields. The root is what gets added to and removed from the WindowManager.
 */
package app.floatwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.R;

/**
 * Binding of the float window (layout float_window): a close button, the "n of m" indicator and
 * the list of service cards.
 */
public final class FloatWindowBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView closeButton;
    public final TextView indicator;
    public final RecyclerView list;

    private FloatWindowBinding(LinearLayout root) {
        this.root = root;
        this.closeButton = root.findViewById(R.id.floatClose);
        this.indicator = root.findViewById(R.id.floatIndicator);
        this.list = root.findViewById(R.id.floatList);
    }

    public static FloatWindowBinding inflate(LayoutInflater inflater) {
        // No parent is given because the root is attached straight to a window. The layout's root
        // must be a LinearLayout, or the cast throws.
        return new FloatWindowBinding((LinearLayout) inflater.inflate(R.layout.float_window, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
