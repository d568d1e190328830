/*
 * Writes the active service count into a DataStore preferences edit;
 * AppPreferences.updateActiveServiceCount passes it to PreferencesKt.edit. The edit call runs it
 * through invoke, where create makes a copy holding the same count and the MutablePreferences
 * receiver, and invokeSuspend on that copy stores the count under ACTIVE_SERVICE_COUNT_KEY.
 */
package app.prefs;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import app.checks.NullChecks;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import coroutine.ArityLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ActiveServiceCountWriter extends ArityLambda implements Function2<Object, Object, Object> {

    public final int count;
    public Object editor;

    public ActiveServiceCountWriter(int count, Continuation continuation) {
        super(2, continuation);
        this.count = count;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        ActiveServiceCountWriter lambda =
                new ActiveServiceCountWriter(this.count, continuation);
        // invokeSuspend casts this field to MutablePreferences, so only copies made by create can
        // run it.
        lambda.editor = obj;

        return lambda;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        MutablePreferences parcelableSparseArray =
                (MutablePreferences) this.editor;

        int j =
                this.count;
        // Negative counts are clamped, so -3 is stored as 0 while 5 stays 5.
        if (j < 0) {
            j = 0;
        }

        Integer integer = new Integer(j);
        // Throws NullPointerException here if no receiver was supplied.
        parcelableSparseArray.getClass();
        Preferences.Key key =
                AppPreferences.ACTIVE_SERVICE_COUNT_KEY;
        NullChecks.checkNotNullArgument("key", key);
        parcelableSparseArray.set(key, integer);

        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ActiveServiceCountWriter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
