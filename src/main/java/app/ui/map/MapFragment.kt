/*
 * Implements BaseMapController on top of a GoogleMap hosted in a child SupportMapFragment.
 * onViewCreated reuses or adds that child and requests the map through MapReadyHandler. googleMap
 * is lateinit, so addMarker, clearMarker and getCenterLocation throw
 * UninitializedPropertyAccessException if called before it is assigned, whereas moveToLocation
 * returns early. Because addMarker clears the map first, at most one marker from this class is
 * visible at a time.
 */
package app.ui.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.adapters.MapReadyHandler
import app.di.VehicleDocumentApi
import app.floatwindow.ActionHandler
import fonts.FontParser
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import ir.cybevik.taxi.R
import ir.cybevik.taxi.fragment.map.BaseMapController

class MapFragment : Fragment(), BaseMapController {

    lateinit var googleMap: GoogleMap

    /**
     * Picks an icon from the stored vehicle type, status and isMoving, then adds a flat marker
     * rotated by the saved bearing. The whole map is cleared first.
     */
    override fun addMarker(lat: Double, lng: Double, status: Boolean, isMoving : Boolean) {
        clearMarker()
        var drawable = BitmapDescriptorFactory.fromResource(R.drawable.online_car)
        // Icon depends on vehicle type; offline while moving keeps the default icon
        drawable = when (VehicleDocumentApi.prefManager.getVehicleType()) {
            // For type 1, every offline state uses online_car whatever isMoving is. For example,
            // type 1 with status=false and isMoving=false still gives online_car, whereas types 6
            // and 7 would give licence_car_online.
            1 -> {
                if (status) {
                    if (isMoving) {
                        BitmapDescriptorFactory.fromResource(R.drawable.on_car_moving)
                    } else {
                        BitmapDescriptorFactory.fromResource(R.drawable.on_car_no_moving)
                    }
                } else {
                    BitmapDescriptorFactory.fromResource(R.drawable.online_car)
                }
            }
            6, 7 -> {
                if (status) {
                    if (isMoving) {
                        BitmapDescriptorFactory.fromResource(R.drawable.licence_car_moving)
                    } else {
                        BitmapDescriptorFactory.fromResource(R.drawable.licence_car_no_moving)
                    }
                } else if (!isMoving) {
                    BitmapDescriptorFactory.fromResource(R.drawable.licence_car_online)
                } else {
                    drawable
                }
            }
            2 -> {
                if (status) {
                    if (isMoving) {
                        BitmapDescriptorFactory.fromResource(R.drawable.bike_moving)
                    } else {
                        BitmapDescriptorFactory.fromResource(R.drawable.bike_no_moving)
                    }
                } else if (!isMoving) {
                    BitmapDescriptorFactory.fromResource(R.drawable.bike_online)
                } else {
                    drawable
                }
            }
            else -> {
                if (status) {
                    if (isMoving) {
                        BitmapDescriptorFactory.fromResource(R.drawable.oncar_online_moving)
                    } else {
                        BitmapDescriptorFactory.fromResource(R.drawable.oncar_no_moving)
                    }
                } else if (!isMoving) {
                    BitmapDescriptorFactory.fromResource(R.drawable.offcar_no_moving)
                } else {
                    drawable
                }
            }
        }
        val latLng = LatLng(lat, lng)
        val markerOptions = MarkerOptions().apply {
            icon(drawable)
            // Reads the float stored under "bearing", defaulting to 0 when it is absent. A flat
            // marker stays fixed to the map surface, so this rotation is relative to the map
            // rather than to the screen.
            rotation(VehicleDocumentApi.prefManager.sharedPreferences.getFloat("bearing", 0.0f))
            flat(true)
            position(latLng)
        }
        // The returned Marker is not kept; it is removed later only through clearMarker, which
        // wipes the whole map.
        googleMap.addMarker(markerOptions)
    }

    override fun clearMarker() {
        // Removes every marker, line and shape on the map, not only the car marker.
        googleMap.clear()
    }

    override fun getCenterLocation(): LatLng {
        // The camera target is the point at the centre of the map view.
        return googleMap.cameraPosition.target
    }

    override fun moveToLocation(lat: Double, lng: Double) {
        var cameraUpdate: CameraUpdate?
        if (!::googleMap.isInitialized)
            return

        // requireContext() throws IllegalStateException if the fragment is detached at this point.
        FontParser.loadFont(requireContext(), ActionHandler(13))
        val latLng = LatLng(lat, lng)
        // Zoom 16 with bearing 0 and tilt 0 resets any rotation or tilt the user applied, on every
        // move.
        cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(latLng, 16f, 0f, 0f)
        )
        val duration = 200
        // The animation lasts 200 ms, and the null callback means nothing is notified when it
        // finishes or is cancelled.
        googleMap.animateCamera(cameraUpdate, duration, null)
        // The marker is placed at the target at once, while the camera is still animating, using
        // the online and moving flags from preferences.
        addMarker(lat, lng, VehicleDocumentApi.prefManager.isOnline(), VehicleDocumentApi.prefManager.isMoving())
    }

    /**
     * Stored here for other code to read through getMapReadyCallback; this class never invokes it.
     */
    @JvmField var mapReadyCallback: (() -> Unit)? = null
    override fun setMapReadyCallback(callback: () -> Unit) { mapReadyCallback = callback }
    override fun getMapReadyCallback(): (() -> Unit)? = mapReadyCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return inflater.inflate(R.layout.fragment_map, container, false) as FrameLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation, the child fragment manager restores the earlier SupportMapFragment, so
        // it is reused rather than stacking a second map.
        val fragment = childFragmentManager.findFragmentById(R.id.fragmentContainer) as? SupportMapFragment
            ?: SupportMapFragment().also {
                // commitAllowingStateLoss does not throw once state has been saved, but the add
                // can then be lost if the state is restored later.
                childFragmentManager.beginTransaction().add(R.id.fragmentContainer, it).commitAllowingStateLoss()
            }
        fragment.getMapAsync(MapReadyHandler(this, view))
    }

}
