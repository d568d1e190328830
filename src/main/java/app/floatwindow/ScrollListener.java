/*
 * Forwards scroll events to FloatWindowManager.mainHandler as TaskRunnable kind 3 when scrolling
 * reaches state 0, the idle state, and kind 4 on every scroll movement.
 */
package app.floatwindow;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.TaskRunnable;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == 0) {
            FloatWindowManager.mainHandler.post(new TaskRunnable(3));
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        FloatWindowManager.mainHandler.post(new TaskRunnable(4));
    }
}
