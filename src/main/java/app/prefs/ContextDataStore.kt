package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The app's one preferences DataStore, as Kotlin callers reach it: `context.dataStore`. */
@Suppress("UNCHECKED_CAST")
val Context.dataStore: DataStore<Preferences>
    get() = DataStoreProperties.dataStoreDelegate
        .getValue(this, DataStoreProperties.delegatedProperties[0]) as DataStore<Preferences>
