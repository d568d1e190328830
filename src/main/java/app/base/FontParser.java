/*
 * Base callback class whose default methods forward onSuccess to onResult and onFailure to
 * onError; onResult and onError do nothing by default.
 */
package app.base;

import app.lottie.TaskRunnable;

/**
 * What a request hands its reply to, on the network thread. A reply (2xx) comes to onSuccess with
 * the body text as args[0]; a failed call or an error status comes to onFailure. Subclasses
 * override onSuccess/onFailure or the older names onResult/onError; reCall sends the request again.
 */
public abstract class FontParser {
    /**
     * A subclass that overrides onSuccess bypasses onResult unless it calls super. Because this
     * runs on the network thread, any view update must be posted to the main thread.
     */
    public void onSuccess(TaskRunnable reCall, Object... args) {
        onResult(reCall, args);
    }

    public void onFailure(TaskRunnable reCall, Exception e) {
        onError(reCall, e);
    }

    /** A callback that overrides neither onSuccess nor onResult ignores replies. */
    public void onResult(TaskRunnable reCall, Object... args) {
    }

    /** A callback that overrides neither onFailure nor onError ignores failures. */
    public void onError(TaskRunnable reCall, Exception e) {
    }
}
