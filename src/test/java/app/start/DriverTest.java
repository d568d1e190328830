/*
 * Drives the driver's screens the way a user would: through the drawer, taps, dialogs, dropdown
 * choices, typed fields, and camera or gallery results answered through Robolectric's shadows.
 * Server state is prepared either by `asDriver`, which calls the API over HTTP with a token for
 * driver 1, or by backend stub routes acting as the operator. The outcome is read back from the
 * screen, from the backend's driver record and from the app's preferences. Much of the work
 * happens on other threads, so `waitFor` repeats settle-and-poll until a row or label appears.
 * Rows are matched by their joined texts rather than by position whenever the order isn't part of
 * the check.
 */
package app.start;

import static app.start.AppHost.click;
import static app.start.AppHost.dialogs;
import static app.start.AppHost.drawerItem;
import static app.start.AppHost.fragment;
import static app.start.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.document.DocumentUploadFragment;
import app.driver.info.DriverInfoFragment;
import app.driver.info.SortFilterFragment;
import app.driver.info.VehicleListFragment;
import binding.NearbyBinding;
import ir.cybevik.taxi.R;
import ir.cybevik.taxi.activity.MainActivity;

/**
 * The driver's screens from the drawer: driver info and its second mobile, the vehicle list with
 * its requests, the add/edit vehicle sheet with its document uploads, and the suggested stations.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriverTest {
    @Before
    public void seed() throws Exception {
        Backend.reset();
    }

    // ---- helpers: what a user sees and touches ----

    /** Presses the first (confirm) button of the message dialog on top. */
    static void confirmDialog(MainActivity activity) throws Exception {
        // Clicks the confirm id in the latest dialog shown. An earlier dialog still open
        // underneath is not touched.
        click(activity, ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
    }

    /** Lays out a list and returns the texts of each of its rows. */
    static List<String> rows(RecyclerView list) {
        // Laying the list out 20000 tall lets all its rows become children. The child index then
        // matches the row order from the top, which `row` relies on when it returns getChildAt(i).
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(text(list.getChildAt(i)));
        return rows;
    }

    static String text(View view) {
        // Each row becomes one string with its texts joined by " | ", so a check can match any
        // part of the row.
        return String.join(" | ", texts(view));
    }

    static View row(RecyclerView list, String containing) {
        List<String> texts = rows(list);
        for (int i = 0; i < texts.size(); i++) {
            // Returns the first row containing the text. With none, the error lists every row seen
            // so a failure shows what the list held.
            if (texts.get(i).contains(containing)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + containing + " in " + texts);
    }

    /** A call the driver's app makes as driver 1 from elsewhere (another phone), with its token. */
    static JSONObject asDriver(int driverId, String path, JSONObject body) throws Exception {
        // The login stub issues an access token for the given driver. It goes into the
        // Authorization header exactly as returned.
        String token = Backend.stub("/_stub/login", new JSONObject().put("driverId", driverId)).getString("access_token");
        HttpURLConnection connection = (HttpURLConnection) new URL(Backend.start() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The reply is read as UTF-8 JSON. A non-2xx status makes getInputStream throw, so a
        // refused setup call fails the test at once.
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Runs the app until the condition holds (work on other threads: diffs, compression, uploads). */
    static void waitFor(MainActivity activity, java.util.function.BooleanSupplier condition) throws Exception {
        // Gives up after 20 seconds. Each round settles the main looper and sleeps 50 ms, so
        // background work has time to post its results back.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            AppHost.settle(activity);
            Thread.sleep(50);
        }
    }

    static boolean hasRow(RecyclerView list, String containing) {
        for (String row : rows(list)) {
            if (row.contains(containing)) return true;
        }
        return false;
    }

    /** Chooses an entry of a dropdown as a tap on it does. */
    static void choose(MainActivity activity, android.widget.AutoCompleteTextView field, String name) throws Exception {
        android.widget.ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Items are compared by their String.valueOf, the same text the dropdown shows. The
            // item listener is then called directly with the position as both position and id, and
            // a null AdapterView.
            if (name.equals(String.valueOf(adapter.getItem(i)))) {
                field.getOnItemClickListener().onItemClick(null, field, i, i);
                AppHost.settle(activity);
                return;
            }
        }
        List<Object> offered = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) offered.add(adapter.getItem(i));
        // With no match, the error lists every entry the adapter offered.
        throw new AssertionError(name + " not offered: " + offered);
    }


    static JSONObject request(String color, String plaqueTwo) throws Exception {
        // Builds a new-vehicle request body (carId 0) for asDriver. Only the colour and the second
        // plate part vary between callers.
        return new JSONObject().put("carId", 0).put("carClassId", 1).put("carKind", 3).put("color", color)
                .put("productionDate", "1402").put("plaquePart1", plaqueTwo).put("plaquePart2", "س").put("plaquePart3", "555")
                .put("plaquePart4", "33").put("vinCard", "NAAM01CA0KK000077").put("ownerName", "علی رضایی").put("ownerNational", "0012345678");
    }

    /** A JPEG of the given size in the app's cache, as a gallery or the camera would give. */
    static File photo(File file, int width, int height) throws Exception {
        // A blue image with a yellow rectangle over its middle half, so the file has real content
        // to crop and compress. mkdirs creates any missing cache folders before writing; quality
        // 95 keeps the file non-trivial in size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLUE);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Color.YELLOW);
        canvas.drawRect(width / 4f, height / 4f, width * 3 / 4f, height * 3 / 4f, paint);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** The system's side of an activity the app started for a result: answers it. */
    static ShadowActivity.IntentForResult started(MainActivity activity) {
        // Each call takes the next activity started for a result, so successive calls see the
        // picker and then the crop screen in turn.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("nothing was started", next);
        return next;
    }

    /** Taps a document row and chooses the camera (0) or the gallery (1); returns what the app started. */
    static ShadowActivity.IntentForResult pick(MainActivity activity, View row, int source) throws Exception {
        click(activity, row);
        // The source dialog's list is answered by index: 0 for the camera, 1 for the gallery, as
        // pick's callers pass.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(source);
        AppHost.settle(activity);
        return started(activity);
    }

    /** Runs the crop screen the app started and hands its result back; returns the result. */
    static Intent crop(MainActivity activity) throws Exception {
        ShadowActivity.IntentForResult next = started(activity);
        // The crop screen must be UCropActivity. It is created from the app's own intent, and
        // whatever result intent it holds is handed back to the app as RESULT_OK.
        assertEquals(UCropActivity.class.getName(), next.intent.getComponent().getClassName());
        UCropActivity screen = Robolectric.buildActivity(UCropActivity.class, next.intent).create().get();
        Intent result = shadowOf(screen).getResultIntent();
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, result);
        AppHost.settle(activity);
        return result;
    }

    static MainActivity startAsDriver1() throws Exception {
        // Every test here begins with driver 1 logged in and the activity started.
        AppHost.loggedInBefore(1);
        return AppHost.start();
    }

    static DriverInfoFragment openDriverInfo(MainActivity activity) throws Exception {
        // The menuItem13 drawer item opens DriverInfoFragment, and its actionCard leads on to
        // VehicleListFragment.
        drawerItem(activity, R.id.menuItem13);
        return fragment(activity, DriverInfoFragment.class);
    }

    static VehicleListFragment openVehicles(MainActivity activity) throws Exception {
        click(activity, openDriverInfo(activity).binding.actionCard);
        return fragment(activity, VehicleListFragment.class);
    }

    // ---- 1. driver info and the second mobile ----

    @Test
    public void driverInfoShowsTheServersDataAndSetsTheSecondMobile() throws Exception {
        // The info screen shows driver 1's name and car type from the server, and a prompt while
        // no second mobile is set.
        MainActivity activity = startAsDriver1();
        DriverInfoFragment info = openDriverInfo(activity);
        assertEquals("علی رضایی", info.binding.nameText.getText().toString());
        assertEquals("پژو ۴۰۵", info.binding.carTypeText.getText().toString());
        assertTrue(info.binding.secondMobileText.getText().toString().contains("برای ثبت شماره موبایل دوم"));

        // The icon beside the second mobile opens the input dialog on its mobile page.
        info.binding.editIbanIcon.performClick();
        // The dialog opened by the icon is the latest one shown; its mobile field and submit
        // button are read from it.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_mobile)).setText("09121112233");
        click(activity, input.findViewById(R.id.btn_submit));

        // A saved number is written in three places: the backend's driver record, the preferences
        // and the info text. The info text shows it grouped as 4, 3 and 4 digits.
        assertTrue(dialogs().contains("شماره موبایل دوم با موفقیت ثبت شد."));
        assertEquals("09121112233", Backend.driver(1).getString("mobileDriver2"));
        assertEquals("09121112233", AppHost.prefs().getString("mobileDriver2", ""));
        assertEquals("0912 111 2233", info.binding.secondMobileText.getText().toString());
        AppHost.screenshot(activity, "driver-info");
    }

    @Test
    public void secondMobileChecks() throws Exception {
        // Only the dialog's own checks and the server's refusal are exercised; nothing must reach
        // the driver record.
        MainActivity activity = startAsDriver1();
        DriverInfoFragment info = openDriverInfo(activity);
        info.binding.editIbanIcon.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        // Too short: the dialog stays with the field's error, nothing is sent.
        ((EditText) input.findViewById(R.id.et_mobile)).setText("0912111");
        // Seven digits are under the eleven required, so the dialog stays open with the length
        // error on the field's layout.
        click(activity, input.findViewById(R.id.btn_submit));
        assertTrue(input.isShowing());
        assertEquals("تعداد ارقام شماره موبایل کمتر از ۱۱ است، لطفا آنرا اصلاح کنید.",
                String.valueOf(((TextInputLayout) input.findViewById(R.id.layout_mobile)).getError()));
        // Typing clears the error; the driver's own number is refused by the server.
        ((EditText) input.findViewById(R.id.et_mobile)).setText("09120000001");
        // Setting new text clears the layout's error before any submit.
        assertNull(((TextInputLayout) input.findViewById(R.id.layout_mobile)).getError());
        click(activity, input.findViewById(R.id.btn_submit));
        assertTrue(dialogs().contains("شماره موبایل دوم نمی‌تواند با شماره اصلی یکسان باشد."));
        // The server refuses the driver's own main number, so the driver record keeps its empty
        // second mobile.
        assertEquals("", Backend.driver(1).getString("mobileDriver2"));
    }

    // ---- 2. the vehicle list: vehicles, requests, active vehicle, seen ----

    @Test
    public void vehicleListShowsVehiclesAndRequestsAndMarksAReviewedRequestSeen() throws Exception {
        // A request the driver sent before, which the operator approved.
        int requestId = asDriver(1, "/api/taxi/v1/car/requests", request("آبی", "77")).getJSONObject("data").getInt("requestId");
        // Review status 1 approves the request, which then shows as approved in the list.
        Backend.stub("/_stub/car/review", new JSONObject().put("requestId", requestId).put("status", 1));
        MainActivity activity = startAsDriver1();
        VehicleListFragment list = openVehicles(activity);
        RecyclerView rows = list.binding.vehicleList;
        AppHost.screenshot(activity, "driver-vehicles");
        List<String> shown = rows(rows);
        // The list holds four rows: the reviewed request first, then three vehicles. Only the
        // vehicle marked as active carries the active label.
        assertEquals(shown.toString(), 4, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("وضعیت: تایید شده") && shown.get(0).contains("رنگ: آبی"));
        assertTrue(text(row(rows, "پژو ۴۰۵")).contains("خودروی فعال"));
        assertFalse(text(row(rows, "پراید")).contains("خودروی فعال"));
        assertTrue(hasRow(rows, "سمند"));

        // Tapping the reviewed request marks it seen; the list comes back without it.
        click(activity, row(rows, "تایید شده"));
        waitFor(activity, () -> !hasRow(rows, "تایید شده"));
        assertEquals(3, rows(rows).size());
    }

    @Test
    public void aPendingRequestCannotBeMarkedSeen() throws Exception {
        // A request sent but never reviewed stays pending.
        asDriver(1, "/api/taxi/v1/car/requests", request("آبی", "77"));
        MainActivity activity = startAsDriver1();
        RecyclerView rows = openVehicles(activity).binding.vehicleList;
        // Tapping a pending request only shows the not-yet-reviewed message; its row stays in the
        // list.
        click(activity, row(rows, "در انتظار بررسی"));
        assertTrue(dialogs().contains("درخواست هنوز بررسی نشده است."));
        assertTrue(hasRow(rows, "در انتظار بررسی"));
    }

    @Test
    public void settingAnotherVehicleActiveAsksTheServerAndShowsItPending() throws Exception {
        MainActivity activity = startAsDriver1();
        VehicleListFragment list = openVehicles(activity);
        RecyclerView rows = list.binding.vehicleList;
        // Tapping an inactive vehicle opens the sheet for it. The active switch is marked pressed
        // before the click, as a finger press would leave it.
        click(activity, row(rows, "پراید"));
        DocumentUploadFragment sheet = fragment(activity, DocumentUploadFragment.class);
        View active = sheet.binding.vehicleForm.autoUploadSwitch;
        active.setPressed(true);
        click(activity, active);
        // After the confirm, the sheet closes and the vehicle's row shows pending activation.
        confirmDialog(activity);
        waitFor(activity, () -> hasRow(rows, "در انتظار فعال سازی"));
        assertNull(fragment(activity, DocumentUploadFragment.class));
        // Approving activation of car 13 through the stub returns its record, which must hold
        // active 2 after the request.
        JSONObject car = Backend.stub("/_stub/car/approveActive", new JSONObject().put("carId", 13));
        assertEquals(2, car.getInt("active"));
    }

    // ---- 3. the add/edit vehicle sheet ----

    @Test
    public void addVehicleWithDocumentsFromGalleryAndCameraAndSeeItPending() throws Exception {
        // The camera permission is granted up front, so choosing the camera starts it instead of
        // asking.
        MainActivity activity = startAsDriver1();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        VehicleListFragment list = openVehicles(activity);
        click(activity, list.binding.actionButton);
        DocumentUploadFragment sheet = fragment(activity, DocumentUploadFragment.class);
        NearbyBinding binding = sheet.binding;
        NearbyBinding.VehicleForm form = binding.vehicleForm;
        // A new vehicle is entered in two steps shown by stepLabel: the form first, then the
        // document uploads.
        assertEquals("مرحله ۱ از ۲", binding.stepLabel.getText().toString());

        // Step 1: class and brand from the server's catalog, the fields, the checks.
        choose(activity, form.provinceInput, "سواری");
        // Class and brand come from the server's catalog through the dropdowns. The fields are
        // then filled as they stand in the binding.
        choose(activity, form.typeInput, "پراید");
        form.changedTextInput.setText("سفید");
        form.vehiclePriceInput.setText("98");
        form.ownerNumberInput.setText("NAAM01CA0KK000099");
        form.vehicleDateInput.setText("44");
        form.ownerNationalIdInput.setText("321");
        form.finalPriceInput.setText("ط");
        form.ownerOcuNumberInput.setText("12");
        // Ticking allCheckBox fills ownerAddressInput with the driver's name from the profile.
        click(activity, form.allCheckBox);
        assertEquals("علی رضایی", form.ownerAddressInput.getText().toString());
        click(activity, binding.searchButton);
        // The two digits typed in vehiclePriceInput are refused by the year check, which asks for
        // four. Four digits below pass it.
        assertEquals("لطفا سال تولید ۴ رقمی را وارد کنید", binding.formHolder.errorText.getText().toString());
        form.vehiclePriceInput.setText("1398");
        click(activity, binding.searchButton);

        // Step 2: the server's document titles.
        waitFor(activity, () -> "مرحله ۲ از ۲".equals(binding.stepLabel.getText().toString()));
        // Step 2 lists the server's three document titles, each first offering to choose a
        // picture.
        RecyclerView documents = binding.documentList.recycler;
        waitFor(activity, () -> rows(documents).size() == 3);
        assertTrue(rows(documents).get(0), rows(documents).get(0).contains("کارت خودرو - انتخاب تصویر"));

        // The car card from the gallery: picked, cropped, compressed, uploaded.
        ShadowActivity.IntentForResult gallery = pick(activity, row(documents, "کارت خودرو"), 1);
        // The gallery choice starts ACTION_GET_CONTENT. Its answer is a file Uri to a 1000×800
        // picture, which the app sends through the crop screen before uploading.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File picked = photo(new File(activity.getCacheDir(), "gallery.jpg"), 1000, 800);
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        AppHost.settle(activity);
        crop(activity);
        waitFor(activity, () -> hasRow(documents, "کارت خودرو - آپلود شد"));

        // The insurance from the camera.
        ShadowActivity.IntentForResult camera = pick(activity, row(documents, "بیمه نامه"), 0);
        // The camera choice starts ACTION_IMAGE_CAPTURE with an output Uri in its extras.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera app writes the picture to the Uri it was handed.
        File shot = photo(new File(activity.getCacheDir(), "shot.jpg"), 600, 600);
        // The picture's bytes are written to the app's output Uri. The result then comes back with
        // no data intent, as camera apps return.
        try (OutputStream out = activity.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(java.nio.file.Files.readAllBytes(shot.toPath()));
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppHost.settle(activity);
        crop(activity);
        waitFor(activity, () -> hasRow(documents, "بیمه نامه - آپلود شد"));

        // The backend holds both uploads for request 501: the first under title 1, both as
        // image/jpeg and both non-empty.
        JSONArray held = new JSONArray(Backend.post("/_stub/car/documents", new JSONObject().put("requestId", 501)));
        assertEquals(2, held.length());
        assertEquals(1, held.getJSONObject(0).getInt("titleId"));
        assertEquals("image/jpeg", held.getJSONObject(0).getString("contentType"));
        assertTrue(held.getJSONObject(0).getInt("size") > 0 && held.getJSONObject(1).getInt("size") > 0);

        // Done: the list shows the request pending.
        click(activity, binding.doneButton);
        // Done closes the sheet, and the list then shows the new request pending with its colour.
        assertNull(fragment(activity, DocumentUploadFragment.class));
        waitFor(activity, () -> hasRow(list.binding.vehicleList, "در انتظار بررسی"));
        assertTrue(hasRow(list.binding.vehicleList, "رنگ: سفید"));
    }

    @Test
    public void cancellingTheSheetAsksFirstThenCloses() throws Exception {
        // Cancelling the sheet asks first.
        MainActivity activity = startAsDriver1();
        click(activity, openVehicles(activity).binding.actionButton);
        click(activity, fragment(activity, DocumentUploadFragment.class).binding.vehicleForm.cancelButton);
        // Only the OK button of the are-you-sure dialog closes the sheet.
        AppHost.clickText(activity, activity.getString(R.string.text_ok), activity.getString(R.string.text_msg_are_you_sure));
        assertNull(fragment(activity, DocumentUploadFragment.class));
    }

    @Test
    public void aMotorcycleTakesTheMotorPlateAndNoVin() throws Exception {
        // The motorcycle class changes which fields the form shows and how the plate is built.
        MainActivity activity = startAsDriver1();
        click(activity, openVehicles(activity).binding.actionButton);
        DocumentUploadFragment sheet = fragment(activity, DocumentUploadFragment.class);
        NearbyBinding binding = sheet.binding;
        NearbyBinding.VehicleForm form = binding.vehicleForm;
        choose(activity, form.provinceInput, "موتور");
        assertEquals(View.VISIBLE, binding.formHolder.motorPlateLayout.getVisibility());
        assertEquals(View.GONE, binding.formHolder.iranPlateLayout.getVisibility());
        // Choosing the motorcycle class shows the motor plate layout and hides the car plate and
        // the VIN field.
        assertEquals(View.GONE, binding.formHolder.vinField.getVisibility());
        choose(activity, form.typeInput, "هوندا ۱۲۵");
        form.changedTextInput.setText("قرمز");
        form.vehiclePriceInput.setText("1400");
        form.ownerCityInput.setText("12");
        form.ownerOperationNumberInput.setText("45678");
        click(activity, binding.searchButton);
        // A two-digit ownerCityInput fails the motor plate check. With three digits the request
        // goes through.
        assertEquals("لطفا پلاک موتور را به درستی وارد کنید", binding.formHolder.errorText.getText().toString());
        form.ownerCityInput.setText("123");
        click(activity, binding.searchButton);
        waitFor(activity, () -> "مرحله ۲ از ۲".equals(binding.stepLabel.getText().toString()));
        // The sent request is read back from the car list's activeRequests. The motor plate is the
        // two fields joined, "123" and "45678" giving "12345678", with an empty VIN and carClassId
        // 2.
        JSONObject sent = asDriver(1, "/api/taxi/v1/car/list", new JSONObject()).getJSONObject("data").getJSONArray("activeRequests").getJSONObject(0);
        assertEquals("12345678", sent.getString("plaquePart1"));
        assertEquals("", sent.getString("vinCard"));
        assertEquals(2, sent.getInt("carClassId"));
    }

    @Test
    public void aRejectedRequestIsEditedAndSentAgain() throws Exception {
        // The request is rejected through the stub with one reason. Its row lists that reason as a
        // bullet.
        int requestId = asDriver(1, "/api/taxi/v1/car/requests", request("آبی", "77")).getJSONObject("data").getInt("requestId");
        Backend.stub("/_stub/car/review", new JSONObject().put("requestId", requestId).put("status", 2)
                .put("rejectReasons", new JSONArray().put("رنگ خودرو با کارت آن نمی خواند")));
        MainActivity activity = startAsDriver1();
        VehicleListFragment list = openVehicles(activity);
        RecyclerView rows = list.binding.vehicleList;
        View rejected = row(rows, "رد شده");
        assertTrue(rows(rows).get(0).contains("• رنگ خودرو با کارت آن نمی خواند"));
        // Only the row's tap-to-edit text opens the sheet, prefilled from the rejected request.
        click(activity, rejected.findViewById(R.id.vehicle_tap_to_edit_text));

        DocumentUploadFragment sheet = fragment(activity, DocumentUploadFragment.class);
        NearbyBinding.VehicleForm form = sheet.binding.vehicleForm;
        assertEquals("آبی", form.changedTextInput.getText().toString());
        form.changedTextInput.setText("سبز");
        click(activity, sheet.binding.searchButton);
        // Resubmitting with a new colour and pressing done replaces the rejected row with a
        // pending one in the new colour.
        waitFor(activity, () -> "مرحله ۲ از ۲".equals(sheet.binding.stepLabel.getText().toString()));
        click(activity, sheet.binding.doneButton);
        waitFor(activity, () -> hasRow(rows, "در انتظار بررسی"));
        assertTrue(hasRow(rows, "رنگ: سبز"));
        assertFalse(hasRow(rows, "رد شده"));
    }

    // ---- 4. suggested stations ----

    @Test
    public void suggestedStationsAreSortedAndOneIsChosen() throws Exception {
        MainActivity activity = startAsDriver1();
        // The last position is written to preferences before the station sheet opens, so the list
        // is built from it.
        AppHost.prefs().edit().putFloat("lastLat", 35.7000f).putFloat("lastLang", 51.3380f).commit();
        click(activity, HomeTest.home(activity).binding.actionIcon); // the home's action icon
        SortFilterFragment stations = fragment(activity, SortFilterFragment.class);
        // Advancing the main looper by 400 ms runs work the sheet posted with a delay before the
        // first rows are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        AppHost.settle(activity);
        RecyclerView list = (RecyclerView) stations.binding.recyclerView;

        waitFor(activity, () -> rows(list).size() == 3);
        // By driver count (the default): station 102 has a driver, so it comes last.
        assertTrue(rows(list).get(2), rows(list).get(2).contains("۱۰۲"));
        // radioThird sorts by station code, so the rows read 101, 102, 103.
        click(activity, activity.findViewById(R.id.radioThird));
        assertTrue(rows(list).get(0).contains("۱۰۱") && rows(list).get(1).contains("۱۰۲") && rows(list).get(2).contains("۱۰۳"));

        // An offline driver can't choose a station.
        click(activity, row(list, "۱۰۲").findViewById(R.id.station_select_button));
        // While offline, choosing a station only shows a dialog, and the driver record gets no
        // location.
        assertTrue(dialogs().contains("لطفا فعال شوید"));
        assertFalse(Backend.driver(1).has("location"));

        // the driver goes online (location on and granted, drawing over other apps allowed) and chooses again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Location must be on and fine location granted, and drawing over other apps allowed,
        // before the online switch takes effect.
        HomeTest.locationOn(true);
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        HomeTest.touch(activity, HomeTest.home(activity).binding.onlineSwitch, true);
        click(activity, row(list, "۱۰۲").findViewById(R.id.station_select_button));
        // Once online, choosing station 102 stores it as stationCode in the driver record's
        // location.
        assertEquals(102, Backend.driver(1).getJSONObject("location").getInt("stationCode"));
    }
}
