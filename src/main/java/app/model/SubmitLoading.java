/*
 * The loading outcome of SubmitState; the private constructor makes INSTANCE the only object of
 * this class.
 */
package app.model;

/** The submit request is on its way. Carries no data: use the shared instance. */
public final class SubmitLoading extends SubmitState {
    public static final SubmitLoading INSTANCE = new SubmitLoading();

    private SubmitLoading() {
    }
}
