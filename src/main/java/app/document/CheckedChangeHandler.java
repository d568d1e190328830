/*
 * Routes checkbox changes on the document upload screen according to a kind fixed at construction.
 * Kinds 0 and 3 work through the fragment's view model: when checked they send the current
 * driver-owner info wrapped in DispatchingFunction1(4, ...), and when unchecked they send
 * ActionHandler(6). Every other kind hands the checked state to the fragment's
 * onAutoUploadToggled.
 */
package app.document;

import android.widget.CompoundButton;

import app.callback.DispatchingFunction1;
import app.floatwindow.ActionHandler;
import app.vehicle.DriverOwnerInfo;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final DocumentUploadFragment fragment;

    public CheckedChangeHandler(DocumentUploadFragment fragment,int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Kinds 1 and 2 and any value other than 0 or 3 behave the same way, so only 0 and 3 reach
        // the view model directly.
        switch (this.kind) {
            case 0 -> {
                RideEditViewModel vm = this.fragment.getViewModel();
                if (isChecked) {
                    // The owner info is read when the box is checked, so a later change in the
                    // driver source is picked up only on the next check.
                    DriverOwnerInfo models = vm.driverSource.getDriverOwnerInfo();
                    vm.send(new DispatchingFunction1(4, models));
                } else {
                    vm.send(new ActionHandler(6));
                }
            }
            case 1 -> this.fragment.onAutoUploadToggled(isChecked);
            case 2 -> this.fragment.onAutoUploadToggled(isChecked);
            case 3 -> {
                RideEditViewModel vm2 = this.fragment.getViewModel();
                if (isChecked) {
                    DriverOwnerInfo model = vm2.driverSource.getDriverOwnerInfo();
                    vm2.send(new DispatchingFunction1(4, model));
                } else {
                    vm2.send(new ActionHandler(6));
                }
            }
            default -> this.fragment.onAutoUploadToggled(isChecked);
        }
    }
}
