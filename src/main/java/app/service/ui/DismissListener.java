/*
 * Clears the controller's binding when its dialog is dismissed, so it no longer refers to the
 * dialog's views.
 */
package app.service.ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DialogController controller;

    public DismissListener(DialogController dialogController) {
        this.controller = dialogController;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.controller.binding = null;
    }
}
