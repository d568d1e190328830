package app.ui.map

import app.flow.awaitFirst

internal suspend fun HomeFragment.refreshValue() {
    // A single read; later preference changes do not reach the flipper through this call.
    val value = preferences.flow.awaitFirst()
    setFlipperPage(value)
}
