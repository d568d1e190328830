/*
 * Network callback for two requests of the sort and filter screen, chosen by mode. On success it
 * posts a ServerResponseTask to the main handler so that parsing and UI work run on the main
 * thread. On error it stops the matching loading indicator.
 */
package app.driver.info;

import app.callback.TaskRunnable;
import app.di.VehicleDocumentApi;
import app.base.FontParser;

public final class RequestCallback extends FontParser {
    public final int mode;
    public final SortFilterFragment fragment;

    public RequestCallback(SortFilterFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onError(app.lottie.TaskRunnable task, Exception error) {
        // Mode 1 closes the loader; mode 0 (the stations) stops the loading page's animation that
        // fetchTrips started, as RequestBuilder has already told the driver of the failure.
        switch (mode) {
            case 0:
                VehicleDocumentApi.getMainHandler().post(() -> fragment.getBinding().loadingView.stopLoading());
                break;
            case 1:
                VehicleDocumentApi.getMainHandler().post(new TaskRunnable(12));
                break;
            // Errors in modes other than 0 and 1 are ignored.
            default:
                break;
        }
    }

    @Override
    public final void onSuccess(app.lottie.TaskRunnable task, Object... response) {
        int currentMode = this.mode;
        SortFilterFragment fragment = this.fragment;
        switch (currentMode) {
            case 0:
                // The constructor's argument order selects the task's mode: (fragment, response)
                // parses the station list as mode 0, and (response, fragment) handles the confirm
                // reply as mode 1.
                VehicleDocumentApi.getMainHandler().post(new ServerResponseTask(fragment, response));
                break;
            default:
                VehicleDocumentApi.getMainHandler().post(new ServerResponseTask(response, fragment));
        }
    }
}
