/*
 * A suspend predicate over StartEvent values that returns true for any state other than
 * StartEvent.START. invoke builds a fresh instance holding the state through create and runs
 * invokeSuspend straight away, which never suspends.
 */
package app.flow;

import core.Unit;
import coroutine.ArityLambda;
import intrinsics.CoroutineSingletons;
import util.ViewUtils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class StateSuspendLambda extends ArityLambda implements Function2 {
    public Object state;

    public StateSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the comparison.
        ViewUtils.throwOnFailure(result);
        // The comparison is by reference, so a null state also gives true.
        return (StartEvent)this.state != StartEvent.START;
    }

    @Override
    public final Continuation create(Object state, Continuation completion) {
        StateSuspendLambda lambda = new StateSuspendLambda(2, completion);
        lambda.state = state;
        return lambda;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        return ((StateSuspendLambda) create((StartEvent) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
