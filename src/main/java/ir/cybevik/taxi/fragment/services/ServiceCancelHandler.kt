/*
 * As a fun interface, it can be supplied as a Kotlin lambda that takes the Boolean.
 */
package ir.cybevik.taxi.fragment.services

/** Told whether the cancel dialog of a service ended in a cancelled service (CancelListenerImpl). */
fun interface ServiceCancelHandler {
    fun onCanceled(canceled: Boolean)
}
