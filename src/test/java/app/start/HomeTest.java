/*
 * Drives the home screen of MainActivity under Robolectric, starting from a fresh Backend, granted
 * location permission, location on and overlays allowed. Each test calls startAs. It stubs the
 * driver's server record, marks a previous login, stores the last position, starts the activity,
 * feeds a GPS fix and settles. The helpers host, home and googleMap walk the fragment tree to the
 * map host, its home sheet and the map's recorded state. touch flips a switch the way a user
 * would, so the fragments react to it. Assertions then read view bindings, shared preferences,
 * shown dialogs and Backend's driver record.
 */
package app.start;

import static app.start.AppHost.click;
import static app.start.AppHost.dialogs;
import static app.start.AppHost.drawerItem;
import static app.start.AppHost.texts;
import static app.start.AppHost.withText;
import static app.start.Backend.driver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.StandInMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.kyleduo.switchbutton.SwitchButton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.ui.map.HomeFragment;
import app.ui.map.LocationFragment;
import app.ui.map.MapFragment;
import app.ui.map.MapHostFragment;
import app.ui.map.NeshanMapFragment;
import ir.cybevik.taxi.R;
import ir.cybevik.taxi.activity.MainActivity;

/**
 * The home screen at work, from the start of a driver who logged in before: the map sheet (Google
 * or Neshan), going online and offline, the station switch, the manual location, the sound
 * settings and the drawer's own items, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    // Inside the seed's first station (Azadi square, 800 m) and far from any station.
    static final double AZADI_LAT = 35.6990, AZADI_LNG = 51.3370, FAR_LAT = 35.80, FAR_LNG = 51.60;

    @Before
    public void seed() throws Exception {
        // Resets Backend to its seed data so stubs and server changes made by one test never carry
        // into the next.
        Backend.reset();
        // Overlays are allowed by default so going online gets past that check; only the refusal
        // test turns this off, step by step.
        ShadowSettings.setCanDrawOverlays(true);
        // Fine location is granted up front so the app can take the simulated fixes without any
        // permission step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Tests that need location off call locationOn(false) themselves and switch it back before
        // going on.
        locationOn(true);
    }

    /**
     * Sets the device-wide location switch and the GPS provider to the same value, so a check
     * against either one sees the same state.
     */
    static void locationOn(boolean on) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(on);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /**
     * Hands one GPS fix to the shadow LocationManager, which passes it to the listeners the app
     * registered; the time is set to now rather than left at zero.
     */
    static void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
    }

    /** Driver id with the given changes to its server record, logged in before and at lat/lng last time and now. */
    static MainActivity startAs(int driverId, JSONObject changes, double lat, double lng) throws Exception {
        // put returns the same JSONObject, so the id is added to the caller's changes and both go
        // to the driver stub path in one call, before the app first asks for the record.
        Backend.stub("/_stub/driver", changes.put("id", driverId));
        // With a previous login recorded, the start goes to the home screen instead of the login
        // flow.
        AppHost.loggedInBefore(driverId);
        // Stored as floats under lastLat and lastLang; a float keeps about seven significant
        // digits, so 35.6990 comes back within a few millionths, well inside the 1e-4 tolerance
        // the assertions use.
        AppHost.prefs().edit().putFloat("lastLat", (float) lat).putFloat("lastLang", (float) lng).commit();
        MainActivity activity = AppHost.start();
        // the device's first fix, where the driver is
        fix(lat, lng);
        // Lets the activity handle the fix and any pending work before the caller reads the
        // screen.
        AppHost.settle(activity);
        return activity;
    }

    /**
     * Found by fragment tag in the activity's own manager; the cast throws if another fragment
     * type holds that tag.
     */
    static MapHostFragment host(MainActivity activity) {
        return (MapHostFragment) activity.getSupportFragmentManager().findFragmentByTag("MapHostFragment");
    }

    /**
     * The home sheet is a child of the map host under the tag home, not a fragment of the
     * activity's manager.
     */
    static HomeFragment home(MainActivity activity) {
        return (HomeFragment) host(activity).getChildFragmentManager().findFragmentByTag("home");
    }

    /**
     * Goes through MapFragment's child SupportMapFragment to its map field, so it only works while
     * the controller is a MapFragment; for a Neshan driver the first cast fails.
     */
    static StandInMap googleMap(MainActivity activity) {
        MapFragment map = (MapFragment) host(activity).getMapController();
        return ((SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.fragmentContainer)).map;
    }

    /** A touch on the switch: pressed while it changes, as a finger does. */
    static void touch(MainActivity activity, SwitchButton button, boolean on) throws Exception {
        // The switch is pressed while setChecked runs, so listeners that use isPressed to tell a
        // user's change from the code's own see a touch; it is released before settling.
        button.setPressed(true);
        button.setChecked(on);
        button.setPressed(false);
        AppHost.settle(activity);
    }

    /** The drawer row showing this word (looked for in the drawer's list, the logout button's parent). */
    static View row(MainActivity activity, int word) {
        // withText finds the text view under the logout button's parent, and its parent is the row
        // itself, whose id drawerItem takes.
        return (View) withText((View) activity.getBinding().logoutButton.getParent(), activity.getString(word)).getParent();
    }

    @Test
    public void homeSheetShowsTheGoogleMapAtTheSavedLocationWithTheDriversMarker() throws Exception {
        // Driver 1's seed record leads to the Google map controller, which the next line checks.
        MainActivity activity = startAs(1, new JSONObject(), AZADI_LAT, AZADI_LNG);
        assertTrue(host(activity).getMapController() instanceof MapFragment);
        assertNotNull(home(activity));
        StandInMap map = googleMap(activity);
        // A tolerance of 1e-4 degrees is about 11 m of latitude, so the camera must sit on the
        // saved lastLat and lastLang.
        assertEquals(AZADI_LAT, map.camera.target.latitude, 1e-4);
        assertEquals(AZADI_LNG, map.camera.target.longitude, 1e-4);
        assertEquals(16f, map.camera.zoom, 0f);
        // Exactly one marker, the driver's own, whose icon is checked next.
        assertEquals(1, map.markers.size());
        // car class 1, offline
        assertEquals(Integer.valueOf(R.drawable.online_car), StandInMap.iconOf(map.markers.get(0)));
        assertEquals(Boolean.TRUE, map.settings.get("TrafficEnabled"));

        // recentre after the map was moved away: the my-location button with no manual location
        googleMap(activity).camera = new com.google.android.gms.maps.model.CameraPosition(new LatLng(FAR_LAT, FAR_LNG), 12f, 0f, 0f);
        // The camera was just moved to the far point at zoom 12. With no manual location, the
        // my-location button has to return it to this Azadi fix, so the latitude reads 35.6990
        // again.
        fix(AZADI_LAT, AZADI_LNG);
        click(activity, home(activity).binding.extraIcon);
        assertEquals(AZADI_LAT, googleMap(activity).camera.target.latitude, 1e-4);
    }

    @Test
    public void neshanDriverGetsTheNeshanMapWithTheMarkerOfItsVehicle() throws Exception {
        // Driver 2's seed record leads to the Neshan controller, so the cast to NeshanMapFragment
        // holds.
        MainActivity activity = startAs(2, new JSONObject(), AZADI_LAT, AZADI_LNG);
        NeshanMapFragment map = (NeshanMapFragment) host(activity).getMapController();
        assertNotNull(home(activity));
        // The Neshan fragment's view is the SDK MapView, and both the camera target and the
        // markers are read from it.
        org.neshan.mapsdk.MapView view = (org.neshan.mapsdk.MapView) map.getView();
        assertEquals(AZADI_LAT, view.getCameraTargetPosition().getLatitude(), 1e-4);
        assertEquals(1, view.markers.size());
    }

    @Test
    public void goingOnlineRegistersTheDriverAndGoingOfflineBringsBackTheInactiveHome() throws Exception {
        // a charge nearly used up warns and lets the driver go online
        MainActivity activity = startAs(1, new JSONObject().put("charge", "80000"), AZADI_LAT, AZADI_LNG);
        HomeFragment home = home(activity);
        // A charge of 80000 sits between the seed's 250000 and the refused 0. Going online shows
        // the warning dialog, but the request still reaches the server, isEnter becomes 1 and
        // driverStatus is saved as true.
        touch(activity, home.binding.onlineSwitch, true);
        assertTrue(dialogs().toString().contains("شارژ حساب شما رو به اتمام است"));
        assertEquals(1, driver(1).getInt("isEnter"));
        assertTrue(AppHost.prefs().getBoolean("driverStatus", false));
        assertTrue(home.binding.onlineSwitch.isChecked());
        // The station switch appears only once online, and the status text reads as not registered
        // in any station.
        assertEquals(View.VISIBLE, home.binding.stationSwitch.getVisibility());
        assertEquals("در محدوده ای ثبت نیستید", home.binding.statusText.getText().toString());
        // the push client got the token the app info stored
        assertEquals("push-1", RuntimeEnvironment.getApplication().getSharedPreferences("AvaPref", 0).getString("token", ""));

        // with location off, going offline is turned back as well: the server still has the driver online
        locationOn(false);
        // The refused touch is set back to checked, and the server's isEnter stays 1, so the
        // screen and the server still agree that the driver is online.
        touch(activity, home.binding.onlineSwitch, false);
        assertTrue(home.binding.onlineSwitch.isChecked());
        assertEquals(1, driver(1).getInt("isEnter"));
        // Location comes back on first, or the next offline touch would be refused the same way.
        locationOn(true);

        touch(activity, home.binding.onlineSwitch, false);
        // Going offline clears isEnter on the server and driverStatus in prefs.
        assertEquals(0, driver(1).getInt("isEnter"));
        assertFalse(AppHost.prefs().getBoolean("driverStatus", true));
        assertFalse(home.binding.onlineSwitch.isChecked());
        // The station switch is made INVISIBLE rather than GONE when offline.
        assertEquals(View.INVISIBLE, home.binding.stationSwitch.getVisibility());
        assertEquals("لطفا فعال شوید", home.binding.statusText.getText().toString());
    }

    @Test
    public void goingOnlineChecksLocationOverlayAndChargeBeforeAskingAndShowsARefusal() throws Exception {
        // A charge of 0 is under the minimum, so the charge check is the one that refuses on the
        // third try below.
        MainActivity activity = startAs(1, new JSONObject().put("charge", "0"), AZADI_LAT, AZADI_LNG);
        HomeFragment home = home(activity);
        // The checks run in order: location, then overlays, then charge. Each try clears the
        // previous cause, so the next check in line is the one that refuses.
        locationOn(false);
        touch(activity, home.binding.onlineSwitch, true);
        assertTrue(dialogs().toString().contains("لطفا موقعیت مکانی خود را روشن نمایید"));
        // A refused touch springs back to unchecked.
        assertFalse(home.binding.onlineSwitch.isChecked());

        locationOn(true);
        ShadowSettings.setCanDrawOverlays(false);
        touch(activity, home.binding.onlineSwitch, true);
        // The overlay refusal shows a dialog holding a switchOverlay view, found through the
        // latest dialog rather than by its text.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.switchOverlay));
        assertFalse(home.binding.onlineSwitch.isChecked());

        ShadowSettings.setCanDrawOverlays(true);
        touch(activity, home.binding.onlineSwitch, true);
        assertTrue(dialogs().toString().contains("شارژ حساب شما از حداقل مجاز کمتر است"));
        assertFalse(home.binding.onlineSwitch.isChecked());
        // The charge refusal comes before any request, so the server's isEnter is still 0.
        assertEquals(0, driver(1).getInt("isEnter"));

        // the account is charged and the app refreshes the charge; the server finds the account locked
        Backend.stub("/_stub/driver", new JSONObject().put("id", 1).put("charge", "250000").put("isLock", 1));
        // The drawer image item fetches the driver again, so prefs take the new 250000 charge and
        // the local checks pass. The refusal after that comes from the locked record.
        drawerItem(activity, R.id.drawerImage);
        touch(activity, home.binding.onlineSwitch, true);
        assertTrue(dialogs().toString().contains("حساب کاربری شما قفل است"));
        assertFalse(home.binding.onlineSwitch.isChecked());
        // After this refusal the switch is unchecked but still enabled, so the driver can try
        // again.
        assertTrue(home.binding.onlineSwitch.isEnabled());
        assertEquals(0, driver(1).getInt("isEnter"));
    }

    @Test
    public void aLockedDriverSeesTheLockAndCantGoOnline() throws Exception {
        // The lock reason and the day count from this record are both put into the lock message
        // checked below.
        MainActivity activity = startAs(1, new JSONObject().put("isLock", 1)
                .put("reasonDescription", "بدهی").put("countDayLock", 3), AZADI_LAT, AZADI_LNG);
        HomeFragment home = home(activity);
        assertEquals(View.VISIBLE, home.binding.lockMessage.getVisibility());
        // The message is built from reasonDescription and countDayLock, with 3 in the text here.
        assertEquals("رانننده گرامی، کد شما به دلیل بدهی قفل گردید و تا 3 روز دیگر امکان سرويس دهي وجود ندارد.",
                home.binding.lockMessage.getText().toString());
        touch(activity, home.binding.onlineSwitch, true);
        // This refusal happens before registering, so isEnter stays 0 on the server.
        assertTrue(dialogs().toString().contains("امکان فعال شدن وجود ندارد"));
        assertFalse(home.binding.onlineSwitch.isChecked());
        assertEquals(0, driver(1).getInt("isEnter"));
    }

    @Test
    public void stationSwitchRegistersInTheStationOfTheLocationShowsItAndUnregisters() throws Exception {
        // the seed's charge (250,000) is fine: app info says so and the driver can go online
        MainActivity activity = startAs(1, new JSONObject(), AZADI_LAT, AZADI_LNG);
        // The stub puts driver 2 into station 1 at 07:30. The queue then holds driver 2 first and
        // driver 1, who joins next, second.
        Backend.stub("/_stub/station", new JSONObject().put("stationId", 1).put("driverId", 2).put("time", "07:30:00"));
        HomeFragment home = home(activity);
        // The driver must be online first, because the station switch only shows then.
        touch(activity, home.binding.onlineSwitch, true);
        touch(activity, home.binding.stationSwitch, true);
        assertTrue(home.binding.stationSwitch.isChecked());
        assertTrue(AppHost.prefs().getBoolean("stationRegisterStatus", false));
        // the live status: the station's name and the driver's place in its queue
        JSONObject status = new JSONObject(home.getMapViewModel().stateFlow.getValue().toString());
        assertTrue(status.getBoolean("register"));
        JSONArray queue = status.getJSONObject("station").getJSONArray("stationQueue");
        assertEquals(2, queue.length());
        // Index 1 is driver 1, behind the stubbed driver 2, which the screen shows as second in
        // the queue.
        assertEquals(1, queue.getJSONObject(1).getInt("driverId"));
        assertTrue(home.binding.statusText.getText().toString().contains("ایستگاه میدان آزادی"));
        assertEquals(View.VISIBLE, home.binding.queueCard.getVisibility());
        assertEquals("نفر ۲", home.binding.queuePositionText.getText().toString());
        // while registered the manual location can't be changed
        click(activity, home.binding.locationButton);
        assertTrue(dialogs().toString().contains("ابتدا گزینه محدوده را غیرفعال کنید"));
        assertTrue(host(activity).getChildFragmentManager().findFragmentById(R.id.overlay_container) instanceof HomeFragment);

        // Unregistering clears stationRegisterStatus and puts the not-registered status text back.
        touch(activity, home.binding.stationSwitch, false);
        assertFalse(home.binding.stationSwitch.isChecked());
        assertFalse(AppHost.prefs().getBoolean("stationRegisterStatus", true));
        assertEquals("در محدوده ای ثبت نیستید", home.binding.statusText.getText().toString());
    }

    @Test
    public void stationSwitchOutsideEveryStationIsTurnedBack() throws Exception {
        // The far point (35.80, 51.60) lies outside every seeded station.
        MainActivity activity = startAs(1, new JSONObject(), FAR_LAT, FAR_LNG);
        HomeFragment home = home(activity);
        touch(activity, home.binding.onlineSwitch, true);
        touch(activity, home.binding.stationSwitch, true);
        // The refused registration springs back unchecked, stays enabled and never sets
        // stationRegisterStatus.
        assertFalse(home.binding.stationSwitch.isChecked());
        assertTrue(home.binding.stationSwitch.isEnabled());
        assertFalse(AppHost.prefs().getBoolean("stationRegisterStatus", false));
    }

    @Test
    public void manualLocationIsPickedOnTheMapConfirmedAndDeleted() throws Exception {
        MainActivity activity = startAs(1, new JSONObject(), AZADI_LAT, AZADI_LNG);
        // The location button swaps the overlay container's fragment for LocationFragment.
        click(activity, home(activity).binding.locationButton);
        Fragment overlay = host(activity).getChildFragmentManager().findFragmentById(R.id.overlay_container);
        assertTrue(overlay instanceof LocationFragment);
        ((MapFragment) host(activity).getMapController()).googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(35.7575, 51.4098)));
        // The camera was moved to 35.7575, 51.4098 just before. Confirming saves the camera's
        // centre as lastLat and sets isManualLocationActive.
        click(activity, overlay.requireView().findViewById(R.id.location_confirm));
        assertTrue(AppHost.prefs().getBoolean("isManualLocationActive", false));
        assertEquals(35.7575, AppHost.prefs().getFloat("lastLat", 0), 1e-4);
        // Looked up again because the overlay went back to the home sheet.
        HomeFragment home = home(activity);
        assertNotNull(home);
        assertEquals(View.VISIBLE, home.binding.manualLocationButton.getVisibility());
        // With a manual location set, the manual location button replaces the location button.
        assertEquals(View.GONE, home.binding.locationButton.getVisibility());
        // my location now goes back to the manual location, not to a fix
        fix(FAR_LAT, FAR_LNG);
        ((MapFragment) host(activity).getMapController()).googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(AZADI_LAT, AZADI_LNG)));
        // The fix is far and the camera sits at Azadi, yet the button returns the camera to
        // 35.7575: the manual location wins over both.
        click(activity, home.binding.extraIcon);
        assertEquals(35.7575, googleMap(activity).camera.target.latitude, 1e-4);

        // deleting it asks for a fresh fix and moves the map there
        fix(FAR_LAT, FAR_LNG);
        // A far fix is delivered just before. Deleting clears the flag, brings back the location
        // button and moves the camera to the fix, latitude 35.80.
        click(activity, home.binding.manualLocationButton);
        assertFalse(AppHost.prefs().getBoolean("isManualLocationActive", true));
        assertEquals(View.VISIBLE, home.binding.locationButton.getVisibility());
        assertEquals(FAR_LAT, googleMap(activity).camera.target.latitude, 1e-4);
    }

    @Test
    public void manualLocationIsBlockedWhileOnlineWithSendServiceType4() throws Exception {
        // sendServiceType 4 on the server record is what blocks changing the manual location while
        // online.
        MainActivity activity = startAs(1, new JSONObject().put("sendServiceType", 4), FAR_LAT, FAR_LNG);
        HomeFragment home = home(activity);
        touch(activity, home.binding.onlineSwitch, true);
        click(activity, home.binding.locationButton);
        assertTrue(dialogs().toString().contains("ابتدا غیر فعال شوید"));
        // The overlay container still holds the home sheet, so the blocked click opened no picker.
        assertTrue(host(activity).getChildFragmentManager().findFragmentById(R.id.overlay_container) instanceof HomeFragment);
        // a manual location picked while offline can't be deleted while online either
        touch(activity, home.binding.onlineSwitch, false);
        // Offline now, the picker opens and is confirmed at the camera's current centre.
        click(activity, home.binding.locationButton);
        click(activity, host(activity).getChildFragmentManager().findFragmentById(R.id.overlay_container).requireView().findViewById(R.id.location_confirm));
        // The home sheet is fetched again because the overlay replaced and then restored it.
        touch(activity, home(activity).binding.onlineSwitch, true);
        assertTrue(home(activity).binding.manualLocationButton.isShown());
        click(activity, home(activity).binding.manualLocationButton);
        assertTrue(dialogs().toString().contains("پیش از حذف موقعیت، لطفا غیر فعال شوید."));
        // The refused delete leaves isManualLocationActive set.
        assertTrue(AppHost.prefs().getBoolean("isManualLocationActive", false));
    }

    @Test
    public void soundSettingsAreSavedAndReadBack() throws Exception {
        MainActivity activity = startAs(1, new JSONObject(), AZADI_LAT, AZADI_LNG);
        // The menu icon opens the sound settings dialog, found as the latest dialog.
        click(activity, home(activity).binding.menuIcon);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // each switch, found by its text in the dialog, turns off its own sound and no other; the
        // messages' switch, the last one tried, stays off
        int[] names = {R.string.settings_message, R.string.settings_cancel_service, R.string.settings_new_service,
                R.string.settings_free_service, R.string.settings_online_payment, R.string.settings_edit_service};
        String[] keys = {"messageMute", "cancelServiceMute", "newServiceMute", "freeServiceMute", "onlinePaymentMute", "editServiceMute"};
        // Walks from the last switch to the first. Each is turned off, and every key is checked so
        // that only its own key reads false. It is then turned back on, except index 0, the
        // message switch, which stays off.
        for (int i = names.length - 1; i >= 0; i--) {
            android.widget.CompoundButton named = (android.widget.CompoundButton) withText(dialog.getWindow().getDecorView(), activity.getString(names[i]));
            assertTrue(named.isChecked());
            named.setChecked(false);
            // With default true, a key never written counts as on, so it passes for every sound
            // except the one just turned off.
            for (int k = 0; k < keys.length; k++) assertEquals(keys[k], k != i, AppHost.prefs().getBoolean(keys[k], true));
            if (i > 0) named.setChecked(true);
        }
        // With the message sound left off, muteBackground holds the muted background drawable.
        assertEquals(R.drawable.home_muted_background, AppHost.prefs().getInt("muteBackground", 0));
        click(activity, dialog.findViewById(R.id.img_close));
        assertFalse(dialog.isShowing());

        // The dialog opened again reads the saved keys: the message sound is off, the cancel sound
        // on.
        click(activity, home(activity).binding.menuIcon);
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertFalse(((android.widget.CompoundButton) withText(again, activity.getString(R.string.settings_message))).isChecked());
        assertTrue(((android.widget.CompoundButton) withText(again, activity.getString(R.string.settings_cancel_service))).isChecked());
    }

    @Test
    public void darkModeSwitchSavesTheSettingAndRestartsInTheDarkTheme() throws Exception {
        MainActivity activity = startAs(1, new JSONObject(), AZADI_LAT, AZADI_LNG);
        // A single change to the switch saves isDarkMode, finishes the activity and starts it
        // again.
        activity.getBinding().darkModeSwitch.setChecked(true);
        assertTrue(AppHost.prefs().getBoolean("isDarkMode", false));
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent is used to create a new activity, whose theme resource must be the
        // dark style.
        MainActivity dark = org.robolectric.Robolectric.buildActivity(MainActivity.class, restart).create().get();
        assertEquals(R.style.noActionBarDark, (int) shadowOf(dark).callGetThemeResId());
    }

    @Test
    public void drawerImageRefreshesTheChargeFromTheServer() throws Exception {
        MainActivity activity = startAs(1, new JSONObject().put("charge", "0"), AZADI_LAT, AZADI_LNG);
        Backend.stub("/_stub/driver", new JSONObject().put("id", 1).put("charge", "80000"));
        drawerItem(activity, R.id.drawerImage);
        // The charge is saved as the server's string, and chargeStatus is 1 for this 80000 charge.
        assertEquals("80000", AppHost.prefs().getString("charge", ""));
        assertEquals(1, AppHost.prefs().getInt("chargeStatus", -1));
    }

    @Test
    public void drawerShowsTheVersionAndItsOwnItemsWork() throws Exception {
        MainActivity activity = startAs(1, new JSONObject(), AZADI_LAT, AZADI_LNG);
        databinding.ActivityMainBinding drawer = activity.getBinding();
        // The version text begins with a fixed prefix followed by the version.
        assertTrue(drawer.versionText.getText().toString().startsWith(" نسخه "));
        assertEquals(activity.getString(R.string.menu_availability_toggle), drawer.availabilityToggle.getText().toString());
        // every row shows a word of its own
        java.util.Set<String> words = new java.util.HashSet<>();
        // Each row's texts are joined and trimmed into a set; 18 rows giving 18 entries means no
        // two rows show the same word, and none is empty.
        for (View item : new View[]{drawer.manualServiceItem, drawer.referralItem, drawer.rewardPlansItem, drawer.driverFinanceItem,
                drawer.menuItem0, drawer.menuItem2, drawer.menuItem3, drawer.menuItem4, drawer.menuItem5, drawer.menuItem6, drawer.menuItem7,
                drawer.menuItem9, drawer.menuItem13, drawer.menuItem14, drawer.menuItem15, drawer.menuItem16, drawer.menuItem18, drawer.menuItem19}) {
            words.add(String.join("\n", texts(item)).trim());
        }
        assertEquals(18, words.size());
        assertFalse(words.contains(""));

        // the rows are found by the word each shows
        drawerItem(activity, row(activity, R.string.menu_support_call).getId());
        // The support row starts a dial intent whose number is the supportNumber pref.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + AppHost.prefs().getString("supportNumber", "?"), dial.getData().toString());

        drawerItem(activity, row(activity, R.string.menu_support_sms).getId());
        // The SMS dialog is a DialogFragment found by its tag; its text must include the support
        // message.
        androidx.fragment.app.DialogFragment sms = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("s");
        assertTrue(texts(sms.requireDialog().getWindow().getDecorView()).toString().contains(activity.getString(R.string.support_sms_message)));
        // Its send button starts an sms intent to the driverSmsSupport number.
        click(activity, withText(sms.requireDialog().getWindow().getDecorView(), activity.getString(R.string.support_sms_send)));
        Intent message = shadowOf(activity).getNextStartedActivity();
        assertEquals("sms:" + AppHost.prefs().getString("driverSmsSupport", "?"), message.getData().toString());
        // Settles so the SMS dialog closes before the next drawer item is used.
        AppHost.settle(activity);

        // The availability row flips the toggle, so its state must end up as the opposite of the
        // driverStatus read here.
        boolean active = AppHost.prefs().getBoolean("driverStatus", false);
        drawerItem(activity, row(activity, R.string.menu_availability).getId());
        assertEquals(!active, drawer.availabilityToggle.isChecked());

        drawerItem(activity, row(activity, R.string.menu_float_window).getId());
        // The floating-window row closes the drawer.
        assertFalse(drawer.drawerLayout.isDrawerOpen(android.view.Gravity.START));

        drawerItem(activity, row(activity, R.string.menu_stop_service).getId());
        // The stop-service row shows a dialog under the same tag, asking the stop question.
        androidx.fragment.app.DialogFragment stop = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("s");
        assertTrue(texts(stop.requireDialog().getWindow().getDecorView()).toString().contains(activity.getString(R.string.stop_service_question)));
    }

    @Test
    public void drawerHidesTheItemsTheDriversAccessFlagsTurnOff() throws Exception {
        // Driver 2's seed access flags turn off these four items, while menuItem13 stays visible.
        MainActivity activity = startAs(2, new JSONObject(), AZADI_LAT, AZADI_LNG);
        databinding.ActivityMainBinding drawer = activity.getBinding();
        assertEquals(View.GONE, drawer.rewardPlansItem.getVisibility());
        assertEquals(View.GONE, drawer.driverFinanceItem.getVisibility());
        assertEquals(View.GONE, drawer.referralItem.getVisibility());
        assertEquals(View.GONE, drawer.manualServiceItem.getVisibility());
        assertEquals(View.VISIBLE, drawer.menuItem13.getVisibility());
    }

    @Test
    public void drawerItemsThatNeedATokenShowTheExpiryWithoutOne() throws Exception {
        MainActivity activity = startAs(1, new JSONObject(), AZADI_LAT, AZADI_LNG);
        // With authorixation removed, every item that needs it shows the token-expiry dialog
        // instead of opening its screen.
        AppHost.prefs().edit().remove("authorixation").commit();
        databinding.ActivityMainBinding drawer = activity.getBinding();
        for (View item : new View[]{drawer.menuItem6, drawer.menuItem7, drawer.manualServiceItem}) {
            drawerItem(activity, item.getId());
            androidx.fragment.app.DialogFragment shown = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("s");
            assertTrue(texts(shown.requireDialog().getWindow().getDecorView()).toString().contains(activity.getString(R.string.token_expire)));
            // Dismissed at once, so the next item's lookup by the same tag finds that item's own
            // dialog, not this one.
            shown.dismissNow();
        }
        // No item navigated anywhere, so the map host is still the visible screen.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("MapHostFragment").isVisible());
    }
}
