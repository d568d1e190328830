/*
 * Hosts two child containers, one for a map fragment and one for an overlay, and swaps overlays by
 * tag through the OverlaySwitcher interface. ensureMapLoaded runs from onStart, and from
 * onViewCreated either directly or through a lifecycle observer. On the first pass it adds a map
 * fragment chosen by a saved provider preference. When a map already exists and no overlay is
 * shown, it adds the "home" overlay. Each child transaction here is gated by isFragmentReady and
 * committed allowing state loss.
 */
package app.ui.map

import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.callback.LifecycleActionObserver
import app.di.VehicleDocumentApi
import ir.cybevik.taxi.fragment.map.BaseMapController
import ir.cybevik.taxi.fragment.map.OverlaySwitcher
import app.service.ui.BranchingFunction
import app.ui.view.ViewUtils
import java.util.Locale

class MapHostFragment : Fragment(), OverlaySwitcher {
    fun isFragmentReady(): Boolean {
        // True only while the fragment is added, not detached or being removed, the child manager
        // has neither saved state nor been destroyed, a view exists, and that view's lifecycle is
        // at least CREATED.
        return isAdded && !isDetached && !isRemoving && !childFragmentManager.isStateSaved && !childFragmentManager.isDestroyed && getView() != null && viewLifecycleOwner.lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0
    }

    fun ensureMapLoaded() {
        if (!isFragmentReady()) return

        val activeTag = "home"

        // An empty map container means first load; a map already present lets the overlay branch
        // below run.
        if (childFragmentManager.findFragmentById(2131231320) == null) {
            // A missing preference becomes "google"; a stored null becomes the text "null" through
            // toString, which falls to the default branch.
            val mapProvider =
                (VehicleDocumentApi.getPrefManager().sharedPreferences as SharedPreferences).getString("mapProvider", "google").toString()
            // Readiness and emptiness are checked again right before the transaction, so a
            // repeated call cannot add a second map fragment.
            if (isFragmentReady() && childFragmentManager.findFragmentById(2131231320) == null) {
                val mapFragment: Fragment?
                var mapController: BaseMapController

                // Matching ignores case: "Neshan" or "NESHAN" lower to "neshan" and pick
                // NeshanMapFragment; any other value, including "google", picks MapFragment.
                when (mapProvider.lowercase(Locale.ROOT).toString()) {
                    "neshan" -> {
                        mapFragment = NeshanMapFragment()
                        mapController = mapFragment
                    }

                    else -> {
                        mapFragment = MapFragment()
                        mapController = mapFragment
                    }
                }
                // The callback is registered before the fragment is added, so it is already in
                // place when the map fragment's view is created.
                mapController.setMapReadyCallback(BranchingFunction(9,this)::invoke)

                val transaction = childFragmentManager.beginTransaction()
                transaction.add(2131231320, mapFragment)
                transaction.commitAllowingStateLoss()
            }
        } else if (childFragmentManager.findFragmentById(2131231321) == null) {
            // "home" matches no named case in switchOverlay, so it yields a HomeFragment.
            switchOverlay(activeTag)
        }
    }

    /**
     * Returns null when the map container is empty or holds a fragment that is not a
     * BaseMapController.
     */
    fun getMapController(): BaseMapController? {
        val fragment = childFragmentManager.findFragmentById(2131231320)
        return if (fragment is BaseMapController) fragment else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(2131427417, container, false)
        var i = 2131231320
        // Both containers must exist; i names whichever check failed in the thrown error.
        if (e_2.s(rootView, 2131231320) as FrameLayout? != null) {
            i = 2131231321
            if (e_2.s(rootView, 2131231321) as FrameLayout? != null) {
                val constraintLayout = rootView as ConstraintLayout?

                return constraintLayout
            }
        }
        val resourceName: String = rootView.getResources().getResourceName(i)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ViewUtils.removeFragmentState(parentFragmentManager)
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.removeFragmentState(parentFragmentManager)
    }

    override fun onStart() {
        super.onStart()
        ensureMapLoaded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the view lifecycle is already STARTED the map loads now; otherwise an observer is
        // attached, and onStart calls ensureMapLoaded as well.
        if (viewLifecycleOwner.lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
            ensureMapLoaded()
        } else {
            viewLifecycleOwner.lifecycle.addObserver(
                LifecycleActionObserver(
                    1,
                    this
                )
            )
        }
    }

    override fun switchOverlay(tag: String) {
        // A tag already present means that overlay is showing, so nothing is replaced; calling
        // switchOverlay("location") twice adds only one LocationFragment.
        if (!isFragmentReady() || childFragmentManager.findFragmentByTag(tag) != null) return

        val destination: Fragment?
        when (tag) {
            "stationInfo" -> {
                destination = StationInfoFragment()
            }

            "location" -> {
                destination = LocationFragment()
            }

            else -> {
                destination = HomeFragment()
            }
        }

        val transaction = childFragmentManager.beginTransaction()
        // replace removes whatever overlay was in the container and registers the new one under
        // tag, which the check above relies on.
        transaction.replace(2131231321, destination, tag)
        transaction.commitAllowingStateLoss()
    }

    companion object {
        const val DEFAULT_VERSION: Int = 0
    }
}
