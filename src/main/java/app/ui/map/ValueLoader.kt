package app.ui.map

import app.flow.awaitFirst

internal suspend fun HomeFragment.loadValue() {
    // Takes a single value, not updates, and sets the flipper page from it once.
    val value = preferences.flow.awaitFirst()
    setFlipperPage(value)
}
