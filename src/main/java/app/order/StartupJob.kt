/*
 * Reads the stored active service count once and writes it back increased by one.
 */
package app.order

import app.di.VehicleDocumentApi
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.first

class StartupJob {
    suspend fun run() {
        val p = AppPreferences(VehicleDocumentApi.getContext())
        // first() suspends until the preferences flow emits its current value.
        val c = p.activeServiceCount.first()
        p.updateActiveServiceCount(c +1)
    }
}
