package app.ui.map

import app.flow.awaitFirst

internal suspend fun HomeFragment.refreshValue() {
    // A single read; later preference changes do not reach the flipper through this call.
    val value = preferences.flow.awaitFirst()
    setFlipperPage(value)
}

/** Runs refreshValue() for [fragment] as a coroutine block that Java code can launch. */
class ValueRefresher(private val fragment: HomeFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.refreshValue()
}
