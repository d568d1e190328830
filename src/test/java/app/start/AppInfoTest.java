/*
 * Covers the app-info branches at startup. Each test changes the local backend through /_stub/
 * routes, starts MainActivity as a driver who logged in earlier, then checks the dialogs,
 * fragments, stored tokens and shown profile.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.cybevik.taxi.R;
import ir.cybevik.taxi.activity.MainActivity;

/** The app-info reply's branches: blocked driver, update offered, expired access token. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {
    @Before
    public void seed() throws Exception {
        // Returns the backend to its seed, so a stub set by one test does not carry into the next.
        Backend.reset();
    }

    @Test
    public void blockedDriverSeesBlockedDialogAndNoHome() throws Exception {
        // Marks driver 1 inactive before the start, so the app info fetched during the start
        // reports a blocked driver.
        Backend.stub("/_stub/driver", new JSONObject().put("id", 1).put("isActive", 0));
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        assertTrue(AppHost.dialogs().contains("اکانت شما توسط سیستم مسدود شده است"));
        // No map host fragment means the home screen was never set up.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("MapHostFragment"));
    }

    @Test
    public void newerVersionOffersUpdate() throws Exception {
        Backend.stub("/_stub/app", new JSONObject().put("latestVersionCode", 2));
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        // Prints the dialog texts to the test output before asserting, so a failure shows what was
        // actually on screen.
        System.out.println("update dialog: " + AppHost.dialogs());
        assertTrue(AppHost.dialogs().contains("به روز رسانی"));
    }

    @Test
    public void expiredAccessTokenIsRefreshedOnceAndTheRequestRepeated() throws Exception {
        AppHost.loggedInBefore(1);
        String old = AppHost.prefs().getString("authorixation", "");
        // Stubbed after loggedInBefore has stored its tokens. The test then expects a changed
        // access token and the driver's name shown, meaning the refresh happened and the request
        // went through.
        Backend.stub("/_stub/expire", new JSONObject().put("driverId", 1));
        MainActivity activity = AppHost.start();
        assertFalse(old.equals(AppHost.prefs().getString("authorixation", "")));
        assertEquals("علی رضایی", ((TextView) activity.findViewById(R.id.nameText)).getText().toString());
    }
}
