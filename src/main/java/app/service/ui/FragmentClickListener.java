/*
 * One listener class serves both discount dialog buttons, chosen by kind. The send path extracts
 * the number from the typed price, switches the dialog to its loading child and sends a JSON POST
 * with the service id, price and manual-pricing flag. The reply goes to
 * app.callback2.ResultCallback, which wraps app.adapters.ResultCallback(2).
 */
package app.service.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ViewFlipper;

import app.adapters.ResultCallback;
import app.di.VehicleDocumentApi;
import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;
import app.util.DbUtils;

/**
 * The discount dialog's buttons: kind 0 closes it, kind 1 finishes the service with the price the
 * driver typed; app.adapters.ResultCallback(2) shows the reply.
 */
public final class FragmentClickListener implements View.OnClickListener {

    public final DiscountDialogFragment fragment;
    public final int kind;

    public FragmentClickListener(DiscountDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DiscountDialogFragment fragment = this.fragment;
        // Any kind other than 0 takes the send path.
        if (this.kind == 0) {
            fragment.dismiss();
            return;
        }
        String price = DbUtils.extractTheNumber(((EditText) fragment.binding.etPrice).getText().toString());
        // An entry that yields no number does nothing: no request is sent and no loading is shown.
        if (price.isEmpty()) {
            return;
        }
        // Switches the flipper to its second child and starts the loading view before the request
        // goes out.
        fragment.binding.viewFlipper.setDisplayedChild(1);
        fragment.binding.loadingView.startLoading();
        RequestBuilder request = RequestBuilder.create(ApiEndpoints.SERVICE_REQUEST);
        request.put("serviceId", fragment.serviceModel.id);
        // Long.parseLong accepts at most 19 digits; longer text throws NumberFormatException.
        request.putValue("price", Long.parseLong(price));
        // Manual pricing is sent as true only when the saved pricing mode is exactly 1.
        request.put("isManualPricing", VehicleDocumentApi.getPrefManager().getPricingMode() == 1);
        request.callback = new app.callback2.ResultCallback(new ResultCallback(2, fragment), 0);
        request.send();
    }
}
