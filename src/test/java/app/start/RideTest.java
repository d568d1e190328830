/*
 * Drives a ride on the service details screen. open() assigns a seeded service to driver 1 and
 * reaches its details through the drawer's refresh item; long presses on actionButton mark arrival
 * and pickup. Each test then takes one path (finish with a bill, the taximeter, the discount
 * dialog, a cancel, or the extra buttons) and checks Backend's record of the service or driver.
 * The seeded services differ: 501 has a fixed price, 502 carries taximeter price settings and a
 * cancel penalty, and 503 is finished by confirming.
 */
package app.start;

import static app.start.AppHost.click;
import static app.start.AppHost.clickText;
import static app.start.AppHost.dialogView;
import static app.start.AppHost.dialogs;
import static app.start.AppHost.fragment;
import static app.start.ServicesTest.service;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.service.ui.DiscountDialogFragment;
import ir.cybevik.taxi.R;
import ir.cybevik.taxi.activity.MainActivity;
import ir.cybevik.taxi.activity.TaximeterActivity;
import ir.cybevik.taxi.activity.TaximeterService;
import ir.cybevik.taxi.fragment.services.ServiceDetailsFragment;

/** A ride on the service details screen: origin, pickup, taximeter, finish and payment, cancel, extras. */
@RunWith(RobolectricTestRunner.class)
public class RideTest {
    @Before
    public void seed() throws Exception {
        // Resets Backend so the status of services 501 to 503 and driver 1's charge start from the
        // seed in every test.
        Backend.reset();
    }

    @After
    public void end() {
        // AppHost.end runs after every test so the next one starts a fresh app.
        AppHost.end();
    }

    /**
     * Set by open and used by every helper that clicks or settles.
     */
    private MainActivity activity;

    /** The driver's service, assigned by the operator, opened by the drawer's refresh item. */
    private ServiceDetailsFragment open(int serviceId) throws Exception {
        ServicesTest.assign(serviceId);
        activity = ServicesTest.refresh();
        ServiceDetailsFragment details = fragment(activity, ServiceDetailsFragment.class);
        // Confirms refresh opened the single assigned service rather than a list.
        assertEquals(serviceId, details.serviceModel.id);
        return details;
    }

    private void longPress(View view) throws Exception {
        view.performLongClick();
        // Settling after the long click lets the backend's answer reach the screen before the test
        // reads it.
        AppHost.settle(activity);
    }

    private void reachAndPickUp(ServiceDetailsFragment details) throws Exception {
        // The first long press marks arrival at the origin, and the state text changes; the second
        // marks the pickup.
        longPress(details.binding.actionButton);
        assertEquals(1, service(details.serviceModel.id).getInt("reachedOrigin"));
        assertEquals(activity.getString(R.string.sd_state_at_origin), details.binding.stateText.getText().toString());
        longPress(details.binding.actionButton);
        assertEquals(1, service(details.serviceModel.id).getInt("pickup"));
    }

    @Test
    public void fixedPriceRideFromOriginToConfirmedPayment() throws Exception {
        ServiceDetailsFragment details = open(501);
        assertEquals("رضا کریمی", details.binding.customerNameText.getText().toString());
        reachAndPickUp(details);
        // The finish controls only become visible once the passenger is picked up.
        assertEquals(View.VISIBLE, details.binding.finishFlipper.getVisibility());
        // driver 1 prices the ride himself (pricing 1): the finish request returns the bill
        click(activity, details.binding.finishButton);
        // dialogView gives null when no open dialog has the view, and the assertion message then
        // lists the open dialogs.
        TextView payable = (TextView) dialogView(R.id.club_view_3ce);
        assertNotNull(dialogs().toString(), payable);
        // 85,000 + 9% tax, less the customer's 10% discount (under its 20,000 ceiling)
        assertTrue(payable.getText().toString(), app.util.DbUtils.extractTheNumber(payable.getText().toString()).contains("84150"));
        // Confirming the bill is a long press, the same as the ride's other actions.
        longPress(dialogView(R.id.factor_confirm));
        assertEquals("finished", service(501).getString("status"));
        assertEquals("239800", Backend.driver(1).getString("charge"));
        clickText(activity, "باشه", "سرویس با موفقیت به پایان رسید.");
        // the screen closes once the stored service count has been read
        for (int i = 0; i < 40 && fragment(activity, ServiceDetailsFragment.class) != null; i++) ServicesTest.passTime(activity, 10);
        assertNull(fragment(activity, ServiceDetailsFragment.class));
    }

    @Test
    public void meteredRideFinishesWithTheTaximeterFare() throws Exception {
        ServiceDetailsFragment details = open(502);
        reachAndPickUp(details);
        // Pickup on service 502 starts the taximeter screen instead of showing the finish bill.
        Intent taximeter = shadowOf(activity).getNextStartedActivity();
        // the taximeter screen covers the details: the activity under it is paused and stopped
        AppHost.started.pause().stop();
        assertEquals(TaximeterActivity.class.getName(), taximeter.getComponent().getClassName());
        // The service handed to the taximeter carries its price settings, including the lowest
        // fare.
        assertTrue(new JSONObject(((app.model.ServiceModel) taximeter.getSerializableExtra("serviceData")).priceConfig).has("lowest"));
        ActivityController<TaximeterActivity> meter = Robolectric.buildActivity(TaximeterActivity.class, taximeter).setup();
        // The taximeter screen starts its service, but Robolectric does not run it. The service is
        // built here with start id 1, and the stop intent after the finish with start id 2.
        Intent start = shadowOf(meter.get()).getNextStartedService();
        Robolectric.buildService(TaximeterService.class, start).create().startCommand(0, 1);
        // ending the trip at once: the fare is the price settings' lowest, 30,000
        ((View) meter.get().binding.finishButton).performLongClick();
        Intent stop = shadowOf(meter.get()).getNextStartedService();
        Robolectric.buildService(TaximeterService.class, stop).create().startCommand(0, 2);
        // Settles so the fare the stop sent is applied on the details screen below.
        AppHost.settle(activity);
        assertEquals(30000, service(502).getJSONObject("taximeter").getInt("price"));
        meter.pause().stop().destroy();
        // Bringing the details screen back shows the metered fare as the service price.
        AppHost.started.restart().resume();
        assertEquals("30000", details.serviceModel.price);
        click(activity, details.binding.finishButton);
        TextView total = (TextView) dialogView(R.id.factor_total);
        // 30,000 plus 9% tax (2,700) gives 32,700 on the bill.
        assertTrue(total.getText().toString(), app.util.DbUtils.extractTheNumber(total.getText().toString()).contains("32700"));
    }

    /** A driver who does not price rides himself (pricing 2) finishes this service. */
    private void finishUnpriced(int serviceId) throws Exception {
        // Stubbed before open, so the details screen reads pricing 2 when it loads.
        Backend.stub("/_stub/driver", new JSONObject().put("id", 1).put("pricing", 2));
        ServiceDetailsFragment details = open(serviceId);
        reachAndPickUp(details);
        click(activity, details.binding.finishButton);
    }

    @Test
    public void unpricedFinishOpensTheDiscountDialogWithItsLivePrice() throws Exception {
        finishUnpriced(502);
        DiscountDialogFragment discount = fragment(activity, DiscountDialogFragment.class);
        assertNotNull(discount);
        ((TextView) discount.binding.etPrice).setText("45000");
        // Runs the clock on 500 ms so the discounted price is worked out after the typing pause.
        ServicesTest.passTime(activity, 500);
        // 45,000 less the customer's fixed 15,000 discount
        assertTrue(app.util.DbUtils.extractTheNumber(discount.binding.tvDiscountedPrice.getText().toString()).contains("30000"));
        click(activity, discount.binding.btnCalculate);
        assertEquals("finished", service(502).getString("status"));
        // The price the driver typed is sent, not the discounted one.
        assertEquals("45000", service(502).getString("price"));
    }

    @Test
    public void pricedFinishWithoutFixedPriceAsksThenSendsThePrice() throws Exception {
        // Service 503 with pricing 2: finishing asks a yes/no question instead of opening the
        // discount dialog.
        finishUnpriced(503);
        clickText(activity, "بله");
        assertEquals("finished", service(503).getString("status"));
    }

    @Test
    public void zeroPriceFinishWithoutAMeteredFareIsRefused() throws Exception {
        ServiceDetailsFragment details = open(502);
        reachAndPickUp(details);
        click(activity, details.binding.finishButton);
        // Under the default pricing, 502 has no price and no metered fare yet. The confirmation
        // leads to a request for the amount, and the status stays accepted.
        clickText(activity, "بله", "از اتمام سرویس اطمینان دارید؟");
        assertTrue(dialogs().toString(), dialogs().contains("مبلغ سرویس را وارد کنید."));
        assertEquals("accepted", service(502).getString("status"));
    }

    @Test
    public void cancelWithoutReasonsAsksThenCancels() throws Exception {
        ServiceDetailsFragment details = open(501);
        click(activity, details.binding.cancelButton);
        // With no cancel reasons in the app settings, only a yes/no question is shown.
        assertTrue(dialogs().toString(), dialogs().contains("از لغو کردن سرویس اطمینان دارید؟"));
        clickText(activity, "لغو میکنم");
        assertEquals("cancelled", service(501).getString("status"));
        assertTrue(dialogs().toString(), dialogs().contains("سرویس لغو شد."));
    }

    @Test
    public void cancelWithPenaltyWarnsOfTheAmount() throws Exception {
        ServiceDetailsFragment details = open(502);
        click(activity, details.binding.cancelButton);
        // The warning shows the 20,000 penalty in Persian digits.
        assertTrue(dialogs().toString(), dialogs().toString().contains("۲۰,۰۰۰"));
        clickText(activity, "لغو میکنم");
        assertEquals("cancelled", service(502).getString("status"));
        // The penalty is taken from driver 1's charge.
        assertEquals("230000", Backend.driver(1).getString("charge"));
    }

    @Test
    public void cancelWithReasonsSendsTheChosenOneOrAsksForACall() throws Exception {
        // The reasons are stored as JSON text inside the app settings, hence toString on the
        // array.
        Backend.stub("/_stub/app", new JSONObject().put("reasonCancel", new JSONArray()
                .put(new JSONObject().put("id", 12).put("name", "مسافر نیامد"))
                .put(new JSONObject().put("id", 3).put("name", "مسیر طولانی است")).toString()));
        ServiceDetailsFragment details = open(501);
        click(activity, details.binding.cancelButton);
        assertTrue(dialogs().toString(), dialogs().contains("دلیل لغو سرویس را انتخاب کنید."));
        // the passenger did not come: a long warning, then the company calls the passenger
        clickText(activity, "مسافر نیامد");
        assertTrue(dialogs().toString(), dialogs().toString().contains("حداقل ۶ دقیقه منتظر"));
        clickText(activity, "لغو کردن");
        // The chosen reason led to a call request and no cancel, so the status stays accepted.
        assertTrue(service(501).getBoolean("callRequested"));
        assertEquals("accepted", service(501).getString("status"));
        click(activity, details.binding.cancelButton);
        clickText(activity, "مسیر طولانی است");
        clickText(activity, "لغو کردن");
        assertEquals("cancelled", service(501).getString("status"));
        // The reason is sent by its id (3), not by its place in the list.
        assertEquals(3, service(501).getInt("cancelReason"));
    }

    @Test
    public void voiceNoteIsDownloadedFromTheServer() throws Exception {
        // the phone's decoder reads the downloaded note as a one-second sound
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        ServiceDetailsFragment details = open(501);
        click(activity, details.binding.playVoiceButton);
        // The download runs off the main thread, so the test polls the file for up to 4 s of real
        // time.
        for (int i = 0; i < 40 && !voice(501).exists(); i++) Thread.sleep(100);
        AppHost.settle(activity);
        // More than 8,000 bytes written means the note body was saved, not just an empty file.
        assertTrue(voice(501).length() > 8000);
    }

    private File voice(int id) {
        // Notes are saved under the app directory's voice folder, named by service id.
        return new File(app.di.VehicleDocumentApi.getAppDirectory() + "voice/" + id);
    }

    @Test
    public void extrasOpenRouteCallOptionsAndSafety() throws Exception {
        ServiceDetailsFragment details = open(501);
        click(activity, details.binding.callButton);
        // The call opens the dialer with a tel: URI holding the customer's number.
        assertEquals("tel:09121110001", shadowOf(activity).getNextStartedActivity().getData().toString());
        click(activity, details.binding.routeButton);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        click(activity, details.binding.chatButton);
        assertNotNull(fragment(activity, app.chat.ui.ChatViewModelHolder.class));
        click(activity, details.binding.optionsButton);
        assertNotNull(dialogView(R.id.options_emergency));
        click(activity, dialogView(R.id.img_close));
        // Closing the options dialog removes its views, so the same lookup now gives null.
        assertNull(dialogView(R.id.options_emergency));
        // the trip-safety request, after its warning
        click(activity, details.binding.optionsButton);
        click(activity, dialogView(R.id.options_safety));
        // The safety request is sent only after yes is clicked on this warning.
        clickText(activity, "بله", "شما درخواست امنیت سفر ثبت کرده اید. آیا تأیید میکنید؟ لطفاً این گزینه را فقط در صورت نیاز واقعی استفاده کنید، زیرا استفاده نادرست ممکن است موجب مسدودی حساب شما شود.");
        assertTrue(service(501).getBoolean("safetyRequested"));
    }

    @Test
    public void onlinePaymentShowsOnTheScreen() throws Exception {
        ServiceDetailsFragment details = open(502);
        // The screen listens for a local broadcast; the extra set to true marks the fare as paid
        // online.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity)
                .sendBroadcast(new Intent("customerOnlinePayment").putExtra("customerOnlinePaymentValue", true));
        AppHost.settle(activity);
        assertEquals(activity.getString(R.string.online_paid), details.binding.paymentStatusText.getText().toString());
        assertEquals(View.VISIBLE, details.binding.paymentStatusText.getVisibility());
    }
}
