/*
 * Continuation state for FlowProvider.provide, holding the producer scope, the result and a label.
 * On resumption it sets the top bit of label and calls provide again with a null argument and
 * itself.
 */
package app.flow;

import kotlinx.coroutines.channels.ProducerScope;

import coroutine.Continuation2;

public final class ProducerContinuation extends Continuation2 {
    public ProducerScope producer;
    public Object result;
    public int label;
    public final FlowProvider owner;

    public ProducerContinuation(FlowProvider owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.owner.provide(null, this);
    }
}
