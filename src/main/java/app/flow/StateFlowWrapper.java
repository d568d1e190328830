/*
 * A read-only StateFlow view over a FlowSource. Reading the value, the replay cache and collecting
 * all go to the source, and collect always returns the suspension marker.
 */
package app.flow;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.internal.FusibleFlow;

import channels.BufferOverflow;

import intrinsics.CoroutineSingletons;

public final class StateFlowWrapper implements StateFlow, CancellableFlow, FusibleFlow {
    public final FlowSource source;

    public StateFlowWrapper(FlowSource source) {
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        this.source.collect(collector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    /**
     * Fusing returns this wrapper unchanged when the capacity is 0, 1 or -2 and the overflow is
     * DROP_OLDEST. Any other request, such as capacity 64, goes through FlowUtils.fuse instead.
     */
    @Override
    public final Flow fuse(CoroutineContext context, int capacity, BufferOverflow overflow) {
        // a conflated state flow with drop-oldest overflow needs no extra buffer
        return (capacity >= 0 && capacity < 2 || capacity == -2) && overflow == BufferOverflow.DROP_OLDEST ? this : FlowUtils.fuse(this, context, capacity, overflow);
    }

    @Override
    public final List getReplayCache() {
        return this.source.getReplayCache();
    }

    @Override
    public final Object getValue() {
        return this.source.getValue();
    }
}
