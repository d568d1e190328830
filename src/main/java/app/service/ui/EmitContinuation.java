package app.service.ui;

import coroutine.BaseContinuation;

import kotlin.coroutines.Continuation;

/**
 * Continuation state for SwitchingFlowCollector2.emit, holding the resumed result and the
 * state-machine label between suspensions.
 */
public final class EmitContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final SwitchingFlowCollector2 collector;

    public EmitContinuation(SwitchingFlowCollector2 switchingFlowCollector2, Continuation continuation) {
        super(continuation);
        this.collector = switchingFlowCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumed call so emit restarts from the saved
        // state instead of treating this as a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
