/*
 * Iterates the lines of a character sequence, splitting on "\n", "\r" or "\r\n" and leaving the
 * separators out. hasNext finds the bounds of the next line and caches them in nextState, and next
 * takes the substring and moves past the separator.
 */
package kotlin.text

class d_2(private val input: CharSequence) : Iterator<String> {
    private var nextState = 0  // 0 for unknown,
    // 1 for ready,
    // 2 for done
    private var nextStart = 0
    private var nextEnd = 0
    private var nextSeparatorLength = 0

    override fun hasNext(): Boolean {
        if (nextState != 0) {
            return nextState == 1 // true if there are more lines
        }
        // a negative separator length marks that the last line was already returned
        if (nextSeparatorLength < 0) {
            nextState = 2
            return false
        }
        // This is the length of the two-character "\r\n" separator.
        val nextIndexOffset = 2

        var startPosition = nextStart
        var pos = startPosition

        val length = input.length
        while (pos < length) {
            val char = input[pos]

            if (char != '\n' && char != '\r') {
                pos++
                continue
            }

            nextSeparatorLength = 1
            nextEnd = pos
            if (char == '\r') {
                val next = pos + 1
                if (next < input.length && input[next] == '\n')
                    nextSeparatorLength = nextIndexOffset
            }

            nextState = 1
            return true
        }

        // With no separator left, the rest becomes the last line. For example, "a\r\nb" yields
        // "a", then "b", and empty input yields one empty string.
        nextSeparatorLength = -1
        nextEnd = input.length
        nextState = 1
        return true
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        // Clearing the state makes the next hasNext scan again from the new nextStart.
        nextState = 0
        val result = input.substring(nextStart, nextEnd)
        nextStart = nextEnd + nextSeparatorLength
        return result
    }
}
