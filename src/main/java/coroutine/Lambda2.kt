/*
 * Base for two-argument suspend lambdas built on BaseContinuation; the suppression grants access
 * to internal stdlib types.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class Lambda2(completion: Continuation<Any?>?) :
    BaseContinuation(completion), FunctionBase<Any?>, SuspendFunction {
    final override val arity: Int = 2

    /**
     * Prints as a lambda only when no completion is attached.
     */
    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()
}
