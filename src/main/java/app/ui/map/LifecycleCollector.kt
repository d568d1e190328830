/*
 * Once the view lifecycle reaches at least CREATED, runs collectState inside whenCreated,
 * suspending until then.
 */
package app.ui.map

import androidx.lifecycle.whenCreated

internal suspend fun HomeFragment.collectLifecycle() {
    viewLifecycleOwner.whenCreated { collectState() }
}
