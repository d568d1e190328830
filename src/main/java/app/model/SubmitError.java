/*
 * One of the three SubmitState outcomes; each failure is a new instance holding its own message
 * text.
 */
package app.model;

/** The submit failed; message is the server's text, or null when it gave none. */
public final class SubmitError extends SubmitState {
    public final String message;

    public SubmitError(String message) {
        this.message = message;
    }
}
