/*
 * A per-collector slot for SharedFlowImpl. index is the buffer position this collector reads next,
 * and waiter holds a suspended collector.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import internal.AbstractSlot;
import internal.SlotNode;

import async.CancellableContinuation;

public final class SlotAllocator extends AbstractSlot {
    public long index;
    public CancellableContinuation waiter;

    @Override
    public final boolean tryAllocate(SlotNode node) {
        SharedFlowImpl impl = (SharedFlowImpl) node;
        // A non-negative index means the slot is taken, so it cannot be claimed again.
        if (index >= 0L) return false;
        long start = impl.replayIndex;
        // The new collector starts at replayIndex, the start of the replay window.
        index = start;
        return true;
    }

    @Override
    public final Continuation[] free(SlotNode node) {
        SharedFlowImpl impl = (SharedFlowImpl) node;
        long oldIndex = index;
        // Clearing index to -1 and dropping the waiter lets tryAllocate claim this slot again.
        index = -1L;
        waiter = null;
        // The released position goes to takeResumed, and the continuations it returns are handed
        // back to the caller.
        return impl.takeResumed(oldIndex);
    }
}
