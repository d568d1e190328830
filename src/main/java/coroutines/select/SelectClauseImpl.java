/*
 * Carries a select clause's object together with its registration, result-processing and
 * cancellation-constructor functions. It implements both SelectClause1 and SelectClause2, so one
 * class can stand for either clause type. Each getter returns the field set in the constructor
 * unchanged. The kind value is stored alongside these but is not read by the getters.
 */
package coroutines.select;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.selects.SelectClause1;
import kotlinx.coroutines.selects.SelectClause2;

import kotlin.jvm.internal.Lambda;

public final class SelectClauseImpl implements SelectClause1, SelectClause2 {
    public final int kind;
    public final Object clauseObject;
    public final Function3 regFunc;
    public final Function3 processResFunc;
    /**
     * Stored as a Function3 so getOnCancellationConstructor can return it directly without a cast
     * at each call.
     */
    public final Function3 onCancellationConstructor;

    /**
     * The cancellation constructor is cast to Function3 here, so a Lambda that is not one
     * throws ClassCastException at construction.
     */
    public SelectClauseImpl(Object clauseObject, Function3 regFunc, Function3 processResFunc, Lambda onCancellationConstructor, int kind) {
        this.kind = kind;
        this.clauseObject = clauseObject;
        this.regFunc = regFunc;
        this.processResFunc = processResFunc;
        this.onCancellationConstructor = (Function3) onCancellationConstructor;
    }

    @Override
    public final Object getClauseObject() {
        return this.clauseObject;
    }

    @Override
    public final Function3 getOnCancellationConstructor() {
        return this.onCancellationConstructor;
    }

    @Override
    public final Function3 getProcessResFunc() {
        return this.processResFunc;
    }

    @Override
    public final Function3 getRegFunc() {
        return this.regFunc;
    }
}
