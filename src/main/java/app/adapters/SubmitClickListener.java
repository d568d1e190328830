/*
 * On click, switches the binding's submit flipper to child 1 and shows its loading indicator, then
 * submits the trip through a new AppComponent, passing a DispatchHolder built around the same
 * binding.
 */
package app.adapters;

import android.view.View;

import app.location.dispatch.DispatchHolder;
import app.holder.AppComponent;
import bindings.DetailItemBinding;
import app.model.ServiceModel;

public final class SubmitClickListener implements View.OnClickListener {

    public final DetailItemBinding binding;
    public final ServiceModel trip;
    public final ServiceModel extraTrip;

    public SubmitClickListener(DetailItemBinding binding, ServiceModel trip, ServiceModel extraTrip) {
        this.binding = binding;
        this.trip = trip;
        this.extraTrip = extraTrip;
    }

    @Override
    public final void onClick(View view) {
        DetailItemBinding binding = this.binding;

        binding.submitFlipper.setDisplayedChild(1);
        binding.loadingIndicator.show();

        AppComponent component = new AppComponent(24);

        // The price comes from extraTrip, while id, service type and car type come from trip. A
        // price that is not plain integer text throws NumberFormatException here, after the
        // loading state is already shown.
        component.submit(trip.id, this.trip.serviceTypeId, Integer.parseInt(this.extraTrip.price), this.trip.carType, new DispatchHolder(7, binding));
    }
}
