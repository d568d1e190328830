/*
 * Walks the login flow on a fresh Backend. requestCode starts the activity, types a mobile number
 * into MobileNumberFragment and submits it, then returns the verification screen. submit types a
 * code and presses the submit button. A saved refreshToken and authorixation in prefs mark a
 * login, and the map host fragment appearing marks the move to home.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Before;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.login.listeners.MobileNumberFragment;
import app.ui.map.MapHostFragment;
import ir.cybevik.taxi.R;
import ir.cybevik.taxi.activity.MainActivity;
import ir.cybevik.taxi.fragment.login.CheckVerificationFragment;
import ir.cybevik.taxi.fragment.login.LoginWithCallFragment;

/** Login: mobile number, the code the server sent by SMS, tokens saved, app info, the home sheet. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void seed() throws Exception {
        // Resets Backend so sent codes, stubbed calls and tokens from one test never reach
        // another.
        Backend.reset();
    }

    /**
     * Set by requestCode or by the test itself, and used by submit and the assertions.
     */
    private MainActivity activity;

    private CheckVerificationFragment requestCode(String mobile) throws Exception {
        // With no previous login, the activity opens on the mobile number screen.
        activity = AppHost.start();
        MobileNumberFragment login = (MobileNumberFragment) StartTest.shown(activity);
        login.binding.phoneInput.setText(mobile);
        AppHost.click(activity, login.binding.button);
        // The cast fails if the number was refused and the screen didn't move on.
        return (CheckVerificationFragment) StartTest.shown(activity);
    }

    private void submit(CheckVerificationFragment check, String code) throws Exception {
        check.binding.codeEditText.setText(code);
        AppHost.click(activity, check.binding.submitButton);
    }

    @Test
    public void codeFromSmsLogsInAndOpensHome() throws Exception {
        // The number is typed without its leading zero, yet the code is read under 09120000001, so
        // the app adds the zero before sending.
        CheckVerificationFragment check = requestCode("9120000001");
        submit(check, Backend.lastCode("09120000001"));
        assertFalse(AppHost.prefs().getString("refreshToken", "").isEmpty());
        assertFalse(AppHost.prefs().getString("authorixation", "").isEmpty());
        // The name the server holds for this driver is shown in the drawer.
        assertEquals("علی رضایی", ((TextView) activity.findViewById(R.id.nameText)).getText().toString());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("MapHostFragment"));
    }

    @Test
    public void loginByCallChecksTheCallTheServerReceived() throws Exception {
        CheckVerificationFragment check = requestCode("09120000001");
        AppHost.click(activity, check.binding.loginWithCallButton);
        LoginWithCallFragment call = (LoginWithCallFragment) StartTest.shown(activity);
        // Checking before any call is made must be refused, leaving no token saved.
        AppHost.click(activity, call.binding.checkButton);
        assertTrue("no call yet: refused", AppHost.prefs().getString("refreshToken", "").isEmpty());
        call.binding.dialButton.performClick();
        // The stub records a call from this phone to the line shown on the screen, so the next
        // check finds it.
        Backend.stub("/_stub/call", new JSONObject().put("phone", "09120000001").put("line", call.voipLineNumber));
        AppHost.click(activity, call.binding.checkButton);
        assertFalse(AppHost.prefs().getString("refreshToken", "").isEmpty());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("MapHostFragment"));
    }

    @Test
    public void wrongCodeIsRefusedAndNoTokenSaved() throws Exception {
        CheckVerificationFragment check = requestCode("09120000001");
        String code = Backend.lastCode("09120000001");
        // Submits a code that always differs from the one sent: 11111 if the sent code is 00000,
        // else 00000.
        submit(check, code.equals("00000") ? "11111" : "00000");
        assertTrue(AppHost.prefs().getString("refreshToken", "").isEmpty());
        // A wrong code keeps the verification screen shown.
        assertTrue(StartTest.shown(activity) instanceof CheckVerificationFragment);
    }

    @Test
    public void emptyOrShortMobileIsRefusedBeforeAnyRequest() throws Exception {
        activity = AppHost.start();
        MobileNumberFragment login = (MobileNumberFragment) StartTest.shown(activity);
        // An empty number and a six-digit one are each refused on the screen with a field error,
        // and no other screen is shown.
        for (String mobile : new String[] {"", "912000"}) {
            login.binding.phoneInput.setText(mobile);
            AppHost.click(activity, login.binding.button);
            assertNotNull(login.binding.phoneInput.getError());
            assertTrue(StartTest.shown(activity) instanceof MobileNumberFragment);
        }
    }
}
