/*
 * Turns insert, remove, full-change and restoration-policy notifications into TaskRunnable kinds 5
 * to 8 posted on FloatWindowManager.mainHandler, so the work runs after the notification returns.
 */
package app.floatwindow;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.TaskRunnable;

public final class DataObserver extends RecyclerView.AdapterDataObserver {
    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        // Start position and count are dropped; only the event type reaches the handler.
        FloatWindowManager.mainHandler.post(new TaskRunnable(5));
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        FloatWindowManager.mainHandler.post(new TaskRunnable(6));
    }

    @Override
    public final void onChanged() {
        FloatWindowManager.mainHandler.post(new TaskRunnable(7));
    }

    @Override
    public final void onStateRestorationPolicyChanged() {
        FloatWindowManager.mainHandler.post(new TaskRunnable(8));
    }
}
