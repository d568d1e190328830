package app.ui.map

import app.flow.awaitFirst

internal suspend fun HomeFragment.syncValue() {
    // Waits for the first value, then shows the matching flipper page once.
    val value = preferences.flow.awaitFirst()
    setFlipperPage(value)
}

/** Runs syncValue() for [fragment] as a coroutine block that Java code can launch. */
class ValueSyncer(private val fragment: HomeFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.syncValue()
}
