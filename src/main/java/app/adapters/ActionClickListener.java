package app.adapters;

import android.view.View;

import app.model.VehicleActiveRequestModel;

/**
 * Mode 0 opens the detail callback; every other mode triggers the delete callback.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final TripItemAdapter adapter;
    public final VehicleActiveRequestModel item;

    public ActionClickListener(TripItemAdapter adapter, VehicleActiveRequestModel vehicleActiveRequestModel, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = vehicleActiveRequestModel;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.adapter.onDetailClick.invoke(this.item);
                return;
            default:
                this.adapter.onDeleteClick.invoke(this.item);
                return;
        }
    }
}
