/*
 * A Runnable for a dialog button. run closes the dialog first, then sends a JSON POST that carries
 * only serviceId, with the loader shown while the call runs.
 */
package app.network.callback;

import app.dispatch.AppUpdateCallback;
import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;
import app.service.ui.ResponseCallback;

/**
 * The confirmed trip-safety request of a service (kind 2, the options dialog's first row): closes
 * the options dialog and sends the request; ResponseCallback(0) shows the server's message.
 */
public final class ConfirmTask implements Runnable {

    public final int serviceId;
    public final int kind;
    public final AppUpdateCallback optionsDialog;

    public ConfirmTask(int serviceId, int kind, AppUpdateCallback optionsDialog) {
        this.serviceId = serviceId;
        this.kind = kind;
        this.optionsDialog = optionsDialog;
    }

    @Override
    public final void run() {
        // The dialog is dismissed before the request goes out, so it is gone even if the call
        // fails.
        this.optionsDialog.dismiss();
        RequestBuilder request = RequestBuilder.create(ApiEndpoints.baseUrl + "/service/safety");
        // RequestBuilder hides the loader again when the reply or the failure arrives.
        request.showProgress = true;
        request.putInt("serviceId", this.serviceId);
        request.callback = new ResponseCallback(0);
        request.send();
    }
}
