/*
 * Holds the views of a two-button dialog in final fields set once by the constructor; there is no
 * inflate or bind, so callers supply every view themselves.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the charge confirm dialog (layout 2131427383): two buttons, a divider and the message.
 */
public final class FragmentVehicleListBinding implements ViewBinding {
    public final RelativeLayout root;
    public final Button firstButton;
    public final Button secondButton;
    public final View divider;
    public final TextView textView;

    /**
     * Stores the root and the four views as passed, with no null check.
     */
    public FragmentVehicleListBinding(RelativeLayout root, Button firstButton, Button secondButton, View divider, TextView textView, int kind) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.divider = divider;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
