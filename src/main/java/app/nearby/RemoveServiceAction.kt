package app.nearby

import android.content.Context
import app.di.VehicleDocumentApi
import ir.cybevik.taxi.app.MyApplication
import ir.cybevik.taxi.fragment.services.ServiceDetailsFragment
import kotlinx.coroutines.flow.first
import app.prefs.CollectorWrapperFlow
import app.prefs.dataStore
import viewmodel.EmptyServicesState
import viewmodel.ServiceListState
import viewmodel.SingleServiceState

class RemoveServiceAction(private val fragment: ServiceDetailsFragment) {

    suspend fun remove() {
        val appContext: Context = MyApplication.appContext
        val context = VehicleDocumentApi.getContext()
        // Removal only runs when the stored value read from the data store is above zero;
        // otherwise the screen simply closes.
        val size = CollectorWrapperFlow(context.dataStore.data).first()
        if (size > 0) {
            val viewModel = fragment.viewModel
            val id = fragment.serviceModel.id
            val state = viewModel.state
            val services = viewModel.services
            val list = services.value
            if (list != null) {
                // Removes every entry whose id matches, so duplicates go together; a missing id
                // leaves the list unchanged.
                val filtered = list.toMutableList().filter { v -> v.id != id }
                services.g(filtered)
                // State follows the remaining count: none gives the empty state, one gives the
                // single state with that entry, more gives the list state.
                if (filtered.isEmpty()) state.g(EmptyServicesState)
                else if (filtered.size == 1) state.g(SingleServiceState(filtered.last()))
                else state.g(ServiceListState(filtered))
            }
        }
        // Runs whether or not anything was removed, so the details screen always closes.
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

}
