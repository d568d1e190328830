/*
 * Continuation base whose context is fixed to EmptyCoroutineContext. The constructor throws
 * IllegalArgumentException for a completion with any other context, and getContext always returns
 * the empty context.
 */
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Continuation that may only run in an empty coroutine context.
 */
public abstract class BaseContinuation extends BaseContinuationImpl {

    public BaseContinuation(Continuation _completion) {
        super(_completion);
        // A null completion skips the check.
        if (_completion != null) {
            if (_completion.getContext() != EmptyCoroutineContext.INSTANCE) {
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
            }
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

}
