package app.ui.helper;

import io.socket.thread.EventThread;

import java.util.TimerTask;

public final class CallbackTimerTask extends TimerTask {
    public final int taskId;
    public final Object target;

    public CallbackTimerTask(int i, Object obj) { this.taskId = i; this.target = obj; }

    public final void run() {
        switch (this.taskId) {
            case 0:
                // Moves the reconnect attempt off the timer thread to TaskExecutor.
                EventThread.exec(new TaskRunnable(1, this));
                return;
            /* Left out: copies Sentry internals (private fields); nothing creates CallbackTimerTask.
            case 1:
                io.sentry.DefaultCompositePerformanceCollector profiler = (io.sentry.DefaultCompositePerformanceCollector) this.target;
                Iterator it = ((ArrayList<IPerformanceSnapshotCollector>) profiler.d).iterator();
                while (it.hasNext()) {
                    ((IPerformanceSnapshotCollector) it.next()).setup();
                }
                return;
            case 2:
                b0_2 appState = (b0_2) this.target;
                IScopes scopes = appState.f;
                // The session is ended only when g is set; replay and the continuous profiler are
                // stopped in every case.
                if (appState.g) {
                    scopes.endSession();
                }
                scopes.getOptions().getReplayController().stop();
                scopes.getOptions().getContinuousProfiler().close(false);
                return;
            default:
                RateLimiter limiter = (RateLimiter) this.target;
                // Iterating a CopyOnWriteArrayList uses a snapshot, so observers added or removed
                // during notification do not break the loop.
                Iterator it2 = ((CopyOnWriteArrayList<RateLimiter.IRateLimitObserver>) limiter.d).iterator();
                while (it2.hasNext()) {
                    ((RateLimiter.IRateLimitObserver) it2.next()).onRateLimitChanged(limiter);
                }
                return;
            */
        }
    }
}
