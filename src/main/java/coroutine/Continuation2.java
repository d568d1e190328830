/*
 * Continuation base that carries an explicit coroutine context and tracks an intercepted
 * continuation. The one-argument constructor takes the completion's context, or null when there is
 * no completion, and getContext then fails its null check. releaseIntercepted hands a stored
 * continuation other than this back to the context's ContinuationInterceptor, then sets the field
 * to CompletedContinuation.
 */
package coroutine;

import app.checks.NullChecks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

public abstract class Continuation2 extends BaseContinuationImpl {
    public final CoroutineContext context;
    public transient Continuation intercepted;

    public Continuation2(Continuation _completion, CoroutineContext context) {
        super(_completion);
        this.context = context;
    }

    @Override
    public void releaseIntercepted() {
        Continuation intercepted = this.intercepted;
        if (!(intercepted == null || intercepted == this)) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            // A stored interception requires an interceptor in the context; without one this check
            // fails.
            NullChecks.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(intercepted);
        }
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        NullChecks.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    public Continuation2(Continuation continuation) {
        this(continuation, continuation != null ? continuation.getContext() : null);
    }
}
