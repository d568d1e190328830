/*
 * A callback that publishes a received report list to StatsViewModel.
 */
package app.request

import app.model.PerformanceReportModel
import servicedate.ServiceDateCallback

/** Hands the report of period [index] to the view model that asked for it. */
class StateListener(val index: Int, private val client: StatsViewModel) : ServiceDateCallback {
    override fun invoke(items: List<*>) {
        // LiveData's value setter requires the main thread; items of other types are dropped, so a
        // mixed list keeps only its reports.
        client.periodData.value = items.filterIsInstance<PerformanceReportModel>()
    }
}
