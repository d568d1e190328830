/*
 * Click handler over a b_2. Kind 0 calls its e() method, and any other kind shows a short toast
 * using the context of the view returned by j().
 */
package app.service.ui;

import android.view.View;
import android.widget.Toast;

/**
 * Either notifies the captured dialog or shows a hint toast, depending on {@code kind}.
 */
public final class ToastClickListener implements View.OnClickListener {

    public final int kind;
    public final io.sentry.internal.debugmeta.b_2 dialog;

    public ToastClickListener(io.sentry.internal.debugmeta.b_2 dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            dialog.e();
        } else {
            // The toast takes its Context from the view that j() returns, so that view must be
            // non-null when the click arrives.
            Toast.makeText(dialog.j().getContext(),
                    "\u0628\u0631\u0627\u06cc \u067e\u0627\u06cc\u0627\u0646 \u0633\u0631\u0648\u06cc\u0633\u060c \u062f\u06a9\u0645\u0647 \u0631\u0627 \u0646\u06af\u0647 \u062f\u0627\u0631\u06cc\u062f",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
