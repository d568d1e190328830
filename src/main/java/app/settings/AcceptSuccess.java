/*
 * Final AcceptState case; its reply text is fixed at construction and read directly.
 */
package app.settings;

/** The server accepted the request; message is its reply. */
public final class AcceptSuccess extends AcceptState {
    public final String message;

    public AcceptSuccess(String message) {
        this.message = message;
    }
}
