/*
 * Collects the preferences flow into StationStatusCollector(this, 0), suspending while collection
 * runs.
 */
package app.ui.map

internal suspend fun HomeFragment.collectState() {
    preferences.flow.collect(StationStatusCollector(this, 0))
}
