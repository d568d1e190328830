/*
 * Waits for the home fragment's preference flow to yield a value, then shows that flipper page.
 */
package app.ui.map

import app.flow.FlowAwait
import app.prefs.CollectorWrapperFlow

suspend fun showMapContinuation(fragment: HomeFragment) {
    val flow: CollectorWrapperFlow = fragment.preferences.flow as CollectorWrapperFlow
    val page = FlowAwait.awaitValue(flow)

    // The value must be a Number or the cast throws; a fractional value is truncated, so 2.7
    // selects page 2.
    HomeFragment.setFlipperPage(fragment, (page as Number).toInt())
}

/** Runs showMapContinuation(fragment) as a coroutine block that Java code can launch. */
class ShowMapContinuation(private val fragment: HomeFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = showMapContinuation(fragment)
}
