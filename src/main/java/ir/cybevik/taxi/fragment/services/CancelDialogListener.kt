/*
 * Passes the cancel outcome on to the details fragment: true calls removeService, and false leaves
 * the screen untouched.
 */
package ir.cybevik.taxi.fragment.services

/** The cancel outcome of the details screen: a cancelled service leaves the screen and the list. */
class CancelDialogListener(private val fragment: ServiceDetailsFragment) : ServiceCancelHandler {
    override fun onCanceled(canceled: Boolean) {
        if (canceled) fragment.removeService()
    }
}
