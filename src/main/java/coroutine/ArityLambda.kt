/*
 * Base for suspend lambdas of any arity, built on Continuation2; the suppression grants access to
 * internal stdlib types.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ArityLambda(
    final override val arity: Int,
    completion: Continuation<Any?>?,
) : Continuation2(completion), FunctionBase<Any?>, SuspendFunction {
    /**
     * Prints as a lambda when no completion is attached.
     */
    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()
}
