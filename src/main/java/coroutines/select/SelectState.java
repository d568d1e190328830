/*
 * Records one clause registered with a SelectRunner: the clause parameter, registration and
 * result-processing functions, a parameter, and an optional cancellation factory. The state field
 * holds whatever the registration left behind. createOnCancellation turns the factory into a
 * per-result handler, and cancel releases the state depending on its type.
 */
package coroutines.select;

import coroutines.context.CancellationSegment;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.DisposableHandle;

public final class SelectState {
    public final Object clauseParam;
    public final Object param;
    public final Function3 onCancellationFunc;
    public final Object onCancellationParam;
    public final SelectRunner owner;
    public Object state;
    public final Function3 processResFunc;
    public final Function3 regFunc;
    /**
     * Starts at -1. In the shown code it is read only by cancel, as the slot number passed to a
     * CancellationSegment.
     */
    public int index = -1;

    public SelectState(SelectRunner owner, Object clauseParam, Function3 regFunc, Function3 processResFunc, Object param, Function onCancellationParam, Function3 onCancellationFunc) {
        this.owner = owner;
        this.clauseParam = clauseParam;
        this.regFunc = regFunc;
        this.processResFunc = processResFunc;
        this.param = param;
        this.onCancellationParam = onCancellationParam;
        this.onCancellationFunc = onCancellationFunc;
    }

    /**
     * Returns null when no factory was given. Otherwise it calls the factory with the select, this
     * state's param and the result, then casts the return to Function1.
     */
    public final Function1 createOnCancellation(SelectRunner select, Object result) {
        Function3 factory = this.onCancellationFunc;
        if (factory != null) {
            return (Function1) factory.invoke(select, this.param, result);
        }
        return null;
    }

    /**
     * A CancellationSegment is told which slot was cancelled, and a DisposableHandle is disposed.
     * Any other state, null included, is left as it is.
     */
    public final void cancel() {
        Object current = this.state;
        if (current instanceof CancellationSegment) {
            ((CancellationSegment) current).onSlotCancelled(this.index, this.owner.context);
            return;
        }
        DisposableHandle disposableHandle = null;
        if (current instanceof DisposableHandle) {
            disposableHandle = (DisposableHandle) current;
        }
        if (disposableHandle != null) {
            disposableHandle.dispose();
        }
    }
}
