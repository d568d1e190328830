/*
 * Continuation frame for SelectRunner.awaitSelection. On resumption it stores the result, marks
 * label and re-enters awaitSelection with this frame. selectOwner and result hold state across
 * suspension.
 */
package coroutines.select;

import coroutine.Continuation2;

public final class SelectContinuation extends Continuation2 {
    public final SelectRunner selectRef;
    public Object result;
    public SelectRunner selectOwner;
    public int label;

    public SelectContinuation(SelectRunner selectRef, Continuation2 continuation) {
        super(continuation);
        this.selectRef = selectRef;
    }

    @Override // coroutine.Continuation2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets the sign bit of label and leaves its lower bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.selectRef.awaitSelection(this);
    }
}
