/*
 * The success outcome of SubmitState; the private constructor makes INSTANCE the only object of
 * this class.
 */
package app.model;

/** The service was submitted. Carries no data: use the shared instance. */
public final class SubmitSuccess extends SubmitState {
    public static final SubmitSuccess INSTANCE = new SubmitSuccess();

    private SubmitSuccess() {
    }
}
