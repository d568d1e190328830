package app.service.ui;

import android.view.View;

/**
 * Forwards the click to the captured {@link DialogController}'s {@code dismiss2()}.
 */
public final class DelegatingClickListener implements View.OnClickListener {

    /**
     * Stored but never read; every click dismisses the dialog.
     */
    public final int kind;
    public final DialogController handler;

    public DelegatingClickListener(int kind, DialogController handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        handler.dismiss();
    }
}
