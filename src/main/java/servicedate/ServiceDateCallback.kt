/*
 * Single-method contract: implementers receive the parsed list, which may be empty but is typed as
 * non-null.
 */
package servicedate

/** Receives the performance report list parsed from a STATUS reply (empty on a failed parse). */
interface ServiceDateCallback {
    fun invoke(items: List<*>)
}
