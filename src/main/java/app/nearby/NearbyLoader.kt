/*
 * Filters offers by the slider radius after a 300 ms debounce, doing the filtering on the IO
 * dispatcher. It checks isActive and isAdded both before and after the background step, so a
 * cancelled job or a detached fragment is never touched.
 */
package app.nearby

import com.google.android.material.slider.Slider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadNearby(fragment: NearbyFragment, slider: Slider) {
    delay(300)
    if (!isActive || !fragment.isAdded) return

    val binding = fragment.binding ?: return
    val radiusMetres = slider.value.toDouble()
    val data = withContext(Dispatchers.IO) {
        // Converts kilometres to metres before comparing. For example, 0.4 km becomes 400, which
        // is kept for a radius of 500.
        fragment.items.filter { it.distanceKm * 1000 <= radiusMetres }
    }

    if (!isActive || !fragment.isAdded) return

    if (data.isEmpty()) {
        // Child 4 is shown when no offer lies within the radius; child 3 is shown otherwise.
        binding.viewFlipper.displayedChild = 4
        return
    }

    binding.viewFlipper.displayedChild = 3
    fragment.adapter.submitList(data)
}
