/*
 * Runs one follow-up task per instance, picked in run by the integer kind given at construction.
 * Most kinds handle a server reply whose JSON text sits in element 0 of an Object array: they read
 * the success flag, turn the data array into model objects or chat messages, then switch a
 * ViewFlipper child, set a RecyclerView adapter, post to LiveData or show a GeneralDialog. Other
 * kinds store login tokens, open a fragment, send an IBAN to the /sheba endpoint, ask for the fine
 * location permission or clear a replay folder. Because target and args are cast per kind at run
 * time, each kind must be paired with matching object types, and kinds that touch views must run
 * on the main thread.
 */
package app.network.callback;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import app.ui.helper.CrashLogger;

import app.adapters.ChatMessageSender;
import app.adapters.ItemAdapter;
import app.adapters.MultiViewAdapter;
import app.adapters.ResultCallback;

import app.service.ui.ActionButtonModel;
import app.service.ui.BranchingFunction;
import app.service.ui.ButtonModel;
import app.service.ui.GeneralDialog;
import app.service.ui.PaymentCallbackFunction;

import app.dispatch.AppUpdateCallback;
import app.callback.DispatchingFunction1;
import app.prefs.ApiEndpoints;
import app.prefs.AppPreferences;
import app.di.VehicleDocumentApi;
import app.availability.DynamicColorHelper;
import app.network.RequestBuilder;
import app.model.AccountReportModel;
import app.model.ComplaintModel;
import app.model.PaymentReportModel;
import app.fragment.CategoryProductsFragment;
import app.fragment.OnboardingFragment;
import app.fragment.ProductDetailFragment;
import app.fragment.SellersFragment;
import app.fragment.TransactionListFragment;
import app.lottie.SecondLottieFragment;
import app.lottie.LottieFragment;
import app.lottie.IbanForm;
import app.lottie.HistoryFragment;
import app.login.listeners.MobileNumberFragment;
import app.driver.info.DriverInfoFragment;
import timer.FragmentLauncher;
import app.util.BundleFactory;
import app.club.model.ClubOrderHistoryModel;
import app.club.model.ProductItem;
import app.club.model.ClubSellerModel;
import app.viewbinding.BindingContent;
import app.databinding.ButtonBinding;
import app.databinding.ChargeLayoutBinding;
import app.databinding.FragmentListBinding;
import app.databinding.HistoryBinding;
import app.checks.NullChecks;
import app.util.DbUtils;
import io.sentry.util.FileUtils;
import org.acra.ACRA;
import app.holder.AppComponent;
import app.chat.ui.ChatViewModel;
import app.chat.ui.ChatViewModelHolder;
import app.room.Chat;
import app.ui.base.CommonUtils;
import comparators.AxisComparator;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.Choreographer;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import io.sentry.Breadcrumb;
import io.sentry.E1;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.anr.AnrProfileManager;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.ndk.NativeScope;
import io.sentry.SpanContext;
import io.sentry.protocol.User;

import ir.cybevik.taxi.R;
import ir.cybevik.taxi.app.MyApplication;
import ir.cybevik.taxi.custom_view.CustomLottieView;
import ir.cybevik.taxi.fragment.login.CheckVerificationFragment;
import ir.cybevik.taxi.fragment.login.LoginSuccessListener;
import ir.cybevik.taxi.fragment.login.LoginWithCallFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that dispatches on {@code kind}; {@code target} and {@code args} hold the values
 * each task works on.
 */
public final class ResponseRunnable implements Runnable {

    /**
     * Fixed at construction and switched on in run. The same two fields take different types from
     * one kind to the next, so the number alone decides how target and args are read. The
     * PushDataHandler constructor always sets 22.
     */
    public final int kind;
    /**
     * First operand of the task. For most response handlers it is a fragment, but for kinds 15 and
     * 20 it is the response array itself, for kind 18 a String IBAN and for kind 22 a Context. A
     * wrong type surfaces as a ClassCastException when run casts it.
     */
    public final Object target;
    /**
     * Second operand, cast per kind in run. For response handlers it is usually an Object[] whose
     * element 0 holds the reply text; kind 15 instead takes a MutableLiveData here and kind 20 the
     * LoginWithCallFragment.
     */
    public final Object args;

    /**
     * Stores the three values without checking them, so a type or null problem only shows up
     * later, when run casts target and args for the given kind.
     */
    public ResponseRunnable(int kind, Object target, Object args) {
        this.kind = kind;
        this.target = target;
        this.args = args;
    }

    /**
     * Fills the SellersFragment's items list from a shop product reply (kind 14) and shows the
     * list, empty or error child of its flipper. A JSON error, a missing required key or a null
     * product id value all end in the catch block, which logs and shows child 2.
     */
    private void parseShopProducts() {
        SellersFragment fragment = (SellersFragment) this.target;
        Object[] response = (Object[]) this.args;
        FragmentListBinding binding = fragment.binding;
        ArrayList items = fragment.items;
        // A null binding stops the method before anything is parsed. If throwUninitialized returns
        // normally, the following throw null still raises a NullPointerException, so execution
        // never goes on with a null binding. The same pair guards each later read of
        // fragment.binding.
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // Calling loader.c() before the try means it runs whatever the reply turns out to be:
        // success, empty list or error.
        binding.loader.c();
        try {
            // Clearing before parsing makes each reply replace the previous contents of the
            // fragment's list instead of adding to them.
            items.clear();
            // String.valueOf turns a null element into the text null, which the JSONObject
            // constructor rejects with a JSONException, so a null reply also ends in the catch
            // block.
            String responseText = String.valueOf(response[0]);
            JSONObject json = new JSONObject(responseText);
            // getBoolean throws when success is missing or cannot be read as a boolean; that case
            // lands in the catch block and shows the same child 2 as a false flag.
            if (!json.getBoolean("success")) {
                FragmentListBinding failedBinding = fragment.binding;
                if (failedBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                failedBinding.flipper.setDisplayedChild(2);
                return;
            }
            // getJSONArray and getJSONObject are strict: a missing data key or a non-object
            // element aborts the whole list with child 2, unlike the opt calls below that
            // substitute defaults field by field.
            JSONArray dataArray = json.getJSONArray("data");
            int len = dataArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject item = dataArray.getJSONObject(i);
                // shopProductId is the one required number per item; getInt throws if it is absent
                // or not numeric, which fails the whole reply.
                int shopProductId = item.getInt("shopProductId");
                // When an item has no productId, the fragment's productId LiveData value is used;
                // for example a missing key with the LiveData holding 42 gives 42. The fallback is
                // computed before optInt runs, so a null LiveData value throws in intValue even
                // for items that do carry productId.
                int productId = item.optInt("productId", ((Number) fragment.productId.getValue()).intValue());
                int shopId = item.optInt("shopId");
                String shopName = item.optString("shopName");
                NullChecks.checkNotNullExpressionValue("optString(...)", shopName);
                String shopPhone = item.optString("shopPhone");
                NullChecks.checkNotNullExpressionValue("optString(...)", shopPhone);
                String shopAddress = item.optString("shopAddress");
                NullChecks.checkNotNullExpressionValue("optString(...)", shopAddress);
                // Coordinates fall back to 0.0 when missing or not numeric, so such a shop gets
                // the point 0,0 instead of failing the list.
                double lat = item.optDouble("lat", 0.0d);
                double lng = item.optDouble("lng", 0.0d);
                String shopWebsite = item.optString("shopWebsite");
                NullChecks.checkNotNullExpressionValue("optString(...)", shopWebsite);
                // The price fields use optLong and optInt without explicit fallbacks, so a missing
                // or non-numeric value becomes 0 rather than an error.
                long originalPrice = item.optLong("originalPrice");
                int discountPercent = item.optInt("discountPercent");
                long discountCeiling = item.optLong("discountCeiling");
                long finalPrice = item.optLong("finalPrice");
                // The fragment's title LiveData is read for each item and stored in each model; it
                // is cast to String without a null check, so a null title passes through as null.
                String productLabel = (String) fragment.title.getValue();
                // withShopTerms attaches deliveryFee and minimumOrder, each 0 when absent, to the
                // model before it joins the list.
                items.add(new ClubSellerModel(shopProductId, productId, shopId, shopName, shopPhone, shopAddress, lat, lng, shopWebsite, originalPrice, discountPercent, discountCeiling, finalPrice, productLabel).withShopTerms(item.optLong("deliveryFee"), item.optLong("minimumOrder")));
            }
            // A success reply with an empty data array shows child 1; child 3 and the adapter are
            // only set up when at least one item was parsed.
            if (items.isEmpty()) {
                FragmentListBinding emptyBinding = fragment.binding;
                if (emptyBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                emptyBinding.flipper.setDisplayedChild(1);
                return;
            }
            FragmentListBinding shownBinding = fragment.binding;
            if (shownBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            // Child 3 is switched to before the adapter is attached, both on the same binding.
            shownBinding.flipper.setDisplayedChild(3);
            FragmentListBinding listBinding = fragment.binding;
            if (listBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            RecyclerView recyclerView = listBinding.recyclerView;
            // A new MultiViewAdapter is built from the list and a DispatchingFunction1 of kind 14
            // bound to this fragment, replacing any adapter set by an earlier reply.
            DispatchingFunction1 dispatchingFunction1 = new DispatchingFunction1(14, fragment);
            recyclerView.setAdapter(new MultiViewAdapter(items, dispatchingFunction1, '\0'));
        } catch (Exception e) {
            CrashLogger.logException(e, e);
            FragmentListBinding errorBinding = fragment.binding;
            if (errorBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            errorBinding.flipper.setDisplayedChild(2);
        }
    }

    /**
     * Turns a complaint list reply (kind 15) into ComplaintModel objects and posts them to the
     * LiveData in args; here target is the response array, the reverse of the order in kind 14.
     * Each failure inside the try posts the empty list, so observers still receive a value.
     */
    private void parseComplaints() {
        Object[] response = (Object[]) this.target;
        MutableLiveData liveData = (MutableLiveData) this.args;
        // One immutable empty list from the Kotlin runtime is prepared up front and used by both
        // the unsuccessful reply and the catch block.
        java.util.List emptyList = CollectionsKt.emptyList();
        try {
            // The reply is parsed exactly as in parseShopProducts: element 0 is turned to text and
            // a null element fails with a JSONException.
            String responseText = String.valueOf(response[0]);
            JSONObject json = new JSONObject(responseText);
            if (!json.getBoolean("success")) {
                // postValue is used rather than setValue, so this handler may run off the main
                // thread; LiveData delivers the value on the main thread later.
                liveData.postValue(emptyList);
                return;
            }
            ArrayList complaints = new ArrayList<>();
            JSONArray dataArray = json.getJSONArray("data");
            int len = dataArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject item = dataArray.getJSONObject(i);
                // Unlike the shop parser, every complaint field is read with strict get calls, so
                // one item missing any of these keys discards the whole list and posts the empty
                // one.
                int id = item.getInt("id");
                String saveDate = item.getString("saveDate");
                NullChecks.checkNotNullExpressionValue("getString(...)", saveDate);
                String driverDefense = item.getString("driverDefense");
                NullChecks.checkNotNullExpressionValue("getString(...)", driverDefense);
                String serviceDate = item.getString("serviceDate");
                NullChecks.checkNotNullExpressionValue("getString(...)", serviceDate);
                int status = item.getInt("status");
                // getString also returns a number as text, so typeResult may arrive as the number
                // 5 or the string 5. For a non-empty value getInt then parses it; text that is not
                // a number throws and the empty list is posted.
                String typeResultText = item.getString("typeResult");
                NullChecks.checkNotNullExpressionValue("getString(...)", typeResultText);
                // an empty typeResult counts as 0
                int typeResult = typeResultText.length() == 0 ? 0 : item.getInt("typeResult");
                String statusStr = item.getString("statusStr");
                NullChecks.checkNotNullExpressionValue("getString(...)", statusStr);
                String complaintType = item.getString("complaintType");
                NullChecks.checkNotNullExpressionValue("getString(...)", complaintType);
                String sourceAddress = item.getString("sourceAddress");
                NullChecks.checkNotNullExpressionValue("getString(...)", sourceAddress);
                String destinationAddresses = item.getString("destinationAddresses");
                NullChecks.checkNotNullExpressionValue("getString(...)", destinationAddresses);
                complaints.add(new ComplaintModel(id, saveDate, driverDefense, serviceDate, status, typeResult, statusStr, complaintType, sourceAddress, destinationAddresses));
            }
            // The list is posted only after every element parsed, so observers never see a partial
            // list from this method.
            liveData.postValue(complaints);
        } catch (Exception e) {
            CrashLogger.logException(e, e);
            // Besides the CrashLogger entry, the error goes to CommonUtils.logError with a fixed
            // tag naming the repository and method.
            CommonUtils.logError(e, "ComplaintRepository, fetchComplaints");
            liveData.postValue(emptyList);
        }
    }

    /**
     * Handles the reply to a form submission on the LottieFragment (kind 16). The flipper goes to
     * child 0 and the lottie view's c() runs before parsing, so both happen whatever the outcome.
     * An unsuccessful reply shows nothing; only a success opens a dialog, with its text taken from
     * data.message rather than the top-level message.
     */
    private void showResponseMessage() {
        LottieFragment fragment = (LottieFragment) this.target;
        Object[] response = (Object[]) this.args;
        ((ViewFlipper) fragment.getBinding().viewFlipper).setDisplayedChild(0);
        ((CustomLottieView) fragment.getBinding().lottieView).c();
        try {
            // Unlike the parsers above, nothing here clears a list or changes the flipper again
            // after parsing.
            JSONObject json = new JSONObject(String.valueOf(response[0]));
            boolean success = json.getBoolean("success");
            // The top-level message is read only for its effect: getString throws when the key is
            // missing, which sends the reply to the catch block even when success is true.
            json.getString("message");
            if (success) {
                JSONObject data = json.getJSONObject("data");
                int backStatus = data.getInt("backStatus");
                String message = data.getString("message");
                // backStatus 1 clears the four inputs and shows the dialog with its button in
                // firstButton; any other value keeps the inputs and uses secondButton instead.
                // Both buttons get the same label and a new E1 action.
                if (backStatus == 1) {
                    ((AutoCompleteTextView) fragment.getBinding().autoCompleteInput).setText("");
                    ((EditText) fragment.getBinding().firstInput).setText("");
                    ((EditText) fragment.getBinding().thirdInput).setText("");
                    ((EditText) fragment.getBinding().secondInput).setText("");
                    GeneralDialog generalDialog = new GeneralDialog();
                    NullChecks.checkNotNull(message);
                    generalDialog.message = message;
                    generalDialog.firstButton = new ButtonModel(new E1(), "\u0628\u0627\u0634\u0647");
                    generalDialog.show2();
                    return;
                }
                // This path is reached by a successful reply whose backStatus is anything but 1,
                // such as 0 or 2.
                GeneralDialog generalDialog = new GeneralDialog();
                NullChecks.checkNotNull(message);
                generalDialog.message = message;
                generalDialog.secondButton = new ButtonModel(new E1(), "\u0628\u0627\u0634\u0647");
                generalDialog.show2();
            }
        } catch (Exception e) {
            // Errors, including a missing backStatus or data.message, are only logged, and no
            // dialog appears.
            CrashLogger.logException(e, e);
        }
    }

    /**
     * Parses an account report reply for SecondLottieFragment (kind 17) into AccountReportModel
     * rows in the fragment's items list. A false success flag returns right after lottieView.c(),
     * leaving the flipper on whatever child it showed. Required fields use strict get calls, so
     * any missing key shows the error child 2.
     */
    private void parseOrderHistory() {
        SecondLottieFragment fragment = (SecondLottieFragment) this.target;
        Object[] response = (Object[]) this.args;
        // This binding type comes from app.viewbinding, not the databinding FragmentListBinding
        // used by the other list parsers, so its flipper field is named viewFlipper and its
        // animation field lottieView.
        app.viewbinding.FragmentListBinding binding = fragment.binding;
        ArrayList reports = fragment.getItems();
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // lottieView.c() runs before the try, so it runs even when the reply later fails to parse.
        binding.lottieView.c();
        try {
            String responseText = String.valueOf(response[0]);
            JSONObject json = new JSONObject(responseText);
            boolean success = json.getBoolean("success");
            // As in showResponseMessage, the top-level message is read only so that its absence
            // throws and shows child 2.
            json.getString("message");
            if (!success) {
                return;
            }
            JSONArray dataArray = json.getJSONArray("data");
            int len = dataArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject item = dataArray.getJSONObject(i);
                int id = item.getInt("id");
                int driverId = item.getInt("driverId");
                String saveDate = item.getString("saveDate");
                NullChecks.checkNotNullExpressionValue("getString(...)", saveDate);
                int userId = item.getInt("userId");
                String updateDate = item.getString("updateDate");
                NullChecks.checkNotNullExpressionValue("getString(...)", updateDate);
                String updateUserId = item.getString("updateUserId");
                NullChecks.checkNotNullExpressionValue("getString(...)", updateUserId);
                String price = item.getString("price");
                NullChecks.checkNotNullExpressionValue("getString(...)", price);
                int type = item.getInt("type");
                String description = item.getString("description");
                NullChecks.checkNotNullExpressionValue("getString(...)", description);
                String paymentDate = item.getString("paymentDate");
                NullChecks.checkNotNullExpressionValue("getString(...)", paymentDate);
                String serviceId = item.getString("serviceId");
                NullChecks.checkNotNullExpressionValue("getString(...)", serviceId);
                String paymentTypeName = item.getString("paymentTypeName");
                NullChecks.checkNotNullExpressionValue("getString(...)", paymentTypeName);
                // Fields are copied one by one onto a no-argument AccountReportModel; the JSON id
                // is stored under accountReportId.
                AccountReportModel report = new AccountReportModel();
                report.accountReportId = id;
                report.driverId = driverId;
                report.saveDate = saveDate;
                report.userId = userId;
                report.updateDate = updateDate;
                report.updateUserId = updateUserId;
                report.price = price;
                report.type = type;
                report.description = description;
                report.paymentDate = paymentDate;
                report.serviceId = serviceId;
                report.paymentTypeName = paymentTypeName;
                reports.add(report);
            }
            // The size check runs on the fragment's list after parsing: a non-empty list shows
            // child 3 with an ItemAdapter given 0 as its second argument, and an empty one shows
            // child 1.
            if (reports.size() != 0) {
                app.viewbinding.FragmentListBinding shownBinding = fragment.binding;
                if (shownBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                shownBinding.viewFlipper.setDisplayedChild(3);
                ItemAdapter adapter = new ItemAdapter(reports, 0);
                app.viewbinding.FragmentListBinding listBinding = fragment.binding;
                if (listBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                listBinding.recyclerView.setAdapter(adapter);
            } else {
                app.viewbinding.FragmentListBinding emptyBinding = fragment.binding;
                if (emptyBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                emptyBinding.viewFlipper.setDisplayedChild(1);
            }
        } catch (Exception e) {
            // Any exception, including a non-numeric driverId or type, is logged and shows child
            // 2.
            CrashLogger.logException(e, e);
            app.viewbinding.FragmentListBinding errorBinding = fragment.binding;
            if (errorBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            errorBinding.viewFlipper.setDisplayedChild(2);
        }
    }

    /**
     * Follows the same flow as parseOrderHistory for HistoryFragment (kind 19), building
     * PaymentReportModel rows and using a HistoryBinding whose flipper field is named flipper. It
     * tests the empty case first and passes 3 as the ItemAdapter's second argument.
     */
    private void parsePaymentHistory() {
        HistoryFragment fragment = (HistoryFragment) this.target;
        Object[] response = (Object[]) this.args;
        HistoryBinding binding = fragment.binding;
        ArrayList reports = fragment.items;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // lottieView.c() is called before the try, so it runs even when the reply later fails to
        // parse.
        binding.lottieView.c();
        try {
            String responseText = String.valueOf(response[0]);
            JSONObject json = new JSONObject(responseText);
            boolean success = json.getBoolean("success");
            json.getString("message");
            // A false flag leaves the flipper untouched, unlike parseShopProducts, which shows
            // child 2 for the same case.
            if (!success) {
                return;
            }
            JSONArray dataArray = json.getJSONArray("data");
            int len = dataArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject item = dataArray.getJSONObject(i);
                int id = item.getInt("id");
                int driverId = item.getInt("driverId");
                String saveDate = item.getString("saveDate");
                NullChecks.checkNotNullExpressionValue("getString(...)", saveDate);
                String price = item.getString("price");
                NullChecks.checkNotNullExpressionValue("getString(...)", price);
                String cardNumber = item.getString("cardNumber");
                NullChecks.checkNotNullExpressionValue("getString(...)", cardNumber);
                String bankName = item.getString("bankName");
                NullChecks.checkNotNullExpressionValue("getString(...)", bankName);
                String description = item.getString("description");
                NullChecks.checkNotNullExpressionValue("getString(...)", description);
                String trackingCode = item.getString("trackingCode");
                NullChecks.checkNotNullExpressionValue("getString(...)", trackingCode);
                // replyStatus is the only numeric field besides the two ids; a non-numeric value
                // here fails the whole list.
                int replyStatus = item.getInt("replyStatus");
                String replyDate = item.getString("replyDate");
                NullChecks.checkNotNullExpressionValue("getString(...)", replyDate);
                String trackingAccept = item.getString("trackingAccept");
                NullChecks.checkNotNullExpressionValue("getString(...)", trackingAccept);
                PaymentReportModel report = new PaymentReportModel();
                report.id = id;
                report.driverId = driverId;
                report.saveDate = saveDate;
                report.price = price;
                report.cardNumber = cardNumber;
                report.bankName = bankName;
                report.description = description;
                report.trackingCode = trackingCode;
                report.replyStatus = replyStatus;
                report.replyDate = replyDate;
                report.trackingAccept = trackingAccept;
                reports.add(report);
            }
            // Child 1 is shown and the method returns before any adapter is created, so an earlier
            // adapter stays attached to the recycler view.
            if (reports.size() == 0) {
                HistoryBinding emptyBinding = fragment.binding;
                if (emptyBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                emptyBinding.flipper.setDisplayedChild(1);
                return;
            }
            HistoryBinding shownBinding = fragment.binding;
            if (shownBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            shownBinding.flipper.setDisplayedChild(3);
            ItemAdapter adapter = new ItemAdapter(reports, 3);
            HistoryBinding listBinding = fragment.binding;
            if (listBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            listBinding.recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            CrashLogger.logException(e, e);
            HistoryBinding errorBinding = fragment.binding;
            if (errorBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            // The catch shows child 2 for any failure, such as a missing trackingAccept key in one
            // element.
            errorBinding.flipper.setDisplayedChild(2);
        }
    }

    /**
     * Handles the login reply for LoginWithCallFragment (kind 20); target is the response array
     * and args the fragment. On success the three tokens are saved and AppUpdateCallback of kind
     * 25 is run with a LoginSuccessListener for the fragment. On failure a dialog shows the
     * top-level message and the flipper and lottie view are reset.
     */
    private void handleLoginResponse() {
        Object[] response = (Object[]) this.target;
        LoginWithCallFragment fragment = (LoginWithCallFragment) this.args;
        try {
            // toString is called directly, so a null element throws NullPointerException inside
            // the try and is logged like a JSON error.
            JSONObject json = new JSONObject(response[0].toString());
            boolean success = json.getBoolean("success");
            String message = json.getString("message");
            if (success) {
                JSONObject data = json.getJSONObject("data");
                // Each token gets its own preferences object, editor and commit, so tokens are
                // written one after another: if access_token is missing, idToken is already stored
                // when getString throws. commit writes synchronously, so each value is saved
                // before the next step.
                AppPreferences idTokenPrefs = VehicleDocumentApi.getPreferences();
                String idToken = data.getString("id_token");
                SharedPreferences.Editor idTokenEditor = (SharedPreferences.Editor) idTokenPrefs.editor;
                idTokenEditor.putString("idToken", idToken);
                idTokenEditor.commit();
                AppPreferences accessTokenPrefs = VehicleDocumentApi.getPreferences();
                String accessToken = data.getString("access_token");
                SharedPreferences.Editor accessTokenEditor = (SharedPreferences.Editor) accessTokenPrefs.editor;
                // The access token is stored under the key authorixation; code that reads it back
                // has to use this exact key.
                accessTokenEditor.putString("authorixation", accessToken);
                accessTokenEditor.commit();
                AppPreferences refreshTokenPrefs = VehicleDocumentApi.getPreferences();
                String refreshToken = data.getString("refresh_token");
                NullChecks.checkNotNullExpressionValue("getString(...)", refreshToken);
                SharedPreferences.Editor refreshTokenEditor = (SharedPreferences.Editor) refreshTokenPrefs.editor;
                refreshTokenEditor.putString("refreshToken", refreshToken);
                refreshTokenEditor.commit();
                // The success path returns here and skips the flipper and lottie reset that the
                // failure path does.
                new AppUpdateCallback(25).execute(new LoginSuccessListener(fragment));
                return;
            }
            // The failure dialog uses secondButton with a fresh E1 action and shows the top-level
            // message, which was already read before the success check.
            GeneralDialog generalDialog = new GeneralDialog();
            NullChecks.checkNotNull(message);
            generalDialog.message = message;
            generalDialog.secondButton = new ButtonModel(new E1(), "\u0628\u0627\u0634\u0647");
            generalDialog.show2();
            ((ViewFlipper) fragment.getBinding().viewFlipper).setDisplayedChild(0);
            ((CustomLottieView) fragment.getBinding().lottieView).c();
        } catch (Exception e) {
            // A failure here is logged under a tag naming CheckVerificationFragment; the flipper
            // and lottie view are not reset in this path.
            CrashLogger.logException(e, e);
            CommonUtils.logError(e, "CheckVerificationFragment class, CheckVerificationFragment onResponse method");
        }
    }

    /**
     * Handles the reply that starts a call-based verification (kind 21). On success it saves
     * repetitionTime under repeatTime, opens CheckVerificationFragment with the mobile number,
     * VoIP line and explanation as arguments, and posts the server message; on failure it shows
     * the message in a dialog.
     */
    private void handleVerificationCallResponse() {
        MobileNumberFragment fragment = (MobileNumberFragment) this.target;
        Object[] response = (Object[]) this.args;
        ((CustomLottieView) fragment.getBinding().lottieView).c();
        try {
            ((ViewFlipper) fragment.getBinding().viewFlipper).setDisplayedChild(0);
            // Child 0 is set before parsing inside the try and again in the catch block, so both
            // outcomes leave the flipper on child 0.
            JSONObject json = new JSONObject(response[0].toString());
            boolean success = json.getBoolean("success");
            String message = json.getString("message");
            if (success) {
                JSONObject data = json.getJSONObject("data");
                // optInt falls back to 0 for either value when it is missing or not numeric, while
                // callLoginExplanation is required and throws if absent.
                int repetitionTime = data.optInt("repetitionTime");
                int voipLineNumber = data.optInt("voipLineNumber");
                String callLoginExplanation = data.getString("callLoginExplanation");
                Context context = MyApplication.context;
                // commit writes repeatTime synchronously, before the fragment switch starts.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) VehicleDocumentApi.getPreferences().editor;
                editor.putInt("repeatTime", repetitionTime);
                editor.commit();
                // The bundle carries the mobile number read from the fragment, not from the reply,
                // plus the two values from data.
                Bundle bundle = new Bundle();
                bundle.putString("mobileNumber", fragment.getMobileNumber());
                bundle.putInt("voipLineNumber", voipLineNumber);
                bundle.putString("callLoginExplanation", callLoginExplanation);
                // The value returned by create is discarded; the following steps configure the
                // static FragmentLauncher.instance, so they need create to have set that field.
                FragmentLauncher.create(VehicleDocumentApi.getNavigationHost(), new CheckVerificationFragment()).getClass();
                FragmentLauncher launcher = FragmentLauncher.instance;
                launcher.arguments = bundle;
                // The bundle is stored both on the launcher and directly on its fragment through
                // setArguments.
                FragmentLauncher.setArguments((Fragment) launcher.fragment, bundle);
                FragmentLauncher.instance.getClass();
                FragmentLauncher transaction = FragmentLauncher.instance;
                // The transaction is set not to be added to the back stack and to use
                // android.R.id.content, the activity's root content container, before commit runs.
                transaction.addToBackStack = false;
                transaction.containerId = android.R.id.content;
                transaction.commit();
                // The server's success message is posted through postOnMain with 0 as its first
                // argument, after the commit.
                VehicleDocumentApi.postOnMain(0, message);
                return;
            }
            // An unsuccessful reply only opens the dialog; the fragment stays on screen with the
            // flipper already on child 0.
            GeneralDialog generalDialog = new GeneralDialog();
            NullChecks.checkNotNull(message);
            generalDialog.message = message;
            generalDialog.secondButton = new ButtonModel(new E1(), "\u0628\u0627\u0634\u0647");
            generalDialog.show2();
        } catch (Exception e) {
            ((ViewFlipper) fragment.getBinding().viewFlipper).setDisplayedChild(0);
            // Failures print the stack trace, are sent to Sentry with captureException and are
            // logged with a tag naming the verification callback; no dialog is shown.
            e.printStackTrace();
            io.sentry.Sentry.captureException(e);
            CommonUtils.logError(e, "VerificationFragment class, onVerificationCallBack onResponse method");
        }
    }

    @Override
    public final void run() {
        // The casts of target and args sit outside the try blocks, so a mismatch throws
        // ClassCastException out of run rather than reaching a handler's catch.
        switch (kind) {
            // Kind 0 forwards a loaded Typeface to a ResourcesCompat.FontCallback.
            case 0: {
                ((androidx.core.content.res.ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.args);
                break;
            }
            // Kind 1 handles the reply after a chat message is sent through ChatMessageSender. The
            // last message's resend flag is reset and only that row is notified; returned texts
            // are added to the sender's ChatViewModel, and a failure shows the message in a
            // dialog.
            case 1: {
                ChatMessageSender sender = (ChatMessageSender) this.target;
                Object[] response = (Object[]) this.args;
                // The flipper and lottie view are reset before the try, so they change even when
                // the reply cannot be parsed.
                sender.flipper.setDisplayedChild(0);
                sender.lottieView.c();
                try {
                    // getLastIndex gives -1 for an empty list, so the check skips the update when
                    // there are no messages yet. The reset also happens before parsing, so it runs
                    // even when the reply is a failure. The row is notified with 1 as its change
                    // payload.
                    int index = CollectionsKt.getLastIndex(sender.items);
                    if (index >= 0) {
                        ((Chat) sender.items.get(index)).resend = 0;
                        sender.notifyItemChanged(index, 1);
                    }

                    String responseBody = response[0].toString();
                    JSONObject json = new JSONObject(responseBody);

                    // success and message are both read with strict get calls, so a reply missing
                    // either key goes to the catch block.
                    boolean success = json.getBoolean("success");
                    String message = json.getString("message");

                    if (success) {
                        JSONArray dataArray = json.getJSONArray("data");
                        int len = dataArray.length();
                        for (int i = 0; i < len; i++) {
                            JSONObject item = dataArray.getJSONObject(i);

                            ChatViewModel viewModel = sender.chatVm;
                            String text = item.getString("text");
                            NullChecks.checkNotNullExpressionValue("getString(...)", text);
                            // Each element's text is added in array order through addMessage with
                            // 0 as its first argument; an element without text throws and stops
                            // the loop, keeping the messages added so far.
                            viewModel.addMessage(0, text);
                        }
                    } else {

                        GeneralDialog generalDialog = new GeneralDialog();
                        NullChecks.checkNotNull(message);
                        generalDialog.message = message;
                        // As in kind 9, the dialog button is given a null action instead of a new
                        // E1.
                        generalDialog.secondButton = new ButtonModel(null, "\u0628\u0627\u0634\u0647");
                        generalDialog.show2();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sender.flipper.setDisplayedChild(0);
                    CommonUtils.logError(e, " chat fragment ,chat listener");
                }
                break;
            }
            // Kind 2 calls the function with true when the list is empty and false otherwise; a
            // list holding two entries passes false.
            case 2: {
                Function1 showToast = (Function1) this.target;
                ArrayList<?> checks = (ArrayList<?>) this.args;
                showToast.invoke(Boolean.valueOf(checks.isEmpty()));
                break;
            }
            /* Left out: copies ACRA internals (the crash toast runnable of its ToastSender, on ACRA's own context holder); nothing creates kind 3.
            case 3: {
                FileUploader uploader = (FileUploader) this.target;
                String message = (String) this.args;
                NullChecks.checkNotNullParameter("$toast", message);
                Context ctx = uploader.context;
                try {

                    // A duration of 1 is Toast.LENGTH_LONG. A RuntimeException from showing the
                    // toast is logged as a warning rather than thrown.
                    Toast.makeText(ctx, message, 1).show();
                    return;

                } catch (RuntimeException e) {

                     ACRA.log.w("a", "Could not send crash Toast", e);

                }
                break;
            }
            */
            case 4: {
                ((AppComponent) this.target).showMessage((String) this.args);
                break;
            }
            /* Left out: copies AndroidX internals (AppCompatDelegate.SerialExecutor and lifecycle's DispatchQueue are not public); nothing creates kinds 5 to 7.
            case 5: {
                androidx.appcompat.app.n monitor = (androidx.appcompat.app.n) this.target;
                Runnable command = (Runnable) this.args;
                monitor.getClass();
                try {
                    // The monitor is released in finally, so b() runs even when the command
                    // throws. The exception still reaches the caller after the release.
                    command.run();
                    return;
                } finally {
                    monitor.b();
                }
            }
            case 6: {
                androidx.lifecycle.h_2 dispatcher = (androidx.lifecycle.h_2) this.target;
                Runnable work = (Runnable) this.args;
                // The work is handed on through a() only when the queue accepts it. A rejected
                // offer throws at once rather than dropping the runnable quietly.
                if (dispatcher.d.offer(work)) {
                    dispatcher.a();
                    return;
                }
                throw new IllegalStateException("cannot enqueue any more runnables");
            }
            case 7: {
                // This is the same run-then-release pattern as kind 5, but target and args are
                // swapped: here the Runnable is the target and the monitor is the args.
                Runnable work2 = (Runnable) this.target;
                androidx.appcompat.app.n monitor2 = (androidx.appcompat.app.n) this.args;
                try {
                    work2.run();
                    return;
                } finally {
                    monitor2.b();
                }
            }
            */
            case 8: {
                // Kind 8 shows an IBAN on DriverInfoFragment and sends it to the server. The label
                // is a styled IR prefix followed by the text passed through
                // DbUtils.normalizeDigits, copied into a SpannedString so the TextView gets an
                // immutable snapshot.
                DriverInfoFragment driverFragment = (DriverInfoFragment) this.target;
                String data = (String) this.args;
                ChargeLayoutBinding chargeLayoutBinding = driverFragment.binding;
                if (chargeLayoutBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                TextView textView = (TextView) chargeLayoutBinding.ibanText;
                SpannableStringBuilder styledLabel = CrashLogger.buildStyledLabel("IR ");
                styledLabel.append(DbUtils.normalizeDigits(data));
                textView.setText(new SpannedString(styledLabel));
                // The ResultCallback of kind 4 holds the raw data string, not the normalized one
                // shown in the text view.
                ResultCallback resultCallback = new ResultCallback(4, data);
                NullChecks.checkNotNullParameter("IBAN", data);
                BundleFactory.showLoading();
                String baseUrl = ApiEndpoints.baseUrl;
                // The request goes to the /sheba path under ApiEndpoints.baseUrl with the IBAN
                // parameter, and the ResultCallback is wrapped in an app.callback2.ResultCallback
                // with 2 as its second argument before send.
                RequestBuilder requestBuilderWithToken = RequestBuilder.create(baseUrl + "/sheba");
                requestBuilderWithToken.addParam("IBAN", data);
                requestBuilderWithToken.callback = new app.callback2.ResultCallback(resultCallback, 2);
                requestBuilderWithToken.send();
                break;
            }
            // Kind 9 handles a chat reply for ChatViewModelHolder. Messages go to the static
            // ChatViewModelHolder.chatViewModel, which is checked for null per element, so a view
            // model that was never set stops the loop with an exception.
            case 9: {
                ChatViewModelHolder chatFragment = (ChatViewModelHolder) this.target;
                Object[] response2 = (Object[]) this.args;
                // The isAdded check guards every view access, so a reply arriving after the
                // fragment is detached is dropped without touching the binding.
                if (chatFragment.isAdded()) {
                    BindingContent bindingContent = chatFragment.binding;
                    if (bindingContent == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((ViewFlipper) bindingContent.viewFlipper).setDisplayedChild(0);
                    BindingContent bindingContent2 = chatFragment.binding;
                    if (bindingContent2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((CustomLottieView) bindingContent2.lottieView).c();
                    try {
                        String responseBody2 = response2[0].toString();
                        JSONObject json2 = new JSONObject(responseBody2);

                        boolean success2 = json2.getBoolean("success");
                        String message2 = json2.getString("message");

                        if (success2) {
                            JSONArray dataArray2 = json2.getJSONArray("data");
                            int len2 = dataArray2.length();
                            for (int i = 0; i < len2; i++) {
                                JSONObject item2 = dataArray2.getJSONObject(i);

                                // The view model is read from a static field of
                                // ChatViewModelHolder, not from the fragment instance taken from
                                // target.
                                ChatViewModel chatViewModel = ChatViewModelHolder.chatViewModel;
                                if (chatViewModel == null) {
                                    NullChecks.throwUninitialized("chatViewModel");
                                    throw null;
                                }
                                String text2 = item2.getString("text");
                                NullChecks.checkNotNullExpressionValue("getString(...)", text2);
                                chatViewModel.addMessage(0, text2);
                            }
                        } else {

                            GeneralDialog generalDialog2 = new GeneralDialog();
                            NullChecks.checkNotNull(message2);
                            generalDialog2.message = message2;
                            generalDialog2.secondButton = new ButtonModel(null, "\u0628\u0627\u0634\u0647");
                            generalDialog2.show2();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonUtils.logError(e, " chat fragment ,chat listener");
                    }
                }
                break;
            }
            // Kind 10 handles a reply on TransactionListFragment. hideLoading runs and the button
            // is re-enabled first, whatever the outcome. On success the database DAO is cleared,
            // the list refreshed and a message dialog shown with one action button; otherwise the
            // message is posted through postOnMain.
            case 10: {
                TransactionListFragment transactionFragment = (TransactionListFragment) this.target;
                Object[] response3 = (Object[]) this.args;
                BundleFactory.hideLoading();
                ButtonBinding buttonBinding = transactionFragment.binding;
                if (buttonBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((Button) buttonBinding.button).setEnabled(true);
                try {
                    String responseString = String.valueOf(response3[0]);
                    JSONObject json3 = new JSONObject(responseString);
                    // optString with a string resource fallback means a missing message shows that
                    // resource text instead of failing; the fallback is read from resources even
                    // when the key exists.
                    String message3 = json3.optString("message", transactionFragment.getString(R.string.error_loading_devices));

                    // optBoolean gives false when success is missing or not a boolean, so such a
                    // reply takes the else branch rather than the catch block.
                    if (json3.optBoolean("success")) {
                        // clearAll runs before refreshItems, so the refreshed list is built after
                        // the DAO has been emptied.
                        VehicleDocumentApi.getDatabase().getDao().clearAll();
                        transactionFragment.refreshItems();
                        NullChecks.checkNotNull(message3);
                        String string = transactionFragment.getString(R.string.permission_denied);
                        NullChecks.checkNotNullExpressionValue("getString(...)", string);
                        BranchingFunction branchingFunction = new BranchingFunction(7, transactionFragment);
                        // createMessageWithDefaults gets the message, an ActionButtonModel
                        // labelled with a string resource whose action is a BranchingFunction of
                        // kind 7 for this fragment, null and 4; the dialog is shown on the parent
                        // fragment manager with the tag s.
                        DynamicColorHelper.createMessageWithDefaults(message3, new ActionButtonModel(string, branchingFunction), null, 4).show(transactionFragment.getParentFragmentManager(), "s");
                    } else {
                        Context context = MyApplication.context;
                        // An unsuccessful reply posts the message, or its resource fallback, with
                        // 1 as the first argument.
                        VehicleDocumentApi.postOnMain(1, message3);
                    }
                } catch (Exception e) {
                    CrashLogger.logException(e, e);
                    // A parse failure posts a fixed string resource with 0 as the first argument
                    // instead of the server text, which could not be read.
                    VehicleDocumentApi.postOnMain(0, transactionFragment.getString(R.string.daily_goal_not_enabled));
                }
                break;
            }
            // Kind 11 fills OnboardingFragment's order list with ClubOrderHistoryModel rows, and
            // does nothing when the fragment is not added. It uses opt calls throughout, so
            // missing fields get their defaults instead of failing the reply, and null array
            // elements are skipped.
            case 11: {
                OnboardingFragment ordersFragment = (OnboardingFragment) this.target;
                Object[] response4 = (Object[]) this.args;
                if (ordersFragment.isAdded()) {
                    FragmentListBinding fragmentListBinding = ordersFragment.binding;
                    if (fragmentListBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    fragmentListBinding.loader.c();
                    try {
                        // The fragment's items list is cleared and refilled in place before the
                        // adapter receives it.
                        ArrayList<ClubOrderHistoryModel> orderItems = (ArrayList) ordersFragment.getItems();
                        orderItems.clear();
                        String responseText = String.valueOf(response4[0]);
                        JSONObject responseObject = new JSONObject(responseText);

                        if (responseObject.optBoolean("success")) {
                            JSONArray dataArray = responseObject.optJSONArray("data");
                            // A success reply without a data array is not an error: the loop is
                            // skipped and the empty check below shows child 1.
                            if (dataArray != null) {
                                int length = dataArray.length();
                                for (int i = 0; i < length; i++) {
                                    // optJSONObject returns null for an element that is not an
                                    // object, and the check skips it without stopping the loop.
                                    JSONObject orderJson = dataArray.optJSONObject(i);
                                    if (orderJson != null) {
                                        int orderDetailId = orderJson.optInt("orderDetailId");
                                        int orderId = orderJson.optInt("orderId");
                                        String saveDate = orderJson.optString("saveDate", "");
                                        String safeSaveDate = saveDate == null ? "" : saveDate;

                                        int status = orderJson.optInt("status");
                                        String productTitle = orderJson.optString("productTitle", "");
                                        String safeProductTitle = productTitle == null ? "" : productTitle;

                                        String imageUrl = orderJson.optString("imageUrl", "");
                                        String safeImageUrl = imageUrl == null ? "" : imageUrl;
                                        int shopProductId = orderJson.optInt("shopProductId");
                                        int shopId = orderJson.optInt("shopId");

                                        String shopName = orderJson.optString("shopName", "");
                                        String safeShopName = shopName == null ? "" : shopName;
                                        String shopPhone = orderJson.optString("shopPhone", "");
                                        String safeShopPhone = shopPhone == null ? "" : shopPhone;
                                        String shopAddress = orderJson.optString("shopAddress", "");
                                        String safeShopAddress = shopAddress == null ? "" : shopAddress;

                                        // Coordinates fall back to 0.0, as in the shop product
                                        // parser.
                                        double lat = orderJson.optDouble("lat", 0.0d);
                                        double lng = orderJson.optDouble("lng", 0.0d);

                                        String redeemInfo = orderJson.optString("redeemInfo", "");
                                        String safeRedeemInfo = redeemInfo == null ? "" : redeemInfo;

                                        long originalPrice = orderJson.optLong("originalPrice");
                                        int discountPercent = orderJson.optInt("discountPercent");
                                        long discountCeiling = orderJson.optLong("discountCeiling");
                                        long finalPrice = orderJson.optLong("finalPrice");

                                        orderItems.add(new ClubOrderHistoryModel(orderDetailId, orderId, safeSaveDate, status, safeProductTitle, safeImageUrl, shopProductId, shopId, safeShopName, safeShopPhone, safeShopAddress, lat, lng, safeRedeemInfo, originalPrice, discountPercent, discountCeiling, finalPrice));
                                    }
                                }
                            }
                            // Child 1 covers both an empty data array and one whose elements were
                            // all skipped.
                            if (orderItems.isEmpty()) {
                                FragmentListBinding fragmentListBinding2 = ordersFragment.binding;
                                if (fragmentListBinding2 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                fragmentListBinding2.flipper.setDisplayedChild(1);
                            } else {

                                FragmentListBinding fragmentListBinding3 = ordersFragment.binding;
                                if (fragmentListBinding3 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                fragmentListBinding3.flipper.setDisplayedChild(3);
                                FragmentListBinding fragmentListBinding4 = ordersFragment.binding;
                                if (fragmentListBinding4 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                // A new ItemAdapter with 1 as its second argument replaces any
                                // earlier adapter.
                                fragmentListBinding4.recyclerView.setAdapter(new ItemAdapter(orderItems, 1));
                            }
                        } else {

                            // A false or missing success flag shows child 2, the same child used
                            // by the catch block.
                            FragmentListBinding fragmentListBinding5 = ordersFragment.binding;
                            if (fragmentListBinding5 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            fragmentListBinding5.flipper.setDisplayedChild(2);
                        }
                    } catch (Exception e) {
                        CrashLogger.logException(e, e);
                        FragmentListBinding fragmentListBinding6 = ordersFragment.binding;
                        if (fragmentListBinding6 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        fragmentListBinding6.flipper.setDisplayedChild(2);
                    }
                }
                break;
            }
            // Kind 12 handles an order reply on ProductDetailFragment and ignores it once the
            // fragment is detached. Success disables the order button and opens an info dialog
            // with the message and the redeem info of the ordered item; failure or an exception
            // re-enables the button and posts a message.
            case 12: {
                ProductDetailFragment productFragment = (ProductDetailFragment) this.target;
                Object[] response5 = (Object[]) this.args;
                if (productFragment.isAdded()) {
                    BundleFactory.hideLoading();
                    try {
                        String responseText2 = String.valueOf(response5[0]);
                        JSONObject responseObject2 = new JSONObject(responseText2);
                        String message4 = responseObject2.optString("message", productFragment.getString(R.string.request_failed));
                        if (responseObject2.optBoolean("success")) {
                            ChargeLayoutBinding buttonBinding2 = productFragment.binding;
                            if (buttonBinding2 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            ((Button) buttonBinding2.orderButton).setEnabled(false);

                            // The redeem info is looked up in data.items by matching shopProductId
                            // to the fragment's product; missing data or items leaves the match
                            // null. For example, entries with shopProductId 7 and 9 and a product
                            // of 9 pick the second entry, while a product of 5 with those two
                            // entries finds none.
                            JSONObject data2 = responseObject2.optJSONObject("data");
                            JSONObject items = null;
                            if (data2 != null) {
                                JSONArray orderItems = data2.optJSONArray("items");
                                if (orderItems != null) {
                                    boolean found = false;
                                    int itemCount = orderItems.length();
                                    // The loop stops at the first match, so with duplicate
                                    // shopProductId values the earliest entry wins.
                                    for (int i = 0; i < itemCount; i++) {
                                        JSONObject candidate = orderItems.optJSONObject(i);
                                        if (candidate != null && candidate.optInt("shopProductId") == productFragment.getProduct().shopProductId) {
                                            items = candidate;
                                            found = true;
                                            break;
                                        }
                                    }
                                    // without a matching shopProductId, fall back to a single returned item
                                    if (!found) {
                                        if (orderItems.length() == 1) {
                                            items = orderItems.optJSONObject(0);
                                        } else {
                                            items = null;
                                        }
                                    }
                                }
                            }
                            // A null match and whitespace-only redeem info both reach
                            // showInfoDialog as blank text, since the value is trimmed below.
                            String redeemInfo2 = items != null ? items.optString("redeemInfo", "") : null;
                            if (redeemInfo2 == null) {
                                redeemInfo2 = "";
                            }
                            String redeemInfo3 = StringsKt.trim(redeemInfo2).toString();

                            NullChecks.checkNotNull(message4);
                            ProductDetailFragment.showInfoDialog(productFragment, message4, redeemInfo3);
                        } else {
                            // An unsuccessful reply re-enables the order button and posts the
                            // server message, or the fallback resource text, with 1 as the first
                            // argument.
                            ChargeLayoutBinding buttonBinding3 = productFragment.binding;
                            if (buttonBinding3 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            ((Button) buttonBinding3.orderButton).setEnabled(true);
                            VehicleDocumentApi.postOnMain(1, message4);
                        }
                    } catch (Exception e) {
                        // Any exception re-enables the button, is printed and sent to Sentry
                        // through captureException, and posts a fixed string resource with 0 as
                        // the first argument.
                        ChargeLayoutBinding buttonBinding4 = productFragment.binding;
                        if (buttonBinding4 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((Button) buttonBinding4.orderButton).setEnabled(true);
                        e.printStackTrace();
                        io.sentry.Sentry.captureException(e);
                        VehicleDocumentApi.postOnMain(0, productFragment.getString(R.string.daily_goal_not_enabled));
                    }
                }
                break;
            }
            // Kind 13 fills CategoryProductsFragment's items with ProductItem entries, sorts them
            // and shows them in a MultiViewAdapter. The success flag and data array are strict
            // here, while each product field uses opt calls with defaults.
            case 13: {
                CategoryProductsFragment categoryFragment = (CategoryProductsFragment) this.target;
                Object[] response6 = (Object[]) this.args;
                FragmentListBinding fragmentListBinding7 = categoryFragment.binding;
                if (fragmentListBinding7 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                fragmentListBinding7.loader.c();
                try {
                    ArrayList<ProductItem> productItems = (ArrayList) categoryFragment.items;
                    productItems.clear();
                    String responseText3 = String.valueOf(response6[0]);
                    JSONObject responseObject3 = new JSONObject(responseText3);

                    if (responseObject3.getBoolean("success")) {
                        JSONArray dataArray3 = responseObject3.getJSONArray("data");
                        int len3 = dataArray3.length();
                        for (int i = 0; i < len3; i++) {
                            JSONObject item3 = dataArray3.getJSONObject(i);
                            // productId falls back to the id key, and to 0 when both are missing;
                            // an item with id 12 and no productId gets 12. The value is passed as
                            // both the first and third ProductItem arguments.
                            int productId = item3.optInt("productId", item3.optInt("id"));
                            int shopProductId2 = item3.optInt("shopProductId");
                            int categoryId2 = item3.optInt("categoryId");
                            String categoryName2 = item3.optString("categoryName");
                            NullChecks.checkNotNullExpressionValue("optString(...)", categoryName2);
                            String title2 = item3.optString("title");
                            NullChecks.checkNotNullExpressionValue("optString(...)", title2);
                            String shortDescription2 = item3.optString("shortDescription");
                            NullChecks.checkNotNullExpressionValue("optString(...)", shortDescription2);
                            String description2 = item3.optString("description");
                            NullChecks.checkNotNullExpressionValue("optString(...)", description2);
                            String shopDescription2 = item3.optString("shopDescription");
                            NullChecks.checkNotNullExpressionValue("optString(...)", shopDescription2);
                            String imageUrl2 = item3.optString("imageUrl");
                            NullChecks.checkNotNullExpressionValue("optString(...)", imageUrl2);
                            int shopId2 = item3.optInt("shopId");
                            String shopName2 = item3.optString("shopName");
                            NullChecks.checkNotNullExpressionValue("optString(...)", shopName2);
                            String shopPhone2 = item3.optString("shopPhone");
                            NullChecks.checkNotNullExpressionValue("optString(...)", shopPhone2);
                            String shopAddress2 = item3.optString("shopAddress");
                            NullChecks.checkNotNullExpressionValue("optString(...)", shopAddress2);
                            // Coordinates fall back to 0.0 when missing, as in the other shop
                            // parsers.
                            double lat2 = item3.optDouble("lat", 0.0d);
                            double lng2 = item3.optDouble("lng", 0.0d);
                            String shopWebsite = item3.optString("shopWebsite");
                            NullChecks.checkNotNullExpressionValue("optString(...)", shopWebsite);
                            long originalPrice2 = item3.optLong("originalPrice");
                            int discountPercent2 = item3.optInt("discountPercent");
                            long discountCeiling2 = item3.optLong("discountCeiling");
                            long finalPrice2 = item3.optLong("finalPrice");
                            int isFeatured = item3.optInt("isFeatured");
                            int sortOrder2 = item3.optInt("sortOrder");

                            productItems.add(new ProductItem(productId, shopProductId2, productId, categoryId2, categoryName2, title2, shortDescription2, description2, shopDescription2, imageUrl2, shopId2, shopName2, shopPhone2, shopAddress2, lat2, lng2, shopWebsite, originalPrice2, discountPercent2, discountCeiling2, finalPrice2, isFeatured, sortOrder2));
                        }

                        // The list is sorted in place with a comparator built by wrapping
                        // AxisComparator of kind 11 twice in c_2; sortWith keeps equal elements in
                        // the order they arrived.
                        AxisComparator axisComparator = new AxisComparator(11);
                        com.google.android.material.button.c_2 comparator = new com.google.android.material.button.c_2(1, axisComparator);
                        CollectionsKt.sortWith(productItems, new com.google.android.material.button.c_2(2, comparator));

                        // The empty check runs after sorting; an unsuccessful reply skips both and
                        // shows child 2.
                        if (productItems.isEmpty()) {
                            FragmentListBinding fragmentListBinding8 = categoryFragment.binding;
                            if (fragmentListBinding8 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            fragmentListBinding8.flipper.setDisplayedChild(1);
                        } else {
                            FragmentListBinding fragmentListBinding9 = categoryFragment.binding;
                            if (fragmentListBinding9 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            fragmentListBinding9.flipper.setDisplayedChild(3);
                            FragmentListBinding fragmentListBinding10 = categoryFragment.binding;
                            if (fragmentListBinding10 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            RecyclerView recyclerView2 = fragmentListBinding10.recyclerView;
                            // The adapter gets a DispatchingFunction1 of kind 13 for this
                            // fragment, matching the kind 14 handler that parseShopProducts builds
                            // for SellersFragment.
                            DispatchingFunction1 dispatchingFunction1 = new DispatchingFunction1(13, categoryFragment);
                            recyclerView2.setAdapter(new MultiViewAdapter(productItems, dispatchingFunction1, (byte) 0));
                        }
                    } else {

                        FragmentListBinding fragmentListBinding11 = categoryFragment.binding;
                        if (fragmentListBinding11 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        fragmentListBinding11.flipper.setDisplayedChild(2);
                    }
                } catch (Exception e) {
                    // Any exception, such as a non-object element in data, is logged and shows
                    // child 2.
                    CrashLogger.logException(e, e);
                    FragmentListBinding fragmentListBinding12 = categoryFragment.binding;
                    if (fragmentListBinding12 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    fragmentListBinding12.flipper.setDisplayedChild(2);
                }
                break;
            }
            case 14: {
                this.parseShopProducts();
                break;
            }
            case 15: {
                this.parseComplaints();
                break;
            }
            case 16: {
                this.showResponseMessage();
                break;
            }
            case 17: {
                this.parseOrderHistory();
                break;
            }
            case 18: {
                // Kind 18 sends the same /sheba request as kind 8, but with the IBAN String as
                // target and IbanForm as args, and without updating any text view.
                String iban = (String) this.target;
                IbanForm ibanForm = (IbanForm) this.args;
                // The result goes to a PaymentCallbackFunction of kind 1 holding both the IBAN and
                // the form.
                PaymentCallbackFunction paymentCallbackFunction = new PaymentCallbackFunction(1, iban, ibanForm);
                NullChecks.checkNotNullParameter("IBAN", iban);
                BundleFactory.showLoading();
                String baseUrl2 = ApiEndpoints.baseUrl;
                RequestBuilder requestBuilderWithToken2 = RequestBuilder.create(baseUrl2 + "/sheba");
                requestBuilderWithToken2.addParam("IBAN", iban);
                requestBuilderWithToken2.callback = new app.callback2.ResultCallback(paymentCallbackFunction, 2);
                requestBuilderWithToken2.send();
                break;
            }
            case 19: {
                this.parsePaymentHistory();
                break;
            }
            case 20: {
                this.handleLoginResponse();
                break;
            }
            case 21: {
                this.handleVerificationCallResponse();
                break;
            }
            // Kind 22, built by the PushDataHandler constructor, requests ACCESS_FINE_LOCATION on
            // the given activity only when the context does not hold it yet.
            case 22: {
                Context ctx2 = (Context) this.target;
                Activity activity = (Activity) this.args;
                String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};
                ArrayList missingPermissions = new ArrayList<>();
                String permission = permissions[0];
                // checkSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, when the
                // permission is held, so any other result marks it as missing. With one entry in
                // the array, the list holds at most one permission.
                if (androidx.core.content.ContextCompat.checkSelfPermission(ctx2, permission) != 0) {
                    missingPermissions.add(permission);
                }
                if (!missingPermissions.isEmpty()) {
                    // The request is skipped when nothing is missing; 201 is the request code the
                    // activity receives back with the result.
                    androidx.core.app.ActivityCompat.requestPermissions(activity, (String[]) missingPermissions.toArray(new String[0]), 201);
                }
                break;
            }
            /* Left out: copies Sentry internals (private fields of AnrProfilingIntegration, SentryFrameMetricsCollector and NdkScopeObserver, its performance helpers); nothing creates kinds 23 to 28.
            case 23: {
                AnrProfilingIntegration profilingIntegration = (AnrProfilingIntegration) this.target;
                final AnrProfileManager profileManager = (AnrProfileManager) this.args;
                profilingIntegration.getClass();
                // A null manager is skipped without logging. A close that throws IOException is
                // logged as a warning and not rethrown, so shutdown goes on.
                if (profileManager != null) {
                    try {
                        profileManager.close();
                        return;
                    } catch (IOException e) {
                        profilingIntegration.i.log(SentryLevel.WARNING, "Failed to close AnrProfileManager");
                        return;
                    }
                }
                break;
            }
            case 24: {
                SentryFrameMetricsCollector frameMetricsCollector = (SentryFrameMetricsCollector) this.target;
                ILogger logger = (ILogger) this.args;
                try {
                    // Choreographer.getInstance() throws on a thread without a Looper. Any
                    // Throwable is caught and logged as an error, and the collector's field is
                    // left unchanged.
                    frameMetricsCollector.j = Choreographer.getInstance();
                    return;
                } catch (Throwable t) {
                    logger.log(SentryLevel.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", t);
                    return;
                }
            }
            case 25: {
                final io.sentry.android.core.performance.h_2 activityLifecycleSpan = (io.sentry.android.core.performance.h_2) this.target;
                final Handler mainHandler2 = (Handler) this.args;
                // The uptime is stored before the post, so the posted task runs after the field
                // holds a value.
                activityLifecycleSpan.c = SystemClock.uptimeMillis();
                mainHandler2.post(new io.sentry.android.core.performance.e_2(activityLifecycleSpan, 0));
                break;
            }
            case 26: {
                NdkScopeObserver nativeScopeObserver = (NdkScopeObserver) this.target;
                SpanContext transaction = (SpanContext) this.args;
                NativeScope nativeScope = nativeScopeObserver.b;
                String traceId = transaction.getTraceId().toString();
                String spanId = transaction.getSpanId().toString();

                nativeScope.getClass();
                // Both IDs are turned into strings first, because the native call takes strings.
                NativeScope.nativeSetTrace(traceId, spanId);
                break;
            }
            case 27: {
                NdkScopeObserver nativeScopeObserver2 = (NdkScopeObserver) this.target;
                Breadcrumb breadcrumb = (Breadcrumb) this.args;
                SentryOptions options = nativeScopeObserver2.a;
                SentryLevel level = breadcrumb.getLevel();
                // A breadcrumb without a level passes null to the native layer. Otherwise the
                // level name is lowercased with Locale.ROOT, so the result does not depend on the
                // device locale.
                String levelName = level != null ? level.name().toLowerCase(Locale.ROOT) : null;
                String formatDate = BundleFactory.formatDate(breadcrumb.getTimestamp());
                String serializedData = null;
                try {
                    Map map = breadcrumb.getData();
                    // An empty data map sends null instead of a serialized empty object. If
                    // serialization throws, the error is logged and serializedData stays null, so
                    // the breadcrumb is still added without its data.
                    serializedData = !map.isEmpty() ? options.getSerializer().serialize(map) : null;
                } catch (Throwable th) {
                    options.getLogger().log(SentryLevel.ERROR, th, "Breadcrumb data is not serializable.");
                }
                NativeScope nativeScope3 = nativeScopeObserver2.b;
                String message = breadcrumb.getMessage();
                String category = breadcrumb.getCategory();
                String type = breadcrumb.getType();

                nativeScope3.getClass();
                NativeScope.nativeAddBreadcrumb(levelName, message, category, type, formatDate, serializedData);
                break;
            }
            case 28: {
                NdkScopeObserver nativeScopeObserver3 = (NdkScopeObserver) this.target;
                User user = (User) this.args;
                NativeScope nativeScope5 = nativeScopeObserver3.b;
                // A null user clears the native user and returns. A non-null user replaces it with
                // all four fields.
                if (user == null) {

                    nativeScope5.getClass();
                    NativeScope.nativeRemoveUser();
                    return;
                }
                String userId = user.getId();
                String userEmail = user.getEmail();
                String userName = user.getUsername();
                String userIp = user.getIpAddress();

                nativeScope5.getClass();
                NativeScope.nativeSetUser(userId, userEmail, userName, userIp);
                break;
            }
            // Every kind not listed above ends up here. The target must be a File and the args a
            // replay capture strategy, so an unknown kind fails on these casts.
            */
            default: {
                // Reached by any kind without its own case label, such as 3, 5 or 23; it treats
                // target as a replay folder File and args as a replay CaptureStrategy.
                File replayFolder = (File) this.target;
                io.sentry.android.replay.capture.CaptureStrategy captureStrategy = (io.sentry.android.replay.capture.CaptureStrategy) this.args;
                // The folder is deleted before the segment is set to -1, so the strategy's segment
                // changes only after its files are removed.
                FileUtils.deleteRecursively(replayFolder);
                captureStrategy.setCurrentSegment(-1);
                break;
            }
        }
    }

    /**
     * Ignores source and builds a kind 22 task from just a context and an activity.
     */
    public ResponseRunnable(messaging.PushDataHandler source, Context context, Activity activity) {
        this.kind = 22;
        this.target = context;
        this.args = activity;
    }
}
