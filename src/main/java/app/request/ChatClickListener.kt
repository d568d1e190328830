/*
 * Formats chart x-axis positions as Persian date labels looked up in the report list.
 */
package app.request

import app.model.PerformanceReportModel
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import saman.zamani.persiandate.PersianDate

/**
 * X-axis labels of the stats chart: bar i is labelled by data[i]'s Persian date, with the day
 * name for the daily period (tab 0) and the month name for the monthly one.
 */
class ChatClickListener(private val fragment: StatsFragment, private val data: List<PerformanceReportModel>) :
    IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // Float positions are truncated, so 2.7 reads data[2]; an index out of range or a null
        // date gives an empty label.
        val date = data.getOrNull(value.toInt())?.date ?: return ""
        if (fragment.selectedTab == 0) return StatsFragment.getPersianDayName(date)
        // The date is split on hyphens and its middle part read as the month number; a date with
        // no hyphen throws on [1].
        return PersianDate().monthName(date.split("-")[1].toInt())
    }
}
