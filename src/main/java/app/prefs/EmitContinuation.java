/*
 * Continuation used when KeyValueCollector.emit suspends; on resume invokeSuspend stores the
 * result and calls emit again with this object so it continues past the suspension.
 */
package app.prefs;

import coroutine.Continuation2;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends Continuation2 {

    public final KeyValueCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(KeyValueCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object arg) {
        this.result = arg;
        // Flag the resumed call so emit continues from its saved state
        this.label |= Integer.MIN_VALUE;

        KeyValueCollector owner = this.collector;

        return owner.emit(null, this);
    }
}
