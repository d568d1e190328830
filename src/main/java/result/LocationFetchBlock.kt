/*
 * Written as a suspend lambda class: invoke() loops until its scope's job is cancelled and sends
 * one STATION_STATUS request on each turn. Every request reuses the callback kept in the view
 * model's lazyMap, so all replies land in the same place.
 */
package result

import app.adapters.ArgumentCallback
import app.network.RequestBuilder
import app.prefs.ApiEndpoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/**
 * The station-status poll that LocationViewModel.refresh() launches and cancels with its job:
 * while it runs it asks for the driver's status every five seconds. The reply goes through
 * lazyMap's callback (ArgumentCallback 23, then DispatchingFunction1 19) into stateFlow, which
 * the home screen collects (StationStatusCollector 1).
 */
class LocationFetchBlock(private val viewModel: LocationViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // isActive turns false once the view model cancels the job. delay() then also throws
        // CancellationException, which ends the loop during the wait.
        while (scope.isActive) {
            val request = RequestBuilder.create(ApiEndpoints.STATION_STATUS)
            request.callback = viewModel.lazyMap.extra as ArgumentCallback
            request.send()
            delay(5000L)
        }
    }
}
