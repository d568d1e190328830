/*
 * Waits 200 ms, then shows a new AvailableServiceDialogFragment tagged "AvailableServiceDialog".
 * It skips the show if the manager's state is saved or a fragment with that tag exists. The
 * finally block clears showPending even on cancellation.
 */
package app.service.ui

import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedDialogShowLambda(
    val dialogManagerHolder: FragmentManager,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val fm = dialogManagerHolder
            delay(200)
            if (!fm.isStateSaved) {
                if (fm.findFragmentByTag("AvailableServiceDialog") == null) {
                    AvailableServiceDialogFragment().show(fm, "AvailableServiceDialog")
                }
            }
        } finally {
            AvailableServiceDialogFragment.showPending.set(false)
        }
    }
}
