/*
 * Shows a bar chart of trip counts per period and a total-distance figure. onCreateView binds the
 * required views, requests period 0 and observes two results from the fragment-scoped view model.
 * An empty period list switches the flipper to its empty page; otherwise setupChart draws the
 * bars, highlights the first bar and passes it to the selection callback. The companion turns a
 * year-month-day Persian date string into its Gregorian form and picks a weekday label for it.
 * binding must be assigned before setupChart runs, because the chart is read from it.
 */
package app.request

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.callback.ClickHandler
import app.dispatch.AppUpdateCallback
import app.model.PerformanceReportModel
import app.ui.base.CommonUtils
import app.ui.map.FunctionObserver
import app.viewbinding.CardBinding
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.jobs.MoveViewJob
import com.github.mikephil.charting.jobs.ViewPortJob
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import app.di.VehicleDocumentApi as BaseActivity
import ir.cybevik.taxi.R
import ir.cybevik.taxi.custom_view.CustomLottieView
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import app.driver.info.RadioSelectionListener
import app.floatwindow.MarkerInfoView
import app.util.DbUtils
import saman.zamani.persiandate.PersianDate
import app.ui.view.ViewUtils

class StatsFragment : Fragment() {

    /**
     * The lazy delegate is exposed as a field and viewModel below reads through it, so both refer
     * to one StatsViewModel scoped to this fragment.
     */
    @JvmField val viewModelLazy: Lazy<StatsViewModel> = viewModels()
    private val viewModel: StatsViewModel by viewModelLazy

    /**
     * Assigned in onCreateView; setupChart reads the chart from it, so setupChart must not run
     * before the view is created.
     */
    lateinit var binding: CardBinding

    /**
     * Created in setupChart for the current data list and also called by it directly; reading it
     * before the first chart is built throws UninitializedPropertyAccessException.
     */
    private lateinit var valueSelectedListener: AppUpdateCallback

    @JvmField var selectedTab = 0



    override fun onCreateView(inflater: LayoutInflater, vg: ViewGroup?, sis: Bundle?): View {
        // attachToRoot is false, so vg only supplies layout parameters and the returned view is
        // attached by the fragment framework.
        val view = inflater.inflate(2131427423, vg, false)
        // every required child view is looked up; the last id tried is reported when one is missing
        var missingId = 2131230815
        // The CardView, ImageView, RelativeLayout and two of the TextViews are only checked for
        // presence and are not passed into CardBinding.
        binding = run bind@{
            val chart = e_2.s(view, missingId) as BarChart? ?: return@bind null
            missingId = 2131230886
            e_2.s(view, missingId) as CardView? ?: return@bind null
            missingId = 2131231093
            e_2.s(view, missingId) as ImageView? ?: return@bind null
            missingId = 2131231180
            val layout = e_2.s(view, missingId) as LinearLayout? ?: return@bind null
            missingId = 2131231292
            val lottieView = e_2.s(view, missingId) as CustomLottieView? ?: return@bind null
            missingId = 2131231452
            val button = e_2.s(view, missingId) as RadioButton? ?: return@bind null
            missingId = 2131231453
            val button1 = e_2.s(view, missingId) as RadioButton? ?: return@bind null
            missingId = 2131231462
            val group1 = e_2.s(view, missingId) as RadioGroup? ?: return@bind null
            missingId = 2131231474
            e_2.s(view, missingId) as RelativeLayout? ?: return@bind null
            missingId = 2131231679
            e_2.s(view, missingId) as TextView? ?: return@bind null
            missingId = 2131231686
            val view2 = e_2.s(view, missingId) as TextView? ?: return@bind null
            missingId = 2131231706
            e_2.s(view, missingId) as TextView? ?: return@bind null
            missingId = 2131231720
            val view3 = e_2.s(view, missingId) as TextView? ?: return@bind null
            missingId = 2131231812
            val view4 = e_2.s(view, missingId) as TextView? ?: return@bind null
            missingId = 2131231843
            val flipper = e_2.s(view, missingId) as ViewFlipper? ?: return@bind null
            CardBinding(view as ConstraintLayout, chart, layout, lottieView, button, button1, group1, view2,
                view3, view4, flipper)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        e_2.I(binding.root)

        ViewUtils.setTypeface(binding.mainValueText as TextView, BaseActivity.mediumTypeface)
        ViewUtils.setTypeface(binding.firstValueText, BaseActivity.mediumTypeface)
        ViewUtils.setTypeface(binding.secondValueText, BaseActivity.mediumTypeface)

        binding.actionButton.setOnClickListener(
            ClickHandler(28, this)
        )

        (binding.lottieView as CustomLottieView).play()

        viewModel.loadPeriod(0)

        // An empty list shows flipper child 1 and draws nothing; a non-empty one shows child 2 and
        // rebuilds the chart, which setupChart needs because it selects the first entry and cannot
        // do so on an empty list.
        viewModel.periodData.observe(viewLifecycleOwner, FunctionObserver(1, { items ->
            if ((items as List<PerformanceReportModel>).isEmpty()) {
                (binding.viewFlipper as ViewFlipper).displayedChild = 1
            }
            else {
                (binding.viewFlipper as ViewFlipper).displayedChild = 2
                setupChart(items)
            }
        }))

        // A total of exactly 0.0 leaves the previous text in place; otherwise the magnitude is
        // shown with one decimal, so -12.34 becomes "12.3 k".
        viewModel.summaryData.observe(viewLifecycleOwner, FunctionObserver(1, { summary ->
            if ((summary as StatsSummary).totalDistance != 0.0) {
                (binding.mainValueText as TextView).text = "%.1f k".format(abs(summary.totalDistance))
            }
        }))

        (binding.radioGroup as RadioGroup).setOnCheckedChangeListener(
            RadioSelectionListener(this, 1)
        )

        (binding.firstRadioButton as RadioButton).setOnCheckedChangeListener(
            RadioTextColorListener(this, 0)
        )

        (binding.secondRadioButton as RadioButton).setOnCheckedChangeListener(
            RadioTextColorListener(this, 1)
        )
        return binding.root
    }

    /**
     * Builds one bar per model in list order; for three models with trip counts 4, 0 and 7 the
     * bars sit at x 0, 1 and 2 with heights 4, 0 and 7. data must be non-empty, since the first
     * entry is selected at the end.
     */
    fun setupChart(data: List<PerformanceReportModel>) {

        val entries1 = ArrayList<BarEntry>(data.size)
        for (model in data) {
            val entry = BarEntry()
            entry.data = null
            entry.y = model.tripCount.toFloat()
            // entries1.size before the add is the running index, so each x equals the model's
            // position in data.
            entry.x = entries1.size.toFloat()
            entries1.add(entry)
        }

        // The set is configured field by field and later assignments override earlier ones: it
        // ends with the single bar_primary color, value text size 14, drawn values off and the
        // parsed highlight color.
        val dataSet = BarDataSet()
        dataSet.axisDependency = YAxis.AxisDependency.LEFT
        dataSet.highlightEnabled = true
        dataSet.form = Legend.LegendForm.DEFAULT
        dataSet.formSize = Float.NaN
        dataSet.formLineWidth = Float.NaN
        dataSet.drawValues = true
        dataSet.drawIcons = true
        dataSet.iconsOffset = MPPointF()
        dataSet.valueTextSize = 17f
        dataSet.visible = true
        dataSet.colors = ArrayList<Int>()
        dataSet.valueColors = ArrayList<Int>()
        dataSet.colors.add(Color.rgb(140, 234, 255))
        dataSet.valueColors.add(Color.BLACK)
        dataSet.label = " "

        // Bounds start inverted, max at -Float.MAX_VALUE and min at +Float.MAX_VALUE, so any real
        // entry value narrows them in calcMinMax.
        dataSet.yMax = -3.4028235E38f
        dataSet.yMin = 3.4028235E38f
        dataSet.xMax = -3.4028235E38f
        dataSet.xMin = 3.4028235E38f

        dataSet.entries = entries1
        // calcMinMax reads the entries assigned just above, so it must come after that assignment.
        dataSet.calcMinMax()

        dataSet.highLightColor = Color.rgb(255, 187, 115)
        dataSet.stackSize = 1
        dataSet.barShadowColor = Color.rgb(215, 215, 215)
        dataSet.barBorderColor = Color.BLACK
        dataSet.highLightAlpha = 120
        dataSet.stackLabels = arrayOf("Stack")
        dataSet.highLightColor = Color.rgb(0, 0, 0)
        val color1 = R.color.bar_primary
        val color2 = ContextCompat.getColor(BaseActivity.context, color1)
        if (dataSet.colors == null) {
            dataSet.colors = ArrayList<Int>()
        }
        dataSet.colors.clear()
        dataSet.colors.add(color2)
        dataSet.barBorderColor = color2
        dataSet.highLightColor = Color.parseColor("#0E406B")
        dataSet.setValueTextSize(14f)
        dataSet.drawValues = false

        val list = arrayOf(dataSet)
        val barData = BarData()

        // The whole chart data gets the same inverted starting bounds, narrowed by calcMinMax once
        // dataSets holds the single set.
        barData.yMax = -3.4028235E38f
        barData.yMin = 3.4028235E38f
        barData.xMax = -3.4028235E38f
        barData.xMin = 3.4028235E38f
        barData.leftAxisMax = -3.4028235E38f
        barData.leftAxisMin = 3.4028235E38f
        barData.rightAxisMax = -3.4028235E38f
        barData.rightAxisMin = 3.4028235E38f
        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(list[0])
        barData.dataSets = dataSets
        barData.calcMinMax()
        // Bars are one x unit apart, so a width of 0.85 leaves a gap of 0.15 units between
        // neighbours.
        barData.barWidth = 0.85f

        val barChart = binding.chart as BarChart
        val markerView = MarkerInfoView(requireContext())
        // set the marker to the chart
        markerView.setChartView(barChart)

        barChart.data = barData
        barChart.setMarker(markerView)
        // At most 7 x units, about seven bars, are visible at once; longer lists must be scrolled
        // to reach the rest.
        barChart.setVisibleXRangeMaximum(7f)
        barChart.setPinchZoom(false)
        barChart.setDoubleTapToZoomEnabled(false)

        val highlighter = barChart.viewPortHandler

        val transformer = barChart.getTransformer(YAxis.AxisDependency.LEFT)
        val task: ViewPortJob = MoveViewJob()

        task.viewPortHandler = highlighter
        task.transformer = transformer
        task.view = barChart

        // The job is posted only when the view port already has a non-zero size; before that it is
        // added to the chart's jobs list instead of being posted.
        if (highlighter.chartHeight > 0f && highlighter.chartWidth > 0f) {
            barChart.post(task)
        }
        else {
            barChart.jobs.add(task)
        }

        barChart.axisRight.enabled = false

        val description = barChart.description
        description.enabled = false

        barChart.legend.enabled = true
        barChart.setFitBars(true)

        val yAxis = barChart.axisLeft

        val context = requireContext()

        val typedValue = TypedValue()
        // resolveRefs is true, so references are followed and data holds the final color value
        // used for the axis text.
        context.theme.resolveAttribute(R.attr.text_color, typedValue, true)
        val css = typedValue.data

        yAxis.textColor = css
        yAxis.typeface = BaseActivity.regularTypeface
        yAxis.textSize = Utils.convertDpToPixel(14f)
        barChart.invalidate()

        val xAxis = barChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        val context1 = requireContext()

        val tv1 = TypedValue()
        context1.theme.resolveAttribute(R.attr.text_color, tv1, true)
        val css1 = tv1.data

        xAxis.textColor = css1
        xAxis.typeface = BaseActivity.regularTypeface
        xAxis.textSize = Utils.convertDpToPixel(14f)

        xAxis.drawGridLines = false
        // Granularity 1 keeps labels on whole x values, one per bar index, never in between.
        xAxis.granularity = 1f
        xAxis.granularityEnabled = true
        // The formatter receives the same data list whose indexes are the bar x values.
        xAxis.valueFormatter = ChatClickListener(this, data)

        // Kept in a field so the same listener can also be called by hand for the default
        // selection below.
        valueSelectedListener = AppUpdateCallback(17, this, data)
        barChart.setOnChartValueSelectedListener(valueSelectedListener)

        // Animation
        val mAnimatorHolder =
            barChart.animator
        // Animates the chart animator's phaseY from 0 to 1 over 800 ms on a linear curve, and the
        // animator's own update listener applies each step to the chart.
        val animator = ObjectAnimator.ofFloat(mAnimatorHolder, "phaseY", 0f, 1f)
        animator.interpolator = Easing.Linear
        animator.setDuration(800)
        animator.addUpdateListener(mAnimatorHolder.updateListener)
        animator.start()

        // handling default bar to selected
        val mDataSetIndex = 0
        val mChart = barChart



        // Entry 0 of data set 0 is the first model's bar; it exists only because the observer
        // calls setupChart with a non-empty list.
        val barDataSet = mChart.data.getDataSetByIndex(mDataSetIndex) as IBarDataSet
        val barEntry = barDataSet.getEntryForIndex(0) as BarEntry
        val x = barEntry.x
        val y = barEntry.y

        // creating default bar to selected
        val massage =
            Highlight()
        // A dataIndex and stackIndex of -1 mark an ordinary unstacked bar highlight, while x and y
        // locate the first bar.
        massage.dataIndex = -1
        massage.stackIndex = -1
        massage.x = x
        massage.y = y
        massage.dataSetIndex = 0
        // Only highlights the first bar; the direct listener call that follows passes the same
        // entry and highlight, so the listener handles it as it would a tap on that bar.
        mChart.highlightValue(massage)

        // مستقیم متد callback برای default selected صدا زده میشه
        valueSelectedListener.onValueSelected(barEntry, massage)
    }

    companion object {
        /**
         * Converts the Persian date with persianToGregorian, parses the result with the yyyy-MM-dd
         * pattern and returns one fixed label for each java.util.Date weekday value 0 to 6.
         * Conversion and parsing run outside the try, so a malformed or out-of-range date throws
         * to the caller; only failures inside the try are reported and yield an empty string.
         */
        @JvmStatic
        fun getPersianDayName(input: String): String {
            val p4 = "yyyy-MM-dd"

            val inputGregorian = persianToGregorian(input)

            val input = "${inputGregorian}"

            val calendar: Date =
                DbUtils.parseDate(
                    input,
                    p4
                )
            var value = ""

            try {
                val year: Int = calendar.year + 1900 // Years since 1900
                // month is 0-based and day is the day of the month, so 5 March gives month 2 and
                // day 5; dayOfWeek runs 0 to 6 starting on Sunday.
                val month: Int = calendar.month
                val day: Int = calendar.date
                val dayOfWeek: Int = calendar.day

                val commonYearDays = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
                val leapYearDays = intArrayOf(0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335)

                val r: Int = if (year % 4 != 0) { // common year
                    val dayOfYear = commonYearDays[month] + day
                    if (dayOfYear > 79) dayOfYear - 79
                    else 286 + dayOfYear
                }
                else { // leap year
                    val dayOfYear = leapYearDays[month] + day
                    if (dayOfYear > 80) dayOfYear - 80
                    else 287 + dayOfYear
                }

                // dayOfWeek alone picks the label; any value outside 0 to 6 gives an empty one.
                val value1 = when (dayOfWeek) {
                    0 -> "\u064a\u06a9\u0634\u0646\u0628\u0647"
                    1 -> "دوشنبه"
                    2 -> "سه شنبه"
                    3 -> "چهارشنبه"
                    4 -> "پنج شنبه"
                    5 -> "جمعه"
                    6 -> "شنبه"
                    else -> ""
                }

                val locale = Locale("en_US")

                value = value1

            } catch (e: Exception) {
                e.printStackTrace()
                // After logging and reporting, the initial empty value is returned.
                CommonUtils.reportError(e, "DateHelper class, strPersianFour method")
            }
            return value
        }

        /**
         * Splits on '-'. Fewer than three parts throw from the destructuring, parts after the
         * third are ignored, and non-numeric parts throw NumberFormatException. Each require
         * throws IllegalArgumentException; for example "1403-07-31" passes the 1..31 check but
         * fails the month-7 limit of 30. A valid date comes back zero-padded, so Gregorian 2024,
         * 3, 5 gives "2024-03-05".
         */
        @JvmStatic
        fun persianToGregorian(persianDate: String): String {
            val (year, month, day) = persianDate.split("-")

            val persianYear = year.toInt()
            val persianMonth = month.toInt()
            val persianDay = day.toInt()

            val pc = PersianDate()

            // Validate Year
            require(persianYear >= 1) { "PersianDate Error: ##=> Year must be greater than 0" }
            // The year is set before month and day because the month-12 limit reads it back
            // through pc.shYear.
            pc.setShYear(persianYear)

            // Validate Month
            require(persianMonth in 1..12) { "PersianDate Error: ##=> Month must be between 1 and 12" }
            pc.setShMonth(persianMonth)

            // Validate Day
            require(persianDay in 1..31) { "PersianDate Error: ##=> Day must be between 1 and 29~31" }
            // Months 1–6 allow 31 days and months 7–11 allow 30; month 12 allows 30 when
            // isLeap(year) holds, else 29, so 12-30 passes only then.
            val maxDays = when {
                pc.shMonth <= 6 -> 31
                pc.shMonth <= 11 || pc.isLeap(pc.shYear) -> 30
                else -> 29
            }
            require(persianDay in 1..maxDays) {
                "PersianDate Error: ##=> Day in the ${
                    if (pc.shMonth > 12) "" else pc.monthName(pc.shMonth)
                } must be between 1 and $maxDays"
            }
            pc.setShDay(persianDay)

            val gregorianYear = pc.grgYear
            val gregorianMonth = pc.grgMonth
            val gregorianDay = pc.grgDay

            return String.format("%04d-%02d-%02d", gregorianYear, gregorianMonth, gregorianDay)
        }
    }
}
