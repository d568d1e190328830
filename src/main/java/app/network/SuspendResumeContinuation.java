/*
 * Holds the suspension state for CardPaymentFragment.fetch. On resume it records the result, marks
 * label with its sign bit, and calls fetch with a null argument and itself. A direct result is
 * wrapped in Result, and the suspension marker is passed through unchanged.
 */
package app.network;

import coroutine.Continuation2;

import intrinsics.CoroutineSingletons;

import lang.Result;

public final class SuspendResumeContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final CardPaymentFragment owner;

    public SuspendResumeContinuation(CardPaymentFragment owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // coroutine.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.fetch(null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
