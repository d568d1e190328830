/*
 * Continuation state for FlowEmitter.receive. On resumption it stores the result, sets the top bit
 * of label, and calls receive again with itself and the argument 0.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import coroutine.Continuation2;

public final class ChatContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final FlowEmitter owner;

    public ChatContinuation(FlowEmitter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return ((FlowEmitter)this.owner).receive(0, this);
    }
}
