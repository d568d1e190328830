/*
 * Saves and restores thread-local state for the ThreadContextElements in a coroutine context. The
 * value that updateThreadContext2 returns must be passed to restoreThreadContext2 for the same
 * context. Both methods branch on the shape of that state: the noThreadElements sentinel, a single
 * element's own state, or a ThreadContextSnapshot holding several elements.
 */
package coroutines.context

import app.dispatch.TaggedDispatcher

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ThreadContextElement

internal object ThreadContextUtils {

    @JvmStatic
    fun restoreThreadContext2(context: CoroutineContext, state: Any?) {
        if (state === noThreadElements) return
        if (state !is ThreadContextSnapshot) {
            (context.fold<CoroutineContext.Element?>(null, RestoreElementFunction.IMPL)
                    as ThreadContextElement<Any?>).restoreThreadContext(context, state)
            return
        }
        /** Restore states in last-to-first order */
        for (i in state.elements.indices.reversed()) {
            state.elements[i]!!.restoreThreadContext(context, state.values[i])
        }
    }


    @JvmStatic
    fun countThreadElements(context: CoroutineContext): Any =
        context.fold<Any?>(
            0,
            CountThreadElements.IMPL
        )!!


    @JvmStatic
    fun updateThreadContext2(context: CoroutineContext, oldState: Any?): Any? {
        // A non-null oldState is reused as the count, which skips the fold.
        val state: Any = oldState ?: countThreadElements(context)
        // The context holds no thread context elements
        if (state === 0) return noThreadElements
        // Several elements: snapshot the state of each of them
        if (state is Int) return context.fold(
            ThreadContextSnapshot(state, context),
            UpdateStateFunction.IMPL
        )
        // Any other state is a single element, which returns its previous value so that
        // restoreThreadContext2 can put it back.
        return (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }

    @JvmField
    val noThreadElements = TaggedDispatcher(26, "NO_THREAD_ELEMENTS")
}
