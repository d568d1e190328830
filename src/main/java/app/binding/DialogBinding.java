/*
 * View binding that holds, unchanged, the row's root, its two buttons and its three text views
 * exactly as passed in.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a request row (layout 2131427471): accept and reject buttons and three texts.
 */
public final class DialogBinding implements ViewBinding {
    /**
     * getRoot returns this view; the constructor does not check it against the other views.
     */
    public final View root;
    public final Button acceptButton;
    public final Button rejectButton;
    public final TextView customerText;
    public final TextView driverText;
    public final TextView limitText;

    public DialogBinding(View root, Button acceptButton, Button rejectButton, TextView customerText, TextView driverText, TextView limitText) {
        this.root = root;
        this.acceptButton = acceptButton;
        this.rejectButton = rejectButton;
        this.customerText = customerText;
        this.driverText = driverText;
        this.limitText = limitText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
