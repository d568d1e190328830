/*
 * A holder for the listener type only; the private constructor keeps the class from being created.
 */
package ir.cybevik.taxi.dialog;

/** The fare (factor) dialog of a finished service; the dialog itself is built in app.nearby.ServiceDetailsCallback. */
public final class FactorDialog {

    private FactorDialog() {
    }

    /** Told when the driver confirmed the fare and the service is finished (TaskRunner kind 4). */
    public interface FinishServiceListener {
        void onFinishService(boolean hasCoin);
    }
}
