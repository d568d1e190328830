/*
 * Keeps the dialog's progress text and bar as final fields so callers can update them directly,
 * and returns the RelativeLayout as the root to show.
 */
package bindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the update download dialog (dialog_introduce): the progress text and bar. The last
 * argument is the binding kind the caller passes.
 */
public final class ProgressDialogBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TextView progressText;
    public final ProgressBar progressBar;

    /**
     * The views are stored exactly as given; nothing here checks them for null.
     */
    public ProgressDialogBinding(RelativeLayout rootView, TextView progressText, ProgressBar progressBar, int kind) {
        this.rootView = rootView;
        this.progressText = progressText;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
