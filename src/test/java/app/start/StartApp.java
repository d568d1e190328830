/*
 * A manual launcher rather than a check: it starts the backend and the app, optionally as a driver
 * who logged in before, and prints where the screenshot was written.
 */
package app.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ir.cybevik.taxi.activity.MainActivity;

/**
 * The start command (README): mvn -B test -Dtest=StartApp [-Dstart.driver=1]. Starts the backend
 * stand-in and the app, and saves the screen to target/screens/start.png. With start.driver, that
 * driver logged in before.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Backend.start();
        String driver = System.getProperty("start.driver");
        // The value must be a whole number, since Integer.parseInt throws on anything else. It is
        // applied before AppHost.start so that the login state is in place at launch.
        if (driver != null) AppHost.loggedInBefore(Integer.parseInt(driver));
        MainActivity activity = AppHost.start();
        System.out.println("screen saved: " + AppHost.screenshot(activity, "start").getAbsolutePath());
    }
}
