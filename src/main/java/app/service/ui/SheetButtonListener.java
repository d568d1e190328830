/*
 * Handles taps on an InfoDialogFragment's two buttons: index 0 uses primaryAction and any other
 * index uses secondaryAction, and the fragment is dismissed before the action runs.
 */
package app.service.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class SheetButtonListener implements View.OnClickListener {
    public final int index;
    public final InfoDialogFragment fragment;

    public SheetButtonListener(InfoDialogFragment infoDialogFragment, int index) {
        this.index = index;
        this.fragment = infoDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        InfoDialogFragment fragment = this.fragment;
        switch (index) {
            case 0:
                // Dismissal always happens first; a missing model or a null action then ends the
                // tap quietly, unlike ButtonClickListener, which throws when its button model is
                // missing.
                fragment.dismiss();
                ActionButtonModel actionButtonModel = fragment.primaryAction;
                if (actionButtonModel == null) {
                    return;
                }
                Function0 function0 = actionButtonModel.action;
                if (function0 != null) {
                    // Only the side effects of invoke matter; its result is discarded.
                    function0.invoke();
                    return;
                }
                return;
            default:
                fragment.dismiss();
                ActionButtonModel actionButtonModel2 = fragment.secondaryAction;
                if (actionButtonModel2 == null) {
                    return;
                }
                Function0 function02 = actionButtonModel2.action;
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
        }
    }
}
