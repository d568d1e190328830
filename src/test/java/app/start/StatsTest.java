/*
 * Opens the stats screen from drawer item menuItem3 for a driver with trips and for one without.
 * It reads the ViewFlipper's shown child to tell the chart page (2) from the empty view (1). With
 * trips, it compares the bar heights for the daily and then the monthly period, and checks the
 * summary of the first bar.
 */
package app.start;

import static app.start.AppHost.drawerItem;
import static app.start.FinanceTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.request.StatsFragment;
import ir.cybevik.taxi.R;
import ir.cybevik.taxi.activity.MainActivity;

/** The performance chart from the drawer: the two periods, the selected bar's summary, the empty view. */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {
    @Before
    public void seed() throws Exception {
        Backend.reset();
    }

    /**
     * Collects the y value of each entry in the chart's first data set, in index order, so that a
     * whole chart can be compared as one array string. It assumes the chart already holds data.
     */
    static float[] bars(BarChart chart) {
        BarDataSet set = (BarDataSet) chart.getData().getDataSetByIndex(0);
        float[] ys = new float[set.entries.size()];
        for (int i = 0; i < ys.length; i++) ys[i] = set.getEntryForIndex(i).getY();
        return ys;
    }

    @Test
    public void dailyAndMonthlyTripsAreChartedAndTheFirstBarSummarised() throws Exception {
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        drawerItem(activity, R.id.menuItem3);
        View screen = find(activity, StatsFragment.class).getView();
        // Child 2 of flipper_stats is the chart page; the empty-view test below expects child 1
        // instead.
        assertEquals(2, ((ViewFlipper) screen.findViewById(R.id.flipper_stats)).getDisplayedChild());
        BarChart chart = screen.findViewById(R.id.stats_chart);
        // Daily period by default: three bars, compared as Arrays.toString of the float heights,
        // so 1 shows as "1.0".
        assertEquals("[1.0, 2.0, 1.0]", java.util.Arrays.toString(bars(chart)));
        // the first bar is selected: its net income (70,000 less 10% commission)
        assertTrue(((TextView) screen.findViewById(R.id.txt_stats_amount)).getText().toString().contains("۶۳,۰۰۰"));

        // The chart is looked up again after the click, so the check sees the view as it is after
        // the period switch.
        AppHost.click(activity, screen.findViewById(R.id.radio_monthly));
        assertEquals("[1.0, 4.0]", java.util.Arrays.toString(bars((BarChart) screen.findViewById(R.id.stats_chart))));
    }

    @Test
    public void aDriverWithoutTripsSeesTheEmptyView() throws Exception {
        // driver 2 without trips
        AppHost.loggedInBefore(2);
        MainActivity activity = AppHost.start();
        drawerItem(activity, R.id.menuItem3);
        // Driver 2 has no trips, so the flipper must show child 1, the empty view, rather than the
        // chart.
        assertEquals(1, ((ViewFlipper) find(activity, StatsFragment.class).getView().findViewById(R.id.flipper_stats)).getDisplayedChild());
    }
}
