/*
 * Lets the overlay screens ask their host for another overlay using only a tag string.
 */
package ir.cybevik.taxi.fragment.map

/** The map host, which shows the overlay screen named by tag ("home", "stationInfo", ...) over the map. */
interface OverlaySwitcher {
    fun switchOverlay(tag: String)
}
