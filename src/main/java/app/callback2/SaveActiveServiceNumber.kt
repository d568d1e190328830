/*
 * Overwrites the stored active service count with the JSON's activeServiceNumber, writing the
 * DataStore key directly.
 */
package app.callback2

import app.di.VehicleDocumentApi
import app.prefs.AppPreferences
import app.prefs.dataStore


import org.json.JSONObject

suspend fun saveActiveServiceNumber(jsonObject: JSONObject) {

    val context = VehicleDocumentApi.getContext()

    val xx = context.dataStore.data

    // getInt throws if the key is absent or not a number, before anything is written.
    val thisNumber = jsonObject.getInt("activeServiceNumber")

    context.dataStore.updateData { preferences ->
        preferences.toMutablePreferences().apply {
            this[AppPreferences.ACTIVE_SERVICE_COUNT_KEY] = thisNumber
        }
    }
}
