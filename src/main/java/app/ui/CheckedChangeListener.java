/*
 * Forwards checked-state changes to ContentDetailFragment.sendFeedback: mode 0 sends 1 and any
 * other mode sends 0.
 */
package app.ui;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final ContentDetailFragment host;
    public CheckedChangeListener(ContentDetailFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                // Unchecking is ignored, so only a change to the checked state sends feedback.
                if (z) {
                    host.sendFeedback(1);
                }
                break;
            default:
                if (z) {
                    host.sendFeedback(0);
                }
                break;
        }
    }
}
