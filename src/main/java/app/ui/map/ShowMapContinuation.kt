package app.ui.map

import app.flow.FlowAwait
import app.prefs.CollectorWrapperFlow

suspend fun showMapContinuation(fragment: HomeFragment) {
    // Fails with a cast error if the preferences flow is not a CollectorWrapperFlow.
    val flow: CollectorWrapperFlow = fragment.preferences.flow as CollectorWrapperFlow
    val page = FlowAwait.awaitValue(flow)

    // The awaited value must be a Number; it is cut to an Int page index.
    HomeFragment.setFlipperPage(fragment, (page as Number).toInt())
}
