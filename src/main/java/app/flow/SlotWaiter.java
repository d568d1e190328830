/*
 * A collector slot for FlowSource that is free while its reference holds null. tryAllocate claims
 * a free slot by storing FlowUtils.PENDING and refuses one already in use. free puts null back and
 * returns an empty array, so releasing this slot never resumes other collectors.
 */
package app.flow;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;

import internal.AbstractSlot;
import internal.Continuations;
import internal.SlotNode;

public final class SlotWaiter extends AbstractSlot {
    public final AtomicReference reference = new AtomicReference((Object)null);

    @Override
    public final boolean tryAllocate(SlotNode node) {
        FlowSource source = (FlowSource) node;
        AtomicReference reference = this.reference;
        if (reference.get() != null) {
            return false;
        }

        reference.set(FlowUtils.PENDING);
        return true;
    }

    @Override
    public final Continuation[] free(SlotNode node) {
        FlowSource source = (FlowSource) node;
        reference.set((Object)null);
        return Continuations.EMPTY;
    }
}
