/*
 * A Runnable for dialog buttons that closes its dialog fragment, whatever kind it was given.
 */
package app.service.ui;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog button action that closes the dialog fragment it was made for.
 */
public final class DismissAction implements Runnable {
    public final DialogFragment fragment;
    public final int kind;

    public DismissAction(DialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // dismissAllowingStateLoss works even after the host has saved its state, where dismiss
        // would throw; the dismissal may then be lost on restore.
        this.fragment.dismissAllowingStateLoss();
    }
}
