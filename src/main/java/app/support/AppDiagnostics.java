/*
 * Bundles several unrelated callbacks in one class, and the mode given at construction picks which
 * branch each interface method runs. Mode 1 configures Sentry: it reads the DSN from shared
 * preferences and installs a mode-2 instance as the before-send hook. That instance's execute then
 * tags every outgoing event with the current username and user id. Other branches lazily produce
 * device and package details, a clock, a timer and frame metrics, reset scope state, pass on
 * download progress, and serve as the null test behind Predicates.equalityTo. The and, or and
 * negate methods hand composition to Predicates, which returns CombinedPredicate or
 * CallbackAdapter objects.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.Editable;

import androidx.core.app.FrameMetricsAggregator;
import androidx.core.util.Predicate;

import com.downloader.OnCancelListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.google.android.material.textfield.TextInputLayout;

import io.sentry.Hint;
import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.util.AndroidLazyEvaluator;
import io.sentry.DataCategory;
import io.sentry.clientreport.DiscardReason;
import io.sentry.protocol.SentryId;
import io.sentry.transport.ICurrentDateProvider;
import io.sentry.util.LazyEvaluator;

import ir.cybevik.taxi.app.MyApplication;

import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import app.di.VehicleDocumentApi;
import com.downloader.Progress;
import app.nearby.ServiceVoiceListener;
import app.checks.NullChecks;

public final class AppDiagnostics implements Predicate, Sentry.OptionsConfiguration, SentryOptions.BeforeSendCallback, TextInputLayout.LengthCounter, ICurrentDateProvider, LazyEvaluator.Evaluator, AndroidLazyEvaluator.AndroidEvaluator, ScopeCallback, OnStartOrResumeListener, OnPauseListener, OnCancelListener, OnProgressListener {

    /**
     * Set once at construction. A method with no case for this value runs its default branch, so
     * an unknown mode never throws here.
     */
    public final int mode;

    public AppDiagnostics(int mode) {
        this.mode = mode;
    }

    @Override
    public final Predicate and(Predicate other) {
        switch (mode) {
            default:
                return Predicates.andOf(this, other);
        }
    }

    @Override
    public final void configure(SentryOptions options) {
        // The cast comes before any mode check, so a plain SentryOptions that is not the Android
        // subclass throws ClassCastException in every mode.
        SentryOptions androidOptions = (SentryAndroidOptions) options;
        switch (mode) {
            // Any mode other than 1 leaves the options untouched.
            default:
                /* Left out: reads a sentry-android internal field.
                io.sentry.util.b_2 ignored = k0_2.b;
                */
                return;
            case 1:
                NullChecks.checkNotNull("options", androidOptions);
                // A missing key yields the empty default, so the DSN is set to an empty string
                // rather than skipped.
                String dsn = ((SharedPreferences) VehicleDocumentApi.getInstance().preferences).getString("sentry_dsn", "");
                if (dsn == null) dsn = "";
                androidOptions.setDsn(dsn);
                // Each configure call installs a fresh mode-2 instance. Its execute does not read
                // mode, so the value only labels it.
                androidOptions.setBeforeSend(new AppDiagnostics(2));
                return;
        }
    }

    @Override
    public final int countLength(Editable editable) {
        // A null Editable counts as length 0.
        return editable != null ? editable.length() : 0;
    }

    @Override
    public final Object evaluate() {
        switch (mode) {
            default:
                // Any mode without a case of its own gets an empty SentryOptions.
                return SentryOptions.empty();
            case 5:
                return new FrameMetricsAggregator();
            case 11:
                try {
                    // Keeps the text before the first space, e.g. "Pixel 7 Pro" gives "Pixel". A
                    // model with no space comes back whole, and any exception yields null.
                    return Build.MODEL.split(" ", -1)[0];
                } catch (Throwable t) {
                    SentryLevel level = SentryLevel.DEBUG;
                    return null;
                }
            case 12:
                // The true flag makes the Timer's thread a daemon, so the thread does not keep the
                // process alive.
                return new Timer(true);
            /* Left out: copies Sentry's client report counters (ClientReportKey is package-private); nothing creates mode 15.
            case 15:
                // One zeroed counter for every reason/category combination.
                ConcurrentHashMap map = new ConcurrentHashMap<>();
                // Creates reasons × categories entries. Any combination missing from the enums
                // never gets a counter.
                for (io.sentry.clientreport.d_2 reason : io.sentry.clientreport.d_2.values()) {
                    for (m_2 category : m_2.values()) {
                        map.put(new io.sentry.clientreport.c_2(reason.getReason(), category.getCategory()),
                                new AtomicLong(0L));
                    }
                }
                // The key set is fixed once built. Counts change only through each AtomicLong, and
                // a lookup with an unknown key returns null.
                return Collections.unmodifiableMap(map);
            */
        }
    }

    @Override
    public final SentryEvent execute(SentryEvent event, Hint hint) {
        Context context = MyApplication.appContext;
        // Both arguments must be non-null, although only the event is used afterwards.
        NullChecks.checkNotNull("event", event);
        NullChecks.checkNotNull("<unused var>", hint);
        // A null username is replaced by a fixed placeholder, so the tag is always present. The
        // user id is stored as an extra even when it is null.
        String username = VehicleDocumentApi.getInstance().getUsername();
        if (username == null) username = "username is null";
        event.setTag("username", username);
        Integer userId = VehicleDocumentApi.getInstance().getUserId();
        event.setExtra("userId", userId);
        return event;
    }

    @Override
    public final long getCurrentTimeMillis() {
        // Returns milliseconds since boot from SystemClock.uptimeMillis. This clock pauses during
        // deep sleep and is not wall-clock time.
        return SystemClock.uptimeMillis();
    }

    @Override
    public final Predicate negate() {
        switch (mode) {
            default:
                return Predicates.negateOf(this);
        }
    }

    @Override
    public final void onPause() {
        // nothing to do here
    }

    @Override
    public final void onProgress(Progress obj) {
        switch (mode) {
            default:
                ((ServiceVoiceListener) okhttp3.c_2.f.e).onProgressDownload(obj);
                return;
        }
    }

    @Override
    public final void onStartOrResume() {
        // nothing to do here
    }

    @Override
    public final void onCancel() {
        // nothing to do here
    }

    @Override
    public final Predicate or(Predicate other) {
        switch (mode) {
            default:
                return Predicates.orOf(this, other);
        }
    }

    @Override
    public final void run(IScope scope) {
        switch (mode) {
            default:
                // Hands the scope to a kind-18 CallbackAdapter. Its accept ignores the current
                // propagation context and sets a new PropagationContext on the scope.
                scope.withPropagationContext(new CallbackAdapter(18, scope));
                return;
            case 14:
                NullChecks.checkNotNull("it", scope);
                // Mode 14 clears the scope's replay id by setting SentryId.EMPTY_ID.
                scope.setReplayId(SentryId.EMPTY_ID);
                return;
        }
    }

    @Override
    public final boolean test(Object o) {
        switch (mode) {
            default:
                // Every mode tests for null. Predicates.equalityTo uses mode 0 as its predicate
                // for a null target.
                return Predicates.isNull(o);
        }
    }

    @Override
    public final Object evaluate(Context context) {
        // Every branch catches any Throwable, including a missing package or a missing method, and
        // returns null.
        switch (mode) {
            default:
                try {
                    return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (Throwable th) {
                    return null;
                }
            case 6:
                try {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    int i = applicationInfo.labelRes;
                    if (i != 0) {
                        // A non-zero labelRes is a string resource, so the localized label comes
                        // first. Next comes nonLocalizedLabel, and only then the PackageManager
                        // label.
                        return context.getString(i);
                    }
                    CharSequence charSequence = applicationInfo.nonLocalizedLabel;
                    return charSequence != null ? charSequence.toString() : context.getPackageManager().getApplicationLabel(applicationInfo).toString();
                } catch (Throwable th2) {
                    return null;
                }
            case 7:
                try {
                    // Modes 7 and 9 use the flag-object overloads that date from API 33, while
                    // modes 8 and default use the int overloads. On an older device the error is
                    // caught and the result is null.
                    return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
                } catch (Throwable th3) {
                    return null;
                }
            case 8:
                try {
                    return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                } catch (Throwable th4) {
                    return null;
                }
            case 9:
                try {
                    return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0));
                } catch (Throwable th5) {
                    return null;
                }
        }
    }

}
