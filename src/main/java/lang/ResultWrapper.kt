/*
 * Gives Java callers a static way, through JvmStatic, to wrap any value, null included, in a
 * successful Result.
 */
package lang

/**
 * kotlin.Result as the hand-copied coroutine code builds it: box(value) is the boxed Result a
 * compiled suspend lambda returns; a value made by ResultKt.createFailure gives a failed Result.
 */
object ResultWrapper {
    @JvmStatic
    fun box(value: Any?): Any = Result.success(value)
}
