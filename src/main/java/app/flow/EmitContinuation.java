/*
 * Continuation state for FlowEmitter.emit. On resumption it stores the result in value, sets the
 * top bit of label, and calls emit again with a null value and itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import coroutine.Continuation2;

public final class EmitContinuation extends Continuation2 {
    public Object value;
    public int label;
    public final FlowEmitter owner;

    public EmitContinuation(FlowEmitter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
