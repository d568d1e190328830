/*
 * Collects the view model's throwables into StationStatusCollector(this, 1); this suspends for as
 * long as collection runs.
 */
package app.ui.map

internal suspend fun HomeFragment.collectErrors() {
    mapViewModel.throwables.collect(StationStatusCollector(this, 1))
}
