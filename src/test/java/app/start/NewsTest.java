/*
 * Opens the news list, from the drawer or from the home's bottom panel, and checks which
 * ViewFlipper child shows, the row titles, the details screen, and the unread count in prefs, on
 * the home badge and on the server. rows reads one text view from each laid-out child of a
 * RecyclerView after drawn lets the main looper run for 100 ms. Only rows attached as children are
 * read, so rows beyond the laid-out area would not appear in the string.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.news.NewsListHelper;
import ir.cybevik.taxi.R;
import ir.cybevik.taxi.activity.MainActivity;
import ir.cybevik.taxi.fragment.news.NewsDetailsFragment;

/** News: the drawer's news item opens the list from the server; opening an item lowers the unread count. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Before
    public void seed() throws Exception {
        // Resets Backend so removed news and failure stubs never carry between tests.
        Backend.reset();
    }

    /** The texts of the views of this id in a list's rows (laid out as the screen shows them), each followed by '|'. */
    static String rows(RecyclerView list, int textId) {
        // Without the frames run first, the list may not have laid out its rows yet and
        // getChildCount could be zero.
        drawn();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.append(((TextView) list.getChildAt(i).findViewById(textId)).getText()).append('|');
        }
        return texts.toString();
    }

    /** Lets the screen's next frames run, which lay it out and draw it. */
    static void drawn() {
        // Runs whatever the main looper has due in the next 100 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static NewsListHelper openNews(MainActivity activity) throws Exception {
        // menuItem0 is the drawer's news item.
        AppHost.drawerItem(activity, R.id.menuItem0);
        return AppHost.fragment(activity, NewsListHelper.class);
    }

    @Test
    public void drawerNewsShowsPinnedAndOtherNewsAndOpeningOneLowersTheUnreadCount() throws Exception {
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        // Driver 1's seed data gives 4 unread news, read at start.
        assertEquals(4, AppHost.prefs().getInt("countNotification", 0));
        NewsListHelper news = openNews(activity);
        View root = news.requireView();
        RecyclerView featured = root.findViewById(R.id.newsFeatured);
        RecyclerView others = root.findViewById(R.id.list);
        // The flipper shows child 3 when there are other news; it shows 1 when only pinned news
        // are left and 2 when the request fails.
        assertEquals(3, ((ViewFlipper) root.findViewById(R.id.newsFlipper)).getDisplayedChild());
        assertEquals("طرح تشویقی سفرهای شبانه|ساعات کاری پشتیبانی در تعطیلات|", rows(featured, R.id.newsRowTitle));
        assertEquals("یادآوری بیمه خودرو|به روز رسانی نقشه شهر|", rows(others, R.id.newsRowTitle));
        AppHost.screenshot(activity, "news-list");

        // Opening the second of the other news lowers the count from 4 to 3 in prefs, on the home
        // badge and on the server.
        AppHost.click(activity, others.getChildAt(1));
        NewsDetailsFragment details = AppHost.fragment(activity, NewsDetailsFragment.class);
        assertEquals("به روز رسانی نقشه شهر", ((TextView) details.requireView().findViewById(R.id.newsTitle)).getText().toString());
        // over the list: opaque, and it takes the touches
        assertTrue(details.requireView().isClickable());
        // An opaque, clickable details view keeps the list below from showing through or taking
        // the touches.
        assertEquals(android.graphics.PixelFormat.OPAQUE, details.requireView().getBackground().getOpacity());
        assertEquals(3, AppHost.prefs().getInt("countNotification", 0));
        assertEquals("3", HomeTest.home(activity).binding.notificationCount.getText().toString()); // the home's badge
        drawn();
        AppHost.screenshot(activity, "news-details");
        assertEquals(3, Backend.driver(1).getInt("unreadNews"));
    }

    @Test
    public void onlyPinnedNewsShowsTheEmptyViewBelowThem() throws Exception {
        // News 3 and 4 are removed, leaving only the two pinned items.
        Backend.stub("/_stub/news/remove", new JSONObject().put("id", 3));
        Backend.stub("/_stub/news/remove", new JSONObject().put("id", 4));
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        // The home's bottom panel opens the same news list as the drawer item.
        AppHost.click(activity, HomeTest.home(activity).binding.bottomPanel); // the home's bottom panel
        View root = AppHost.fragment(activity, NewsListHelper.class).requireView();
        assertEquals(1, ((ViewFlipper) root.findViewById(R.id.newsFlipper)).getDisplayedChild());
        assertEquals("طرح تشویقی سفرهای شبانه|ساعات کاری پشتیبانی در تعطیلات|", rows(root.findViewById(R.id.newsFeatured), R.id.newsRowTitle));
    }

    @Test
    public void failedRequestShowsTheErrorView() throws Exception {
        // The fail stub makes the request to the news path fail, so the flipper shows its error
        // child.
        Backend.stub("/_stub/fail", new JSONObject().put("path", "/api/taxi/v1/news"));
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        View root = openNews(activity).requireView();
        assertEquals(2, ((ViewFlipper) root.findViewById(R.id.newsFlipper)).getDisplayedChild());
    }
}
