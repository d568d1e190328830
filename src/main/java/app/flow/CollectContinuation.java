/*
 * Continuation state for DispatchHolder.collect, holding a ChannelCollector slot, the last result
 * and a label. On resumption it records the result, sets the top bit of label, and calls collect
 * again with a null collector and itself.
 */
package app.flow;

import internal.ChannelCollector;
import app.location.dispatch.DispatchHolder;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import coroutine.Continuation2;

public final class CollectContinuation extends Continuation2 {
    public ChannelCollector slot;
    public Object result;
    public int label;
    public final DispatchHolder owner;

    public CollectContinuation(DispatchHolder owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return ((DispatchHolder)this.owner).collect((FlowCollector)null, this);
    }
}
