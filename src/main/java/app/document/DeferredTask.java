/*
 * Runnable actions that dialog buttons and other callers run against the document upload fragment,
 * chosen by kind. Kind 0 dismisses, kind 1 calls the optional onDone callback and then dismisses,
 * and kind 2 submits through the view model. Any other kind asks the server to act on the edited
 * vehicle's carId, but only when no submit or active-change request is already flagged in state.
 */
package app.document;

import app.adapters.ArgumentCallback;
import app.adapters.ResultCallback;
import app.model.DriverVehicleModel;
import app.network.RequestBuilder;
import app.vehicle.AddVehicleWizardUiState;
import app.prefs.ApiEndpoints;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final DocumentUploadFragment fragment;

    public  DeferredTask(DocumentUploadFragment fragment, int p) {
        this.kind = p;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> this.fragment.dismiss();
            case 1 -> {
                DocumentUploadFragment fragment = this.fragment;
                Function0 function0 = fragment.onDone;
                // onDone is optional, and when it is null the fragment is still dismissed.
                if (function0 != null) {
                    function0.invoke();
                }
                fragment.dismiss();
            }
            case 2 -> this.fragment.getViewModel().submit();
            default -> {
                RideEditViewModel rideEditViewModel = this.fragment.getViewModel();
                MutableStateFlow mutableStateFlow = rideEditViewModel.state;

                DriverVehicleModel driverVehicleModel = rideEditViewModel.editVehicle;

                // Without an edited vehicle there is no carId, so the run does nothing.
                if (driverVehicleModel != null) {
                    int carId = driverVehicleModel.id;
                    AddVehicleWizardUiState current = (AddVehicleWizardUiState) mutableStateFlow.getValue();
                    // Together with the next check, this stops a second request from starting
                    // while a submit or an active-change request is already flagged in state.
                    if (current.isSubmitting) {
                        return;
                    }
                    if (current.isRequestingActiveChange) {
                        return;
                    }
                    Object value;
                    // The new state is written with a compareAndSet retry loop before the request
                    // is built, so the state change happens before the network call starts.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, AddVehicleWizardUiState.copy((AddVehicleWizardUiState) value, null, false, null, null, false, null, null, null, null, false, false, true, null, 24575)));
                    ResultCallback callback = new ResultCallback(3, rideEditViewModel);
                    String url = ApiEndpoints.baseUrl;
                    // The endpoint is the configured base URL plus /car/active/request, with carId
                    // as a parameter. The reply reaches ArgumentCallback kind 25, which wraps
                    // ResultCallback kind 3 bound to this view model.
                    RequestBuilder builder = RequestBuilder.forUrl(url + "/car/active/request");
                    builder.param("carId", carId);
                    builder.callback = new ArgumentCallback(25, callback);
                    builder.send();
                }
            }
        }
    }
}
