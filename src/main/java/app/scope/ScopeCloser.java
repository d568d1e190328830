package app.scope;

import jobs.CoroutineLauncher;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import app.checks.NullChecks;

/**
 * Lets a coroutine scope be closed like a resource; closing hands its context to
 * CoroutineLauncher.cancel with no cause.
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
        CoroutineLauncher.cancel(this.coroutineContext, null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
