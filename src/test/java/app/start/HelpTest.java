/*
 * Drives the help and support screens under Robolectric against the stubbed Backend. Each test
 * logs a driver in, starts the activity and opens the help home through the home sheet's info
 * panel, then follows categories, articles, the search box or the support request. Lists are read
 * with NewsTest.rows, which joins titles with a trailing separator. The search test advances both
 * the wall clock and the looper clock, since the search waits on both.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.ContentDetailFragment;
import app.ui.DetailAdapterHolder;
import app.ui.ShimmerListFragment;
import ir.cybevik.taxi.R;
import ir.cybevik.taxi.activity.MainActivity;

/** Help and support: the help home's categories, a category's articles, an article with its feedback, the search, the support request. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Before
    public void seed() throws Exception {
        // Resets stubbed state, so article views, votes and support threads start from zero in
        // every test.
        Backend.reset();
    }

    /**
     * Opens the help home as the home sheet's info panel does (MapMenuClickListener 1: the help
     * title as stepTitle, shown through the activity's FragmentHelper); the home sheet itself is
     * another part's.
     */
    static DetailAdapterHolder openHelp(MainActivity activity) throws Exception {
        AppHost.click(activity, HomeTest.home(activity).binding.infoPanel);
        // Returns null if the panel click opened nothing, so a failure shows as an NPE on
        // requireView.
        return AppHost.fragment(activity, DetailAdapterHolder.class);
    }

    static ContentDetailFragment openArticle(MainActivity activity, RecyclerView list, int row) throws Exception {
        // Clicks the row's view at that child index, which is only the adapter position while the
        // list is unscrolled.
        AppHost.click(activity, list.getChildAt(row));
        return AppHost.fragment(activity, ContentDetailFragment.class);
    }

    @Test
    public void helpHomeCategoryArticleAndFeedback() throws Exception {
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        View home = openHelp(activity).requireView();
        assertEquals("راهنما و پشتیبانی", ((TextView) home.findViewById(R.id.supportTitle)).getText().toString());
        assertEquals("حساب کاربری|سفرها|مالی|", NewsTest.rows(home.findViewById(R.id.supportCategories), R.id.txt_title));
        AppHost.screenshot(activity, "help-home");

        // The second category, trips, opens the category list screen.
        AppHost.click(activity, ((RecyclerView) home.findViewById(R.id.supportCategories)).getChildAt(1));
        View category = AppHost.fragment(activity, ShimmerListFragment.class).requireView();
        assertEquals("سفرها", ((TextView) category.findViewById(R.id.txt_title)).getText().toString());
        // Child 1 is the loaded list; a shimmer placeholder child comes before it.
        assertEquals(1, ((ViewFlipper) category.findViewById(R.id.view_flipper)).getDisplayedChild());
        RecyclerView articles = category.findViewById(R.id.list);
        assertEquals("لغو سفر بعد از پذیرش|پایان سفر و دریافت کرایه|", NewsTest.rows(articles, R.id.txt_title));

        View article = openArticle(activity, articles, 0).requireView();
        assertEquals("لغو سفر بعد از پذیرش", ((TextView) article.findViewById(R.id.txt_title)).getText().toString());
        // over the category's list: opaque, and it takes the touches
        assertTrue(article.isClickable());
        // The article must be opaque and clickable, or the category list beneath would show
        // through and take its taps.
        assertEquals(android.graphics.PixelFormat.OPAQUE, article.getBackground().getOpacity());
        assertEquals(View.VISIBLE, article.findViewById(R.id.layout_dislike).getVisibility()); // chat row
        NewsTest.drawn();
        AppHost.screenshot(activity, "help-article");
        ((CheckBox) article.findViewById(R.id.action_like)).setChecked(true);
        AppHost.settle(activity);
        assertFalse(article.findViewById(R.id.action_unlike).isEnabled());
        // Reading the stub for article 3 shows the opening counted once as a view and one vote
        // stored under key 1.
        JSONObject votes = Backend.stub("/_stub/support/article", new JSONObject().put("id", 3));
        assertEquals(1, votes.getInt("views"));
        assertEquals(1, votes.getJSONObject("feedback").getInt("1"));
    }

    @Test
    public void searchWaitsForTheTypingToPauseThenShowsTheMatches() throws Exception {
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        View home = openHelp(activity).requireView();
        EditText search = home.findViewById(R.id.supportSearch);
        ViewFlipper flipper = home.findViewById(R.id.supportFlipper);
        // Two letters are below the search's minimum, so even after the full wait the flipper
        // stays on child 0.
        search.setText("تس"); // two letters: no search
        pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(0, flipper.getDisplayedChild());
        search.setText("تسو");
        // Only 400 ms pass before the next letter, so the wait started by that letter is
        // cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        search.setText("تسویه");
        pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // 400 ms after the last letter is still short of the delay, so nothing has been searched
        // yet.
        assertEquals(0, flipper.getDisplayedChild()); // the wait for "تسو" was cut by the next letter
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AppHost.settle(activity);
        // After 700 ms in all the search has run and child 2, the results list, shows one match.
        assertEquals(2, flipper.getDisplayedChild());
        assertEquals("تسویه حساب هفتگی|", NewsTest.rows(home.findViewById(R.id.supportList), R.id.txt_title));

        search.setText("کلمه ناموجود");
        pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        AppHost.settle(activity);
        // A query with no match moves to child 3, the no-result view.
        assertEquals(3, flipper.getDisplayedChild());
        home.findViewById(R.id.supportClear).performClick();
        // The clear button returns straight to child 0 without waiting for any delay.
        assertEquals(0, flipper.getDisplayedChild());
    }

    @Test
    public void supportRequestFromAnArticleIsSentAfterConfirming() throws Exception {
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        View home = openHelp(activity).requireView();
        // The frequent-questions list on the home also opens articles, here its first one.
        View article = openArticle(activity, home.findViewById(R.id.supportFrequent), 0).requireView();
        AppHost.click(activity, article.findViewById(R.id.layout_like)); // the support request row
        assertTrue(AppHost.dialogs().contains("آیا از ثبت درخواست پشتیبانی اطمینان دارید؟"));
        AppHost.clickText(activity, "بله", "آیا از ثبت درخواست پشتیبانی اطمینان دارید؟");
        // The posted thread holds the request, and its first message text matches the article's
        // title.
        JSONArray thread = new JSONArray(Backend.post("/_stub/support/thread", new JSONObject().put("driverId", 1)));
        assertEquals("تغییر شماره موبایل", thread.getJSONObject(0).getString("text"));
        // The confirmation shows a tracking code of 1-1 for this driver's first request.
        assertTrue(AppHost.dialogs().toString(), AppHost.dialogs().contains("پیام شما با شماره پیگیری 1-1 ثبت شد."));
    }

    /**
     * The search's throttle reads the wall clock (System.currentTimeMillis), while its delay runs on
     * the looper's clock: the typing pause is let pass on both.
     */
    static void pause() throws InterruptedException {
        // 600 ms of real time lets the wall-clock throttle pass, while looper time is advanced
        // separately by the callers.
        Thread.sleep(600);
    }
}
