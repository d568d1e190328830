/*
 * Drives the driver finance screen end to end under Robolectric against a stubbed Backend. Each
 * test opens the drawer's finance item through openFinance, then clicks from the IbanForm's rows
 * into the IBAN dialog, the online charge, the card-to-card deposit and its history, or the
 * account report. Fragments are reached with find, which searches the whole activity, and dialog
 * texts with dialogText, which scans shown dialogs newest first. Results are checked on the views
 * and, where the backend keeps state, on the driver(n) record.
 */
package app.start;

import static app.start.AppHost.click;
import static app.start.AppHost.dialogView;
import static app.start.AppHost.dialogs;
import static app.start.AppHost.drawerItem;
import static app.start.AppHost.withText;
import static app.start.Backend.driver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.lottie.CardResultFragment;
import app.lottie.HistoryFragment;
import app.lottie.IbanForm;
import app.lottie.LottieFragment;
import app.lottie.SearchFieldController;
import app.lottie.SecondLottieFragment;
import ir.cybevik.taxi.R;
import ir.cybevik.taxi.activity.MainActivity;

/** The finance screen from the drawer: IBAN and settlement, online charge, card to card, reports. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {
    @Before
    public void seed() throws Exception {
        // Clears every stub before each test, so a driver record or a forced failure from one test
        // never reaches the next.
        Backend.reset();
    }

    /** The fragment of this class anywhere in the activity (bottom sheets and their children too). */
    static <T extends Fragment> T find(MainActivity activity, Class<T> type) {
        // A null result means no fragment of that class is attached, so the helper fails at once
        // with the class name instead of an NPE later.
        T fragment = AppHost.fragment(activity, type);
        if (fragment == null) throw new AssertionError("no " + type.getSimpleName() + " shown");
        return fragment;
    }

    /** The view with this text in the dialogs on screen. */
    static View dialogText(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back, so when several dialogs show the same text the top
        // one is returned and clicked.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            // Dismissed dialogs stay in the shown list, so they are skipped or a stale
            // confirmation could be matched.
            if (!dialogs.get(i).isShowing()) continue;
            View found = withText(dialogs.get(i).getWindow().getDecorView(), text);
            if (found != null) return found;
        }
        // The message lists the texts of the dialogs on screen, to show what was there instead.
        throw new AssertionError("no dialog shows \"" + text + "\": " + dialogs());
    }

    /**
     * Every test enters finance through here; the id picks which stubbed driver's data the screens
     * load, as driver 2 has no report or history rows.
     */
    static MainActivity openFinance(int driverId) throws Exception {
        // the drawer shows the finance row to a driver with finance access
        Backend.stub("/_stub/driver", new JSONObject().put("id", driverId).put("accessDriverFinance", 1));
        // The stub and the login come before start, so the started activity sees this driver and
        // offers the finance row.
        AppHost.loggedInBefore(driverId);
        MainActivity activity = AppHost.start();
        drawerItem(activity, R.id.driverFinanceItem);
        return activity;
    }

    @Test
    public void ibanIsRegisteredAndTheSettlementRequested() throws Exception {
        MainActivity activity = openFinance(1);
        View form = find(activity, IbanForm.class).getView();
        // The balance comes back formatted with Persian digits and grouping, which is why the
        // expected strings use them.
        assertEquals("۲۵۰,۰۰۰", ((TextView) form.findViewById(R.id.txt_charge)).getText().toString());
        assertEquals("اعتبار شما برای دریافت سرویس باید مثبت باشد.", ((TextView) form.findViewById(R.id.txt_guide)).getText().toString());

        // Tapping the form's main layout opens the IBAN input dialog that the next lines fill.
        click(activity, form.findViewById(R.id.main_layout));
        EditText sheba = dialogView(R.id.txt_card_number);
        // Ten digits: the dialog refuses it on the spot with an error under the field, and nothing
        // is sent.
        sheba.setText("7601700000");
        click(activity, dialogView(R.id.btn_submit));
        assertEquals("تعداد ارقام شماره شبا کمتر از ۲۴ است، لطفا آنرا اصلاح کنید.",
                ((TextInputLayout) dialogView(R.id.layout_sheba)).getError().toString());
        // 24 digits is accepted; the stored value below has the IR country prefix added in front.
        submitIban(activity, "760170000000000000000001");
        assertEquals("IR760170000000000000000001", driver(1).getString("IBAN"));
        dialogText("شماره شبا با موفقیت ثبت شد.");

        // After the IBAN is saved, the success dialog offers the settlement request, which needs a
        // second yes.
        click(activity, dialogText("ثبت درخواست تسویه حساب"));
        dialogText("راننده گرامی، از ثبت درخواست تسویه حساب اطمینان دارید؟");
        click(activity, dialogText("بله"));
        dialogText("درخواست تسویه 250,000 تومان ثبت شد.");
        // Settling the whole 250,000 balance leaves the stubbed charge at zero.
        assertEquals("0", driver(1).getString("charge"));
    }

    /** Types the IBAN into the open input dialog, sends it and confirms. */
    static void submitIban(MainActivity activity, String number) throws Exception {
        ((EditText) dialogView(R.id.txt_card_number)).setText(number);
        // Submitting a 24-digit number only opens a confirmation; nothing is stored until yes is
        // clicked.
        click(activity, dialogView(R.id.btn_submit));
        dialogText("از ثبت شماره شبا اطمینان دارید؟");
        click(activity, dialogText("بله"));
    }

    @Test
    public void anIbanWithWrongCheckDigitsIsRefused() throws Exception {
        MainActivity activity = openFinance(1);
        click(activity, find(activity, IbanForm.class).getView().findViewById(R.id.main_layout));
        // Same digits as the valid number except the check digits, 77 against 76, so only the
        // checksum refuses it.
        submitIban(activity, "770170000000000000000001");
        dialogText("شماره شبا معتبر نیست.");
        // The IBAN field stays empty, showing the refused number was never saved.
        assertEquals("", driver(1).getString("IBAN"));
    }

    @Test
    public void onlineChargeOpensThePaymentPageWithAmountAndDriver() throws Exception {
        MainActivity activity = openFinance(1);
        click(activity, find(activity, IbanForm.class).getView().findViewById(R.id.layout_online));
        View screen = find(activity, SearchFieldController.class).getView();
        // The three preset amounts come from the backend.
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.recycler_values)).getAdapter().getItemCount());
        EditText amount = screen.findViewById(R.id.et_amount);
        amount.setText("5000");
        // An amount of 5000 is not sent: the field is rewritten to ۱۰,۰۰۰ and the screen stays
        // open.
        click(activity, screen.findViewById(R.id.btn_submit));
        assertEquals("۱۰,۰۰۰", amount.getText().toString());
        amount.setText("50000");
        click(activity, screen.findViewById(R.id.btn_submit));
        // The payment button in the dialog that follows starts the browser intent read below.
        click(activity, dialogView(R.id.btn_payment));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The address ends with the amount 50000 and the driver id 1.
        assertEquals("http://127.0.0.1/pay50000/1", opened.getData().toString());
    }

    @Test
    public void cardToCardDepositIsSentAndListedInItsHistory() throws Exception {
        MainActivity activity = openFinance(1);
        click(activity, find(activity, IbanForm.class).getView().findViewById(R.id.layout_card_to_card));
        View info = find(activity, CardResultFragment.class).getView();
        // The owner name of the card to pay into, as the backend serves it.
        assertEquals("علی رضایی", ((TextView) info.findViewById(R.id.txt_card_owner)).getText().toString());
        RecyclerView prices = info.findViewById(R.id.recycler_values);
        assertEquals(3, prices.getAdapter().getItemCount());
        // Choosing the second preset carries its amount into the deposit form as ۵۰,۰۰۰.
        click(activity, prices.getChildAt(1).findViewById(R.id.txt_value));
        click(activity, info.findViewById(R.id.card_deposit_card));

        LottieFragment form = find(activity, LottieFragment.class);
        assertEquals("۵۰,۰۰۰", form.getBinding().priceInput.getText().toString());
        assertEquals("پس از واریز، کد پیگیری را ثبت کنید.", form.getBinding().guideText.getText().toString());
        // Eight digits make the form show a toast and send nothing; the 16-digit number that
        // follows passes.
        form.getBinding().cardNumberInput.setText("60379900");
        click(activity, form.getBinding().submitButton);
        assertEquals("شماره کارت را اصلاح کنید", ShadowToast.getTextOfLatestToast());
        form.getBinding().cardNumberInput.setText("6037990000003333");
        form.getBinding().bankNameInput.setText("ملی");
        form.getBinding().trackingCodeInput.setText("98765");
        click(activity, form.getBinding().submitButton);
        click(activity, dialogText("بله"));
        dialogText("واریزی شما ثبت شد و پس از بررسی به اعتبار شما افزوده می‌شود.");
        // A successful send clears the tracking code, so the same deposit cannot be sent twice by
        // a second tap.
        assertEquals("", form.getBinding().trackingCodeInput.getText().toString());

        click(activity, info.findViewById(R.id.card_history_card));
        View history = find(activity, HistoryFragment.class).getView();
        // Flipper child 3 holds the list; the other tests read 1 as empty and 2 as error.
        assertEquals(3, ((ViewFlipper) history.findViewById(R.id.flipper)).getDisplayedChild());
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        assertEquals(4, rows.getAdapter().getItemCount());
        // Rows 0, 2 and 3 cover the under-review, rejected and approved statuses.
        assertEquals("در حال بررسی", status(rows, 0));
        assertEquals("رد شده", status(rows, 2));
        assertEquals("تایید شده", status(rows, 3));
    }

    @Test
    public void aReplyStatusTheAppDoesNotKnowIsShownAsUnderReview() throws Exception {
        // A reply status of 3 is stubbed for tracking code 333, a value the app has no label for.
        Backend.stub("/_stub/finance/reply", new JSONObject().put("driverId", 1).put("trackingCode", "333").put("replyStatus", 3));
        MainActivity activity = openFinance(1);
        click(activity, find(activity, IbanForm.class).getView().findViewById(R.id.layout_card_to_card));
        click(activity, find(activity, CardResultFragment.class).getView().findViewById(R.id.card_history_card));
        // The unknown status falls back to the under-review label.
        assertEquals("در حال بررسی", status(find(activity, HistoryFragment.class).getView().findViewById(R.id.recyclerView), 0));
    }

    static String status(RecyclerView rows, int position) {
        // Off-screen rows have no view holder, so the list is scrolled and the looper run until
        // the row is laid out.
        rows.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Reading the holder by adapter position, not by child index, keeps this right after
        // scrolling.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_status)).getText().toString();
    }

    @Test
    public void accountReportListsTheLastWeek() throws Exception {
        MainActivity activity = openFinance(1);
        click(activity, find(activity, IbanForm.class).getView().findViewById(R.id.card_report));
        View report = find(activity, SecondLottieFragment.class).getView();
        // Child 3 is the filled list; the stub holds two rows for driver 1.
        assertEquals(3, ((ViewFlipper) report.findViewById(R.id.viewFlipper)).getDisplayedChild());
        RecyclerView rows = report.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("کمیسیون سفر", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_reason)).getText().toString());
        // Only the start is compared, so whatever follows the signed amount is not pinned.
        assertTrue(((TextView) rows.getChildAt(1).findViewById(R.id.txt_amount_row)).getText().toString().startsWith("+ ۱۵۰,۰۰۰"));
    }

    @Test
    public void accountReportOfADriverWithoutRowsIsEmpty() throws Exception {
        // Driver 2 has no rows, so the flipper shows child 1, the empty view.
        MainActivity activity = openFinance(2);
        click(activity, find(activity, IbanForm.class).getView().findViewById(R.id.card_report));
        assertEquals(1, ((ViewFlipper) find(activity, SecondLottieFragment.class).getView().findViewById(R.id.viewFlipper)).getDisplayedChild());
    }

    @Test
    public void accountReportShowsTheErrorViewWhenTheServerFails() throws Exception {
        MainActivity activity = openFinance(1);
        // The failure stub is set after the finance screen has loaded and before the click, so
        // only the report request fails.
        Backend.stub("/_stub/fail", new JSONObject().put("path", "/api/taxi/v1/account/report"));
        click(activity, find(activity, IbanForm.class).getView().findViewById(R.id.card_report));
        assertEquals(2, ((ViewFlipper) find(activity, SecondLottieFragment.class).getView().findViewById(R.id.viewFlipper)).getDisplayedChild());
    }

    @Test
    public void paymentHistoryShowsTheEmptyViewAndTheErrorViewWhenTheServerFails() throws Exception {
        MainActivity activity = openFinance(2);
        // Driver 2 first gets an empty history, child 1.
        click(activity, find(activity, IbanForm.class).getView().findViewById(R.id.layout_card_to_card));
        View info = find(activity, CardResultFragment.class).getView();
        click(activity, info.findViewById(R.id.card_history_card));
        assertEquals(1, ((ViewFlipper) find(activity, HistoryFragment.class).getView().findViewById(R.id.flipper)).getDisplayedChild());
        // The same screen then reloads with its request failing, and the flipper moves to the
        // error child 2.
        Backend.stub("/_stub/fail", new JSONObject().put("path", "/api/taxi/v1/payment/history"));
        click(activity, info.findViewById(R.id.card_history_card));
        assertEquals(2, ((ViewFlipper) find(activity, HistoryFragment.class).getView().findViewById(R.id.flipper)).getDisplayedChild());
    }
}
