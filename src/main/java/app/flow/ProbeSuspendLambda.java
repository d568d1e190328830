/*
 * A suspend lambda that takes a number and reports whether it is greater than zero. invoke narrows
 * the input to int, builds a fresh instance holding it through create, and runs invokeSuspend
 * straight away. invokeSuspend never suspends and returns the Boolean directly.
 */
package app.flow;

import kotlin.Unit;
import coroutine.ArityLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ProbeSuspendLambda extends ArityLambda implements Function2<Object, Object, Object> {
    public int value;

    public ProbeSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the comparison.
        ResultKt.throwOnFailure(result);
        return value > 0;
    }

    @Override
    public final Continuation create(Object input, Continuation completion) {
        ProbeSuspendLambda lambda = new ProbeSuspendLambda(2, completion);
        // The input is narrowed with intValue, so 0.9 becomes 0 and gives false.
        lambda.value = ((Number) input).intValue();
        return lambda;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        int intValue = ((Number) input).intValue();
        Continuation continuation = (Continuation) completion;
        return ((ProbeSuspendLambda) create(intValue, continuation)).invokeSuspend(Unit.INSTANCE);
    }

}
