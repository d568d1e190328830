/*
 * Handles taps on a GeneralDialog's two buttons. GeneralDialog.show2 attaches index 0 to tvOk and
 * index 1 to tvCancel, and each tap dismisses the dialog before running the chosen ButtonModel's
 * body.
 */
package app.service.ui;

import android.view.View;

import app.checks.NullChecks;

public final class ButtonClickListener implements View.OnClickListener {
    public final int index;
    public final GeneralDialog dialog;

    public ButtonClickListener(GeneralDialog generalDialog, int index) {
        this.index = index;
        this.dialog = generalDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 picks the first button; every other index, not just 1, falls to the second.
        switch (this.index) {
            case 0:
                GeneralDialog firstDialog = this.dialog;
                // Dismissal happens before the body runs, so the body sees the dialog already
                // closing; a null body leaves just the dismissal.
                firstDialog.dismissSafely();
                ButtonModel firstButton = (ButtonModel) firstDialog.firstButton;
                // A missing button model raises the uninitialized-property error instead of
                // quietly doing nothing.
                if (firstButton == null) {
                    NullChecks.throwUninitialized("_firstButton");
                    throw null;
                }
                Runnable runnable = firstButton.body;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                GeneralDialog secondDialog = this.dialog;
                secondDialog.dismissSafely();
                ButtonModel secondButton = (ButtonModel) secondDialog.secondButton;
                if (secondButton == null) {
                    NullChecks.throwUninitialized("_secondButton");
                    throw null;
                }
                Runnable runnable2 = secondButton.body;
                if (runnable2 != null) {
                    runnable2.run();
                    return;
                }
                return;
        }
    }
}
