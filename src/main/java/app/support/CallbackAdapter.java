package app.support;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.util.Predicate;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.downloader.OnProgressListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.sentry.BaggageHeader;
import io.sentry.ILogger;
import io.sentry.IScope;
import io.sentry.ISpan;
import io.sentry.ITransaction;
import io.sentry.PropagationContext;
import io.sentry.Scope;
import io.sentry.SentryDate;
import io.sentry.ScopeCallback;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.Session;
import io.sentry.SpanStatus;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.FeedbackShakeIntegration;
import io.sentry.android.core.SentryPerformanceProvider;
import io.sentry.android.core.SentryShakeDetector;
import io.sentry.android.core.performance.AppStartMetrics;
import io.sentry.util.LazyEvaluator;
import io.sentry.util.LoadClass;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.Reference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function1;

import app.binding.FileUploader;
import app.callback.DispatchingFunction1;
import com.downloader.Progress;
import app.maps.MapsLoader;
import app.checks.NullChecks;

/**
 * kind selects the branch, and each branch casts target to its own type. Pairing a kind with the
 * wrong target throws ClassCastException.
 */
public final class CallbackAdapter implements Predicate, ScopeCallback, LazyEvaluator.Evaluator, Scope.IWithPropagationContext, OnSuccessListener, OnFailureListener {

    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(PropagationContext p) {
        // The context passed in is ignored; the scope always receives a fresh PropagationContext.
        PropagationContext p2 = new PropagationContext();
        ((IScope) target).setPropagationContext(p2);
    }

    @Override
    public final Predicate and(Predicate predicate) {
        switch (kind) {
            default:
                return Predicates.andOf(this, predicate);
        }
    }

    @Override
    public final Object evaluate() {
        switch (kind) {
            default:
                return new LoadClass().isClassAvailable("androidx.core.app.FrameMetricsAggregator", (ILogger) target);
            case 9: {
                SentryDate f12 = (SentryDate) target;
                /* Left out: reads a sentry-android internal field.
                int flags = SentryPerformanceProvider.f;
                */
                // Returns the target as is; the static read above has no effect on the result.
                return f12;
            }
            /* Left out: copies Sentry's scope cache internals (the tape queue file and cache fields); nothing creates kinds 14 and 15.
            case 14:
                return ((io.sentry.cache.c_2) target).a.getSerializer();
            case 15: {
                io.sentry.cache.g_2 observer = (io.sentry.cache.g_2) target;
                SentryOptions options = observer.a;
                File cacheDir = io.sentry.cache.a_2.b(options, ".scope-cache");
                // Without a cache dir there is no file to back the queue, so the fallback object
                // is returned.
                if (cacheDir == null) {
                    options.getLogger().log(SentryLevel.INFO, "Cache dir is not set, cannot store in scope cache");
                    return new io.sentry.cache.tape.b_2();
                }
                File queueFile = new File(cacheDir, "breadcrumbs.json");
                i_2 queue;
                try {
                    int maxBreadcrumbs = options.getMaxBreadcrumbs();
                    // If the queue constructor throws, the file is closed and the error rethrown.
                    // This keeps the handle from leaking and lets IOException reach the retry
                    // below.
                    RandomAccessFile raf = i_2.a(queueFile);
                    try {
                        queue = new i_2(queueFile, raf, maxBreadcrumbs);
                    } catch (Throwable t) {
                        raf.close();
                        throw t;
                    }
                } catch (IOException e) {
                    // The existing file could not be opened: start over with a fresh one.
                    try {
                        // The result of delete is ignored. A second failure to open is logged and
                        // ends in the fallback, with no further retries.
                        queueFile.delete();
                        int maxBreadcrumbs = options.getMaxBreadcrumbs();
                        RandomAccessFile raf = i_2.a(queueFile);
                        try {
                            queue = new i_2(queueFile, raf, maxBreadcrumbs);
                        } catch (Throwable t) {
                            raf.close();
                            throw t;
                        }
                    } catch (IOException e1) {
                        options.getLogger().log(SentryLevel.ERROR, "Failed to create breadcrumbs queue", e1);
                        return new io.sentry.cache.tape.b_2();
                    }
                }
                return new io.sentry.cache.tape.e_2(queue, new io.sentry.android.replay.b_2(observer));
            }
            */
            case 16:
                return new LoadClass().isClassAvailable("androidx.core.view.ScrollingView", (SentryOptions) target);
        }
    }

    @Override
    public final Predicate negate() {
        switch (kind) {
            default:
                return Predicates.negateOf(this);
        }
    }

    @Override
    public final void onFailure(Exception obj) {
        Function1 it = (Function1) target;
        // On failure the callback always receives null, so callers must treat null as the failure
        // signal.
        NullChecks.checkNotNull("it", obj);
        obj.printStackTrace();
        it.invoke(null);
    }

    /* Left out: copies Sentry's ActivityLifecycleIntegration headless app start (AppStartMetrics internals); nothing creates it.
    @Override
    public final void onHeadlessAppStart() {
        ActivityLifecycleIntegration im = (ActivityLifecycleIntegration) target;
        // Runs only when c and d are set and e is true; otherwise headless start records nothing.
        if (im.c != null && im.d != null && im.e) {
            h_2 inst = h_2.c();
            inst.k = null;
            io.sentry.android.core.performance.i_2 d = inst.d;
            // Falls back to inst.e when either check on inst.d fails.
            if (!d.d() || !d.e()) {
                d = inst.e;
            }
            Q1_2 sdkStart = null;
            Q1_2 applicationOnCreate = null;
            if (d.d() && d.e()) {
                sdkStart = d.b();
                if (d.e()) {
                    long millis = 0;
                    if (d.d()) {
                        millis = d.b + d.a();
                    }
                    // Scaled by 1,000,000 (milliseconds to nanoseconds), e.g. 1500 becomes
                    // 1,500,000,000.
                    applicationOnCreate = new Q1_2(millis * 1_000_000);
                }
            }
            // The transaction is created only when both timestamps were found.
            if (sdkStart != null && applicationOnCreate != null) {
                y2_2 customSamplingContext = new y2_2();
                customSamplingContext.b = V0_2.OFF;
                customSamplingContext.a = sdkStart;
                customSamplingContext.d = "auto.app.start";
                x2_2 context = new x2_2("App Start", I_2.COMPONENT, "app.start", null);
                ISpan transaction = im.c.startTransaction(context, customSamplingContext);
                String process = inst.a();
                if (process != null) {
                    // The start reason is attached only when it is known.
                    transaction.setData("app.vitals.start.reason", process);
                }
                inst.s = transaction.getSpanContext().a;
                inst.t = transaction.toSentryTrace().a();
                BaggageHeader baggage = transaction.toBaggageHeader(null);
                // The baggage header may be null, in which case no baggage value is stored.
                inst.u = baggage != null ? baggage.a : null;
                inst.v = applicationOnCreate;
                // The end time is applicationOnCreate, not the current time.
                transaction.finish(SpanStatus.OK, applicationOnCreate);
            }
        }
    }
    */

    /* Left out: the progress of a DownloadScreen that is in no file of the tree; nothing creates it.
    @Override
    public final void onProgress(ProgressUpdate progressUpdate) {
        DownloadScreen downloadScreen = (DownloadScreen) target;
        FileUploader binding = (FileUploader) downloadScreen.binding;
        if (binding != null) {
            ProgressBar progressBar = (ProgressBar) binding.progressBar;
            long current = progressUpdate.currentBytes;
            long total = progressUpdate.totalBytes;
            // Multiplies before dividing so integer division keeps the percentage, e.g. 512 of
            // 2048 gives 25. Requires total > 0; a zero total throws ArithmeticException.
            progressBar.setProgress((int) ((current * 100) / total));
            FileUploader binding2 = (FileUploader) downloadScreen.binding;
            if (binding2 != null) {
                ((TextView) binding2.progressText).setText(((int) ((progressUpdate.currentBytes * 100) / total)) + " %");
                return;
            } else {
                // A cleared binding between the two reads ends in an exception, not a silent skip.
                NullChecks.throwUninitialized("binding");
                throw null;
            }
        } else {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
    }
    */

    /* Left out: copies Sentry's FeedbackShakeIntegration shake handler (its fields are private); nothing creates it.
    @Override
    public final void onShake() {
        FeedbackShakeIntegration feedbackShakeIntegration = (FeedbackShakeIntegration) target;
        Activity curActivity = null;
        Reference activityReference = feedbackShakeIntegration.d;
        if (activityReference != null) {
            // The weak reference may already be cleared, leaving curActivity null.
            curActivity = (Activity) activityReference.get();
        }
        Boolean isEnabled = L.e.d;
        // Requires a live activity and a set c, with e false and the L.e.d flag not TRUE.
        if (curActivity != null && feedbackShakeIntegration.c != null && !feedbackShakeIntegration.e && !Boolean.TRUE.equals(isEnabled)) {
            // View work must run on the activity's UI thread.
            curActivity.runOnUiThread(new io.sentry.android.core.h_2(2, feedbackShakeIntegration, curActivity));
        }
    }
    */

    @Override
    public final void onSuccess(Object obj) {
        ((DispatchingFunction1) target).invoke(obj);
    }

    /* Left out: copies Material's dropdown end-icon listener (reads ViewCompat internals); nothing creates it.
    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        DropdownField dropdownField = (DropdownField) target;
        AutoCompleteTextView dropDownBackDropView = dropdownField.autoCompleteTextView;
        if (dropDownBackDropView != null) {
            // Only a non-editable dropdown changes its icon's accessibility.
            if (!MapsLoader.isEditable(dropDownBackDropView)) {
                View view = dropdownField.iconView;
                // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is YES, so the icon is hidden from
                // accessibility while touch exploration is on.
                int importance = enabled ? 2 : 1;
                WeakHashMap viewCompatMap = K_2.a;
                view.setImportantForAccessibility(importance);
            }
        }
    }
    */

    @Override
    public final Predicate or(Predicate predicate) {
        switch (kind) {
            default:
                return Predicates.orOf(this, predicate);
        }
    }

    @Override
    public final void run(IScope scope) {
        switch (kind) {
            /* Left out: copies Sentry replay, ActivityLifecycleIntegration and LifecycleWatcher internals; nothing creates these kinds.
            default: {
                io.sentry.android.replay.capture.c_2 capture = (m_2) target;
                NullChecks.checkNotNull("it", scope);
                scope.setReplayId(capture.getCurrentReplayId());
                String screen = scope.getScreen();
                String screenName = screen != null ? k_2.z0(screen, screen) : null;
                capture.l.setValue(capture, io.sentry.android.replay.capture.c_2.s[2], screenName);
                return;
            }
            case 5: {
                ITransaction span = (ITransaction) target;
                int ignored = ActivityLifecycleIntegration.w;
                scope.withTransaction(new C_2(span, scope));
                return;
            }
            case 7: {
                AtomicLong startTime = ((b0_2) target).a;
                // The first session with a non-null c sets the start time. Once it is non-zero it
                // is never overwritten here.
                if (startTime.get() == 0L) {
                    Session session = scope.getSession();
                    if (session != null && session.c() != null) {
                        startTime.set(session.c().getTime());
                    }
                }
                return;
            }
            */
            case 8: {
                AtomicBoolean flag = (AtomicBoolean) target;
                Session session = scope.getSession();
                if (session != null && session.getStarted() != null) {
                    // The flag is only ever set to true here, never cleared.
                    flag.set(true);
                }
                return;
            }
            /* Left out: copies Sentry's gesture listener internals; nothing creates kind 10.
            case 10: {
                io.sentry.android.core.internal.gestures.g_2 listener = (io.sentry.android.core.internal.gestures.g_2) target;
                scope.withTransaction(new io.sentry.android.core.internal.gestures.d_2(1, listener, scope));
                return;
            }
            */
            case 11: {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
                NullChecks.checkNotNull("it", scope);
                // getCanonicalName is null for anonymous and local classes, hence the simple-name
                // fallback, which is empty for anonymous classes.
                String simpleName = fragment.getClass().getCanonicalName();
                if (simpleName == null) simpleName = fragment.getClass().getSimpleName();
                scope.setScreen(simpleName);
                return;
            }
            /* Left out: copies Sentry replay capture internals; nothing creates kind 12.
            case 12: {
                io.sentry.android.replay.capture.c_2 capture = (io.sentry.android.replay.capture.f_2) target;
                NullChecks.checkNotNull("it", scope);
                scope.setReplayId(capture.getCurrentReplayId());
                return;
            }
            */
        }
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            default:
                // Default kinds negate target; kind 0 tests equality with target.
                return Predicates.testNot((Predicate) target, o);
            case 0:
                // equalityTo creates kind 0 only for a non-null target, so equals is never called
                // on null.
                return Predicates.objectsEqual(target, o);
        }
    }

    /**
     * source is not stored; only kind and target are kept.
     */
    public CallbackAdapter(int kind, Object source, Object target) {
        this.kind = kind;
        this.target = target;
    }

}
