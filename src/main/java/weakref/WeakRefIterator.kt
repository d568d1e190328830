/*
 * Yields only live referents of an iterator of weak references, looking ahead in hasNext.
 */
package weakref

import java.lang.ref.WeakReference

/**
 * Iterates over the referents of weak references, skipping references that were cleared.
 */
class WeakRefIterator(
    private val iterator: MutableIterator<WeakReference<Any>>,
) : MutableIterator<Any> {

    /**
     * Holds the looked-ahead referent strongly so it survives until next returns it.
     */
    private var next: Any? = null

    override fun hasNext(): Boolean {
        if (next != null) return true
        while (iterator.hasNext()) {
            next = iterator.next().get()
            if (next != null) {
                return true
            }
        }
        return false
    }

    override fun next(): Any {
        var result = next
        next = null
        // Skips cleared references; the wrapped iterator throws if exhausted.
        while (result == null) {
            result = iterator.next().get()
        }
        return result
    }

    override fun remove() {
        iterator.remove()
    }
}
