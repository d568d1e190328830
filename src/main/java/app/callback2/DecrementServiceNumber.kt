/*
 * Lowers the stored active service count by one: reads the current value once from editOrFlow,
 * then writes it back.
 */
package app.callback2

import app.di.VehicleDocumentApi
import kotlinx.coroutines.flow.first as awaitValue
import app.prefs.AppPreferences


suspend fun decrementServiceNumber() {

    val context = VehicleDocumentApi.getContext()
    val rideAppDataStore = AppPreferences(context)
    val updated = rideAppDataStore.editOrFlow.awaitValue()
    val newNumber = updated - 1
    rideAppDataStore.updateActiveServiceCount(newNumber)
}
