/*
 * Subtracts one from the active service count: takes the first value emitted by editOrFlow and
 * passes it, decremented, to updateActiveServiceCount.
 */
package app.callback2

import app.di.VehicleDocumentApi
import kotlinx.coroutines.flow.first as awaitValue
import app.prefs.AppPreferences


suspend fun decrementServiceNumberAlt() {

    val context = VehicleDocumentApi.getContext()
    val rideAppDataStore = AppPreferences(context)
    val updated = rideAppDataStore.editOrFlow.awaitValue()
    val nextValue = updated - 1
    rideAppDataStore.updateActiveServiceCount(nextValue)
}
