/*
 * Loads the driver's services as the app does, then checks what each answer opens: a single
 * service opens its details, several open a list, none or a failure shows a dialog. Its static
 * helpers (service, assign, refresh, passTime, standAtCityCentre) are shared with RideTest, and
 * PushTest.toBackground is borrowed here. Further tests cover the nearby waiting list and its
 * radius slider, pushed services in the offers dialog and in the float window, manual orders, and
 * the history list.
 */
package app.start;

import static app.start.AppHost.click;
import static app.start.AppHost.clickText;
import static app.start.AppHost.dialogs;
import static app.start.AppHost.drawerItem;
import static app.start.AppHost.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;



import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import app.adapters.TripViewHolder;
import app.nearby.NearbyFragment;
import app.nearby.ServiceCategoryFragment;
import app.nearby.ServicesFragment;
import app.order.OrderFragment;
import app.service.ui.AvailableServiceDialogFragment;
import ir.cybevik.taxi.R;
import ir.cybevik.taxi.activity.MainActivity;
import ir.cybevik.taxi.fragment.services.ServiceDetailsFragment;

/** Loading the driver's current services: the drawer's refresh item and what each answer opens. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Before
    public void seed() throws Exception {
        // Backend returns to its seed: three waiting services, none yet assigned to driver 1.
        Backend.reset();
    }

    /** The driver leaves the screen: its fragments clear the flags they set while shown. */
    @After
    public void end() {
        AppHost.end();
    }

    /** The stand-in's record of a service. */
    static JSONObject service(int id) throws Exception {
        // Backend's current record of the service, including its status, driverId and what the app
        // sent for it.
        return Backend.stub("/_stub/service", new JSONObject().put("serviceId", id));
    }

    /** The driver's last saved location: the city centre, where the seed's distances are measured from. */
    static void standAtCityCentre() {
        // Stored as floats under the keys the app reads for its last location.
        AppHost.prefs().edit().putFloat("lastLat", 35.6997f).putFloat("lastLang", 51.3380f).commit();
    }

    /** Runs the main looper's clock on, then until the background work it started has come back. */
    static void passTime(android.app.Activity activity, long millis) throws Exception {
        // Moves the looper clock first, so delayed tasks fire. Then ten rounds of 50 ms sleep and
        // settle give about half a second of real time for background answers.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            AppHost.settle(activity);
        }
    }

    static void assign(int serviceId) throws Exception {
        // Gives the service to driver 1 on Backend, as the operator would.
        Backend.stub("/_stub/service/assign", new JSONObject().put("serviceId", serviceId).put("driverId", 1));
    }

    static MainActivity refresh() throws Exception {
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        // menuItem6 is the drawer's refresh item, which fetches the services and opens whatever
        // the answer leads to.
        drawerItem(activity, R.id.menuItem6);
        return activity;
    }

    @Test
    public void oneServiceOpensItsDetails() throws Exception {
        assign(501);
        MainActivity activity = refresh();
        ServiceDetailsFragment details = fragment(activity, ServiceDetailsFragment.class);
        assertNotNull(details);
        assertEquals(501, details.serviceModel.id);
        assertEquals("رضا کریمی", details.binding.customerNameText.getText().toString());
    }

    @Test
    public void severalServicesOpenTheList() throws Exception {
        assign(501);
        assign(503);
        MainActivity activity = refresh();
        ServicesFragment list = fragment(activity, ServicesFragment.class);
        assertNotNull(list);
        // Both assigned services are in the list.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) list.getBinding().recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void noServiceShowsItsDialog() throws Exception {
        MainActivity activity = refresh();
        assertTrue(dialogs().toString(), dialogs().contains(activity.getString(2131821032)));
    }

    @Test
    public void failureShowsItsMessage() throws Exception {
        // Makes Backend fail the services path, so the refresh shows its error dialog.
        Backend.stub("/_stub/fail", new JSONObject().put("path", "/api/taxi/v1/services"));
        refresh();
        assertTrue(dialogs().toString(), dialogs().contains("خطا در دریافت سرویس‌ها"));
    }

    private MainActivity openNearby() throws Exception {
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        // Saved after start, so the nearby screen measures distances from the city centre.
        standAtCityCentre();
        // the waiting list is asked for at most every 5 s of uptime: the phone has been on a while
        passTime(activity, 6000);
        drawerItem(activity, R.id.menuItem7);
        return activity;
    }

    @Test
    public void nearbyListsWaitingServicesAndAcceptsOne() throws Exception {
        MainActivity activity = openNearby();
        NearbyFragment nearby = fragment(activity, NearbyFragment.class);
        // Child 3 is the list page; later tests show child 1 when nothing is waiting and child 2
        // on error.
        assertEquals(3, nearby.binding.viewFlipper.getDisplayedChild());
        assertEquals(3, nearby.adapter.getItemCount());
        // the nearest first: 502, 650 m away
        TripViewHolder row = (TripViewHolder) nearby.binding.recycler.findViewHolderForAdapterPosition(0);
        click(activity, row.binding.actionButton);
        // Accepting a nearby service asks for confirmation first.
        clickText(activity, activity.getString(R.string.yes));
        assertEquals(1, service(502).getInt("driverId"));
        clickText(activity, "باشه", "سرویس برای شما ثبت شد.");
        // The accepted service leaves the nearby list.
        assertEquals(2, nearby.adapter.getItemCount());
        // the accepted service is the driver's only one: its details open
        assertEquals(502, fragment(activity, ServiceDetailsFragment.class).serviceModel.id);
    }

    @Test
    public void radiusSliderFiltersInMetresAfterItsPause() throws Exception {
        MainActivity activity = openNearby();
        NearbyFragment nearby = fragment(activity, NearbyFragment.class);
        Slider slider = (Slider) nearby.binding.slider;
        assertEquals(View.VISIBLE, nearby.binding.progressLayout.getVisibility());
        // the nearest service is 650 m away: the smallest radius is its 700 m
        assertEquals(700f, slider.getValueFrom(), 0f);
        slider.setValue(slider.getValueFrom());
        // 100 ms is within the slider's pause, so the list is still unfiltered.
        passTime(activity, 100);
        assertEquals(3, nearby.adapter.getItemCount());
        passTime(activity, 300);
        // After 400 ms in all the filter has run, and only the service within 700 m remains.
        assertEquals(1, nearby.adapter.getItemCount());
        assertEquals(3, nearby.binding.viewFlipper.getDisplayedChild());
    }

    @Test
    public void nearbyShowsEmptyAndErrorViews() throws Exception {
        // With all three assigned, nothing is waiting, so the flipper shows its empty page.
        for (int id : new int[] {501, 502, 503}) assign(id);
        MainActivity activity = openNearby();
        assertEquals(1, fragment(activity, NearbyFragment.class).binding.viewFlipper.getDisplayedChild());
        // Status 200 with a failing body is still shown as an error.
        Backend.stub("/_stub/fail", new JSONObject().put("path", "/api/taxi/v1/services/waiting").put("status", 200));
        // Popping the old screen lets the drawer item build a new NearbyFragment that fetches
        // again.
        activity.getSupportFragmentManager().popBackStackImmediate();
        drawerItem(activity, R.id.menuItem7);
        assertEquals(2, fragment(activity, NearbyFragment.class).binding.viewFlipper.getDisplayedChild());
        // a request that fails outright shows the error view too
        Backend.stub("/_stub/fail", new JSONObject().put("path", "/api/taxi/v1/services/waiting"));
        activity.getSupportFragmentManager().popBackStackImmediate();
        drawerItem(activity, R.id.menuItem7);
        assertEquals(2, fragment(activity, NearbyFragment.class).binding.viewFlipper.getDisplayedChild());
    }

    /** A customer orders a ride; the push service hands its message to the app's receiver. */
    private static JSONObject pushNewService(MainActivity activity) throws Exception {
        // Backend creates a new waiting service and returns the push it would send for it.
        JSONObject push = Backend.stub("/_stub/service/new", new JSONObject()).getJSONObject("push");
        // Handed straight to OnMessageReceiver with BroadCastType 1, so the push service itself is
        // not involved.
        new ir.cybevik.taxi.push_notification.OnMessageReceiver().onReceive(activity,
                new android.content.Intent().putExtra("PUSH_DATA", push.toString()).putExtra("BroadCastType", 1));
        AppHost.settle(activity);
        return push;
    }

    /** The card at this position of the available-services dialog, scrolled to. */
    private static app.adapters.MapViewHolder offer(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Forces a layout pass at the list's current size, so the scrolled-to card is bound before
        // it is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return (app.adapters.MapViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void pushedServicesAreOfferedOneDroppedOneRefusedOneAccepted() throws Exception {
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        for (int i = 0; i < 3; i++) pushNewService(activity);
        AvailableServiceDialogFragment offers = fragment(activity, AvailableServiceDialogFragment.class);
        assertNotNull(offers);
        RecyclerView list = offers.binding.recyclerView;
        app.adapters.TripAdapter2 cards = (app.adapters.TripAdapter2) list.getAdapter();
        // the three pushed and the three that were waiting before
        assertEquals(6, cards.getItemCount());
        // the origin is 8126 m from the city centre, where the driver is
        assertEquals("زمان رسیدن ۲۶ دقیقه، فاصله ۸ کیلومتر", ((TextView) offer(list, 0).binding.priceBlock.priceText).getText().toString());
        // The id is read before the drop, since the card then leaves the list.
        int dropped = cards.getCurrentList().get(0).id;
        click(activity, offer(list, 0).binding.moreButton);
        assertEquals(5, cards.getItemCount());
        int taken = cards.getCurrentList().get(0).id;
        int kept = cards.getCurrentList().get(1).id;
        // another driver has been given the first: its accept is refused and its card stays
        Backend.stub("/_stub/service/assign", new JSONObject().put("serviceId", taken).put("driverId", 2));
        click(activity, offer(list, 0).binding.submitButton);
        clickText(activity, "بله", "از قبول سرویس اطمینان دارید؟");
        assertEquals("این سرویس قبلا به راننده دیگری داده شده است.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(5, cards.getItemCount());
        // After the refusal, the card's flipper returns to its first child.
        assertEquals(0, offer(list, 0).binding.viewFlipper.getDisplayedChild());
        click(activity, offer(list, 1).binding.submitButton);
        clickText(activity, "بله", "از قبول سرویس اطمینان دارید؟");
        assertEquals(1, service(kept).getInt("driverId"));
        assertEquals("سرویس برای شما ثبت شد.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the accepted card has left and the ride is open
        assertEquals(4, cards.getItemCount());
        // The refused card now leads the list.
        assertEquals(taken, cards.getCurrentList().get(0).id);
        assertEquals(kept, fragment(activity, ServiceDetailsFragment.class).serviceModel.id);
        // Dropping only removes the card from the dialog; the service is still waiting on Backend.
        assertEquals("waiting", service(dropped).getString("status"));
    }

    /** The card at this position of the float window, laid out as on a phone's screen. */
    private static bindings.DetailItemBinding floatCard(int position) {
        // FloatWindowManager.binding is static, so the window's list is read without any activity.
        RecyclerView list = app.floatwindow.FloatWindowManager.binding.list;
        // The float window is not part of the activity's layout, so a fixed 480 × 800 size is
        // measured and laid out by hand.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        return ((app.adapters.ChipViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void pushedServiceInTheBackgroundGoesToTheFloatWindow() throws Exception {
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        // the driver is in another app: the app's process is in the background
        PushTest.toBackground();
        JSONObject push = pushNewService(activity);
        RecyclerView list = app.floatwindow.FloatWindowManager.binding.list;
        assertEquals(1, list.getAdapter().getItemCount());
        // another driver has been given it: the accept is refused and the card stays
        Backend.stub("/_stub/service/assign", new JSONObject().put("serviceId", push.getInt("id")).put("driverId", 2));
        click(activity, floatCard(0).submitButton);
        assertEquals("این سرویس قبلا به راننده دیگری داده شده است.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        // After the refusal, the card's submit flipper shows its first child again.
        assertEquals(0, floatCard(0).submitFlipper.getDisplayedChild());
        // the driver closes the window
        click(activity, app.floatwindow.FloatWindowManager.binding.closeButton);
        // Closing the window empties its list.
        assertEquals(0, list.getAdapter().getItemCount());

        push = pushNewService(activity);
        click(activity, floatCard(0).submitButton);
        assertEquals(1, service(push.getInt("id")).getInt("driverId"));
        // the window has closed and the app opens on the ride
        assertEquals(0, list.getAdapter().getItemCount());
        // Accepting from the window asks the system to open MainActivity, which is recorded on the
        // application shadow.
        android.content.Intent open = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity opened = org.robolectric.Robolectric.buildActivity(MainActivity.class, open).setup().get();
        // Gives the new activity time to load the ride and open its details.
        passTime(opened, 300);
        assertEquals(push.getInt("id"), fragment(opened, ServiceDetailsFragment.class).serviceModel.id);
    }

    @Test
    public void manualOrderIsCheckedThenSubmitted() throws Exception {
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        standAtCityCentre();
        drawerItem(activity, R.id.manualServiceItem);
        OrderFragment order = fragment(activity, OrderFragment.class);
        app.viewbinding.ButtonBinding form = app.viewbinding.ButtonBinding.bind(order.requireView());
        form.nameInput.setText("مینا");
        form.mobileInput.setText("0912");
        form.button.performClick();
        // An incomplete mobile number leaves an error on the field and sends nothing.
        assertNotNull(form.mobileInput.getError());
        // The full number typed in Persian digits is accepted.
        form.mobileInput.setText("۰۹۱۲۳۴۵۶۷۸۹");
        click(activity, form.button);
        clickText(activity, "بله");
        assertTrue(dialogs().toString(), dialogs().contains("سرویس با موفقیت ثبت شد."));
        // the ride is the driver's now: a refresh opens it
        drawerItem(activity, R.id.menuItem6);
        assertEquals("مینا", fragment(activity, ServiceDetailsFragment.class).serviceModel.customerName);
    }

    @Test
    public void manualOrderRefusedWhereTheDriverMayNot() throws Exception {
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        // Set after start, so the refusal comes from the submission rather than from opening the
        // form.
        Backend.stub("/_stub/driver", new JSONObject().put("id", 1).put("allowManualService", 0));
        drawerItem(activity, R.id.manualServiceItem);
        app.viewbinding.ButtonBinding form = app.viewbinding.ButtonBinding.bind(fragment(activity, OrderFragment.class).requireView());
        form.nameInput.setText("مینا");
        form.mobileInput.setText("09123456789");
        click(activity, form.button);
        clickText(activity, "بله");
        assertTrue(dialogs().toString(), dialogs().contains("ثبت سفر دستی برای شما فعال نیست."));
    }

    @Test
    public void historyListsFinishedAndCancelledServices() throws Exception {
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        drawerItem(activity, R.id.menuItem16);
        ServiceCategoryFragment history = fragment(activity, ServiceCategoryFragment.class);
        // History is on its list page with two entries, the first marked finished.
        assertEquals(3, history.binding.stateFlipper.getDisplayedChild());
        assertEquals(2, history.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("اتمام یافته", history.getServices().get(0).statusDes);
    }
}
