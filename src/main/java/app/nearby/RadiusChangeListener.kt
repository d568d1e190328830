/*
 * Reloads the nearby list whenever the radius slider moves, and gives each waiting service a
 * distance from the driver's stored location.
 */
package app.nearby

import androidx.lifecycle.lifecycleScope
import app.di.VehicleDocumentApi
import app.model.WaitingServiceModel
import com.google.android.material.slider.Slider
import kotlinx.coroutines.launch

/**
 * The nearby radius slider: each change cancels the pending filter and starts loadNearby again,
 * so only the last value of a quick drag filters the list.
 */
class RadiusChangeListener(private val fragment: NearbyFragment) : Slider.OnChangeListener {
    /**
     * Runs for programmatic value changes too, since fromUser is not checked.
     */
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        fragment.job?.cancel()
        // Launched in the view lifecycle scope, so the job is also cancelled when the fragment's
        // view is destroyed.
        fragment.job = fragment.viewLifecycleOwner.lifecycleScope.launch { loadNearby(fragment, slider) }
    }
}

/** Distance of the ride's origin from the driver's stored location, in kilometres. */
val WaitingServiceModel.distanceKm: Double
    get() = NearbyFragment.distanceKm(VehicleDocumentApi.getPrefManager().location, location)
