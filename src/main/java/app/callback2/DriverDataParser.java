/*
 * Turns JSON from the driver-vehicle and waiting-service endpoints into model lists, and stores
 * charge values received through the charge callback. parseActiveRequests and parseVehicles walk
 * their arrays, pull out plate parts, dates, ids and names, and pass each entry's "documents"
 * array to parseDocuments. For active requests, a missing value is looked up through
 * readStringField, readPayloadString and readIntField, which try the top-level key, then a nested
 * JSON string under "payload", then a "payload"-prefixed key. parseVehicles reads the saved active
 * car id and plate from shared preferences to mark one vehicle active. loadWaitingServices allows
 * at most one network request every five seconds and otherwise answers from a cached JSON string
 * through parseWaitingServices.
 */
package app.callback2;

import kotlin.text.StringsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.CollectionsKt;
import app.ui.helper.CrashLogger;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;

import ir.cybevik.taxi.app.MyApplication;
import ir.cybevik.taxi.webServices.UpdateCharge;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.checks.NullChecks;
import app.util.DbUtils;
import kotlin.Result;
import kotlin.ResultKt;
import app.ui.base.CommonUtils;
import app.vehicle.CarCatalog;
import app.vehicle.CarKind;
import app.di.VehicleDocumentApi;
import app.prefs.ApiEndpoints;
import app.service.ui.FailureDispatcher;
import app.network.RequestBuilder;
import app.model.DropdownItem;
import app.model.VehicleActiveRequestDocumentModel;
import app.model.VehicleActiveRequestModel;
import app.model.WaitingServiceModel;
import app.model.DriverVehicleModel;

/**
 * The instance state is only mode, which decides what getCharge does. The parsing helpers are
 * static, so they work without an instance.
 */
public final class DriverDataParser implements UpdateCharge.ChargeListener {
    /**
     * Set once by a constructor. In getCharge, modes 1 and 2 store the charge and every other
     * value is ignored.
     */
    public final int mode;

    /**
     * Takes the getCharge mode explicitly. The no-arg constructor further down uses 6 instead.
     */
    public DriverDataParser(int i) {
        mode = i;
    }

    /**
     * Builds one VehicleActiveRequestModel per array element. An exception anywhere in an element,
     * such as a non-object element or a missing "id", ends the loop in the catch below, and the
     * models added before it are still returned.
     */
    public static final ArrayList parseActiveRequests(DriverDataParser parser, JSONArray jsonArray) {
        ArrayList arrayList = new ArrayList();
        try {
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Object jSONObjectFromPayload;
                try {
                    // optString gives "" when "payload" is absent, and parsing that, or any
                    // malformed text, throws. The throwable is captured as a Result failure
                    // instead of escaping the loop.
                    jSONObjectFromPayload = new JSONObject(jsonObject.optString("payload"));
                } catch (Throwable th) {
                    jSONObjectFromPayload = ResultKt.createFailure(th);
                }
                JSONObject jSONObject = new JSONObject();
                // A failed payload parse becomes an empty object, so the cast below succeeds and
                // lookups fall through to the "payload"-prefixed keys.
                if ((jSONObjectFromPayload instanceof Result.Failure)) {
                    jSONObjectFromPayload = jSONObject;
                }
                JSONObject jSONObject2 = (JSONObject) jSONObjectFromPayload;
                NullChecks.checkNotNull(jsonObject);
                String stringField = readStringField(jsonObject, jSONObject2, "plaquePart1");
                String stringField2 = readStringField(jsonObject, jSONObject2, "plaquePart2");
                String stringField3 = readStringField(jsonObject, jSONObject2, "plaquePart3");
                String stringField4 = readStringField(jsonObject, jSONObject2, "plaquePart4");
                String stringField5 = readStringField(jsonObject, jSONObject2, "color");
                String productionDate;
                // A numeric production date is cut to its whole part, so 1402.7 becomes "1402",
                // while a string is kept as written. When the top-level key is absent or null,
                // only the payload sources are tried, because the top-level value is already known
                // to be missing.
                if (jsonObject.has("productionDate") && !jsonObject.isNull("productionDate")) {
                    Object obj = jsonObject.get("productionDate");
                    if (obj instanceof Number) {
                        productionDate = String.valueOf(((Number) obj).longValue());
                    } else {
                        String optString = jsonObject.optString("productionDate", "");
                        NullChecks.checkNotNullExpressionValue("optString(...)", optString);
                        productionDate = optString;
                    }
                } else {
                    productionDate = readPayloadString(jsonObject, jSONObject2, "productionDate");
                }
                String stringField6 = readStringField(jsonObject, jSONObject2, "vinCard");
                String stringField7 = readStringField(jsonObject, jSONObject2, "ownerName");
                String stringField8 = readStringField(jsonObject, jSONObject2, "ownerLastName");
                String stringField9 = readStringField(jsonObject, jSONObject2, "ownerNational");
                int intField = readIntField(jsonObject, jSONObject2, "carTypeId");
                int intField2 = readIntField(jsonObject, jSONObject2, "carKind");
                // readIntField returns only a positive value from its first two sources, but the
                // prefixed key can still give zero or a negative number. Such a result is dropped
                // here and the raw top-level value is used. For example, top-level -1 with no
                // payload value gives -1.
                Integer valueOf = readIntField(jsonObject, jSONObject2, "carClassId");
                if (valueOf.intValue() <= 0) {
                    valueOf = null;
                }
                int intValue = valueOf != null ? valueOf.intValue() : jsonObject.optInt("carClassId", 0);
                // getInt throws when "id" is missing or not numeric, which aborts the whole parse.
                // This differs from the optInt fields around it, which default to 0.
                int i2 = jsonObject.getInt("id");
                int optInt = jsonObject.optInt("requestType", 0);
                int optInt2 = jsonObject.optInt("status", 0);
                String optString2 = jsonObject.optString("statusText", "");
                NullChecks.checkNotNullExpressionValue("optString(...)", optString2);
                String optString3 = jsonObject.optString("carClassName", "");
                NullChecks.checkNotNullExpressionValue("optString(...)", optString3);
                String optString4 = jsonObject.optString("carTypeName", "");
                NullChecks.checkNotNullExpressionValue("optString(...)", optString4);
                String optString5 = jsonObject.optString("carKindName", "");
                NullChecks.checkNotNullExpressionValue("optString(...)", optString5);
                JSONArray optJSONArray = jsonObject.optJSONArray("rejectReasons");
                // Absent reject reasons give an empty list. Present ones are trimmed and blanks
                // dropped, so [" late ", "", "  "] yields ["late"].
                List list = CollectionsKt.emptyList();
                if (optJSONArray != null) {
                    // Collect the non-blank, trimmed reject reasons
                    ListBuilder reasons = new ListBuilder();
                    int length2 = optJSONArray.length();
                    for (int i3 = 0; i3 < length2; i3++) {
                        String optString6 = optJSONArray.optString(i3, "");
                        NullChecks.checkNotNullExpressionValue("optString(...)", optString6);
                        String obj2 = StringsKt.trim(optString6).toString();
                        if (!StringsKt.isBlank(obj2)) {
                            reasons.add(obj2);
                        }
                    }
                    list = CollectionsKt.build(reasons);
                }
                String optString7 = jsonObject.optString("createdAt", "");
                NullChecks.checkNotNullExpressionValue("optString(...)", optString7);
                // Joins the four plate parts, already resolved through the payload fallbacks, into
                // the single plate text stored on the model.
                String formatPriceWithSuffix = CommonUtils.formatPriceWithSuffix(stringField, stringField2, stringField3, stringField4);
                // Document errors are caught inside parseDocuments, so a bad document shortens
                // that request's document list but does not stop this loop.
                List parseDocuments = parseDocuments(jsonObject.optJSONArray("documents"));
                arrayList.add(new VehicleActiveRequestModel(i2, optInt, optInt2, optString2, intValue, optString3, intField, optString4, intField2, optString5, list, optString7, stringField, stringField2, stringField3, stringField4, stringField5, productionDate, stringField6, stringField7, stringField8, stringField9, formatPriceWithSuffix, parseDocuments));
            }
        } catch (Exception e) {
            // Reached at the first failing element. Later elements are not parsed.
            CrashLogger.log(e, e);
            CommonUtils.logError(e, "GetDriverCars, parseActiveRequests");
        }
        return arrayList;
    }

    /**
     * Classes come from "carClasses", or from "classes" when that key is absent. Missing arrays
     * become empty lists. Unlike the list parsers, nothing is caught here, so a non-object element
     * or a missing "id" throws JSONException to the caller.
     */
    public static final CarCatalog parseCarCatalog(JSONObject jSONObject) throws JSONException {
        JSONArray optJSONArray = jSONObject.optJSONArray("carClasses");
        if (optJSONArray == null) {
            optJSONArray = jSONObject.optJSONArray("classes");
            if (optJSONArray == null) {
                optJSONArray = new JSONArray();
            }
        }
        JSONArray optJSONArray2 = jSONObject.optJSONArray("carKinds");
        if (optJSONArray2 == null) {
            optJSONArray2 = new JSONArray();
        }
        ArrayList arrayList = new ArrayList();
        int length = optJSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
            int i2 = jSONObject2.getInt("id");
            String optString = jSONObject2.optString("name", "");
            NullChecks.checkNotNullExpressionValue("optString(...)", optString);
            arrayList.add(new DropdownItem(i2, optString));
        }
        ArrayList arrayList2 = new ArrayList();
        int length2 = optJSONArray2.length();
        for (int i3 = 0; i3 < length2; i3++) {
            JSONObject jSONObject3 = optJSONArray2.getJSONObject(i3);
            int i4 = jSONObject3.getInt("id");
            String optString2 = jSONObject3.optString("name", "");
            NullChecks.checkNotNullExpressionValue("optString(...)", optString2);
            // Ties each kind to its class id. The value is 0 when the kind gives none.
            int optInt = jSONObject3.optInt("carClassId", 0);
            arrayList2.add(new CarKind(i4, optInt, optString2));
        }
        return new CarCatalog(arrayList, arrayList2);
    }

    /**
     * Builds one DriverVehicleModel per element and marks which one is active. The saved active
     * car id and plate are read once, before the loop, and used for every element.
     */
    public static final ArrayList parseVehicles(DriverDataParser parser, JSONArray jsonArray) {
        ArrayList arrayList = new ArrayList();
        String str;
        int i = ((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getInt("activeCarId", 0);
        // The saved plate is trimmed, so a stored value of only spaces counts as empty and skips
        // the plate rule below.
        String carPlaque = StringsKt.trim(String.valueOf(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getString("carPlaque", ""))).toString();
        try {
            int length = jsonArray.length();
            for (int i2 = 0; i2 < length; i2++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i2);
                String optString = jsonObject.optString("plaquePart1", "");
                String optString2 = jsonObject.optString("plaquePart2", "");
                String optString3 = jsonObject.optString("plaquePart3", "");
                String optString4 = jsonObject.optString("plaquePart4", "");
                NullChecks.checkNotNull(optString);
                NullChecks.checkNotNull(optString2);
                NullChecks.checkNotNull(optString3);
                NullChecks.checkNotNull(optString4);
                String formatPriceWithSuffix = CommonUtils.formatPriceWithSuffix(optString, optString2, optString3, optString4);
                int i3 = jsonObject.getInt("id");
                // Active flag: explicit "active" field, else the saved car id, else the saved plaque, else the first car
                boolean z = false;
                // Rules are chosen per element, so a response where some elements carry "active"
                // and others do not mixes rules. When the key exists, only the value 2 marks the
                // vehicle active.
                if (jsonObject.has("active")) {
                    if (jsonObject.optInt("active", 1) == 2) {
                        z = true;
                    }
                } else if (i > 0) {
                    if (i3 == i) {
                        z = true;
                    }
                } else if (carPlaque.length() > 0) {
                    // Both sides are normalized, so "12 AB 345" matches a saved "12AB345".
                    z = normalizePlaque(formatPriceWithSuffix).equals(normalizePlaque(carPlaque));
                } else if (i2 == 0) {
                    z = true;
                }
                boolean optBoolean = jsonObject.optBoolean("pendingSetActive", false);
                int i4 = jsonObject.getInt("carTypeId");
                // A kind of zero or less falls back to the type id. For example, carKind 0 with
                // carTypeId 3 gives 3.
                Integer valueOf = Integer.valueOf(jsonObject.optInt("carKind", 0));
                if (valueOf.intValue() <= 0) {
                    valueOf = null;
                }
                int intValue = valueOf != null ? valueOf.intValue() : i4;
                int optInt = jsonObject.optInt("carClassId", 0);
                String optString5 = jsonObject.optString("carTypeName", "");
                NullChecks.checkNotNullExpressionValue("optString(...)", optString5);
                // Reads "carClassName", and when it is absent uses "carClass", then "".
                String optString6 = jsonObject.optString("carClassName", jsonObject.optString("carClass", ""));
                NullChecks.checkNotNullExpressionValue("optString(...)", optString6);
                String optString7 = jsonObject.optString("carKindName", "");
                NullChecks.checkNotNullExpressionValue("optString(...)", optString7);
                String optString8 = jsonObject.optString("saveDate", "");
                NullChecks.checkNotNullExpressionValue("optString(...)", optString8);
                String optString9 = jsonObject.optString("updateDate", "");
                NullChecks.checkNotNullExpressionValue("optString(...)", optString9);
                int optInt2 = jsonObject.optInt("userId", 0);
                String optString10 = jsonObject.optString("color", "");
                NullChecks.checkNotNullExpressionValue("optString(...)", optString10);
                // Same production-date handling as for active requests, except that an absent or
                // null value becomes "" with no payload lookup.
                if (jsonObject.has("productionDate") && !jsonObject.isNull("productionDate")) {
                    Object obj = jsonObject.get("productionDate");
                    if (obj instanceof Number) {
                        str = String.valueOf(((Number) obj).longValue());
                    } else {
                        String optString11 = jsonObject.optString("productionDate", "");
                        NullChecks.checkNotNullExpressionValue("optString(...)", optString11);
                        str = optString11;
                    }
                } else {
                    str = "";
                }
                String optString12 = jsonObject.optString("vinCard", "");
                NullChecks.checkNotNullExpressionValue("optString(...)", optString12);
                int optInt3 = jsonObject.optInt("driverId", 0);
                String optString13 = jsonObject.optString("ownerName", "");
                NullChecks.checkNotNullExpressionValue("optString(...)", optString13);
                String optString14 = jsonObject.optString("ownerNational", "");
                NullChecks.checkNotNullExpressionValue("optString(...)", optString14);
                arrayList.add(new DriverVehicleModel(i3, i4, optString5, optInt, optString6, intValue, optString7, optString8, optString9, optString, optString2, optString3, optString4, optInt2, optString10, str, optString12, optInt3, formatPriceWithSuffix, optString13, optString14, z, optBoolean, parseDocuments(jsonObject.optJSONArray("documents"))));
            }
        } catch (Exception e) {
            CrashLogger.log(e, e);
            CommonUtils.logError(e, "GetDriverCars, parseVehicles");
        }
        return arrayList;
    }

    /**
     * Converts digits with DbUtils.toEnglishDigits and then removes every whitespace run, so equal
     * plates typed with different spacing compare equal. The pattern is compiled again on each
     * call.
     */
    public static String normalizePlaque(String str) {
        String englishDigits = DbUtils.toEnglishDigits(str);
        NullChecks.checkNotNullExpressionValue("toEnglishDigits(...)", englishDigits);
        Pattern compile = Pattern.compile("\\s+");
        NullChecks.checkNotNullExpressionValue("compile(...)", compile);
        String replaceAll = compile.matcher(englishDigits).replaceAll("");
        NullChecks.checkNotNullExpressionValue("replaceAll(...)", replaceAll);
        return replaceAll;
    }

    /**
     * A null array returns an empty Kotlin list. Otherwise a mutable ArrayList is returned,
     * holding the documents parsed before any failure. A missing "id" ends the loop, while the
     * other fields default, with status defaulting to 1.
     */
    public static List parseDocuments(JSONArray jSONArray) {
        if (jSONArray == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        try {
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                int i2 = jSONObject.getInt("id");
                int optInt = jSONObject.optInt("titleId", 0);
                String optString = jSONObject.optString("titleName", "");
                NullChecks.checkNotNullExpressionValue("optString(...)", optString);
                String optString2 = jSONObject.optString("fileUrl", "");
                NullChecks.checkNotNullExpressionValue("optString(...)", optString2);
                String optString3 = jSONObject.optString("fileName", "");
                NullChecks.checkNotNullExpressionValue("optString(...)", optString3);
                int optInt2 = jSONObject.optInt("status", 1);
                String optString4 = jSONObject.optString("rejectReason", "");
                NullChecks.checkNotNullExpressionValue("optString(...)", optString4);
                arrayList.add(new VehicleActiveRequestDocumentModel(i2, optInt, optString, optString2, optString3, optInt2, optString4));
            }
        } catch (Exception e) {
            CrashLogger.log(e, e);
            CommonUtils.logError(e, "GetDriverCars, parseDocuments");
        }
        return arrayList;
    }

    /**
     * Parses raw JSON array text, either fresh or from the cache. Every field except "isReserved"
     * and "reserveDate" is read with get*, so one missing or mistyped field stops parsing, and
     * only earlier entries are returned. Text that is not a JSON array returns an empty list.
     */
    public static ArrayList parseWaitingServices(String str) {
        ArrayList arrayList = new ArrayList();
        try {
            JSONArray jSONArray = new JSONArray(str);
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                int i2 = jSONObject.getInt("id");
                int i3 = jSONObject.getInt("customerId");
                String string = jSONObject.getString("description");
                NullChecks.checkNotNullExpressionValue("getString(...)", string);
                int i4 = jSONObject.getInt("carType");
                String string2 = jSONObject.getString("price");
                NullChecks.checkNotNullExpressionValue("getString(...)", string2);
                String string3 = jSONObject.getString("customerName");
                NullChecks.checkNotNullExpressionValue("getString(...)", string3);
                String string4 = jSONObject.getString("fixedMessage");
                NullChecks.checkNotNullExpressionValue("getString(...)", string4);
                String string5 = jSONObject.getString("sourceAddress");
                NullChecks.checkNotNullExpressionValue("getString(...)", string5);
                String string6 = jSONObject.getString("destinationAddress");
                NullChecks.checkNotNullExpressionValue("getString(...)", string6);
                int i5 = jSONObject.getInt("serviceTypeId");
                int i6 = jSONObject.getInt("returnBack");
                String string7 = jSONObject.getString("serviceTypeStr");
                NullChecks.checkNotNullExpressionValue("getString(...)", string7);
                String string8 = jSONObject.getString("carTypeName");
                NullChecks.checkNotNullExpressionValue("getString(...)", string8);
                String string9 = jSONObject.getString("cargoTypeName");
                NullChecks.checkNotNullExpressionValue("getString(...)", string9);
                String string10 = jSONObject.getString("saveDate");
                NullChecks.checkNotNullExpressionValue("getString(...)", string10);
                // Latitude comes from "lat" and longitude from "long".
                LatLng latLng = new LatLng(jSONObject.getDouble("lat"), jSONObject.getDouble("long"));
                int i7 = jSONObject.getInt("estimatedDuration");
                double d = jSONObject.getDouble("estimateDistance");
                int i8 = jSONObject.getInt("inputServiceType");
                int i9 = jSONObject.getInt("stopTime");
                String string11 = jSONObject.getString("weight");
                NullChecks.checkNotNullExpressionValue("getString(...)", string11);
                String string12 = jSONObject.getString("carrierName");
                NullChecks.checkNotNullExpressionValue("getString(...)", string12);
                String string13 = jSONObject.getString("packagingName");
                NullChecks.checkNotNullExpressionValue("getString(...)", string13);
                // The boolean passed before the reservation fields is always false here.
                // Reservation fields default to 0 and "".
                arrayList.add(new WaitingServiceModel(i2, i3, string, i4, string2, string3, string4, string5, string6, i5, i6, string7, string8, string9, string10, latLng, i7, d, i8, i9, string11, string12, string13, false, jSONObject.optInt("isReserved", 0), jSONObject.optString("reserveDate", "")));
            }
        } catch (Exception e) {
            CrashLogger.log(e, e);
            CommonUtils.logError(e, "GetWaitingServices,parseResponse");
        }
        return arrayList;
    }

    // Positive int from the object, else from the payload, else from the "payload"-prefixed key
    public static int readIntField(JSONObject jSONObject, JSONObject jSONObject2, String str) {
        int optInt;
        // The top-level value must exist, be non-null and be positive. Zero or negative values
        // fall through to the payload.
        if (jSONObject.has(str) && !jSONObject.isNull(str) && (optInt = jSONObject.optInt(str, 0)) > 0) {
            return optInt;
        }
        int optInt2 = jSONObject2.optInt(str, 0);
        if (optInt2 > 0) {
            return optInt2;
        }
        // Capitalizes the first letter of the key, so "carKind" becomes the key "payloadCarKind".
        // An empty key is left as is and the lookup uses "payload" alone.
        if (str.length() > 0) {
            char upperCase = Character.toUpperCase(str.charAt(0));
            String substring = str.substring(1);
            NullChecks.checkNotNullExpressionValue("substring(...)", substring);
            str = upperCase + substring;
        }
        // This last source is returned unchecked, so the result can be 0 or negative.
        return jSONObject.optInt("payload".concat(str), 0);
    }

    // Non-blank string from the payload, else from the "payload"-prefixed key, else ""
    public static String readPayloadString(JSONObject jSONObject, JSONObject jSONObject2, String str) {
        // The text "null", which optString can return for a JSON null, counts as missing, just
        // like blank text.
        String optString = jSONObject2.optString(str, "");
        NullChecks.checkNotNull(optString);
        if (!StringsKt.isBlank(optString) && !optString.equals("null")) {
            return optString;
        }
        if (str.length() > 0) {
            char upperCase = Character.toUpperCase(str.charAt(0));
            String substring = str.substring(1);
            NullChecks.checkNotNullExpressionValue("substring(...)", substring);
            str = upperCase + substring;
        }
        // Key built the same way as in readIntField, for example "color" becomes "payloadColor".
        String optString2 = jSONObject.optString("payload".concat(str), "");
        NullChecks.checkNotNull(optString2);
        return (StringsKt.isBlank(optString2) || optString2.equals("null")) ? "" : optString2;
    }

    /**
     * Tries the top-level key first, and when it is blank or "null" delegates to
     * readPayloadString. For example, a blank top-level "color" with payload {"color":"white"}
     * gives "white".
     */
    public static String readStringField(JSONObject jSONObject, JSONObject jSONObject2, String str) {
        String optString = jSONObject.optString(str, "");
        NullChecks.checkNotNull(optString);
        return (StringsKt.isBlank(optString) || optString.equals("null")) ? readPayloadString(jSONObject, jSONObject2, str) : optString;
    }

    @Override
    public void getCharge(String charge, String response) {
        NullChecks.checkNotNullParameter("charge", charge);
        NullChecks.checkNotNullParameter("response", response);
        switch (mode) {
            case 1:
                Context context = MyApplication.context;
                // commit writes synchronously, so the charge is stored before this returns. Mode 2
                // does the same without reading the application context.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) VehicleDocumentApi.getPrefManager().editor;
                editor.putString("charge", charge);
                editor.commit();
                return;
            case 2:
                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) VehicleDocumentApi.getPrefManager().editor;
                editor2.putString("charge", charge);
                editor2.commit();
                return;
            default:
                return;
        }
    }

    /**
     * Answers through onResult with a success flag and, on success, a list. Within the throttle
     * window the cache answers synchronously on the caller's thread. Otherwise the answer comes
     * from FailureDispatcher, which receives onResult and this.
     */
    public void loadWaitingServices(Function2 onResult) {
        long currentTimeMillis = System.currentTimeMillis();
        // Request from the server at most every 5 seconds, otherwise answer from the cache
        if (currentTimeMillis - ((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getLong("lastWaitingServiceCallTime", 0L) > 5000) {
            RequestBuilder create = RequestBuilder.create(ApiEndpoints.WAITING_SERVICES);
            create.callback = new FailureDispatcher(6, onResult, this);
            create.execute();
            SharedPreferences.Editor editor = (SharedPreferences.Editor) VehicleDocumentApi.getPrefManager().editor;
            // The time is saved when the request is sent, not when it answers, so a failed request
            // still blocks new requests for five seconds.
            editor.putLong("lastWaitingServiceCallTime", currentTimeMillis);
            editor.commit();
            return;
        }
        String obj = String.valueOf(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getString("cacheWaitingService", ""));
        // An empty or blank cache reports failure with a null list, instead of an empty success.
        if (!StringsKt.isBlank(obj)) {
            onResult.invoke(Boolean.TRUE, parseWaitingServices(obj));
        } else {
            onResult.invoke(Boolean.FALSE, null);
        }
    }

    public DriverDataParser() {
        // With mode 6, getCharge stores nothing.
        mode = 6;
        new ArrayList();
    }
}
