/*
 * Two shared instances, idle and loading, that have no fields and are told apart only by
 * reference.
 */
package app.settings;

public final class FetchStatus extends FetchState {
    public static final FetchStatus idle = new FetchStatus();
    public static final FetchStatus loading = new FetchStatus();
}
