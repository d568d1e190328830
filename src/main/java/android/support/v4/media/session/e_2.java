/*
 * Stateless static helpers. Most forward to a single library or app call, so callers reach view
 * binding, fonts, tracing, coroutines and stream copying through one class. The JSON helpers throw
 * JSONException on malformed text rather than returning a default. n is the only one that touches
 * shared state: it reads the static CommonUtils.dialog. G builds a new ServiceModel and does not
 * modify the WaitingServiceModel it copies from.
 */
package android.support.v4.media.session;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.os.TraceCompat;
import androidx.viewbinding.ViewBindings;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.ServiceModel;
import app.model.WaitingServiceModel;
import app.ui.base.CommonUtils;
import app.ui.view.ViewUtils;
import app.vehicle.VehicleDocumentTitle;

/**
 * The app's shared static helpers: view lookup for the bindings, fonts on view trees, the shared
 * message dialog, and small parsing and stream helpers.
 */
public final class e_2 {

    /** The child view with this id, or null; the bindings' "Missing required view" checks. */
    public static <T extends View> T s(View rootView, int id) {
        // Returns null rather than throwing when no child has the id, so each caller makes its own
        // missing-view check.
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void J(View view, Typeface typeface) {
        ViewUtils.applyTypeface(view, typeface);
    }

    public static void I(View view) {
        ViewUtils.prepareRoot(view);
    }

    /** Closes the shared message dialog (ShowDialogTask's), if it is showing. */
    public static void n() {
        Dialog dialog = CommonUtils.dialog;
        // The null check covers the case where no dialog was ever created. The isShowing check
        // keeps an already-dismissed dialog from being dismissed again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The last path segment of a URL, e.g. ".../files/app-2.apk" gives "app-2.apk". */
    public static String H(String url) {
        // With no '/', lastIndexOf gives -1, so the whole string comes back; a URL ending in '/'
        // gives an empty result.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** The id the server gave an uploaded file: data.id, or id at the top level; null if absent. */
    public static String L(String body) throws JSONException {
        JSONObject root = new JSONObject(body);
        JSONObject data = root.optJSONObject("data");
        // data wins only when it is an object that has its own id. For
        // {"data":{"name":"x"},"id":"7"} the result is "7".
        JSONObject holder = data != null && data.has("id") ? data : root;
        return holder.has("id") ? holder.getString("id") : null;
    }

    /** The document titles of a reply: a bare array or the "data" array of {id, title_name}. */
    public static List<VehicleDocumentTitle> K(String body) throws JSONException {
        // Trimming first lets a body with leading whitespace still be recognized as a bare array.
        String trimmed = body.trim();
        // An object without a "data" array gives null items, and the loop then returns an empty
        // list.
        JSONArray items = trimmed.startsWith("[") ? new JSONArray(trimmed) : new JSONObject(trimmed).optJSONArray("data");
        List<VehicleDocumentTitle> titles = new ArrayList<>();
        for (int index = 0; items != null && index < items.length(); index++) {
            JSONObject item = items.getJSONObject(index);
            // A missing id makes getInt throw; a missing title_name becomes an empty title.
            titles.add(new VehicleDocumentTitle(item.getInt("id"), item.optString("title_name", "")));
        }
        return titles;
    }

    public static long k(InputStream in, OutputStream out) {
        // Copies until end of stream with an 8192-byte buffer and returns the number of bytes
        // copied; neither stream is closed here.
        return kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
    }

    public static boolean E(char c) {
        // Kotlin's isWhitespace also accepts Unicode space characters, not just ASCII ones.
        return kotlin.text.CharsKt.isWhitespace(c);
    }

    public static void g(String sectionName) {
        // Each beginSection must be matched by an endSection on the same thread.
        TraceCompat.beginSection(sectionName);
    }

    /** True for a string that is not null and not blank. */
    public static boolean f(String str) {
        // Because the string is trimmed, "   " counts as blank and gives false.
        return str != null && str.trim().length() > 0;
    }

    /** Runs block in scope's coroutine at once; returns its result or the suspension marker. */
    public static Object W(ScopeCoroutine scope, Object receiver, Function2 block) {
        return UndispatchedKt.startUndispatchedOrReturn(scope, receiver, block);
    }

    /** A waiting service as a ServiceModel, for the trip cards and the float window. */
    public static ServiceModel G(WaitingServiceModel w) {
        ServiceModel s = new ServiceModel();
        // The waiting model's requestId becomes the service's id; the other fields copy across
        // under matching or near-matching names.
        s.id = w.requestId; s.customerId = w.customerId; s.description = w.description; s.carType = w.carType;
        s.price = w.price; s.customerName = w.customerName; s.fixedMessage = w.fixedMessage;
        s.sourceAddress = w.sourceAddress; s.destinationAddress = w.destinationAddress;
        s.serviceTypeId = w.serviceTypeId; s.returnBack = w.returnBack; s.serviceTypeStr = w.serviceTypeStr;
        s.carTypeName = w.carTypeName; s.cargoName = w.cargoTypeName; s.saveDate = w.saveDate;
        // Without a location, sourceHasLocation is 0 and sourceLat/sourceLong keep ServiceModel's
        // defaults.
        s.sourceHasLocation = w.location != null ? 1 : 0;
        if (w.location != null) { s.sourceLat = w.location.latitude; s.sourceLong = w.location.longitude; }
        s.estimateDuration = w.estimateDuration; s.estimateDistance = w.estimateDistance;
        s.inputServiceType = w.inputServiceType; s.stopTime = w.stopTime; s.weightName = w.weight;
        s.carrierName = w.carrierName; s.packagingName = w.packagingName; s.isLoading = w.isLoading;
        s.isReserved = w.isReserved; s.reserveDate = w.reserveDate;
        return s;
    }
}
