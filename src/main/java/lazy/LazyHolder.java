/*
 * Caches the result of an AndroidLazyEvaluator, so later calls to resolve reuse the first non-null
 * result, with double-checked locking keeping concurrent first calls to a single evaluation.
 */
package lazy;

import android.content.Context;

import io.sentry.android.core.util.AndroidLazyEvaluator;

import java.util.concurrent.CopyOnWriteArraySet;

public final class LazyHolder {

    /**
     * volatile makes the value written inside the lock visible on the unlocked fast path; a null
     * result is not cached, so evaluate runs again on the next call.
     */
    public volatile Object value;

    /**
     * Holds the evaluator only when built with one; the no-arg constructor stores a
     * CopyOnWriteArraySet here, which the cast in resolve rejects with ClassCastException.
     */
    public final Object initializer;

    public LazyHolder() {
        initializer = new CopyOnWriteArraySet<>();
    }

    public LazyHolder(AndroidLazyEvaluator.AndroidEvaluator evaluator) {
        value = null;
        initializer = evaluator;
    }

    // Evaluates once with double-checked locking and caches the result.
    public Object resolve(Context context) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    AndroidLazyEvaluator.AndroidEvaluator evaluator =
                            (AndroidLazyEvaluator.AndroidEvaluator) initializer;
                    value = evaluator.evaluate(context);
                }
            }
        }
        return value;
    }
}
