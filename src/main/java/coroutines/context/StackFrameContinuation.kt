package coroutines.context

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Scoped coroutine that hands its result back to [continuation]
 * and reports it as the caller stack frame.
 */
@OptIn(InternalCoroutinesApi::class)
internal open class StackFrameContinuation(
    @JvmField val continuation: Continuation<Any?>,
    context: CoroutineContext
) : AbstractCoroutine<Any?>(context, true, true), CoroutineStackFrame {

    /**
     * The waiting continuation is reported as the caller, so stack frames chain through it.
     */
    final override val callerFrame: CoroutineStackFrame? get() = continuation as? CoroutineStackFrame

    final override fun getStackTraceElement(): StackTraceElement? = null


    /**
     * Dispatches through the continuation's interceptor.
     */
    override fun afterCompletion(param: Any?) {
        val intercepted = continuation.intercepted()
        intercepted.resumeWith(param.toResult())
    }


    /**
     * Resumes on the current thread without going through any interceptor.
     */
    override fun afterResume(param: Any?) =
        continuation.resumeWith(param.toResult())

    final override val isScopedCoroutine: Boolean get() = true

    // The final state as a Result: the failure it ended with, or the value itself.
    private fun Any?.toResult(): Result<Any?> =
        getCompletionExceptionOrNull()?.let { Result.failure(it) } ?: Result.success(this)
}
