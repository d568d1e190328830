/*
 * Holds only the sync result listener; the private constructor keeps the class from being
 * instantiated.
 */
package ir.cybevik.taxi.webServices;

/** The taximeter sync request; its reply is parsed in io.sentry.android.replay.util.d_2. */
public final class SyncTaximeter {

    private SyncTaximeter() {
    }

    /** Told whether the server took the sync, with the server's or a fixed error message. */
    public interface SyncTaximeterListener {
        void onSyncResult(boolean success, String message);
    }
}
