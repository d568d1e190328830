/*
 * Holds only the listener type; the private constructor means the class is never instantiated.
 */
package ir.cybevik.taxi.adapter;

/** The cancel-reason list of a service; holds the listener told how the cancel ended. */
public final class CancelServiceAdapter {

    private CancelServiceAdapter() {
    }

    /** Told whether the service was cancelled for the picked reason. */
    public interface CancelServiceListener {
        void onCanceled(boolean didCancel);
    }
}
