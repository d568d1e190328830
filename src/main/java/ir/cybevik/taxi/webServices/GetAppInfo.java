/*
 * Exists only to hold AppInfoListener, which LoginSuccessListener implements; it cannot be
 * instantiated.
 */
package ir.cybevik.taxi.webServices;

/** The app info request, sent by app.dispatch.ServiceObserverLambda.callAppInfo. */
public final class GetAppInfo {

    private GetAppInfo() {
    }

    /** Told whether the app info arrived and was stored; false also when the driver must log in. */
    public interface AppInfoListener {
        void isSuccess(boolean success);
    }
}
