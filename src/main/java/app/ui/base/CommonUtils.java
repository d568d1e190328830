/*
 * Collects static helpers used across the app, plus a few abstract and overridable instance
 * methods that subclasses fill in. The Parcel readers share one layout: an int header whose upper
 * half or a following int gives a field's byte size. Each reader checks that size or uses it to
 * put the cursor at the field's end, and readObjectHeader with ensureAtEnd bracket a whole object.
 * decodeUtf8 decodes through three shared static fields that readContinuationByte also reads and
 * advances. The other helpers check indexes and ranges, send crash reports through reportCrash,
 * show prices with an optional percentage discount, prepare Sentry options, check runtime
 * permissions and close resources.
 */
package app.ui.base;

import kotlin.text.StringsKt;

import com.google.android.gms.common.internal.ClientSettings;

import io.Charsets;

import app.checks.NullChecks;

import codec.DecodeOptions;
import codec.ItemAdapter;

import org.acra.config.CoreConfiguration;

import app.util.DbUtils;

import app.di.VehicleDocumentApi;

import format.BundleFactory;

import app.ui.helper.CrashLogger;

import org.acra.ACRA;

import app.model.PaymentResult;
import app.model.ServiceModel;

import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import timer.TimerUtils;

import app.binding.FileUploader;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.graphics.Typeface;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.a0_2;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import io.sentry.NoopVersionDetector;
import io.sentry.SentryLevel;
import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.SentryOptions;
import io.sentry.Sentry;
import io.sentry.ManifestVersionDetector;
import io.sentry.util.Platform;

import ir.cybevik.taxi.app.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function1;

import org.acra.config.Configuration;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CommonUtils {
    /**
     * Input of the current decodeUtf8 run: one int per code point of its string, read as byte
     * values. decodeUtf8 replaces it at the start of each run, and readContinuationByte reads from
     * it. Because it is static, overlapping runs on different threads would share it.
     */
    public static int[] utf8Bytes;
    /**
     * Count of valid entries in utf8Bytes. Reading stops with "Invalid byte index" once
     * utf8Position reaches it.
     */
    public static int utf8ByteLimit;
    /**
     * Read cursor into utf8Bytes. decodeUtf8 sets it to 0 and moves it past each lead byte, and
     * readContinuationByte moves it past each continuation byte.
     */
    public static int utf8Position;
    public static Dialog dialog;
    public static FileUploader uploader;
    public static String text = "";

    /**
     * Whether the app holds the network state permission
     *
     * @param context application context
     *
     * @return if the ACCESS_NETWORK_STATE permission is granted
     */
    public static boolean hasNetworkPermission(Context context) {
        // A null context fails here with the given message before any permission lookup.
        io.sentry.util.Objects.requireNonNull(context, "The application context is required.");
        // Checks the permission for this process's own pid and uid. 0 is
        // PackageManager.PERMISSION_GRANTED, so any other result gives false.
        return context.checkPermission("android.permission.ACCESS_NETWORK_STATE", android.os.Process.myPid(),
                android.os.Process.myUid()) == 0;
    }

    /**
     * Closes the soft keyboard for whatever view has focus in MyApplication.currentActivity, which
     * must be set. If no view has focus, it does nothing.
     */
    public static void hideKeyboard() {
        View view = MyApplication.currentActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) MyApplication.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Same as hideKeyboard, but uses the window token of the given view instead of the focused
     * one. A null view does nothing.
     */
    public static void hideKeyboardFrom(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) MyApplication.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Booleans are stored as a 4-byte int, so the field size must be exactly 4. Any non-zero int
     * reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int header) {
        enforceExactSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Bytes also take a full 4-byte slot. The int is narrowed to its low 8 bits, so 0x1FF reads as
     * -1.
     */
    public static byte readByte(Parcel parcel, int header) {
        enforceExactSize(parcel, header, 4);
        return (byte) parcel.readInt();
    }

    /**
     * Reads the next entry of utf8Bytes as a UTF-8 continuation byte and returns its 6 payload
     * bits. It throws "Invalid byte index" when the sequence runs past utf8ByteLimit, which is how
     * a truncated multi-byte sequence is caught. It must only be called during a decodeUtf8 run,
     * after that method has set the shared fields.
     */
    public static int readContinuationByte() throws ItemAdapter {
        int position = utf8Position;
        if (position >= utf8ByteLimit) {
            throw new ItemAdapter("Invalid byte index");
        }
        int value = utf8Bytes[position];
        utf8Position = position + 1;
        // A continuation byte must match 10xxxxxx. For example, 0xA9 & 0xC0 is 0x80 and passes,
        // giving 0xA9 & 0x3F = 0x29. 0x41 & 0xC0 is 0x40 and throws.
        if ((value & 192) != 128) {
            throw new ItemAdapter("Invalid continuation byte");
        }
        return value & 63;
    }

    /**
     * Doubles need a field of exactly 8 bytes, and readLong uses the same rule.
     */
    public static double readDouble(Parcel parcel, int header) {
        enforceExactSize(parcel, header, 8);
        return parcel.readDouble();
    }

    /**
     * Floats use a 4-byte slot, checked exactly as in readInt.
     */
    public static float readFloat(Parcel parcel, int header) {
        enforceExactSize(parcel, header, 4);
        return parcel.readFloat();
    }

    /**
     * Boxed variant of readFloat. A declared size of 0 means the value was written as null and
     * returns null without reading. Any other size must be 4.
     */
    public static Float readNullableFloat(Parcel parcel, int header) {
        int readFieldSize = readFieldSize(parcel, header);
        if (readFieldSize == 0) {
            return null;
        }
        enforceSize(parcel, readFieldSize, 4);
        return parcel.readFloat();
    }

    /**
     * Size-prefixed field readers share one pattern. Read the size, remember where the payload
     * starts, return null for size 0, and otherwise read and then move the cursor to start plus
     * size.
     */
    public static IBinder readBinder(Parcel parcel, int header) {
        int readFieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        // The cursor jumps to the declared field end no matter how many bytes readStrongBinder
        // consumed. This keeps the next header read aligned.
        parcel.setDataPosition(dataPosition + readFieldSize);
        return readStrongBinder;
    }

    public static int readInt(Parcel parcel, int header) {
        enforceExactSize(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * Nullable int field: size 0 gives null, any other size must be exactly 4.
     */
    public static Integer readNullableInt(Parcel parcel, int header) {
        int readFieldSize = readFieldSize(parcel, header);
        if (readFieldSize == 0) {
            return null;
        }
        enforceSize(parcel, readFieldSize, 4);
        return parcel.readInt();
    }

    /**
     * 64-bit field; the declared size must be 8.
     */
    public static long readLong(Parcel parcel, int header) {
        enforceExactSize(parcel, header, 8);
        return parcel.readLong();
    }

    /**
     * Small sizes live in the upper 16 bits of the header; otherwise the size follows as an int.
     */
    public static int readFieldSize(Parcel parcel, int header) {
        // The size lives in the upper 16 bits unless those bits are all ones. For example, header
        // 0x00080003 gives size 8 and consumes nothing more. Header 0xFFFF0003 makes the method
        // read the next int as the size, which moves the cursor 4 bytes. The low 16 bits are not
        // used here.
        if ((header & ~65535) != -65536) {
            return (char) (header >> 16);
        }
        return parcel.readInt();
    }

    /** Sends the crash report of a caught exception; where names the class and method. */
    public static void logError(Throwable e, String where) {
        reportCrash(e, where);
    }

    /**
     * Same as logError. Both pass where as the first extra argument of reportCrash, so it becomes
     * CATCH_ID and CATCH_INPUT_PARAMS stays 0.
     */
    public static void reportError(Throwable e, String where) {
        reportCrash(e, where);
    }

    /** Leaves a mark in the trail of later crash reports that the update dialog was closed. */
    public static void notifyDismissed() {
        Sentry.addBreadcrumb("IntroduceDialog dismissed");
    }

    /**
     * Posts a crash report for e to ApiEndpoints.crashReportUrl. It sends the package version,
     * device model, brand and SDK level, the stack trace, and a JSON object of driver details and
     * catch data. objArr[0] becomes CATCH_ID and objArr[1] becomes CATCH_INPUT_PARAMS, and either
     * defaults to 0 when missing. Fields this method does not gather are sent as empty strings.
     */
    public static void reportCrash(Throwable e, Object... objArr) {
        try {
            JSONObject customData = new JSONObject();
            customData.put("LineCode", MyApplication.preferences.getLineCode());
            // The stored AvaPID is read straight from the SharedPreferences, and 3 is used when
            // the key is absent.
            customData.put("projectId", ((SharedPreferences) MyApplication.preferences.prefs).getInt("AvaPID", 3));
            customData.put("DriverName", MyApplication.preferences.getDriverName());
            customData.put("IS_CATCH", true);
            // TimerUtils.currentLineNumber supplies CATCH_LINE_NUMBER; its value is whatever that
            // helper reports at this call.
            customData.put("CATCH_LINE_NUMBER", TimerUtils.currentLineNumber());
            customData.put("CATCH_ID", objArr.length > 0 ? objArr[0] : 0);
            customData.put("CATCH_INPUT_PARAMS", objArr.length > 1 ? objArr[1] : 0);
            RequestBuilder request = RequestBuilder.create(ApiEndpoints.crashReportUrl);
            request.putValue("APP_VERSION_CODE", ((PackageInfo) new org.acra.util.PackageManagerWrapper(MyApplication.context).getPackageInfo()).versionCode);
            request.putString("APP_VERSION_NAME", ((PackageInfo) new org.acra.util.PackageManagerWrapper(MyApplication.context).getPackageInfo()).versionName);
            request.putString("PACKAGE_NAME", MyApplication.context.getPackageName());
            request.putString("PHONE_MODEL", Build.MODEL);
            request.putString("BRAND", Build.BRAND);
            request.putValue("ANDROID_VERSION", Build.VERSION.SDK_INT);
            request.putString("TOTAL_MEM_SIZE", "");
            request.putString("AVAILABLE_MEM_SIZE", "");
            request.putString("IS_SILENT", "");
            request.putValue("CUSTOM_DATA", customData);
            request.putString("STACK_TRACE", Log.getStackTraceString(e));
            request.putString("INITIAL_CONFIGURATION", "");
            request.putString("USER_APP_START_DATE", "");
            request.putString("USER_CRASH_DATE", "");
            request.putString("DEVICE_FEATURES", "");
            request.send();
        } catch (JSONException e2) {
            e2.printStackTrace();
            Sentry.getCurrentScopes().captureException(e2);
        }
    }

    /**
     * Shows a price with a fixed currency suffix, or hides the view when the price is exactly the
     * string "0". A value such as "0.0" or " 0" is still shown. The price is formatted by
     * DbUtils.formatAmount and its digits are localized before the suffix is added.
     */
    public static void setPriceText(TextView view, String price) {
        NullChecks.checkParameterIsNotNull("price", price);
        // Visibility is changed only when it differs, so repeated calls don't set it again.
        if (price.equals("0")) {
            if (view.getVisibility() != View.GONE) view.setVisibility(View.GONE);
        } else {
            if (view.getVisibility() != View.VISIBLE) view.setVisibility(View.VISIBLE);
            view.setText(DbUtils.localizeDigits(DbUtils.formatAmount(price)) + " \u062a\u0648\u0645\u0627\u0646 ");
        }
    }

    /**
     * Shows the price of a service in view and returns the model to keep using. A price of "0"
     * hides the view and returns the same model. When no discount applies, it defers to
     * setPriceText and also returns the same model. Otherwise it computes a discounted, rounded
     * amount, shows it, and builds a new ServiceModel that carries that amount.
     */
    public static ServiceModel applyDiscount(ServiceModel model, TextView view) {
        String amountStr = model.price;
        if (NullChecks.areEqual(amountStr, "0")) {
            if (view.getVisibility() != View.GONE) view.setVisibility(View.GONE);
            return model;
        }
        // A discount applies only when the driver type is 4 and the service type id is not 2.
        // Every other combination shows the plain price.
        if (VehicleDocumentApi.getPrefManager().getDriverType() != 4 || model.serviceTypeId == 2) {
            setPriceText(view, amountStr);
            return model;
        }
        // decreasePercent defaults to 0 when it is not stored. In that case the price is still
        // rounded down to a multiple of 500.
        int decreasePercent = ((SharedPreferences) VehicleDocumentApi.getPrefManager().prefs).getInt("decreasePercent", 0);
        NullChecks.checkParameterIsNotNull("amountStr", amountStr);
        // Commas are removed and whitespace trimmed before parsing, so "12,500 " parses as 12500.
        // Text that still isn't a whole number gives null and skips the calculation.
        Long parsedAmount = StringsKt.toLongOrNull(StringsKt.trim(StringsKt.replace(amountStr, ",", "", false)).toString());
        if (parsedAmount != null) {
            long longValue = parsedAmount.longValue();
            BigDecimal original = new BigDecimal(longValue);
            BigDecimal discount = original.multiply(new BigDecimal(decreasePercent));
            BigDecimal hundred = new BigDecimal(100);
            RoundingMode roundingMode = RoundingMode.DOWN;
            // Worked example: price 12345 and decreasePercent 10. The discount is 12345 × 10 / 100
            // = 1234.50, cut to 2 decimals, so the result is 11110.50. Scale 0 gives 11110, then
            // 11110 / 500 = 22 rounded down, and 22 × 500 = 11000.
            BigDecimal discounted = original.subtract(discount.divide(hundred, 2, roundingMode));
            // Rounded down to a multiple of 500
            BigDecimal rounded = discounted.setScale(0, roundingMode).divide(new BigDecimal(500), 0, roundingMode).multiply(new BigDecimal(500));
            amountStr = rounded.toPlainString();
            NullChecks.checkExpressionNotNull("toPlainString(...)", amountStr);
        }
        // This point is reached even when parsing failed, so an unparsable price is shown as is
        // and still goes into the new model.
        if (view.getVisibility() != View.VISIBLE) view.setVisibility(View.VISIBLE);
        view.setText(DbUtils.localizeDigits(DbUtils.formatAmount(amountStr)) + " \u062a\u0648\u0645\u0627\u0646 ");
        int id = model.id;
        int userId = model.userId;
        int driverId = model.driverId;
        String description = model.description;
        String fixedDescription = model.fixedMessage;
        int fareType = model.carType;
        int paymentType = model.stopTime;
        int serviceId = model.customerId;
        String saveDate = model.saveDate;
        int cityId = model.cityId;
        int count = model.sourceAddressId;
        String finishDate = model.finishDate;
        String voipId = model.voipId;
        String acceptDate = model.acceptDate;
        String customerName = model.customerName;
        String phoneNumber = model.phoneNumber;
        String mobile = model.mobile;
        String carTypeName = model.carTypeName;
        String sourceAddress = model.sourceAddress;
        double originLat = model.sourceLat;
        double originLng = model.sourceLong;
        int distance = model.sourceHasLocation;
        String destinationAddress = model.destinationAddress;
        String priceService = model.priceService;
        int zoneId = model.discount;
        int vehicleId = model.discountType;
        String discountCeiling = model.discountCeiling;
        int minFare = model.countCancelThisMonth;
        int maxFare = model.punishmentPrice;
        int waitTime = model.delayedPunishment;
        int tollCount = model.timeRequiredCancellation;
        int extraCount = model.estimateDuration;
        int tripType = model.serviceTypeId;
        String serviceTypeName = model.serviceTypeStr;
        String voipLink = model.voipLink;
        int creditFlag = model.delayCancelTime;
        int creditLimit = model.countServiceCustomer;
        boolean isCreditCustomer = model.isLoading;
        String cargoType = model.cargoName;
        String callTime = model.inputServiceName;
        int costId = model.inputServiceType;
        int weightId = model.paymentSide;
        String costName = model.costName;
        String weightName = model.weightName;
        String checkoutName = model.checkoutName;
        int checkoutId = model.driverHelp;
        int packagingId = model.returnBack;
        int carrierId = model.packageValue;
        int receiverId = model.isCreditCustomer;
        String isCreditCustomerStr = model.isCreditCustomerStr;
        String receiverName = model.receiverName;
        String receiverMob = model.receiverMobile;
        String packagingName = model.packagingName;
        String carrierName = model.carrierName;
        int pointCount = model.carClassId;
        int extraId = model.pickup;
        int extraType = model.taxiMeterStatus;
        ArrayList pointArr = model.pointArr;
        int pointIndex = model.reachedOrigin;
        double totalDistance = model.estimateDistance;
        PaymentResult paymentResult = model.priceDetails;
        String trackingCode = model.trackingCode;
        int vehicleTypeId = model.isReserved;
        String reserveDate = model.reserveDate;
        NullChecks.checkParameterIsNotNull("description", description);
        NullChecks.checkParameterIsNotNull("fixedDescription", fixedDescription);
        NullChecks.checkParameterIsNotNull("saveDate", saveDate);
        NullChecks.checkParameterIsNotNull("finishDate", finishDate);
        NullChecks.checkParameterIsNotNull("voipId", voipId);
        NullChecks.checkParameterIsNotNull("acceptDate", acceptDate);
        NullChecks.checkParameterIsNotNull("customerName", customerName);
        NullChecks.checkParameterIsNotNull("phoneNumber", phoneNumber);
        NullChecks.checkParameterIsNotNull("mobile", mobile);
        NullChecks.checkParameterIsNotNull("carTypeName", carTypeName);
        NullChecks.checkParameterIsNotNull("sourceAddress", sourceAddress);
        NullChecks.checkParameterIsNotNull("destinationAddress", destinationAddress);
        NullChecks.checkParameterIsNotNull("priceService", priceService);
        NullChecks.checkParameterIsNotNull("discountCeiling", discountCeiling);
        NullChecks.checkParameterIsNotNull("serviceTypeName", serviceTypeName);
        NullChecks.checkParameterIsNotNull("voipLink", voipLink);
        NullChecks.checkParameterIsNotNull("cargoType", cargoType);
        NullChecks.checkParameterIsNotNull("callTime", callTime);
        NullChecks.checkParameterIsNotNull("costName", costName);
        NullChecks.checkParameterIsNotNull("weightName", weightName);
        NullChecks.checkParameterIsNotNull("checkoutName", checkoutName);
        NullChecks.checkParameterIsNotNull("isCreditCustomerStr", isCreditCustomerStr);
        NullChecks.checkParameterIsNotNull("receiverName", receiverName);
        NullChecks.checkParameterIsNotNull("receiverMob", receiverMob);
        NullChecks.checkParameterIsNotNull("packagingName", packagingName);
        NullChecks.checkParameterIsNotNull("carrierName", carrierName);
        NullChecks.checkParameterIsNotNull("pointArr", pointArr);
        NullChecks.checkParameterIsNotNull("reserveDate", reserveDate);
        // All other fields are copied from model unchanged, and amountStr goes to the constructor
        // in the position shown. The caller must use the returned object, because model itself is
        // never changed.
        return new ServiceModel(id, userId, driverId, description, fixedDescription, fareType, paymentType, serviceId, saveDate, cityId, count, finishDate, voipId, acceptDate, amountStr, customerName, phoneNumber, mobile, carTypeName, sourceAddress, originLat, originLng, distance, destinationAddress, priceService, zoneId, vehicleId, discountCeiling, minFare, maxFare, waitTime, tollCount, extraCount, tripType, serviceTypeName, voipLink, creditFlag, creditLimit, isCreditCustomer, cargoType, callTime, costId, weightId, costName, weightName, checkoutName, checkoutId, packagingId, carrierId, receiverId, isCreditCustomerStr, receiverName, receiverMob, packagingName, carrierName, pointCount, extraId, extraType, pointArr, pointIndex, totalDistance, paymentResult, trackingCode, vehicleTypeId, reserveDate);
    }

    /**
     * Decides whether Sentry should initialize with newOptions, given the options already in use.
     * It throws IllegalStateException after logging when the version detector reports mixed SDK
     * versions.
     */
    public static boolean shouldInitialize(SentryOptions currentOptions, SentryOptions newOptions, boolean showReleaseInfoLog) {
        // Outside Android a no-op detector would never find mixed versions, so a manifest-based
        // detector replaces it before the check.
        if (!Platform.isAndroid() && (newOptions.getVersionDetector() instanceof NoopVersionDetector)) newOptions.setVersionDetector(new ManifestVersionDetector(newOptions));
        if (newOptions.getVersionDetector().checkForMixedVersions()) {
            newOptions.getLogger().log(SentryLevel.ERROR, "Not initializing Sentry because mixed SDK versions have been detected.");
            throw new IllegalStateException(CrashLogger.concatThree("Sentry SDK has detected a mix of versions. This is not supported and likely leads to crashes. Please always use the same version of all SDK modules (dependencies). See ", Platform.isAndroid() ? "https://docs.sentry.io/platforms/android/troubleshooting/mixed-versions" : "https://docs.sentry.io/platforms/java/troubleshooting/mixed-versions", " for more details."));
        }
        // It returns true if showReleaseInfoLog is false, if there are no current options, or if
        // init is forced. Otherwise the result depends on priority order: a current priority with
        // ordinal 1 and a new one with ordinal 0 returns false, while equal ordinals return true.
        return !showReleaseInfoLog || currentOptions == null || newOptions.isForceInit()
                || currentOptions.getInitPriority().ordinal() <= newOptions.getInitPriority().ordinal();
    }

    /**
     * Moves past a field without decoding it. When the size came from an extra int, readFieldSize
     * has already consumed that int, so the jump is measured from after it.
     */
    public static void skipField(Parcel parcel, int header) {
        int readFieldSize = readFieldSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + readFieldSize);
    }

    /**
     * Reads the header of an enclosing object and returns the position where the object must end.
     * A caller reads fields until that position and then calls ensureAtEnd with it. A header whose
     * low 16 bits are not the expected marker fails with its hex value in the message.
     */
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int readFieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if ((char) header != '\u4f45') {
            String hexString = Integer.toHexString(header);
            StringBuilder sb = new StringBuilder();
            sb.append("Expected object header. Got 0x");
            sb.append(hexString);
            throw new ParseException(sb.toString(), parcel);
        }
        int end = readFieldSize + dataPosition;
        // end < dataPosition catches a negative size or int overflow in the sum, and end >
        // dataSize catches a size longer than the parcel. Either case throws instead of returning.
        if (end >= dataPosition && end <= parcel.dataSize()) {
            return end;
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Size read is invalid start=");
        sb2.append(dataPosition);
        sb2.append(" end=");
        sb2.append(end);
        throw new ParseException(sb2.toString(), parcel);
    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= index < size, and IllegalArgumentException for
     * a non-negative index with a negative size. For example, index 5 with size 5 gives "index (5)
     * must be less than size (5)". Messages are built with BundleFactory.format.
     */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            if (index >= 0) {
                if (size < 0) {
                    throw new IllegalArgumentException(CrashLogger.concatNumber(size, "negative size: "));
                }
                message = BundleFactory.format("%s (%s) must be less than size (%s)", "index", index, size);
            } else {
                message = BundleFactory.format("%s (%s) must not be negative", "index", index);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Compares a size the caller already read against the expected one, so unlike enforceExactSize
     * it reads nothing from the parcel. The message shows the bad size in decimal and hex, and
     * throws ParseException.
     */
    public static void enforceSize(Parcel parcel, int size, int expectedSize) {
        if (size != expectedSize) {
            String hexString = Integer.toHexString(size);
            StringBuilder sb = new StringBuilder();
            sb.append("Expected size ");
            sb.append(expectedSize);
            sb.append(" got ");
            sb.append(size);
            sb.append(" (0x");
            sb.append(hexString);
            sb.append(")");
            throw new ParseException(sb.toString(), parcel);
        }
    }

    /**
     * Reads the field size from header, which may consume an extra int, and requires it to equal
     * expectedSize. The fixed-width readers call it before reading their value, so a mismatch
     * stops them before they read past the field.
     */
    public static void enforceExactSize(Parcel parcel, int header, int expectedSize) {
        int readFieldSize = readFieldSize(parcel, header);
        if (readFieldSize != expectedSize) {
            String hexString = Integer.toHexString(readFieldSize);
            StringBuilder sb = new StringBuilder();
            sb.append("Expected size ");
            sb.append(expectedSize);
            sb.append(" got ");
            sb.append(readFieldSize);
            sb.append(" (0x");
            sb.append(hexString);
            sb.append(")");
            throw new ParseException(sb.toString(), parcel);
        }
    }

    /* Left out: copies zip4j's HeaderUtil lookup (zip4j is no dependency of the app); nothing calls it.
    public static FileHeader findFileHeader(ZipModel zipModel, String fileName) throws ZipFileException {
        if (zipModel == null) {
            throw new ZipFileException(CrashLogger.concat("zip model is null, cannot determine file header with exact match for fileName: ", fileName));
        }
        if (!android.support.v4.media.session.e_2.f(fileName)) {
            throw new ZipFileException(CrashLogger.concat("file name is null, cannot determine file header with exact match for fileName: ", fileName));
        }
        if (zipModel.centralDirectory == null) {
            throw new ZipFileException(CrashLogger.concat("central directory is null, cannot determine file header with exact match for fileName: ", fileName));
        }
        if (zipModel.centralDirectory.a == null) {
            throw new ZipFileException(CrashLogger.concat("file Headers are null, cannot determine file header with exact match for fileName: ", fileName));
        }
        // An empty header list returns null, not an exception. Names are matched ignoring case,
        // and headers with an invalid name are skipped.
        if (zipModel.centralDirectory.a.size() == 0) {
            return null;
        }
        Iterator it = zipModel.centralDirectory.a.iterator();
        while (it.hasNext()) {
            FileHeader fileHeader = (FileHeader) it.next();
            if (android.support.v4.media.session.e_2.f(fileHeader.fileName) && fileName.equalsIgnoreCase(fileHeader.fileName)) {
                return fileHeader;
            }
        }
        return null;
    }
    */

    public static void checkArrayIndex(int index, int size) {
        // Same rules and messages as checkIndex, but the message is built with
        // BundleFactory.formatMessage instead of BundleFactory.format.
        if (index < 0 || index >= size) {
            String message;
            if (index >= 0) {
                if (size < 0) {
                    throw new IllegalArgumentException("negative size: " + size);
                }
                message = BundleFactory.formatMessage("%s (%s) must be less than size (%s)", "index", index, size);
            } else {
                message = BundleFactory.formatMessage("%s (%s) must not be negative", "index", index);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * An explicit charset always wins. Without one, failOnValidationError picks UTF-8, and
     * otherwise Charsets.DEFAULT_CHARSET is used.
     */
    public static String decodeBytes(byte[] bytesToDecode, boolean failOnValidationError, Charset encoding) {
        if (encoding != null) return new String(bytesToDecode, encoding);
        else if (failOnValidationError) return new String(bytesToDecode, Charsets.UTF_8);
        else return new String(bytesToDecode, Charsets.DEFAULT_CHARSET);
    }

    /**
     * Accepts 0 <= start <= end <= size. The message names whichever bound failed first: start,
     * then end, then their order. For example, start 2, end 1 and size 5 gives "end index (1) must
     * not be less than start index (2)", and start 6 with size 5 blames the start index.
     */
    public static void checkFromToIndex(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String badPositionIndex = (start < 0 || start > size) ? badPositionIndex(start, size, "start index") : (end < 0 || end > size) ? badPositionIndex(end, size, "end index") : BundleFactory.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            throw new IndexOutOfBoundsException(badPositionIndex);
        }
    }

    /**
     * Appends value to the builder. A transform, when given, decides the text. Otherwise
     * CharSequence and null are appended directly, a Character as its char, and anything else by
     * toString.
     */
    public static void appendValue(StringBuilder stringBuilder, Object value, Function1<Object, ? extends CharSequence> transform) throws IOException {
        if (transform != null) {
            stringBuilder.append((CharSequence) transform.invoke(value));
        } else if (value == null || (value instanceof CharSequence)) {
            // StringBuilder.append of a null CharSequence appends the text "null".
            stringBuilder.append((CharSequence) value);
        } else if (value instanceof Character) {
            stringBuilder.append(((Character) value).charValue());
        } else {
            stringBuilder.append((CharSequence) value.toString());
        }
    }

    /**
     * Builds the message for a position that is out of range. For a non-negative index it throws
     * IllegalArgumentException instead when size is negative.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) return BundleFactory.format("%s (%s) must not be negative", desc, index);
        else if (size >= 0) return BundleFactory.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        else throw new IllegalArgumentException(CrashLogger.concatNumber(size, "negative size: "));
    }

    /**
     * Same rules as checkFromToIndex, with messages from BundleFactory.formatMessage through
     * badRange.
     */
    public static void checkRangeIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String badRange = (start < 0 || start > size) ? badRange(start, size, "start index") : (end < 0 || end > size) ? badRange(end, size, "end index") : BundleFactory.formatMessage("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            throw new IndexOutOfBoundsException(badRange);
        }
    }

    /**
     * Counterpart of badPositionIndex for checkRangeIndexes, with the same order of checks and
     * messages.
     */
    public static String badRange(int index, int size, String desc) {
        if (index < 0) return BundleFactory.formatMessage("%s (%s) must not be negative", desc, index);
        else if (size < 0) throw new IllegalArgumentException("negative size: " + size);
        else return BundleFactory.formatMessage("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    /**
     * Returns false for a value in the UTF-16 surrogate range 0xD800–0xDFFF, or throws ItemAdapter
     * with the value in hex when failOnInvalidSequence is set. Every other value returns true.
     * sneakyThrow lets the checked exception pass without a throws clause.
     */
    public static boolean isValidCodePoint(int codePoint, boolean failOnInvalidSequence) {
        try {
            if (codePoint >= 55296 && codePoint <= 57343) {
                if (failOnInvalidSequence) throw new ItemAdapter("Lone surrogate U+" + Integer.toHexString(codePoint).toUpperCase() + " is not a scalar value");
                else return false;
            }
            return true;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Checks a permission for this process and returns 0 when granted, -1 when denied, and -2 when
     * it is granted but its app op is not allowed. A permission with no app op, or any permission
     * before API 23, only needs checkPermission.
     */
    public static int checkAppPermission(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        }
        // Only API 23 and later map a permission to an app op. Earlier levels keep op null and
        // skip the second check.
        String op = Build.VERSION.SDK_INT >= 23 ? androidx.core.app.AppOpsManagerCompat.permissionToOp(permission) : null;
        if (op != null) {
            if (packageName == null) {
                // A null package name falls back to the first package registered for this uid, and
                // with no packages the result is denied.
                String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
                if (packagesForUid == null || packagesForUid.length <= 0) {
                    return -1;
                }
                packageName = packagesForUid[0];
            }
            int currentUid = android.os.Process.myUid();
            String currentPackageName = context.getPackageName();
            int opResult = 1;
            int mode;
            // The API 29 path applies only when the checked uid and package are this app's own.
            // Any other pair goes through noteProxyOpNoThrow.
            if (currentUid == uid && Objects.equals(currentPackageName, packageName)) {
                if (Build.VERSION.SDK_INT >= 29) {
                    AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                    int callingUid = Binder.getCallingUid();
                    // A missing AppOpsManager leaves mode at 1, which ends as -2. When the op is
                    // allowed for the calling uid, a second check uses this app's own uid and op
                    // package name, and its result decides.
                    mode = appOpsManager == null ? 1 : appOpsManager.checkOpNoThrow(op, callingUid, packageName);
                    if (mode == 0) {
                        String opPackageName = context.getOpPackageName();
                        if (appOpsManager != null) opResult = appOpsManager.checkOpNoThrow(op, uid, opPackageName);
                        mode = opResult;
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 23) opResult = androidx.core.app.AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
                    mode = opResult;
                }
            } else {
                if (Build.VERSION.SDK_INT >= 23) opResult = androidx.core.app.AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
                mode = opResult;
            }
            // Any mode other than 0 (allowed) makes the permission count as not granted, and -2 is
            // returned.
            if (mode != 0) {
                return -2;
            }
        }
        return 0;
    }

    /**
     * Closes closeable after a block that may have thrown th. With no earlier error, a failing
     * close propagates. With one, the close error is added to th as suppressed and the caller
     * rethrows th. A null closeable does nothing.
     */
    public static final void closeFinally(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    kotlin.ExceptionsKt.addSuppressed(th, th2);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Closes or releases closeable after a block that may have thrown th. With no earlier error,
     * an exception from closing propagates. A null closeable does nothing.
     */
    public static final void closeResource(AutoCloseable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    if (closeable instanceof AutoCloseable) {
                        closeable.close();
                        return;
                    }
                    if (closeable instanceof ExecutorService) {
                        closeable.close();
                        return;
                    }
                    if (closeable instanceof TypedArray) {
                        ((TypedArray) closeable).recycle();
                        return;
                    }
                    if (closeable instanceof MediaMetadataRetriever) {
                        ((MediaMetadataRetriever) closeable).release();
                        return;
                    }
                    if (closeable instanceof MediaDrm) {
                        ((MediaDrm) closeable).release();
                        return;
                    }
                    if (closeable instanceof DrmManagerClient) {
                        ((DrmManagerClient) closeable).release();
                        return;
                    } else {
                        if (!(closeable instanceof ContentProviderClient)) {
                            throw new IllegalArgumentException();
                        }
                        ((ContentProviderClient) closeable).release();
                        return;
                    }
                }
                // With an earlier error, closing goes through a0_2.g, and any Throwable from it is
                // added to th as suppressed rather than replacing it.
                try {
                    a0_2.g(closeable);
                } catch (Throwable th2) {
                    kotlin.ExceptionsKt.addSuppressed(th, th2);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Finds the first content provider that answers the emoji font action and belongs to a system
     * app. It builds a font request from that provider's authority, package and signatures, and
     * wraps the request in an emoji config. It returns null when no such provider exists or its
     * package can't be looked up.
     */
    public static FontRequestEmojiCompatConfig findEmojiFontProvider(Context context) {
        PackageManager packageManager = context.getPackageManager();
        androidx.core.util.Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        // First provider that belongs to a system app
        ProviderInfo systemProvider = null;
        for (ResolveInfo resolveInfo : packageManager.queryIntentContentProviders(intent, 0)) {
            ProviderInfo providerInfo = resolveInfo.providerInfo;
            if (providerInfo != null) {
                ApplicationInfo applicationInfo = providerInfo.applicationInfo;
                if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                    systemProvider = providerInfo;
                    break;
                }
            }
        }
        androidx.core.provider.FontRequest fontRequest = null;
        if (systemProvider != null) {
            try {
                String authority = systemProvider.authority;
                String packageName = systemProvider.packageName;
                // All signatures of the provider package go into one certificate list, which
                // FontRequest receives as a single set.
                Signature[] signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                ArrayList list = new ArrayList();
                for (Signature signature : signatures) {
                    list.add(signature.toByteArray());
                }
                fontRequest = new androidx.core.provider.FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(list));
            } catch (PackageManager.NameNotFoundException e) {
                // A package that disappears between the query and this lookup is logged,
                // fontRequest stays null and the method returns null.
                SentryLogcatAdapter.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        if (fontRequest != null) {
            return new FontRequestEmojiCompatConfig(context, fontRequest);
        }
        return null;
    }

    /**
     * Reads an int array payload and then moves to the declared field end; size 0 gives null.
     */
    public static int[] readIntArray(Parcel parcel, int header) {
        int readFieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        int[] values = parcel.createIntArray();
        parcel.setDataPosition(dataPosition + readFieldSize);
        return values;
    }

    /**
     * The given creator decodes the payload. The cursor then moves to the declared field end, even
     * if the creator read fewer bytes.
     */
    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int readFieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + readFieldSize);
        return parcelable;
    }

    /**
     * String field: size 0 gives null, otherwise the string is read and the cursor moves to the
     * field end.
     */
    public static String readString(Parcel parcel, int header) {
        int readFieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        String string = parcel.readString();
        parcel.setDataPosition(dataPosition + readFieldSize);
        return string;
    }

    /**
     * Typed array of Parcelables built by creator; the same null and end-jump rules as
     * readParcelable apply.
     */
    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int readFieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        Object[] values = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + readFieldSize);
        return values;
    }

    /**
     * Typed list of Parcelables built by creator; the same null and end-jump rules as
     * readParcelable apply.
     */
    public static ArrayList readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        int readFieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        ArrayList values = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + readFieldSize);
        return values;
    }

    /**
     * Creates an instance of cls through its no-argument constructor and casts it to ViewModel. A
     * missing constructor, a non-public one, or a failure from newInstance throws RuntimeException
     * naming the class. A class that is not a ViewModel fails at the cast.
     */
    public static ViewModel createInstance(Class cls) {
        try {
            try {
                Constructor declaredConstructor = cls.getDeclaredConstructor(null);
                // A no-argument constructor that isn't public is rejected before any call, instead
                // of being forced open.
                if (Modifier.isPublic(declaredConstructor.getModifiers())) {
                    try {
                        Object instance = declaredConstructor.newInstance(null);
                        NullChecks.checkNotNull(instance);
                        return (ViewModel) instance;
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException("Cannot create an instance of " + cls, e);
                    } catch (InstantiationException e2) {
                        throw new RuntimeException("Cannot create an instance of " + cls, e2);
                    }
                }
                throw new RuntimeException("Cannot create an instance of " + cls);
            } catch (NoSuchMethodException e3) {
                throw new RuntimeException("Cannot create an instance of " + cls, e3);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * URL-encodes value as UTF-8 and then undoes part of the form encoding. A space becomes %20
     * instead of '+', and ! ' ( ) ~ stay literal. For example, "a b(1)~" becomes "a+b%281%29%7E"
     * and then "a%20b(1)~". The UnsupportedEncodingException can't happen for UTF-8 but must still
     * be caught.
     */
    public static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("%21", "!").replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Completes readObjectHeader: after the last field, the cursor must sit exactly at the
     * returned end. Otherwise ParseException reports that end.
     */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException(CrashLogger.concatNumber(end, "Overread allowed size end="), parcel);
        }
    }

    /**
     * Reads each code point of string as one byte and decodes that byte sequence as UTF-8. It
     * rebuilds a string from the decoded code points. A malformed sequence throws ItemAdapter, and
     * with options.strict unset an encoded surrogate becomes U+FFFD.
     */
    public static String decodeUtf8(String string, DecodeOptions options) throws ItemAdapter {
        boolean strict = options.strict;
        int length = string.length();
        int codePointCount = string.codePointCount(0, length);
        int[] codePoints = new int[codePointCount];
        int offset = 0;
        int index = 0;
        while (offset < length) {
            int codePoint = string.codePointAt(offset);
            codePoints[index] = codePoint;
            offset += Character.charCount(codePoint);
            index++;
        }
        // Shared state is set here, before the loop, because readContinuationByte reads and
        // advances these fields.
        utf8Bytes = codePoints;
        utf8ByteLimit = codePointCount;
        utf8Position = 0;
        ArrayList arrayList = new ArrayList();
        while (true) {
            int position = utf8Position;
            int limit = utf8ByteLimit;
            if (position > limit) {
                throw new ItemAdapter("Invalid byte index");
            }
            int decoded;
            // Reaching the limit gives the -1 sentinel, which ends the loop below. A position past
            // the limit would mean the cursor overran the input and throws.
            if (position == limit) {
                decoded = -1;
            } else {
                int lead = utf8Bytes[position];
                // Only the low 8 bits of each code point count as the byte value. For example,
                // 0x41 has its high bit clear and is added as 'A' directly.
                decoded = lead & 255;
                utf8Position = position + 1;
                if ((lead & 128) != 0) {
                    if ((lead & 224) == 192) {
                        // Two-byte example: lead 0xC3 and continuation 0xA9 give (0x03 << 6) |
                        // 0x29 = 0xE9, which is 'é'. A result below 128 is an overlong form and
                        // throws.
                        decoded = ((lead & 31) << 6) | readContinuationByte();
                        if (decoded < 128) {
                            throw new ItemAdapter("Invalid continuation byte");
                        }
                    } else if ((lead & 240) == 224) {
                        int second = readContinuationByte();
                        decoded = readContinuationByte() | ((second << 6) | ((lead & 15) << 12));
                        if (decoded < 2048) {
                            throw new ItemAdapter("Invalid continuation byte");
                        }
                        // A three-byte result below 0x800 is overlong and threw above. A surrogate
                        // value becomes U+FFFD when not strict; isValidCodePoint throws when
                        // strict.
                        if (!isValidCodePoint(decoded, strict)) {
                            decoded = 65533;
                        }
                    } else if ((lead & 248) != 240
                            || (decoded = (readContinuationByte() << 12) | ((lead & 15) << 18) | (readContinuationByte() << 6) | readContinuationByte()) < 65536
                            || decoded > 1114111) {
                        // Any lead other than 11110xxx, including a stray continuation byte,
                        // throws. So does a four-byte result outside 0x10000–0x10FFFF.
                        throw new ItemAdapter("Invalid continuation byte");
                    }
                }
            }
            if (decoded == -1) {
                break;
            }
            arrayList.add(Integer.valueOf(decoded));
        }
        // The boxed values are copied out and appended as code points, so values above 0xFFFF
        // become surrogate pairs in the result.
        int size = arrayList.size();
        int[] decodedPoints = new int[size];
        for (int i = 0; i < size; i++) {
            decodedPoints[i] = ((Number) arrayList.get(i)).intValue();
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.appendCodePoint(decodedPoints[i]);
        }
        return sb.toString();
    }

    /**
     * A file that can't be deleted is only logged as a warning; nothing is thrown.
     */
    public static final void deleteFile(File file) {
        if (!file.delete()) {
            ACRA.log.w("a", NullChecks.concat("Could not delete file: ", file));
        }
    }

    /**
     * Turns a Base64 string of a Java-serialized object back into an object, returning null when
     * encodedStr is null.
     */
    public static Serializable decodeObject(String encodedStr) {
        if (encodedStr != null) {
            try {
                // Flag 0 is Base64.DEFAULT. Bad Base64 throws IllegalArgumentException, which is
                // neither caught nor turned into null here.
                ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encodedStr, 0)));
                try {
                    Object readObject = objectInputStream.readObject();
                    // Only a decoded CoreConfiguration is returned. Any other type, a bad stream or an
                    // unknown class gives null, and the stream is closed on every path.
                    if (readObject instanceof CoreConfiguration) {
                        Serializable serializable = (Serializable) CoreConfiguration.class.cast(readObject);
                        objectInputStream.close();
                        return serializable;
                    }
                    objectInputStream.close();
                } catch (Throwable th) {
                    // closeFinally closes the stream and keeps any close error as suppressed. The
                    // original throwable is then rethrown to the handlers below.
                    closeFinally(objectInputStream, th);
                    throw th;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e2) {
                e2.printStackTrace();
            }
        }
        return null;
    }

    /**
     * When start and end are both blank, only price and suffix are joined through a0_2.f.
     * Otherwise end, start and suffix, separated by spaces, go to CrashLogger.appendAndBuild
     * together with a fixed text and the price.
     */
    public static String formatPriceWithSuffix(String price, String suffix, String start, String end) {
        return (StringsKt.isBlank(start) && StringsKt.isBlank(end)) ? a0_2.f(price, " ", suffix) : CrashLogger.appendAndBuild(new StringBuilder().append(end).append(" ").append(start).append(" ").append(suffix), " ایران ", price);
    }

    /**
     * Returns the GL implementation limit read through glGetIntegerv, or 0 when no EGL config
     * matches the attributes. It sets up the default EGL display, a pbuffer surface and a GLES 2
     * context only for this query.
     */
    public static int queryMaxTextureSize() {
        EGLDisplay eglDisplay = EGL14.eglGetDisplay(0);
        int[] version = new int[2];
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1);
        int[] configAttributes = {12351, 12430, 12329, 0, 12352, 4, 12339, 1, 12344};
        EGLConfig[] configs = new EGLConfig[1];
        int[] configCount = new int[1];
        EGL14.eglChooseConfig(eglDisplay, configAttributes, 0, configs, 0, 1, configCount, 0);
        // With no matching config the method returns at once, before any surface or context
        // exists.
        if (configCount[0] == 0) {
            return 0;
        }
        EGLConfig config = configs[0];
        EGLSurface pbufferSurface = EGL14.eglCreatePbufferSurface(eglDisplay, config, new int[]{12375, 64, 12374, 64, 12344}, 0);
        int[] contextAttributes = {12440, 2, 12344};
        EGLContext eglContext = EGL14.eglCreateContext(eglDisplay, config, EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
        // A context must be current before any GLES call, so the query only runs after
        // eglMakeCurrent.
        EGL14.eglMakeCurrent(eglDisplay, pbufferSurface, pbufferSurface, eglContext);
        int[] maxSize = new int[1];
        GLES20.glGetIntegerv(3379, maxSize, 0);
        EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
        // The context is released first, because a current context and surface should not be
        // destroyed. The surface and context are then destroyed and the display terminated.
        EGL14.eglMakeCurrent(eglDisplay, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(eglDisplay, pbufferSurface);
        EGL14.eglDestroyContext(eglDisplay, eglContext);
        EGL14.eglTerminate(eglDisplay);
        return maxSize[0];
    }

    /**
     * Returns the profiling traces directory from the options. When none is set, it creates
     * sentry_profiling_traces under java.io.tmpdir, stores that path in the options so later calls
     * reuse it, and returns it.
     */
    public static String ensureProfilingTracesDir(SentryOptions sentryOptions) {
        String profilingTracesDirPath = sentryOptions.getProfilingTracesDirPath();
        if (profilingTracesDirPath != null) return profilingTracesDirPath;
        File file = new File(System.getProperty("java.io.tmpdir"), "sentry_profiling_traces");
        // mkdirs returns false when the directory already exists, so only a directory that is
        // still missing counts as a failure.
        if (!file.mkdirs() && !file.exists()) throw new IllegalArgumentException("Creating a fallback directory for profiling failed in ".concat(String.valueOf(file.getAbsolutePath())));
        else {
            String absolutePath = file.getAbsolutePath();
            sentryOptions.setProfilingTracesDirPath(absolutePath);
            return absolutePath;
        }
    }

    public abstract void applyTypeface(Typeface newTypeface, boolean previouslyBold);

    public abstract int getVersion();

    public abstract boolean isAvailable();

    public abstract void onStatusChanged(int permissionChangeToken);

    /**
     * Returns the first plugin configuration whose class is cls or a subclass of it, in the order
     * the core configuration lists them. It throws IllegalArgumentException naming cls when none
     * matches.
     */
    public static final Configuration getConfiguration(CoreConfiguration config, Class cls) {
        NullChecks.checkParameterIsNotNull("c", cls);
        org.acra.log.ACRALog logger = ACRA.log;
        Iterator it = config.getPluginConfigurations().iterator();
        while (it.hasNext()) {
            Configuration plugin = (Configuration) it.next();
            org.acra.log.ACRALog logger2 = ACRA.log;
            if (cls.isAssignableFrom(plugin.getClass())) return plugin;
        }
        throw new IllegalArgumentException(NullChecks.concat(cls.getName(), " is no registered configuration"));

    }

    /**
     * Entry point for creating an API client. Subclasses override buildClientImpl, not this
     * method.
     */
    public Api.Client buildClient(Context context,
                                  Looper looper,
                                  ClientSettings buttonBinding,
                                  Object optionsObject,
                                  GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                  GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // GoogleApiClient's listener types extend the internal ones, so both pass on unchanged.
        return buildClientImpl(context, looper, buttonBinding, optionsObject, connectionCallbacks, onConnectionFailedListener);
    }

    /**
     * The base version always throws, so any subclass whose buildClient is called must override
     * this method.
     */
    public Api.Client buildClientImpl(Context context,
                                      Looper looper,
                                      ClientSettings buttonBinding,
                                      Object optionsObject,
                                      ConnectionCallbacks connectionCallbacks,
                                      OnConnectionFailedListener onConnectionFailedListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, is rethrown as it
        // is. The declared RuntimeException return type lets callers write throw sneakyThrow(th),
        // but the method never returns.
        throw (T) thrown;
    }

}
