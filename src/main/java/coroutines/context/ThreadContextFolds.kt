/*
 * Supplies fold steps that count a coroutine context's thread context elements, find the first
 * one, and update them all while saving their previous states. The snapshot has n slots, so it
 * must be created with at least as many slots as the count fold reports.
 */
package coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** The states of several thread context elements, kept in context order to be restored later. */
internal class ThreadContextSnapshot(n: Int, @JvmField val context: CoroutineContext) {
    @JvmField val values = arrayOfNulls<Any?>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    private var i = 0

    @Suppress("UNCHECKED_CAST")
    fun append(element: ThreadContextElement<*>, value: Any?) {
        values[i] = value
        // The value and the element go to the same index, so each saved state stays paired with
        // its element; appending past n throws ArrayIndexOutOfBoundsException.
        elements[i++] = element as ThreadContextElement<Any?>
    }
}

/** Fold step: 0 before any element, the lone element after the first, then the element count. */
internal object CountThreadElements {
    @JvmField val IMPL = { countOrElement: Any?, element: CoroutineContext.Element ->
        if (element !is ThreadContextElement<*>) countOrElement
        else {
            val inCount = countOrElement as? Int ?: 1
            // For elements A, B and C the fold gives 0, then A itself, then 2 (A is not an Int, so
            // it reads as 1), then 3.
            if (inCount == 0) element else inCount + 1
        }
    }
}

/** Fold step: the first thread context element of the context. */
internal object RestoreElementFunction {
    @JvmField val IMPL = { found: CoroutineContext.Element?, element: CoroutineContext.Element ->
        found ?: element as? ThreadContextElement<*>
    }
}

/** Fold step: updates each thread context element and records its old state in the snapshot. */
internal object UpdateStateFunction {
    @JvmField val IMPL = { state: ThreadContextSnapshot, element: CoroutineContext.Element ->
        if (element is ThreadContextElement<*>) {
            state.append(element, element.updateThreadContext(state.context))
        }
        state
    }
}
