/*
 * A hand-written coroutine body that performs one suspending write. create copies the captured
 * context and count into a fresh instance for each start, and invoke starts that instance.
 * invokeSuspend is the state machine: with label 0 it starts the update and records label 1, so a
 * resume after suspension goes straight to completion.
 */
package app.prefs;

import android.content.Context;

import coroutine.ArityLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine ResponseCallback(4) launches to store the server's active service count in the
 * DataStore (AppPreferences.updateActiveServiceCount).
 */
public final class DataStoreWriter extends ArityLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the write and 1 once the write has started.
     */
    public int label;
    public final Context context;
    public final int count;

    public DataStoreWriter(Context context, int count, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.count = count;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new DataStoreWriter(this.context, this.count, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke makes a new instance, so two launches never share label state.
        return ((DataStoreWriter) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure delivered on resume, so a failed write ends the coroutine with that
        // exception.
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            // If the update suspends, this object is its continuation; it is resumed later with
            // label 1 and returns Unit.
            if (new AppPreferences(this.context).updateActiveServiceCount(this.count, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
