package app.ui

import android.text.Editable
import kotlinx.coroutines.delay

// Waits for the holder's delay, then runs the action built from the current text.
suspend fun delayedInvoke(supportListAdapter: DetailAdapterHolder, editable: Editable): Unit {
    // The action runs only after the full delay. The text is read after waiting.
    delay(supportListAdapter.delayMillis)
    (supportListAdapter.action.invoke(editable.toString()) as Runnable).run()
}

/** The block InputWatcher launches for each search keystroke: delayedInvoke on its text. */
class DelayedInvokeContinuation(
    val holder: DetailAdapterHolder,
    val editable: Editable,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = delayedInvoke(holder, editable)
}
