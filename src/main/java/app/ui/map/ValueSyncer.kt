package app.ui.map

import app.flow.awaitFirst

internal suspend fun HomeFragment.syncValue() {
    // Waits for the first value, then shows the matching flipper page once.
    val value = preferences.flow.awaitFirst()
    setFlipperPage(value)
}
