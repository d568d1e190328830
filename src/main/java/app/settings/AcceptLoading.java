/*
 * The private constructor leaves INSTANCE as the only object, so identity comparison works.
 */
package app.settings;

/** The accept request is on its way. Carries no data: use the shared instance. */
public final class AcceptLoading extends AcceptState {
    public static final AcceptLoading INSTANCE = new AcceptLoading();

    private AcceptLoading() {
    }
}
