/*
 * Runnable that tells the holder's callback the outcome: kind 0 reports isSuccess(true), and every
 * other kind reports isSuccess(false). getCallback is read when the task runs, not when it is
 * constructed.
 */
package app.callback2;

import app.dispatch.AppUpdateCallback;

public final class ResultNotifier implements Runnable {
    public final int kind;
    public final AppUpdateCallback holder;

    public ResultNotifier(AppUpdateCallback holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.holder.getCallback().isSuccess(true);
                return;
            default:
                this.holder.getCallback().isSuccess(false);
        }
    }
}
