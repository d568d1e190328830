/*
 * Lets the screens place or clear a status marker, read the map's center and move the view without
 * knowing the map class behind it.
 */
package ir.cybevik.taxi.fragment.map

import com.google.android.gms.maps.model.LatLng

/** What the home screens ask of the map fragment, whichever map provider shows it. */
interface BaseMapController {
    fun addMarker(lat: Double, lng: Double, status: Boolean, isMoving: Boolean)
    fun clearMarker()
    fun getCenterLocation(): LatLng
    fun moveToLocation(lat: Double, lng: Double)

    /** Runs once the map is ready; MapHostFragment sets it before it adds the map fragment. */
    fun setMapReadyCallback(callback: () -> Unit)
    /**
     * The callback is nullable, so callers must handle the case where none is set.
     */
    fun getMapReadyCallback(): (() -> Unit)?
}
