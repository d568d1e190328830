/*
 * Applies a dropdown selection to the vehicle form held in view-model state. Kind 0 handles the
 * car class list and any other kind handles the car brand list. Both look up the option by
 * position in the form published by uiHolder.flow, then rewrite vm.state with a compareAndSet
 * retry loop. A position out of range makes getOrNull return null, and the click is then ignored.
 */
package app.document;

import kotlin.collections.CollectionsKt;
import android.view.View;
import android.widget.AdapterView;

import app.model.DropdownItem;
import app.vehicle.AddVehicleWizardUiState;
import app.vehicle.VehicleFormUiState;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    public final DocumentUploadFragment fragment;

    public ItemClickHandler(DocumentUploadFragment bookingDetailFragment ,int kind) {
        this.kind = kind;
        this.fragment = bookingDetailFragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 0 -> {
                ArrayList carTypes;
                boolean isMotor;
                DocumentUploadFragment bookingDetailFragment = this.fragment;
                // Options are read from uiHolder.flow, which is what the dropdown displays, while
                // the update below goes to vm.state.
                DropdownItem item = (DropdownItem) CollectionsKt.getOrNull(((AddVehicleWizardUiState) bookingDetailFragment.getViewModel().uiHolder.flow.getValue()).vehicleForm.carClassOptions, position);
                if (item != null) {
                    MutableStateFlow stateFlow = bookingDetailFragment.getViewModel().state;
                    // Only class id 2 sets isMotor to true; every other id sets it to false.
                    if (item.id == 2) {
                        isMotor = true;
                    } else {
                        isMotor = false;
                    }
                    // Car kinds are filtered for the chosen class from the form's full list, so
                    // the kind options follow the selected class.
                    carTypes = RideEditViewModel.filterCarKinds(item.id, ((AddVehicleWizardUiState) stateFlow.getValue()).vehicleForm.allCarKinds);
                    Object value;
                    do {
                        // The copy stores the class id and name, sets one text field to an empty
                        // string, and puts in the filtered kinds and the isMotor flag. If another
                        // writer changed the state between the read and the write, compareAndSet
                        // fails and the loop retries.
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, AddVehicleWizardUiState.copy((AddVehicleWizardUiState) value, null, false, null, VehicleFormUiState.copy(((AddVehicleWizardUiState) value).vehicleForm, item.id, item.name, null, "", null, null, null, null, null, null, null, null, null, null, null, false, null, null, carTypes, isMotor, false, 1310704), false, null, null, null, null, false, false, false, null, 32695)));
                }
            }
            default -> {
                DocumentUploadFragment bookingDetailFragment2 = this.fragment;
                DropdownItem item2 = (DropdownItem) CollectionsKt.getOrNull(((AddVehicleWizardUiState) bookingDetailFragment2.getViewModel().uiHolder.flow.getValue()).vehicleForm.carBrandOptions, position);
                if (item2 != null) {
                    MutableStateFlow stateFlow3 = bookingDetailFragment2.getViewModel().state;
                    Object value3;
                    do {
                        // The brand id and name go into a copy of the latest form value read in
                        // this loop, and the write is retried until no other writer has changed
                        // the state in between.
                        value3 = stateFlow3.getValue();
                    } while (!stateFlow3.compareAndSet(value3, AddVehicleWizardUiState.copy((AddVehicleWizardUiState) value3, null, false, null, VehicleFormUiState.copy(((AddVehicleWizardUiState) value3).vehicleForm, null, null, item2.id, item2.name, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, false, 2097139), false, null, null, null, null, false, false, false, null, 32695)));
                }
            }
        }
    }
}
