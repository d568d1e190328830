package coroutines.context

import core.ContinuationBase
import core.toResult
import utils.ViewUtils

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Scoped coroutine that hands its result back to [continuation]
 * and reports it as the caller stack frame.
 */
internal open class StackFrameContinuation(
    @JvmField val continuation: Continuation<Any?>,
    context: CoroutineContext
) : ContinuationBase(context, true), CoroutineStackFrame {

    /**
     * The waiting continuation is reported as the caller, so stack frames chain through it.
     */
    final override fun getCallerFrame(): CoroutineStackFrame? = continuation as? CoroutineStackFrame

    final override fun getStackTraceElement(): StackTraceElement? = null


    /**
     * Dispatches through the continuation's interceptor, with cancellable resumption.
     */
    override fun resumeIntercepted(param: Any?) {
        val intercepted = ViewUtils.intercept(continuation)
        resumeCancellable(param.toResult(), intercepted)
    }


    /**
     * Resumes on the current thread without going through any interceptor.
     */
    override fun resumeDirect(param: Any?) =
        continuation.resumeWith(param.toResult())

    final override fun isScoped(): Boolean = true
}
