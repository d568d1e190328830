/*
 * A no-op Runnable, so callers that require an action can pass one without a null check.
 */
package io.sentry;

/**
 * The action of a dialog button that only closes its dialog ("باشه"), and the task posted where a
 * failed request needs nothing more: it does nothing itself.
 */
public final class E1 implements Runnable {
    @Override
    public void run() {
    }
}
