/*
 * Holds only the reached-origin result listener; the private constructor keeps the class from
 * being instantiated.
 */
package ir.cybevik.taxi.webServices;

/** The reached-origin update request; its reply is parsed in app.callback2.ResponseParseTask. */
public final class UpdateReachedOrigin {

    private UpdateReachedOrigin() {
    }

    /** Gets the outcome and the server's or a fixed error message. */
    public interface UpdateReachedOriginListener {
        void onUpdateReachedOriginResult(boolean success, String userMessage);
    }
}
