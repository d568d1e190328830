/*
 * Continuation state for FlowSource.collect, holding the collector, the slot, the job, the last
 * seen value and the label. On resumption it stores the result, sets the top bit of label, and
 * calls collect again. It always reports suspension to its own caller.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

import coroutine.Continuation2;

import intrinsics.CoroutineSingletons;

public final class StateCollectState extends Continuation2 {
    public FlowSource owner;
    public FlowCollector collector;
    public SlotWaiter slot;
    public Job job;
    public Object value;
    public Object result;
    public int label;
    public final FlowSource outer;

    public StateCollectState(FlowSource outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        this.outer.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
