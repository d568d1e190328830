/*
 * Lazily splits input.a into items for the gaps between matches found by input.c, then yields a
 * last item from the end of the last match to the end of the text. nextState caches one step, so
 * repeated hasNext calls never advance the walk. When input.b is positive it caps the item count,
 * for example b = 2 gives at most two items, the second being the whole remainder.
 */
package kotlin.text

class b_2(private val input: c_2) : Iterator<V3.c_2> {
    private var nextState = -1  // -1 for unknown, 0 for done, 1 for continue
    private var nextItem: V3.c_2? = null
    private var currentStartIndex: Int = H1.g_2.i(0, input.a.length)
    private var nextSearchIndex: Int = currentStartIndex
    private var counter = 0

    private fun calcNext() {
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
        } else {
            // ++counter runs only when a limit is set, and a search position past the end forces
            // the tail item.
            if (input.b > 0 && ++counter >= input.b || nextSearchIndex > input.a.length) {
                nextItem = V3.c_2(currentStartIndex, k_2.o0(input.a), 1)
                nextSearchIndex = -1
            } else {
                val match = input.c.invoke(input.a, nextSearchIndex) as B3.d_2?
                if (match == null) {
                    nextItem = V3.c_2(currentStartIndex, k_2.o0(input.a), 1)
                    nextSearchIndex = -1
                } else {
                    val index = (match.a as Number).toInt()
                    val length = (match.b as Number).toInt()
                    nextItem = H1.g_2.h0(currentStartIndex, index)
                    currentStartIndex = index + length
                    // For an empty match at 3, the next item starts at 3 and the search resumes at
                    // 4, so the same empty match is not found forever.
                    nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                }
            }
            nextState = 1
        }
    }

    override fun next(): V3.c_2 {
        if (nextState == -1)
            calcNext()
        if (nextState == 0)
            throw NoSuchElementException()
        val answer = nextItem
        nextItem = null
        nextState = -1
        return answer as V3.c_2
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calcNext()
        return nextState == 1
    }
}
