/*
 * Resumes SwitchingFlowCollector.emit after a suspension by calling emit again with this object as
 * the continuation.
 */
package app.service.ui;

import coroutine.BaseContinuation;

import kotlin.coroutines.Continuation;

/**
 * Continuation state for SwitchingFlowCollector.emit, holding the resumed result and the
 * state-machine label between suspensions.
 */
public final class EmitContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final SwitchingFlowCollector collector;

    public EmitContinuation(SwitchingFlowCollector switchingFlowCollector2, Continuation continuation) {
        super(continuation);
        this.collector = switchingFlowCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the flag the Kotlin suspend state machine uses to tell a
        // resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
