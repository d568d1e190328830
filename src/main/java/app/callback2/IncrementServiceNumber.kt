/*
 * Raises the stored active service count by one, taking the first value from editOrFlow and saving
 * it through updateActiveServiceCount.
 */
package app.callback2

import app.di.VehicleDocumentApi
import kotlinx.coroutines.flow.first as awaitValue
import app.prefs.AppPreferences


suspend fun incrementServiceNumber() {

    val context = VehicleDocumentApi.getContext()
    val rideAppDataStore = AppPreferences(context)
    val updated = rideAppDataStore.editOrFlow.awaitValue()
    val newNumber = updated + 1
    rideAppDataStore.updateActiveServiceCount(newNumber)
}
