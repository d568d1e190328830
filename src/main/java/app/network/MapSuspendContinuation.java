/*
 * Holds the suspension state for CardPaymentFragment.fetchWithParams. On resume it stores the
 * incoming result, sets the sign bit of label, and calls that method again with null arguments and
 * itself as the continuation. An outcome that is not the suspension marker is wrapped in a Result.
 */
package app.network;

import coroutine.Continuation2;

import intrinsics.CoroutineSingletons;

import java.util.Map;

import lang.Result;

public final class MapSuspendContinuation extends Continuation2 {
    public Map map;
    public Object result;
    public int label;
    public final CardPaymentFragment owner;

    public MapSuspendContinuation(CardPaymentFragment owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // coroutine.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit without touching the lower bits, so the state number already in label
        // is kept for the re-entered call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.fetchWithParams(null, null, null, null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
