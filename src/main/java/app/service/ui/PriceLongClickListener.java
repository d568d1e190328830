/*
 * Long-press handler that switches the price form to its loading view. It then sends the service
 * id, the price and a manual-pricing flag to the service price endpoint. The reply reaches
 * PaymentCallbackFunction kind 0, which takes the form out of its loading state.
 */
package app.service.ui;

import android.view.View;
import android.widget.ViewFlipper;

import ir.cybevik.taxi.custom_view.CustomLottieView;

import app.model.PaymentResult;
import app.nearby.ServiceDetailsActionListener;
import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;
import app.callback2.ResultCallback;
import app.di.VehicleDocumentApi;
import app.checks.NullChecks;
import app.util.DbUtils;

/**
 * On long click, shows the loading view and sends the service price to the server.
 */
public final class PriceLongClickListener implements View.OnLongClickListener {

    public final io.sentry.internal.debugmeta.b_2 binding;
    public final int serviceId;
    public final PaymentResult priceInfo;
    public final ServiceDetailsActionListener callback;

    public PriceLongClickListener(io.sentry.internal.debugmeta.b_2 binding, int serviceId,
                                  PaymentResult priceInfo, ServiceDetailsActionListener callback) {
        this.binding = binding;
        this.serviceId = serviceId;
        this.priceInfo = priceInfo;
        this.callback = callback;
    }

    @Override
    public final boolean onLongClick(View view) {
        ((ViewFlipper) binding.h().flipper).setDisplayedChild(1);
        ((CustomLottieView) binding.h().loadingView).startLoading();
        // The price is turned into text and then back into a number by DbUtils.toNumber before it
        // goes into the request.
        String str = String.valueOf(priceInfo.servicePrice);
        PaymentCallbackFunction responseHandler = new PaymentCallbackFunction(0, binding, callback);
        NullChecks.checkParameterNotNull("price", str);
        RequestBuilder requestBuilder = RequestBuilder.forEndpoint(ApiEndpoints.SERVICE_PRICE);
        requestBuilder.putInt("serviceId", serviceId);
        requestBuilder.putNumber("price", DbUtils.toNumber(str));
        // Manual pricing is sent as true only when the stored pricing setting equals 1. Any other
        // value sends false.
        requestBuilder.putBoolean("isManualPricing", VehicleDocumentApi.getPrefManager().getPricing() == 1);
        requestBuilder.callback = new ResultCallback(responseHandler, 0);
        requestBuilder.send();
        // Returning true consumes the long press, so no ordinary click is delivered for the same
        // touch.
        return true;
    }
}
