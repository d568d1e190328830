/*
 * Runnable for the dismiss button: run() reports success to the callback's listener, so the flow
 * continues as if the update check had passed.
 */
package updates;

import app.dispatch.AppUpdateCallback;

/** "Not now" on the optional update: the start goes on as after a successful app-info call. */
public final class LaterAction implements Runnable {
    public final AppUpdateCallback callback;
    public final int kind;

    public LaterAction(AppUpdateCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.getListener().isSuccess(true);
    }
}
