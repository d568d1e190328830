/*
 * Maps each emitted Preferences snapshot to the stored active service count before passing it on.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector behind CollectorWrapperFlow: hands on the active service count that each
 * Preferences value holds, 0 while none is stored.
 */
class KeyValueCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not Preferences throws ClassCastException, and an absent key gives 0, so
        // empty preferences emit 0.
        downstream.emit((value as Preferences)[AppPreferences.ACTIVE_SERVICE_COUNT_KEY] ?: 0)
    }
}
