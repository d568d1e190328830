/*
 * Holds only CancelListener, and no instance can be made.
 */
package ir.cybevik.taxi.webServices;

/** The cancel-service request; its reply is parsed in io.sentry.android.replay.util.d_2. */
public final class CancelService {

    private CancelService() {
    }

    /** Told whether the service was cancelled. */
    public interface CancelListener {
        void cancel(boolean cancelOnCustomer);
    }
}
