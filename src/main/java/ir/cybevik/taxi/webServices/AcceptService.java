/*
 * Holds only the Listener callback type; the private constructor blocks instances.
 */
package ir.cybevik.taxi.webServices;

/** The accept-service request, sent by app.holder.AppComponent.requestService. */
public final class AcceptService {

    private AcceptService() {
    }

    /** Gets the server's message when the service was accepted, or when it was not. */
    public interface Listener {
        void onSuccess(String message);

        void onFailure(String message);
    }
}
