/*
 * A coroutine body that, once started in a scope, passes that scope and the fragment to
 * DestroyedViewWaiterKt.observerLauncher and completes. create builds a fresh instance carrying
 * the scope, invokeSuspend uses it, and invoke runs the two in sequence.
 */
package app.document;

import kotlin.ResultKt;
import coroutine.ArityLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ObserverLauncher extends ArityLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the CoroutineScope the body runs in. It is null on an instance made only
     * through the constructor.
     */
    public Object scope;
    public final DocumentUploadFragment fragment;

    public ObserverLauncher(DocumentUploadFragment documentUploadFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = documentUploadFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per start keeps the scope as per-run state.
        ObserverLauncher observerLauncher = new ObserverLauncher(fragment, continuation);
        observerLauncher.scope = obj;
        return observerLauncher;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the body was resumed with a failure. The body never suspends, so it finishes
        // in one pass.
        ResultKt.throwOnFailure(object);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        DocumentUploadFragment documentUploadFragment = this.fragment;
        DestroyedViewWaiterKt.observerLauncher(coroutineScope, documentUploadFragment);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // Runs the body directly and returns Unit without suspending.
        ObserverLauncher observerLauncher = (ObserverLauncher) create((CoroutineScope) object, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        observerLauncher.invokeSuspend(unit);
        return unit;
    }
}
