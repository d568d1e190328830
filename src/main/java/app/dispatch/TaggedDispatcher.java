package app.dispatch;

import kotlin.collections.MapsKt;
import android.app.PendingIntent;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import io.socket.backo.Backoff;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.DifferentialMotionFlingTarget;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

import app.viewbinding.DialogBinding2;

import app.adapters.LongClickHandler;
import app.adapters.ArgumentCallback;

import app.lottie.IbanForm;

import com.google.android.gms.common.internal.Preconditions;

import com.airbnb.lottie.network.FileExtension;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.location.zzv;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.internal.ViewOverlayImpl;
import com.google.android.material.resources.CancelableFontCallback;
import com.google.android.material.shape.ShapeAppearancePathProvider;

import app.di.VehicleDocumentApi;
import app.prefs.AppPreferences;
import com.google.android.material.shape.ShapePath;

import app.prefs.ApiEndpoints;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.google.android.gms.common.Feature;

import org.locationtech.jts.geom.Coordinate;

import app.callback2.RequestCallback;

import app.checks.NullChecks;

import io.socket.client.Manager;

import ir.cybevik.taxi.activity.MainActivity;
import ir.cybevik.taxi.custom_view.CustomLottieView;
import ir.cybevik.taxi.feature.addvehicle.domain.repository.VehicleAddRepository;
import ir.cybevik.taxi.webServices.CancelService;
import ir.cybevik.taxi.webServices.GetAppInfo;
import ir.cybevik.taxi.webServices.UpdateCharge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import kotlin.coroutines.Continuation;

import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams;

import com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey;

import com.google.android.gms.location.LocationCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

import app.vehicle.DriverOwnerInfo;

import app.network.RequestBuilder;

import results.ContinuationResumer;

import app.ui.helper.CallbackTimerTask;
import app.ui.helper.TaskRunnable;
import app.ui.helper.CrashLogger;

import io.socket.engineio.client.transports.PollingXHR;

import kotlin.Pair;

import io.sentry.instrumentation.file.SentryFileOutputStream;
import app.util.DbUtils;

import app.model.AddVehicleRequest;

/**
 * Callback shared by many listener interfaces; {@code tag} selects the behaviour and
 * {@code target} holds the object it works on.
 */
public final class TaggedDispatcher implements Manager.OpenCallback, GetAppInfo.AppInfoListener, CancelService.CancelListener, VehicleAddRepository, ListenerHolder.Notifier, ViewOverlayImpl, UpdateCharge.ChargeListener {

    public final int tag;
    public Object target;

    public TaggedDispatcher(int tag) {
        this.tag = tag;
    }

    /**
     * Builds the Lottie cache file name: non-word characters of str are stripped, then the adapter
     * suffix is added, with ".temp" in front of it for partial files. Example: "a/b.json" with
     * suffix ".json" and partial set gives "lottie_cache_abjson.temp.json".
     */
    public static String buildCacheFileName(String str, FileExtension itemAdapter, boolean partial) {
        String suffix = itemAdapter.extension;
        StringBuilder sb = new StringBuilder("lottie_cache_");
        sb.append(str.replaceAll("\\W+", ""));
        sb.append(partial ? ".temp".concat(suffix) : suffix);
        return sb.toString();
    }

    public static TaggedDispatcher obtainItemInfo(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new TaggedDispatcher(8, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
    }

    private final void noOp() {
    }

    private final void doNothing() {
    }

    private final void skip() {
    }

    /**
     * Parses a size such as "2 MB" into bytes using binary multiples, so "2MB" gives 2097152.
     * Returns null for an unknown unit or a number that does not parse.
     */
    public static Long parseSizeToBytes(String str) {
        String trim = str.trim();
        try {
            // The two-letter units must be tested before "B", because every one of them also ends
            // in "B".
            if (trim.endsWith("GB")) {
                // The multiplication is done in long arithmetic and is not checked, so a very
                // large count wraps around instead of failing.
                return Long.valueOf(Long.parseLong(trim.substring(0, trim.length() - 2)) * 1073741824);
            }
            if (trim.endsWith("MB")) {
                return Long.valueOf(Long.parseLong(trim.substring(0, trim.length() - 2)) * 1048576);
            }
            if (trim.endsWith("KB")) {
                return Long.valueOf(Long.parseLong(trim.substring(0, trim.length() - 2)) * 1024);
            }
            if (trim.endsWith("B")) {
                // A plain "B" suffix drops one character, so "512B" gives 512 bytes. A space
                // before the unit survives the trim, and "12 B" then fails to parse and returns
                // null.
                return Long.valueOf(Long.parseLong(trim.substring(0, trim.length() - 1)));
            }
            return null;
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    /**
     * Parses a duration such as "1.5s" into milliseconds as a double. Returns null for an unknown
     * unit or an unparsable number.
     */
    public static Double parseDurationToMillis(String str) {
        String trim = str.trim();
        try {
            // A bare "0" is accepted without a unit. Any other number with no unit falls through
            // and returns null.
            if (trim.equals("0")) {
                return Double.valueOf(0.0d);
            }
            // "ms", "ns" and "us" all end in "s", so they must be checked before the plain seconds
            // case. Reordering these checks would make "5ms" fail to parse instead of giving 5.0.
            if (trim.endsWith("ms")) {
                return Double.valueOf(Double.parseDouble(trim.substring(0, trim.length() - 2)));
            }
            if (trim.endsWith("ns")) {
                // Example: "250000ns" gives 0.25 ms, and "1500us" gives 1.5 ms.
                return Double.valueOf(Double.parseDouble(trim.substring(0, trim.length() - 2)) / 1000000.0d);
            }
            if (trim.endsWith("us")) {
                return Double.valueOf(Double.parseDouble(trim.substring(0, trim.length() - 2)) / 1000.0d);
            }
            if (trim.endsWith("s")) {
                // Example: "1.5s" gives 1500.0 ms.
                return Double.valueOf(Double.parseDouble(trim.substring(0, trim.length() - 1)) * 1000.0d);
            }
            return null;
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    /**
     * Runs a location client call chosen by tag and completes source with its result. Tag 17
     * passes a query, tag 18 removes a registered listener, and any other tag treats target as a
     * PendingIntent.
     */
    /* Left out: copies Play services location internals (the fused location client zzdz and its request types); nothing creates this remote call.
    @Override
    public final void accept(Object obj, Object obj2) {
        TaskCompletionSource source = (TaskCompletionSource) obj2;
        o_2 client = (o_2) obj;
        switch (this.tag) {
            case 17:
                client.l((LocationQuery) this.target, source);
                return;
            case 18:
                ListenerKey key = ((ListenerRegistration) this.target).key;
                // A registration with no key does nothing and never completes source.
                if (key != null) {
                    // The map lookup, the removal and the remote call all happen under the
                    // client's listener lock.
                    synchronized (client.G) {
                        l_2 listenerEntry = (l_2) client.G.remove(key);
                        // No entry is stored under this key, so source is completed with false
                        // instead of making a remote call.
                        if (listenerEntry == null) {
                            source.setResult(Boolean.FALSE);
                        } else {
                            listenerEntry.zze();
                            ((zzv) client.d()).zzF(new E_2(2, null, listenerEntry, new com.google.android.gms.internal.location.g_2(Boolean.TRUE, source)));
                        }
                    }
                    return;
                }
                return;
            default:
                PendingIntent pendingIntent = (PendingIntent) this.target;
                Feature[] availableFeatures = client.getAvailableFeatures();
                if (availableFeatures != null) {
                    Feature match = null;
                    int i = 0;
                    while (true) {
                        if (i >= availableFeatures.length) {
                            break;
                        }
                        Feature candidate = availableFeatures[i];
                        // The callback-based update call is used only when the client reports this
                        // feature at version 1 or higher. Otherwise, including when the feature
                        // list is null, the older call is used.
                        if ("location_updates_with_callback".equals(candidate.getName())) {
                            match = candidate;
                            break;
                        }
                        i++;
                    }
                    if (match != null && match.getVersion() >= 1) {
                        ((zzv) client.d()).zzx(new q_2(3, null, null, pendingIntent, null), new com.google.android.gms.internal.location.i_2(null, source));
                        return;
                    }
                }
                ((zzv) client.d()).zzv(new t_2(2, null, null, null, pendingIntent, new com.google.android.gms.internal.location.g_2(null, source), null));
                return;
        }
    }
    */

    @Override
    public final void add(Drawable drawable) {
        ((ViewOverlay) this.target).add(drawable);
    }

    /* Left out: copies Material internals (CollapsingTextHelper.setCollapsedTypefaceInternal is private); nothing creates this font callback.
    @Override
    public final void apply(Typeface typeface) {
        com.google.android.material.internal.CollapsingTextHelper textHelper = (com.google.android.material.internal.CollapsingTextHelper) this.target;
        // The text helper is refreshed only when applying the typeface reports a change.
        if (textHelper.j(typeface)) {
            textHelper.recalculate(false);
        }
    }
    */

    /**
     * Creates the user object on first call and keeps it, so later calls return the same instance.
     */
    /* Left out: copies a Sentry internal (io.sentry.protocol.c_2 has no known public counterpart); nothing calls it.
    public final io.sentry.protocol.c_2 ensureUser() {
        if (((io.sentry.protocol.c_2) this.target) == null) {
            this.target = new io.sentry.protocol.c_2();
        }
        return (io.sentry.protocol.c_2) this.target;
    }
    */

    /**
     * Handles the result of one reconnect attempt: an error schedules another attempt, and success
     * resets the backoff.
     */
    @Override
    public final void call(Exception exc) {
        /* Left out: copies socket.io Manager internals (reconnecting, backoff, nsps, reconnect() are private); only the engine copy in app.ui.helper.TaskRunnable, which nothing starts, creates tag 1.
        TaskRunnable attempt = (TaskRunnable) this.target;
        if (exc != null) {
            Logger logger = ConnectionManager.logger;
            logger.fine("reconnect attempt error");
            ConnectionManager manager = (ConnectionManager) ((CallbackTimerTask) attempt.target).target;
            // The reconnecting flag must be cleared before reconnect() is called, or the new
            // attempt may be treated as already running.
            manager.reconnecting = false;
            manager.reconnect();
            ConnectionManager sameManager = (ConnectionManager) ((CallbackTimerTask) attempt.target).target;
            sameManager.emitAll("reconnect_error", exc);
            return;
        }
        Logger logger2 = ConnectionManager.logger;
        logger2.fine("reconnect success");
        ConnectionManager manager = (ConnectionManager) ((CallbackTimerTask) attempt.target).target;
        Backoff backoff = manager.backoff;
        // The attempt count is read before the backoff is reset, so the "reconnect" event reports
        // how many attempts it took.
        int attempts = backoff.getAttempts();
        manager.reconnecting = false;
        backoff.reset();
        // Give every open socket a fresh id for its namespace.
        Iterator it = manager.namespaces.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String name = (String) entry.getKey();
            ((SocketClient) entry.getValue()).id = manager.generateId(name);
        }
        manager.emitAll("reconnect", Integer.valueOf(attempts));
        */
    }

    @Override
    public final void cancel(boolean z) {
        ((LongClickHandler) this.target).listener.onCanceled(z);
        android.support.v4.media.session.e_2.n();
    }

    /**
     * Returns the cache directory and makes sure it exists as a directory. A plain file with the
     * same name is deleted first, and the results of delete and mkdirs are not checked.
     */
    public final File getCacheDirectory() {
        File cacheDir = ((com.airbnb.lottie.network.LottieNetworkCacheProvider) this.target).getCacheDir();
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * Suspends until the car class catalog request finishes, and the response handler resumes the
     * caller.
     */
    @Override
    public final Object getCarClassCatalog(Continuation continuation) {
        CancellableContinuationImpl suspension = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        suspension.initCancellability();
        ContinuationResumer resumer = new ContinuationResumer(suspension, 1);
        RequestBuilder apiRequest = RequestBuilder.create(ApiEndpoints.carClassCatalogUrl);
        apiRequest.callback = new RequestCallback(2, resumer);
        apiRequest.get();
        Object result = suspension.getResult();
        return result;
    }

    /**
     * An empty charge string shows the loading page (child 0) and starts the animation. A
     * non-empty one shows the result page (child 1) and fills it from the JSON response.
     */
    @Override
    public final void getCharge(String charge, String response) {
        try {
            IbanForm chargeScreen = (IbanForm) this.target;
            if (charge.length() > 0) {
                DialogBinding2 binding = chargeScreen.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((ViewFlipper) binding.endOpacity).setDisplayedChild(1);
                DialogBinding2 binding2 = chargeScreen.binding;
                if (binding2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((CustomLottieView) binding2.anchorAnimation).stopLoading();
                DialogBinding2 binding3 = chargeScreen.binding;
                if (binding3 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) binding3.position).setText(DbUtils.localizeDigits(DbUtils.formatAmount(charge)));
                // The response must hold "ATMObj" and "onlineObj" as JSON object strings plus
                // "guidTxt". A missing key or malformed JSON throws, and the error is rethrown
                // unchanged.
                JSONObject jSONObject = new JSONObject(response);
                SharedPreferences sharedPreferences = (SharedPreferences) VehicleDocumentApi.getInstance().preferences;
                String cardNumber = String.valueOf(sharedPreferences.getString("cardNumber", "")).toString();
                NullChecks.requireParameter("<set-?>", cardNumber);
                chargeScreen.setUserCardNumber(cardNumber);
                chargeScreen.setCardOwnerName(String.valueOf(((SharedPreferences) VehicleDocumentApi.getInstance().preferences).getString("cardName", "")));
                String atmJson = new JSONObject(jSONObject.getString("ATMObj")).toString();
                NullChecks.requireParameter("<set-?>", atmJson);
                chargeScreen.setAtmJson(atmJson);
                String onlineJson = new JSONObject(jSONObject.getString("onlineObj")).toString();
                NullChecks.requireParameter("<set-?>", onlineJson);
                chargeScreen.setOnlineJson(onlineJson);
                DialogBinding2 binding4 = chargeScreen.binding;
                if (binding4 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) binding4.scale).setText(jSONObject.getString("guidTxt"));
                DialogBinding2 binding5 = chargeScreen.binding;
                if (binding5 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) binding5.rotation).setText(new JSONObject(chargeScreen.getOnlineJson()).getString("attentionTxt"));
                // An empty ATM attention text hides the whole ATM attention card. Setting
                // visibility to 8 means GONE.
                if (NullChecks.areEqual(new JSONObject(chargeScreen.getAtmJson()).getString("attentionTxt"), "")) {
                    DialogBinding2 binding6 = chargeScreen.binding;
                    if (binding6 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((CardView) binding6.skew).setVisibility(View.GONE);
                }
                // An empty guide text hides the guide view, which was filled just before.
                if (NullChecks.areEqual(jSONObject.getString("guidTxt"), "")) {
                    DialogBinding2 binding7 = chargeScreen.binding;
                    if (binding7 != null) {
                        ((TextView) binding7.scale).setVisibility(View.GONE);
                        return;
                    } else {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                }
                return;
            }
            DialogBinding2 binding8 = chargeScreen.binding;
            if (binding8 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            ((ViewFlipper) binding8.endOpacity).setDisplayedChild(0);
            DialogBinding2 binding9 = chargeScreen.binding;
            if (binding9 != null) {
                ((CustomLottieView) binding9.anchorAnimation).startLoading();
            } else {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
        } catch (Throwable thrown) {
            // Passes the original exception on, including checked JSON errors, without wrapping
            // it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object getDocumentTitles(Continuation continuation) {
        return ((VehicleDocumentApi) this.target).getTitles(continuation);
    }

    @Override
    public final DriverOwnerInfo getDriverOwnerInfo() {
        // Uses an empty name when the full name is missing, so the owner info never gets a null
        // name.
        AppPreferences services = VehicleDocumentApi.getInstance();
        String str = "";
        String fullName = services.getFullName();
        if (fullName != null) {
            str = fullName;
        }
        AppPreferences services2 = VehicleDocumentApi.getInstance();
        return new DriverOwnerInfo(str, String.valueOf(((SharedPreferences) services2.preferences).getString("nationlCode", "")));
    }

    /* Left out: copies AndroidX internals (NestedScrollView.getVerticalScrollFactorCompat and its scroller are not public); nothing creates this fling target.
    @Override
    public final float getScaledScrollFactor() {
        // The vertical scroll factor is negated, so the fling direction is opposite to the raw
        // axis value.
        return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
    }
    */

    @Override
    public final void isSuccess(boolean z) {
        if (z) {
            ((MainActivity) this.target).onAppInfoSuccess();
        }
    }

    /**
     * Copies the stream into a ".temp" cache file and returns it. Both streams are closed even
     * when copying fails, and the file is not renamed here.
     */
    public final File saveStreamToCache(String str, InputStream inputStream, FileExtension itemAdapter) throws IOException {
        String cacheFileName = buildCacheFileName(str, itemAdapter, true);
        File file = new File(getCacheDirectory(), cacheFileName);
        try {
            OutputStream outputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    @Override
    public final void notifyListener(Object obj) {
        switch (this.tag) {
            case 20:
                ((LocationCallback) obj).onLocationResult((LocationResult) this.target);
                return;
            case 21:
                /* Left out: copies Play services location internals (zzdz listener entries); nothing creates tag 21.
                LocationCallback callback = (LocationCallback) obj;
                ((com.google.android.gms.internal.location.m_2) this.target).b.zzc();
                return;
                */
            default:
                /* Left out: copies Play services location internals (zzdz listener entries); nothing creates this tag.
                LocationListener listener = (LocationListener) obj;
                ((n) this.target).b.zzc();
                return;
                */
        }
    }

    /* Left out: copies CoordinatorLayout internals (its last insets and status bar flag are private); nothing creates this insets listener.
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CoordinatorLayout layout = (CoordinatorLayout) this.target;
        // Runs only when the insets actually change, which avoids extra layout passes.
        if (!Objects.equals(layout.getLastWindowInsets(), insets)) {
            layout.n = insets;
            // The status bar background is drawn only when the top inset is positive. With no
            // background to draw, the layout skips drawing.
            boolean drawStatusBarBackground = insets != null && insets.getSystemWindowInsetTop() > 0;
            layout.o = drawStatusBarBackground;
            layout.setWillNotDraw(!drawStatusBarBackground && layout.getBackground() == null);
            if (!insets.isConsumed()) {
                int childCount = layout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = layout.getChildAt(i);
                    if (child.getFitsSystemWindows() && ((LayoutParams) child.getLayoutParams()).getBehavior() != null && insets.isConsumed()) {
                        break;
                    }
                }
            }
            layout.requestLayout();
        }
        return insets;
    }
    */

    /* Left out: copies MaterialShapeDrawable internals (shadow operations of ShapePath are private); nothing creates this path listener.
    @Override
    public final void onCornerPathCreated(ShapePath shapePath, Matrix matrix, int i) {
        ShadowedShape shape = (ShadowedShape) this.target;
        // Clears this corner's incompatibility flag and stores a snapshot of the path's shadow
        // operations. The list and matrix are copied because the path data and matrix are reused
        // for the next corner.
        shape.incompatibleShadowOps.set(i, false);
        ShadowOperation[] operations = shape.cornerShadowOps;
        shapePath.addConnectingShadow(shapePath.endShadowAngle);
        operations[i] = new PathShadowOperation(new ArrayList(shapePath.shadowOperations), new Matrix(matrix));
    }

    @Override
    public final void onEdgePathCreated(ShapePath shapePath, Matrix matrix, int i) {
        ShadowedShape shape = (ShadowedShape) this.target;
        // Edge flags follow the four corner flags.
        shape.incompatibleShadowOps.set(i + 4, false);
        ShadowOperation[] operations = shape.edgeShadowOps;
        shapePath.addConnectingShadow(shapePath.endShadowAngle);
        operations[i] = new PathShadowOperation(new ArrayList(shapePath.shadowOperations), new Matrix(matrix));
    }
    */

    /* Left out: copies engine.io internals (PollingXHR.Request.response and onSuccess are private); nothing creates this request callback.
    @Override
    public final void onFailure(Call call, IOException iOException) {
        ((PollingXHR.Request) this.target).emit("error", iOException);
    }
    */

    /* Left out: copies AppCompat internals (CascadingMenuPopup and its menu infos are package-private); nothing creates this hover listener.
    @Override
    public final void onItemHoverEnter(MenuBuilder menu, MenuItem menuItem) {
        androidx.appcompat.view.menu.g_2 nextMenuInfo;
        androidx.appcompat.view.menu.h_2 popup = (androidx.appcompat.view.menu.h_2) this.target;
        // Cancels any pending submenu switch before a new one is scheduled.
        popup.f.removeCallbacksAndMessages(null);
        int size = popup.h.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((androidx.appcompat.view.menu.g_2) popup.h.get(i)).b) {
                break;
            } else {
                i++;
            }
        }
        // A menu that does not belong to this popup is ignored.
        if (i == -1) {
            return;
        }
        int next = i + 1;
        if (next < popup.h.size()) {
            nextMenuInfo = (androidx.appcompat.view.menu.g_2) popup.h.get(next);
        } else {
            nextMenuInfo = null;
        }
        // The switch runs after a 200 ms hover delay. The menu is used as the message token, so
        // leaving the item cancels exactly this switch.
        popup.f.postAtTime(new TaggedRunnable(this, nextMenuInfo, menuItem, menu, 1), menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public final void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        ((androidx.appcompat.view.menu.h_2) this.target).f.removeCallbacksAndMessages(menu);
    }
    */

    @Override
    public final void onNotifyListenerFailed() {
        int i = this.tag;
    }

    /* Left out: copies engine.io internals (PollingXHR.Request.response and onSuccess are private); nothing creates this request callback.
    @Override
    public final void onResponse(Call call, Response response) {
        PollingXHR.Request request = (PollingXHR.Request) this.target;
        request.response = response;
        // Response headers are emitted before the status code is checked, so listeners receive
        // them for failed responses too.
        request.emit("responseHeaders", response.headers().toMultimap());
        try {
            if (response.isSuccessful()) {
                PollingRequest.handleSuccess(request);
            } else {
                // For a non-success response, the status code is used as the error message.
                request.emit("error", new IOException(Integer.toString(response.code())));
            }
        } finally {
            // The response is always closed, even when a handler throws.
            response.close();
        }
    }
    */

    @Override
    public final void remove(Drawable drawable) {
        ((ViewOverlay) this.target).remove(drawable);
    }

    /* Left out: copies AndroidX internals (NestedScrollView.getVerticalScrollFactorCompat and its scroller are not public); nothing creates this fling target.
    @Override
    public final boolean startDifferentialMotionFling(float f) {
        // A zero velocity starts no fling and returns false.
        if (f == 0.0f) {
            return false;
        }
        // Any running fling is stopped first, so the new velocity replaces it rather than adding
        // to it.
        stopDifferentialMotionFling();
        ((NestedScrollView) this.target).fling((int) f);
        return true;
    }

    @Override
    public final void stopDifferentialMotionFling() {
        ((NestedScrollView) this.target).d.abortAnimation();
    }
    */

    @Override
    public final Object submitVehicle(AddVehicleRequest request, Continuation continuation) {
        // Suspends until the vehicle submission finishes, and the callback resumes the caller.
        CancellableContinuationImpl suspension = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        suspension.initCancellability();
        ContinuationResumer resumer = new ContinuationResumer(suspension, 0);
        NullChecks.requireParameter("request", request);
        RequestBuilder apiRequest = RequestBuilder.create(ApiEndpoints.submitVehicleUrl);
        apiRequest.putInt("carId", request.carId);
        int carClassId = request.carClassId;
        apiRequest.putInt("carClassId", carClassId);
        apiRequest.putInt("carTypeId", request.carTypeId);
        apiRequest.putInt("carKind", request.carKind);
        apiRequest.putString("color", request.color);
        apiRequest.putString("productionDate", request.productionYear);
        apiRequest.putString("plaquePart1", request.plaquePart1);
        apiRequest.putString("ownerName", request.ownerName);
        apiRequest.putString("ownerNational", request.ownerNationalCode);
        apiRequest.putString("ownerLastName", request.ownerLastName);
        // Car class 2 is sent without the remaining plaque parts and VIN card.
        if (carClassId != 2) {
            apiRequest.putString("plaquePart2", request.plaquePart2);
            apiRequest.putString("plaquePart3", request.plaquePart3);
            apiRequest.putString("plaquePart4", request.plaquePart4);
            apiRequest.putString("vinCard", request.vin);
        }
        apiRequest.callback = new ArgumentCallback(19, resumer);
        apiRequest.post();
        Object result = suspension.getResult();
        return result;
    }

    @Override
    public final String toString() {
        switch (this.tag) {
            case 26:
                // Tag 26 prints target wrapped in angle brackets, for example "<name>".
                return "<" + ((String) this.target) + ">";
            default:
                return super.toString();
        }
    }

    @Override
    public final Object uploadDocument(int requestId, int titleId, File file, Continuation continuation) {
        VehicleDocumentApi services = (VehicleDocumentApi) this.target;
        // The upload URL puts the request id into the path, and titleId is also sent as a form
        // field.
        return services.uploadFile(ApiEndpoints.baseUrl + "/car/requests/" + requestId + "/documents", titleId, file, Collections.singletonMap("titleId", String.valueOf(titleId)), CrashLogger.concatNumber(requestId, "requestId: "), "VehicleDocumentApi.uploadDocument", continuation);
    }

    @Override
    public final Object uploadDocumentForExistingCar(int carId, int titleId, File file, Continuation continuation) {
        VehicleDocumentApi services = (VehicleDocumentApi) this.target;
        String url = ApiEndpoints.carDocumentUploadUrl;
        Pair[] fields = {new Pair("carId", String.valueOf(carId)), new Pair("titleId", String.valueOf(titleId))};
        // LinkedHashMap keeps the field order, so carId is sent before titleId.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(2));
        MapsKt.putAll(linkedHashMap, fields);
        return services.uploadFile(url, titleId, file, linkedHashMap, CrashLogger.concatNumber(carId, "carId: "), "VehicleDocumentApi.uploadDocumentForExistingCar", continuation);
    }

    public TaggedDispatcher(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /** Keeps a copy of the point closest to the centroid of the four given points. */
    public TaggedDispatcher(Coordinate first, Coordinate second, Coordinate third, Coordinate fourth) {
        this.tag = 25;
        Coordinate closest = null;
        this.target = null;
        Coordinate[] points = {first, second, third, fourth};
        double sumX = 0.0d;
        double sumY = 0.0d;
        // Exactly four points are expected, and a null point throws.
        for (int i = 0; i < 4; i++) {
            Coordinate point = points[i];
            sumX += point.x;
            sumY += point.y;
        }
        double centerX = sumX / 4.0d;
        double centerY = sumY / 4.0d;
        double minDistance = Double.MAX_VALUE;
        for (int i = 0; i < 4; i++) {
            Coordinate point = points[i];
            double dx = centerX - point.x;
            double dy = centerY - point.y;
            double sqrt = Math.sqrt((dy * dy) + (dx * dx));
            if (i == 0 || sqrt < minDistance) {
                closest = points[i];
                minDistance = sqrt;
            }
        }
        this.target = new Coordinate(closest);
    }

    public TaggedDispatcher(IObjectWrapper iObjectWrapper) {
        this.tag = 5;
        Preconditions.checkNotNull(iObjectWrapper);
        this.target = iObjectWrapper;
    }

    public TaggedDispatcher(ArrayList arrayList) {
        this.tag = 6;
        // Stores a read-only view of the list, so later changes to arrayList still show through.
        this.target = Collections.unmodifiableList(arrayList);
    }

    public TaggedDispatcher() {
        this.tag = 11;
        VehicleDocumentApi services = new VehicleDocumentApi(13);
        this.target = services;
    }

    public TaggedDispatcher(ViewGroup viewGroup) {
        this.tag = 24;
        this.target = viewGroup.getOverlay();
    }

    public TaggedDispatcher(boolean initialValue) {
        this.tag = 12;
        this.target = new AtomicBoolean(initialValue);
    }

    public TaggedDispatcher(EditText editText) {
        this.tag = 15;
        this.target = new EmojiEditTextHelper(editText);
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
