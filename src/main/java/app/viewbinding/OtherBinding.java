/*
 * A final holder for a message row's root, date text and message text. It is filled once by the
 * constructor from views the caller has already found.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a chat message from the other side (layout 2131427448).
 */
public final class OtherBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView textDate;
    public final TextView textMessage;

    public OtherBinding(LinearLayout root, TextView textDate, TextView textMessage, int kind) {
        this.root = root;
        this.textDate = textDate;
        this.textMessage = textMessage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
