/*
 * Holds only the pickup result listener; the private constructor keeps the class from being
 * instantiated, so the interface is used on its own.
 */
package ir.cybevik.taxi.webServices;

import org.json.JSONObject;

/** The pickup update request; its reply is parsed in app.callback2.ResponseParseTask. */
public final class UpdatePickup {

    private UpdatePickup() {
    }

    /** Gets the outcome, the price support value, the message and the price config (or null). */
    public interface UpdatePickupListener {
        void onUpdatePickupResult(boolean success, int priceSupport, String userMessage, JSONObject priceConfig);
    }
}
