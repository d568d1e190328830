/*
 * Final AcceptState case whose message is set once, at construction, and read directly.
 */
package app.settings;

/** The accept request failed; message is the reason, empty when there is none. */
public final class AcceptFailure extends AcceptState {
    public final String message;

    public AcceptFailure(String message) {
        this.message = message;
    }
}
