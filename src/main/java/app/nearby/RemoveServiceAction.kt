/*
 * Removes the service shown by the given ServiceDetailsFragment from its view model, then
 * navigates back. It first reads an Int from the data store, and only when that value is above
 * zero does it filter the services list and set the state from how many services remain. The back
 * press runs in every case, including when nothing was removed.
 */
package app.nearby

import android.content.Context
import app.di.VehicleDocumentApi
import ir.cybevik.taxi.app.MyApplication
import ir.cybevik.taxi.fragment.services.ServiceDetailsFragment
import kotlinx.coroutines.flow.first
import app.prefs.CollectorWrapperFlow
import app.prefs.dataStore
import app.model.ServiceModel
import app.settings.MultipleServicesState
import app.settings.NoServicesState
import app.settings.SingleServiceState

class RemoveServiceAction(private val fragment: ServiceDetailsFragment) {

    suspend fun remove() {
        val appContext: Context = MyApplication.appContext
        val context = VehicleDocumentApi.getContext()
        // The cast throws ClassCastException if the first value emitted by the flow is not an Int.
        val size = CollectorWrapperFlow(context.dataStore.data).first() as Int
        if (size > 0) {
            val viewModel = fragment.viewModel
            val id = fragment.serviceModel.id
            val state = viewModel.state
            val services = viewModel.services
            @Suppress("UNCHECKED_CAST")
            val list = services.value as List<ServiceModel>?
            if (list != null) {
                // Every entry with a matching id is dropped, so duplicates go too. If no entry
                // matches, the list is stored unchanged.
                val filtered = list.toMutableList().filter { v -> v.id != id }
                services.value = filtered
                // For example, three services minus one leaves two, giving MultipleServicesState
                // with a copy of the list. Two minus one gives SingleServiceState with the
                // remaining entry.
                if (filtered.isEmpty()) state.value = NoServicesState.instance
                else if (filtered.size == 1) state.value = SingleServiceState(filtered.last())
                else state.value = MultipleServicesState(ArrayList(filtered))
            }
        }
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

}
