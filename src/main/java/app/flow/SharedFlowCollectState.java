/*
 * Continuation state for SharedFlowImpl.collectImpl, holding the collector, the allocated slot,
 * the job and the label across suspensions. On resumption it stores the result, sets the top bit
 * of label, and calls collectImpl again. It always reports suspension to its own caller, whatever
 * collectImpl returns.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

import coroutine.Continuation2;

import intrinsics.CoroutineSingletons;

public final class SharedFlowCollectState extends Continuation2 {
    public SharedFlowImpl owner;
    public FlowCollector collector;
    public SlotAllocator slot;
    public Job job;
    public Object result;
    public int label;
    public final SharedFlowImpl outer;

    public SharedFlowCollectState(SharedFlowImpl outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        SharedFlowImpl.collectImpl(this.outer, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
