/*
 * Starts the app with and without a previous login and checks what it shows first. The second case
 * also checks the stored and displayed driver name, the map fragment, and the finance drawer item.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.login.listeners.MobileNumberFragment;
import ir.cybevik.taxi.R;
import ir.cybevik.taxi.activity.MainActivity;

/** The start: a new driver lands on the login screen, one who logged in before on the home sheet. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void seed() throws Exception {
        Backend.reset();
    }

    /**
     * Looks up the fragment placed directly in the activity's root content container; this gives
     * null if nothing was added there.
     */
    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void newDriverLandsOnLogin() throws Exception {
        MainActivity activity = AppHost.start();
        assertTrue(shown(activity) instanceof MobileNumberFragment);
    }

    @Test
    public void driverWhoLoggedInBeforeGetsAppInfoAndHome() throws Exception {
        // Must come before AppHost.start, so the app sees driver 1 as already logged in when it
        // launches.
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        // The name is checked both in shared preferences (key userName, default empty) and in the
        // drawer's nameText, so a value that was saved but never shown would fail.
        assertEquals("علی رضایی", AppHost.prefs().getString("userName", ""));
        assertEquals("علی رضایی", ((TextView) activity.findViewById(R.id.nameText)).getText().toString());
        // The map is found by its tag rather than by container, because shown() only sees the
        // fragment in android.R.id.content.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("MapHostFragment") instanceof app.ui.map.MapHostFragment);
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.driverFinanceItem).getVisibility());
    }
}
