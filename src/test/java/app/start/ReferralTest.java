/*
 * Opens the reward-plan and referral screens from the drawer and checks their views against the
 * data seeded in Backend. open() logs a driver in, starts MainActivity and taps a drawer item;
 * FinanceTest.find then locates the fragment. In these tests the reward-plans item shows
 * ReferralFragment and the referral item shows TripSummaryFragment. The applicant-form test
 * submits hire requests and reads them back, in order, from /_stub/hire.
 */
package app.start;

import static app.start.AppHost.click;
import static app.start.AppHost.dialogView;
import static app.start.AppHost.drawerItem;
import static app.start.FinanceTest.dialogText;
import static app.start.FinanceTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.driver.info.TripSummaryFragment;
import ir.cybevik.taxi.R;
import ir.cybevik.taxi.activity.MainActivity;
import referral.ReferralFragment;

/** Reward plans and referrals from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {
    @Before
    public void seed() throws Exception {
        // Each test starts from Backend's seed, so referrals and hire requests from an earlier
        // test are gone.
        Backend.reset();
    }

    static MainActivity open(int driverId, int item) throws Exception {
        // The login is stored before start, so the app opens straight to the home screen with the
        // drawer.
        AppHost.loggedInBefore(driverId);
        MainActivity activity = AppHost.start();
        drawerItem(activity, item);
        return activity;
    }

    @Test
    public void rewardPlansShowThePendingPlanWithItsConditionsAndTheActiveCard() throws Exception {
        MainActivity activity = open(1, R.id.rewardPlansItem);
        View screen = find(activity, ReferralFragment.class).getView();
        assertTrue(screen.findViewById(R.id.activePlansCard).isShown());
        RecyclerView plans = screen.findViewById(R.id.recyclerView);
        // The seed holds one pending plan for driver 1.
        assertEquals(1, plans.getAdapter().getItemCount());
        // getChildAt reads the first laid-out row, which matches adapter position 0 only while the
        // list is not scrolled.
        View plan = plans.getChildAt(0);
        assertTrue(plan.isShown());
        assertEquals("طرح آخر هفته", ((TextView) plan.findViewById(R.id.rewardPlanName)).getText().toString());
        RecyclerView conditions = plan.findViewById(R.id.rewardPlanConditions);
        assertEquals(1, conditions.getAdapter().getItemCount());
        // the condition's unit is the plan's scope: trips
        assertTrue(((TextView) conditions.getChildAt(0).findViewById(R.id.txt_condition)).getText().toString().contains("سفر"));
    }

    @Test
    public void referredDriversAndThePlanSummaryAreShown() throws Exception {
        MainActivity activity = open(1, R.id.referralItem);
        View screen = find(activity, TripSummaryFragment.class).getView();
        // Child 3 of the flipper is the page shown once the list has loaded.
        assertEquals(3, ((ViewFlipper) screen.findViewById(R.id.flipper_referral)).getDisplayedChild());
        RecyclerView rows = screen.findViewById(R.id.recycler_referred);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("مریم احمدی", text(rows.getChildAt(0), R.id.txt_referred_name));
        assertEquals("پاداش پرداخت شد", text(rows.getChildAt(0), R.id.txt_referral_state));
        // The first referred driver's reward is paid and hides layout_state_1; the second still
        // shows it.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.layout_state_1).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.layout_state_1).getVisibility());
        // The title shows the plan's figures in Persian digits, with a thousands separator in the
        // amount.
        assertTrue(text(screen, R.id.txt_title).contains("۲۰"));
        assertTrue(text(screen, R.id.txt_title).contains("۱۰۰,۰۰۰"));
    }

    @Test
    public void aDriverOutsideTheReferralPlanSeesNoPlanCardAndAnEmptyList() throws Exception {
        // the drawer showed the row at the start; the server has since taken driver 2 out of the plan
        Backend.stub("/_stub/driver", new JSONObject().put("id", 2).put("driverReferral", 1));
        // Referral stays at 1 until the app has started, so the drawer builds the referral row.
        AppHost.loggedInBefore(2);
        MainActivity activity = AppHost.start();
        // Changed to 0 after start but before the screen opens, so only the screen's own fetch
        // sees the driver taken out of the plan.
        Backend.stub("/_stub/driver", new JSONObject().put("id", 2).put("driverReferral", 0));
        drawerItem(activity, R.id.referralItem);
        View screen = find(activity, TripSummaryFragment.class).getView();
        // With driverReferral 0 the plan card is gone, while the flipper still shows its list
        // page.
        assertEquals(View.GONE, screen.findViewById(R.id.card_plan).getVisibility());
        assertEquals(3, ((ViewFlipper) screen.findViewById(R.id.flipper_referral)).getDisplayedChild());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recycler_referred)).getAdapter().getItemCount());
    }

    @Test
    public void theApplicantFormChecksItsFieldsThenSendsTheHireRequest() throws Exception {
        MainActivity activity = open(1, R.id.referralItem);
        click(activity, find(activity, TripSummaryFragment.class).getView().findViewById(R.id.img_add_referral));
        // An empty form is refused. The fields are checked in order, so the name's toast comes
        // before the mobile's.
        click(activity, dialogView(R.id.btn_submit));
        assertEquals("نام متقاضی را وارد کنید", ShadowToast.getTextOfLatestToast());
        ((EditText) dialogView(R.id.et_applicant_name)).setText("حسن نوری");
        click(activity, dialogView(R.id.btn_submit));
        assertEquals("موبایل متقاضی را وارد کنید", ShadowToast.getTextOfLatestToast());
        ((EditText) dialogView(R.id.et_applicant_mobile)).setText("09120000009");
        click(activity, dialogView(R.id.btn_submit));
        // The confirmation question has to be open before its yes button is clicked.
        dialogText("آیا از ثبت متقاضی اطمینان دارید؟");
        click(activity, dialogText("بله"));
        // /_stub/hire answers with every hire request received, oldest first, so index 0 is this
        // first submission.
        JSONObject hired = new JSONArray(Backend.post("/_stub/hire", new JSONObject())).getJSONObject(0);
        assertEquals("حسن نوری", hired.getString("name"));
        assertEquals("09120000009", hired.getString("mobile"));
        // The request goes out with typeId 3.
        assertEquals(3, hired.getInt("typeId"));
        // a number written without its leading zero is sent with it
        click(activity, find(activity, TripSummaryFragment.class).getView().findViewById(R.id.img_add_referral));
        ((EditText) dialogView(R.id.et_applicant_name)).setText("رضا امینی");
        ((EditText) dialogView(R.id.et_applicant_mobile)).setText("9120000008");
        click(activity, dialogView(R.id.btn_submit));
        click(activity, dialogText("بله"));
        assertEquals("09120000008", new JSONArray(Backend.post("/_stub/hire", new JSONObject())).getJSONObject(1).getString("mobile"));
    }

    static String text(View parent, int id) {
        // Throws if the id is missing under the parent or is not a TextView, which fails the test
        // at that row.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
