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
                // Returns the target as is.
                return f12;
            }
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

    @Override
    public final void onSuccess(Object obj) {
        ((DispatchingFunction1) target).invoke(obj);
    }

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
            case 8: {
                AtomicBoolean flag = (AtomicBoolean) target;
                Session session = scope.getSession();
                if (session != null && session.getStarted() != null) {
                    // The flag is only ever set to true here, never cleared.
                    flag.set(true);
                }
                return;
            }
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
