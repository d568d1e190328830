/*
 * Implements BaseMapController over a Neshan MapView. The view is inflated as the root and stored,
 * then used to move the camera, place a single vehicle marker and report the camera centre. The
 * host sets a ready callback before attaching this fragment. onViewCreated assigns map, fires that
 * callback, applies an alternate style in dark mode and centres on the last saved location. Of the
 * methods that read map, only moveToLocation checks that it has been assigned.
 */
package app.ui.map

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.base.CommonUtils
import com.carto.styles.MarkerStyleBuilder
import com.carto.utils.BitmapUtils
import app.di.VehicleDocumentApi
import app.dispatch.AppUpdateCallback
import io.sentry.Sentry
import ir.cybevik.taxi.fragment.map.BaseMapController
import org.neshan.common.model.LatLng
import org.neshan.mapsdk.MapView
import org.neshan.mapsdk.model.Marker

class NeshanMapFragment : Fragment(), BaseMapController {
    lateinit var binding: AppUpdateCallback
    lateinit var map: MapView

    private var mapReadyCallback: (() -> Unit)? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout's root must be a MapView; otherwise the cast below throws ClassCastException.
        val view: View = inflater.inflate(2131427418, container, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val view2: MapView = view as MapView
        binding = AppUpdateCallback(4, view2, view2)


        return view2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!isAdded()) return

        // map is assigned here and nowhere else, so everything that reads it needs onViewCreated
        // to have run.
        map = binding.value as MapView


        // Runs after map is set, so the callback can use the controller, but before the style
        // change and the initial camera move.
        mapReadyCallback?.invoke()


        if (VehicleDocumentApi.getPrefManager().isDarkMode()) {
            // A missing style resource is logged to the stack trace, Sentry and the app log; the
            // map keeps its default style and setup continues.
            try {
                map.setMapStyle(2)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                Sentry.getCurrentScopes().captureException(e)
                CommonUtils.logError(e, "Neshan map fragment ,dark mode")
            }
        }

        moveToLocation(
            VehicleDocumentApi.getPrefManager().getLastLocation().latitude,
            VehicleDocumentApi.getPrefManager().getLastLocation().longitude
        )
    }

    /**
     * Converts the Neshan camera target into the Google LatLng type that BaseMapController
     * returns; calling this before onViewCreated throws, because map is lateinit.
     */
    override fun getCenterLocation(): com.google.android.gms.maps.model.LatLng {
        return com.google.android.gms.maps.model.LatLng(
            map.getCameraTargetPosition().latitude,
            map.getCameraTargetPosition().longitude
        )
    }

    override fun moveToLocation(latitude: Double, longitude: Double) {
        // Returns silently when map is not yet assigned, so early calls are ignored rather than
        // failing.
        if (!this::map.isInitialized) return

        map.moveCamera(LatLng(latitude, longitude), 0F)
        // Zoom is set to 17 on every move, whatever the previous level.
        map.setZoom(17F, 0F)

        addMarker(
            latitude,
            longitude,
            VehicleDocumentApi.getPrefManager().isOnline(),
            VehicleDocumentApi.getPrefManager().isSelected()
        )
    }

    override fun addMarker(lat: Double, lng: Double, isOnline: Boolean, isSelected: Boolean) {
        // Clearing first keeps at most one marker on the map.
        clearMarker()


        // Marker icon depends on the vehicle type and the online/selected state
        val i: Int =
            when (VehicleDocumentApi.getPrefManager().getVehicleType()) {
                // Vehicle types 7 and 6 share one icon set. In each branch the last case covers
                // offline but selected, and every branch uses the same resource for it; for
                // example, type 2, online and not selected gives 2131623938.
                7, 6 -> {
                    if (isOnline && isSelected) 2131623942
                    else if (isOnline && !isSelected) 2131623943
                    else if (!isOnline && !isSelected) 2131623941
                    else 2131623946
                }

                2 -> {
                    if (isOnline && isSelected) 2131623937
                    else if (isOnline && !isSelected) 2131623938
                    else if (!isOnline && !isSelected) 2131623936
                    else 2131623946
                }

                1 -> {
                    if (isOnline && isSelected)  2131623946
                    else if (isOnline && !isSelected) 2131623947
                    else if (!isOnline && !isSelected) 2131623945
                    else 2131623946
                }

                else -> {
                    if (isOnline && isSelected) 2131623969
                    else if (isOnline && !isSelected) 2131623970
                    else if (!isOnline && !isSelected) 2131623968
                    else 2131623946
                }
            }
        map.addMarker(
            Marker(
                LatLng(lat, lng),
                MarkerStyleBuilder().apply {
                    // The chosen drawable is decoded, converted to the Carto bitmap type the
                    // marker style needs, and drawn at size 30.
                    setSize(30F)
                    setBitmap(
                        BitmapUtils.createBitmapFromAndroidBitmap(
                            BitmapFactory.decodeResource(resources, i)
                        )
                    )
                }.buildStyle()
            )
        )
    }

    /**
     * Removes every marker on the map, not only the one added here; map must already be assigned.
     */
    override fun clearMarker() {
        map.clearMarkers()
    }

    override fun setMapReadyCallback(callback: () -> Unit) {
        // Stored here and invoked on each onViewCreated; a callback set after the view exists does
        // not run until the view is created again.
        mapReadyCallback = callback
    }

    override fun getMapReadyCallback(): (() -> Unit)? = mapReadyCallback
}
