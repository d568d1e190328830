package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.club.model.ClubOrderHistoryModel;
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

    /** A club order card of ItemAdapter: the order, and the adapter that shows it. */
    public ItemAdapter orderAdapter;
    public ClubOrderHistoryModel order;

    /**
     * The order card's actions: mode 0 calls the shop, mode 1 opens the shop's point in a map app;
     * they are kept as modes 2 and 3, after the request card's two.
     */
    public ActionClickListener(ItemAdapter adapter, ClubOrderHistoryModel order, int mode) {
        this.mode = mode + 2;
        this.adapter = null;
        this.item = null;
        this.orderAdapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.adapter.onDetailClick.invoke(this.item);
                return;
            case 2:
                view.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.order.link)));
                return;
            case 3:
                new io.sentry.internal.debugmeta.b_2(4).o(this.order.latitude, this.order.longitude);
                return;
            default:
                this.adapter.onDeleteClick.invoke(this.item);
                return;
        }
    }
}
