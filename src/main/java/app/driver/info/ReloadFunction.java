/*
 * Runs as the onDone callback of DocumentUploadFragment for the vehicle list's add and edit
 * actions. On invoke it reloads the list through loadVehicles, whatever the mode, and returns Unit
 * as a Kotlin Function0 must.
 */
package app.driver.info;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ReloadFunction implements Function0 {
    public final int mode;
    public final VehicleListFragment fragment;

    public ReloadFunction(VehicleListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                fragment.loadVehicles();
                break;
            case 1:
                fragment.loadVehicles();
                break;
            default:
                fragment.loadVehicles();
                break;
        }
        return Unit.INSTANCE;
    }
}
