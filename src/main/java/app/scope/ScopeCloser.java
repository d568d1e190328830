package app.scope;

import kotlinx.coroutines.JobKt;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import app.checks.NullChecks;

/**
 * Lets a coroutine scope be closed like a resource; closing hands its context to
 * JobKt.cancel with no cause.
 */
public final class ScopeCloser implements AutoCloseable, CoroutineScope {
    public final CoroutineContext coroutineContext;

    public ScopeCloser(CoroutineContext coroutineContext) {
        // Null is rejected here, so close never passes a null context.
        NullChecks.checkNotNullParameter("coroutineContext", coroutineContext);
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final void close() {
        JobKt.cancel(this.coroutineContext, (java.util.concurrent.CancellationException) null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
