/*
 * Pool of up to 12 reusable objects. Acquire and release both hold one lock, so SimplePool's state
 * is changed by one thread at a time.
 */
package app.support;

import androidx.core.util.Pools;

import app.checks.NullChecks;

public final class SyncObjectPool extends Pools.SimplePool {

    public final Object lock = new Object();

    public SyncObjectPool() {
        super(12);
    }

    @Override
    public final Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public final boolean release(Object instance) {
        // Null is rejected before locking. SimplePool's release returns false when all 12 slots
        // are full.
        NullChecks.checkNotNull("instance", instance);
        synchronized (lock) {
            return super.release(instance);
        }
    }

}
