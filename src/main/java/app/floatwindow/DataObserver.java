package app.floatwindow;

import androidx.recyclerview.widget.d0_2;

import app.callback.TaskRunnable;

/**
 * Each adapter change notification posts a distinct TaskRunnable kind, from 5 to 8, to the main
 * handler.
 */
public final class DataObserver extends d0_2 {
    @Override
    public final void d(int positionStart, int itemCount) {
        FloatWindowManager.mainHandler.post(new TaskRunnable(5));
    }

    @Override
    public final void f(int positionStart, int itemCount) {
        FloatWindowManager.mainHandler.post(new TaskRunnable(6));
    }

    @Override
    public final void b() {
        FloatWindowManager.mainHandler.post(new TaskRunnable(7));
    }

    @Override
    public final void a() {
        FloatWindowManager.mainHandler.post(new TaskRunnable(8));
    }
}
