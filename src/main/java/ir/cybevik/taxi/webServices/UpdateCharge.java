/*
 * Holds only ChargeListener; the private constructor blocks instances.
 */
package ir.cybevik.taxi.webServices;

/** The charge request; its reply is parsed in io.sentry.android.replay.util.d_2. */
public final class UpdateCharge {

    private UpdateCharge() {
    }

    /** Gets the charge and the reply's data as JSON text; both are empty when the request failed. */
    public interface ChargeListener {
        void getCharge(String charge, String response);
    }
}
