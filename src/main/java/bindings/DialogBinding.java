/*
 * Exposes the cancel dialog's views as fields. The LinearLayout constructor stores only a root and
 * leaves every other field null, so code using that form must not touch the buttons, list or
 * title.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the cancel dialog (layout 2131427392): two buttons, reasons list and title; a row with a LinearLayout
 * root uses only the root.
 */
public final class DialogBinding implements ViewBinding {
    /**
     * Typed View so it can hold either the RelativeLayout root or the LinearLayout root.
     */
    public View root;
    public Button firstButton;
    public Button secondButton;
    public RecyclerView reasonList;
    public RelativeLayout rootLayout;
    public TextView titleText;

    public DialogBinding(RelativeLayout root, Button firstButton, Button secondButton, RecyclerView reasonList, RelativeLayout rootLayout, TextView titleText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.reasonList = reasonList;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public DialogBinding(LinearLayout root) {
        this.root = root;
    }

    /**
     * Returns whichever root the chosen constructor stored.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
