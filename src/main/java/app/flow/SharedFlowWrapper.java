/*
 * A read-only SharedFlow view of a SharedFlowImpl that also carries a Job. Collection and the
 * replay cache go straight to the source. collect always returns the suspension marker whatever
 * the source returns. Fusing goes through FlowUtils.fuse with this wrapper as the upstream, so
 * buffering or a context change wraps the view rather than the source.
 */
package app.flow;

import async.JobHolder;

import channels.BufferOverflow;

import intrinsics.CoroutineSingletons;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public final class SharedFlowWrapper implements SharedFlow, CancellableFlow, FusibleFlow {
    public final Job job;
    public final SharedFlowImpl source;

    public SharedFlowWrapper(SharedFlowImpl source, JobHolder job) {
        this.job = job;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        this.source.collect(collector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Flow fuse(CoroutineContext context, int capacity, BufferOverflow overflow) {
        return FlowUtils.fuse(this, context, capacity, overflow);
    }

    @Override
    public final List getReplayCache() {
        return this.source.getReplayCache();
    }
}
