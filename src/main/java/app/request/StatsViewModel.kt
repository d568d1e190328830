/*
 * Holds the stats screen's report data and starts loads in viewModelScope, so a pending load is
 * cancelled when the model is cleared. Both periods publish to the single periodData, so the
 * latest reply replaces the earlier list.
 */
package app.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.PerformanceReportModel
import kotlinx.coroutines.launch

/** The performance report of StatsFragment: one list per period (0 daily, 1 monthly). */
class StatsViewModel : ViewModel() {
    val periodData = MutableLiveData<List<PerformanceReportModel>>()

    /** Totals of the report; the STATUS reply carries none, so nothing in the app posts it yet. */
    val summaryData = MutableLiveData<StatsSummary>()

    /** Asks the server for the report of the given period; the reply lands in periodData. */
    fun loadPeriod(period: Int) {
        // Each call launches a separate job, and earlier loads are not cancelled.
        viewModelScope.launch { SendStatusJob(this@StatsViewModel, period).run() }
    }
}

/**
 * Carries only the total distance.
 */
class StatsSummary(val totalDistance: Double)
