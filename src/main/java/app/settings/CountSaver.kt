/*
 * Saves the number of items under ACTIVE_SERVICE_COUNT_KEY in the app DataStore. edit suspends
 * until the new value has been written.
 */
package app.settings

import androidx.datastore.preferences.core.edit
import app.di.VehicleDocumentApi as AppGlobals
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPreferences.ACTIVE_SERVICE_COUNT_KEY
import app.prefs.dataStore
import app.model.ServiceModel

internal suspend fun CoroutineScope.saveCount(items: ArrayList<ServiceModel>) {
    val context = AppGlobals.context()
    context.dataStore.data
    val size = items.size
    context.dataStore.edit { prefs ->
        prefs[ACTIVE_SERVICE_COUNT_KEY] = size
    }
}
