/*
 * A handle that removes one pending value from a SharedFlowImpl buffer when disposed. All work
 * happens under the owner's lock. It gives up if the entry has left the buffer or now holds
 * something else; otherwise it replaces the entry with EMPTY and trims the buffer.
 */
package app.flow;

import kotlinx.coroutines.DisposableHandle;

import async.CancellableContinuation;
import runtime.NullChecks;

public final class SlotDisposable implements DisposableHandle {
    public final SharedFlowImpl owner;
    public final long index;
    public final Object value;
    public final CancellableContinuation continuation;

    public SlotDisposable(SharedFlowImpl owner, long index, Object value, CancellableContinuation continuation) {
        this.owner = owner;
        this.index = index;
        this.value = value;
        this.continuation = continuation;
    }

    @Override
    public final void dispose() {
        SharedFlowImpl owner = this.owner;
        synchronized (owner) {
            // An index below the head has already left the buffer, so there is nothing to remove.
            if (this.index < owner.getHeadIndex()) {
                return;
            }

            Object[] buffer = owner.buffer;
            NullChecks.checkNotNull(buffer);
            long index = this.index;
            // Masking with length-1 maps the absolute index into the ring buffer, which needs a
            // power-of-two length. For example, index 9 in a buffer of 8 lands in slot 1.
            int slot = (int) index & buffer.length - 1;
            // The slot may now hold another value, so only this handle's own entry is cleared.
            if (buffer[slot] != this) {
                return;
            }

            FlowUtils.setBufferAt(buffer, index, FlowUtils.EMPTY);
            owner.trim();
        }

    }
}
