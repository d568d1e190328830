package app.ui

import android.text.Editable
import timing.DelayUtil

// Waits for the holder's delay, then runs the action built from the current text.
suspend fun delayedInvoke(supportListAdapter: DetailAdapterHolder, editable: Editable): Unit {
    // The action runs only after the full delay. The text is read after waiting.
    DelayUtil.delay(supportListAdapter.delayMillis)
    (supportListAdapter.action.invoke(editable.toString()) as Runnable).run()
}
