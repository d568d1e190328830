/*
 * A plain holder that gives typed access to the options dialog's root, close icon and two option
 * rows; it does no lookups, so whoever builds it must find the views first.
 */
package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the service options dialog (layout 2131427394): the trip-safety and emergency rows
 * and the close icon. The last argument is the binding kind the caller passes.
 */
public final class ServiceOptionsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView closeIcon;
    public final LinearLayout firstOption;
    public final LinearLayout secondOption;

    /**
     * Stores the views as given, without null checks.
     */
    public ServiceOptionsBinding(LinearLayout root, ImageView closeIcon, LinearLayout firstOption, LinearLayout secondOption, int kind) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
