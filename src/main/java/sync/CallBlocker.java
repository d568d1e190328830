/*
 * Counts outstanding blocks under the instance's monitor. block adds one unless disposed is set
 * and returns whether it did, and each unblock must pair with an earlier successful block.
 */
package sync;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CallBlocker {

    public final Function0 backCallback;
    public final AtomicInteger blockCount = new AtomicInteger(0);
    public final AtomicBoolean disposed = new AtomicBoolean(false);

    public CallBlocker(Function0 backCallback) {
        this.backCallback = backCallback;
    }

    public final boolean block() {
        synchronized (this) {
            if (this.disposed.get()) {
                return false;
            }
            this.blockCount.incrementAndGet();
            return true;
        }
    }

    /**
     * A call without a matching block throws IllegalStateException, and the count is left at -1
     * because the decrement is not undone.
     */
    public final void unblock() {
        synchronized (this) {
            this.blockCount.decrementAndGet();
            if (this.blockCount.get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }
}
