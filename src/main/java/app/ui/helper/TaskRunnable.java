package app.ui.helper;

import kotlin.collections.CollectionsKt;
import com.kyleduo.switchbutton.SwitchButton;

import app.adapters.TripAdapter2;
import app.floatwindow.FloatWindowManager;
import app.model.WaitingServiceModel;

import ir.cybevik.taxi.activity.TaximeterService;

import java.util.ArrayList;

/** Runs one of several small tasks against {@code target}, chosen by {@code taskId}. */
public final class TaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    /**
     * The id selects the branch in run(); target must be of the type that branch casts to, or
     * run() throws ClassCastException.
     */
    public TaskRunnable(int i, Object obj) { this.taskId = i; this.target = obj; }

    /* Left out: reads LiveData internals (mPendingData); only kind 19 used it, and nothing creates kind 19.
    private void flushPending() {
        Object pending;
        // Takes the pending value and resets it to NOT_SET under the data lock, so a value posted
        // meanwhile starts a fresh pending slot; setValue runs outside the lock.
        synchronized (((LiveData) this.target).mDataLock) { pending = ((LiveData) this.target).mPendingData; ((LiveData) this.target).mPendingData = LiveData.NOT_SET; }
        ((LiveData) this.target).setValue(pending);
    }
    */

    public void run() {
        switch (this.taskId) {
            /* Left out: copies socket.io/engine.io internals; nothing creates kinds 0-11.
            case 0:
                ConnectTimeoutTask task = (ConnectTimeoutTask) this.target;
                // Fires once the connect attempt has outlived timeoutMillis; the transport is
                // destroyed before any listener hears of the timeout.
                Engine.LOGGER.fine(String.format("connect attempt timed out after %d", Long.valueOf(task.timeoutMillis)));
                task.transport.destroy();
                Socket s = task.socket;
                s.getClass();
                EventThread.exec(new SocketRunnable(s, 5));
                s.emit("error", new SocketIOException("timeout"));
                task.engine.emitAll("connect_timeout", Long.valueOf(task.timeoutMillis));
                return;
            case 1:
                Manager engine = (Manager) ((CallbackTimerTask) this.target).target;
                // A closed engine skips the attempt entirely, and the second check stops the
                // dispatch if a listener closed it during the events above.
                if (!engine.closed) {
                    Engine.LOGGER.fine("attempting reconnect");
                    int attempt = engine.backoff.getAttempts();
                    engine.emitAll("reconnect_attempt", Integer.valueOf(attempt));
                    engine.emitAll("reconnecting", Integer.valueOf(attempt));
                    if (!engine.closed) { TaggedDispatcher r = new TaggedDispatcher(1, this); engine.open(r); }
                    return;
                }
                return;
            case 2:
                Socket s2 = ((SocketRunnable) this.target).socket;
                // Readiness state 4 is left alone, so a pong-timeout that fires after that state
                // does not close the socket again.
                if (s2.readyState != 4) {
                    s2.onClose("ping timeout", null);
                    return;
                }
                return;
            case 3:
                Socket s3 = ((SocketRunnable) this.target).socket;
                Logger l = Socket.LOGGER;
                if (l.isLoggable(Level.FINE)) {
                    l.fine("writing ping packet - expecting pong within " + s3.pingTimeout + "ms");
                }
                // Queues the ping write, then rearms the pong timeout for pingTimeout
                // milliseconds.
                EventThread.exec(new SocketRunnable(s3, 2));
                Socket.resetPingTimeout(s3, s3.pingTimeout);
                return;
            case 4:
                ((SocketRunnable) this.target).socket.emit("ping");
                return;
            case 5:
                UpgradeState state = (UpgradeState) ((TransportHolder) this.target).value;
                // done[0] or readiness state 4 means the upgrade no longer applies, so nothing is
                // swapped.
                if (!state.done[0] && 4 != state.socket.readyState) {
                    Socket.LOGGER.fine("changing transport and sending upgrade packet");
                    state.cleanups[0].run();
                    Socket.swapTransport(state.socket, state.transports[0]);
                    Packet[] packets = {new Packet("upgrade", null)};
                    Transport t = state.transports[0];
                    Packet[] pArr = packets;
                    t.getClass();
                    t.send(pArr);
                    state.socket.emit("upgrade", state.transports[0]);
                    // The transport slot is cleared and upgrading dropped before flush, so
                    // buffered packets go out on the new transport.
                    state.transports[0] = null;
                    state.socket.upgrading = false;
                    state.socket.flush();
                    return;
                }
                return;
            case 6:
                DrainableTransport dt = (DrainableTransport) this.target;
                dt.draining = true;
                dt.emit("drain");
                return;
            case 7:
                ((TaskRunnable) ((TransportHolder) this.target).value).run();
                return;
            case 8:
                Polling pt = ((PollingTransportHolder) this.target).transport;
                Logger logger = Polling.LOGGER;
                pt.readyState = 3;
                pt.emit("close");
                return;
            case 9:
                Polling pt2 = (Polling) ((TaskRunnable) this.target).target;
                pt2.draining = true;
                pt2.emit("drain");
                return;
            case 10:
                // Reposts a task 9 that wraps this one; task 9 reads this.target as the
                // PollingTransport.
                EventThread.nextTick(new TaskRunnable(9, this));
                return;
            case 11:
                // Any failure is logged and rethrown, and the finally block still releases this
                // task's count.
                try {
                    ((Runnable) this.target).run();
                } catch (Throwable e) {
                    TaskExecutor.LOGGER.log(Level.SEVERE, "Task threw exception", e);
                    throw e;
                } finally {
                    // The shared executor is shut down once its last task has finished
                    synchronized (TaskExecutor.class) {
                        // Only the task that brings the count to zero shuts the executor down;
                        // nulling the fields forces a new executor for later work.
                        if (--TaskExecutor.activeCount == 0) {
                            TaskExecutor.executor.shutdown();
                            TaskExecutor.executor = null;
                            TaskExecutor.queue = null;
                        }
                    }
                }
                return;
            */
            case 12:
                TaximeterService service = (TaximeterService) this.target;
                int status = TaximeterService.status;
                service.refresh();
                // Reschedules itself every 2000 ms, so the refresh keeps running until the
                // handler's callbacks are removed.
                service.handler.postDelayed(this, 2000L);
                return;
            /* Left out: copies AutoScrollHelper and BottomSheetBehavior internals; nothing creates kinds 13-14.
            case 13:
                final AutoScrollHelper flingRunnable = (AutoScrollHelper) this.target;
                View view = flingRunnable.view;
                final ScrollerState scroller = flingRunnable.scroller;
                if (flingRunnable.running) {
                    if (flingRunnable.needsStart) {
                        flingRunnable.needsStart = false;
                        final long startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.startTime = startTime;
                        scroller.endTime = -1L;
                        scroller.lastTime = startTime;
                        // Runs once per fling: a fresh start time and endTime -1 mean no end has
                        // been set yet.
                        scroller.progress = 0.5f;
                    }
                    if (scroller.endTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.endTime + scroller.duration) {
                        if (flingRunnable.hasMore()) {
                            if (flingRunnable.needsCancel) {
                                flingRunnable.needsCancel = false;
                                final long now = SystemClock.uptimeMillis();
                                // Action 3 is ACTION_CANCEL, sent once so the view drops any touch
                                // gesture in progress before scrolling by code.
                                final MotionEvent cancel = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                                view.onTouchEvent(cancel);
                                cancel.recycle();
                            }
                            if (scroller.lastTime == 0) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            final long time = AnimationUtils.currentAnimationTimeMillis();
                            final float value = scroller.interpolate(time);
                            // 4v - 4v^2 peaks at 1 when v is 0.5 and is 0 at v 0 or 1; it is
                            // scaled by the elapsed ms. E.g. v 0.5 over 16 ms gives 16, times
                            // scale, as the delta.
                            final float scrollFactor = ((value * 4.0f) + -4.0f * value * value) * (time - scroller.lastTime);
                            scroller.lastTime = time;
                            final int delta = (int) (scrollFactor * scroller.scale);
                            flingRunnable.recycler.scrollListBy(delta);
                            WeakHashMap viewMap = K_2.a;
                            // Reposts for the next frame; the loop stops only once hasMore() fails
                            // or the time passes endTime plus duration.
                            view.postOnAnimation(this);
                            return;
                        }
                    }
                    flingRunnable.running = false;
                    return;
                }
                return;
            case 14:
                SheetDelegate sheetDelegate = (SheetDelegate) this.target;
                sheetDelegate.pending = false;
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) sheetDelegate.sheet;
                ViewDragHelper dragHelper = behavior.M_3;
                // An active drag is settled first; otherwise state 2 is passed to D().
                if (dragHelper != null && dragHelper.isDragging()) {
                    sheetDelegate.settle(sheetDelegate.view);
                    return;
                } else if (behavior.L == 2) {
                    behavior.D(sheetDelegate.view);
                    return;
                } else {
                    return;
                }
            */
            case 15:
                FloatWindowManager.inflateView();
                TripAdapter2 adapter = FloatWindowManager.adapter;
                if (adapter != null) {
                    Iterable iterable = (ArrayList) this.target;
                    // The list is presized from the input, then each item is converted before
                    // merging into the adapter.
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (WaitingServiceModel item : (Iterable<WaitingServiceModel>) iterable) {
                        arrayList.add(android.support.v4.media.session.e_2.G(item));
                    }
                    adapter.mergeItems(arrayList);
                    return;
                }
                return;
            /* Left out: copies ViewDragHelper, DrawerLayout, LiveData, TextInputLayout and Sentry internals; nothing creates kinds 16-28.
            case 16:
                ((ViewDragHelper) this.target).setDragState(0);
                return;
            case 17:
                DrawerState drawerState = (DrawerState) this.target;
                DrawerLayout drawerLayout = drawerState.drawerLayout;
                int edgeSize = drawerState.dragHelper.getEdgeSize();
                int edgeDirection = drawerState.gravity;
                // Gravity 3 is the left edge and 5 the right; the target position leaves edgeSize
                // pixels of the drawer showing.
                boolean leftEdge = edgeDirection == 3;
                View drawerView;
                int targetLeft;
                if (leftEdge) {
                    drawerView = drawerLayout.f(3);
                    targetLeft = (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
                } else {
                    drawerView = drawerLayout.f(5);
                    targetLeft = drawerLayout.getWidth() - edgeSize;
                }
                // Peeks only when the drawer has not yet reached the target and h() reports 0 for
                // it.
                if (drawerView != null && (leftEdge && drawerView.getLeft() < targetLeft || !leftEdge && drawerView.getLeft() > targetLeft)
                        && drawerLayout.getDrawerLockMode(drawerView) == 0) {
                    DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) drawerView.getLayoutParams();
                    drawerState.dragHelper.smoothSlideViewTo(drawerView, targetLeft, drawerView.getTop());
                    lp.knownOpen = true;
                    drawerLayout.invalidate();
                    // The opposite drawer is closed so the two are never both open.
                    View otherDrawer = drawerLayout.f(edgeDirection == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        drawerLayout.closeDrawer(otherDrawer, true);
                    }
                    // The cancel is sent to all children once, guarded by r, so their ongoing
                    // touches end when the peek starts.
                    if (!drawerLayout.r) {
                        long now = SystemClock.uptimeMillis();
                        MotionEvent cancel = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            drawerLayout.getChildAt(index).dispatchTouchEvent(cancel);
                        }
                        cancel.recycle();
                        drawerLayout.r = true;
                    }
                }
                return;
            case 18:
                try {
                    androidx.activity.j_2.a((androidx.activity.j_2) this.target);
                } catch (IllegalStateException e) {
                    // Only these two exact messages are swallowed; any other exception propagates.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(),
                            "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }
                return;
            case 19:
                flushPending();
                return;
            case 20:
                TextInputLayout inputLayout = (TextInputLayout) this.target;
                View iconView = inputLayout.c.g;
                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
                return;
            case 21:
                ((io.sentry.android.replay.capture.a_2) this.target).invoke();
                return;
            case 22:
                ((io.sentry.android.replay.capture.a_2) this.target).invoke();
                return;
            case 23:
                ((io.sentry.android.replay.capture.a_2) this.target).invoke();
                return;
            case 24:
                ((io.sentry.android.replay.capture.a_2) this.target).invoke();
                return;
            case 25:
                ((io.sentry.android.replay.capture.a_2) this.target).invoke();
                return;
            case 26:
                ((io.sentry.android.replay.capture.a_2) this.target).invoke();
                return;
            case 27:
                io.sentry.logger.a_2 logger2 = (io.sentry.logger.a_2) this.target;
                // Runs at least once and repeats while 100 or more entries remain queued.
                do {
                    logger2.b();
                } while (logger2.d.size() >= 100);
                io.sentry.ISentryLifecycleToken lock = logger2.g.a();
                try {
                    // Under the lock, either schedules another flush for what is left or clears h
                    // when the queue is empty.
                    if (!logger2.d.isEmpty()) {
                        logger2.d(true, false);
                    } else {
                        logger2.h = false;
                    }
                } catch (Throwable th) {
                    try {
                        lock.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                lock.close();
                return;
            case 28:
                io.sentry.logger.a_2 logger3 = (io.sentry.logger.a_2) this.target;
                // Same as case 27 but with a 1000-entry batch threshold.
                do {
                    logger3.a();
                } while (logger3.d.size() >= 1000);
                io.sentry.ISentryLifecycleToken lock2 = logger3.g.a();
                try {
                    if (!logger3.d.isEmpty()) {
                        logger3.c(true, false);
                    } else {
                        logger3.h = false;
                    }
                } catch (Throwable th3) {
                    try {
                        lock2.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                lock2.close();
                return;
            */
            default:
                ((SwitchButton) this.target).setPressed(false);
                return;
        }
    }
}
