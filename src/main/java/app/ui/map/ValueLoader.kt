package app.ui.map

import app.flow.awaitFirst

internal suspend fun HomeFragment.loadValue() {
    // Takes a single value, not updates, and sets the flipper page from it once.
    val value = preferences.flow.awaitFirst()
    setFlipperPage(value)
}

/** Runs loadValue() for [fragment] as a coroutine block that Java code can launch. */
class ValueLoader(private val fragment: HomeFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.loadValue()
}
