/*
 * Runs one of two actions on a service details fragment: sending a service request, or confirming
 * its result. Kinds 0 and 1 switch the view flipper to child 1, show loading, and post the
 * service's id, its parsed price and a manual-pricing flag to SERVICE_REQUEST. The reply goes to a
 * ServiceDetailsResultCallback, which flips back to child 0 and hides loading. Kinds 2 and above
 * call onResultConfirmed, and they are what that callback's success dialog runs.
 */
package app.nearby;

import app.checks.NullChecks;

import ir.cybevik.taxi.fragment.services.ServiceDetailsFragment;

import databinding.FragmentServiceDetailsBinding;
import app.model.ServiceModel;
import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;
import app.di.VehicleDocumentApi;
import app.callback2.ResultCallback;
import app.util.DbUtils;

public final class ServiceDetailsRunnable implements Runnable {
    /**
     * Kinds 0 and 1 send the request; 2 and above confirm.
     */
    public final int kind;
    public final ServiceDetailsFragment fragment;

    public ServiceDetailsRunnable(ServiceDetailsFragment serviceDetailsFragment, int i) {
        this.kind = i;
        this.fragment = serviceDetailsFragment;
    }

    @Override
    public final void run() {
        ServiceDetailsFragment serviceDetailsFragment = this.fragment;
        switch (this.kind) {
            case 0:
                FragmentServiceDetailsBinding fragmentServiceDetailsBinding = serviceDetailsFragment.binding;
                if (fragmentServiceDetailsBinding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Child 1, with loading shown, stays visible until the result callback switches
                // back to child 0.
                fragmentServiceDetailsBinding.viewFlipper.setDisplayedChild(1);
                FragmentServiceDetailsBinding fragmentServiceDetailsBinding2 = serviceDetailsFragment.binding;
                if (fragmentServiceDetailsBinding2 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentServiceDetailsBinding2.lottieView.showLoading();
                // serviceModel must be set before this runs. If it is not, an
                // uninitialized-property exception is thrown after the loading view is already
                // showing.
                ServiceModel serviceModel = serviceDetailsFragment.serviceModel;
                if (serviceModel == null) {
                    NullChecks.throwUninitializedPropertyAccessException("serviceModel");
                    throw null;
                }
                int i = serviceModel.id;
                String str = serviceModel.price;
                // Kind 0 uses callback kind 1, whose success button runs this class with kind 3.
                // Kind 1 below uses callback kind 0, which leads to kind 2. Either path ends in
                // onResultConfirmed.
                ServiceDetailsResultCallback serviceDetailsResultCallback = new ServiceDetailsResultCallback(serviceDetailsFragment, 1);
                // price must not be null. It is sent as the number DbUtils.parseNumber makes of
                // it, not as text.
                NullChecks.checkNotNullParameter("price", str);
                RequestBuilder request = RequestBuilder.create(ApiEndpoints.SERVICE_REQUEST);
                request.put("serviceId", i);
                request.putValue("price", DbUtils.parseNumber(str));
                // True only when the stored pricing mode is exactly 1; any other mode sends false.
                request.put("isManualPricing", VehicleDocumentApi.getPrefManager().getPricingMode() == 1);
                request.callback = new ResultCallback(serviceDetailsResultCallback, 0);
                request.send();
                return;
            case 1:
                FragmentServiceDetailsBinding fragmentServiceDetailsBinding3 = serviceDetailsFragment.binding;
                if (fragmentServiceDetailsBinding3 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentServiceDetailsBinding3.viewFlipper.setDisplayedChild(1);
                FragmentServiceDetailsBinding fragmentServiceDetailsBinding4 = serviceDetailsFragment.binding;
                if (fragmentServiceDetailsBinding4 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentServiceDetailsBinding4.lottieView.showLoading();
                ServiceModel serviceModel2 = serviceDetailsFragment.serviceModel;
                if (serviceModel2 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("serviceModel");
                    throw null;
                }
                int i2 = serviceModel2.id;
                String str2 = serviceModel2.price;
                ServiceDetailsResultCallback serviceDetailsResultCallback2 = new ServiceDetailsResultCallback(serviceDetailsFragment, 0);
                NullChecks.checkNotNullParameter("price", str2);
                RequestBuilder request2 = RequestBuilder.create(ApiEndpoints.SERVICE_REQUEST);
                request2.put("serviceId", i2);
                request2.putValue("price", DbUtils.parseNumber(str2));
                request2.put("isManualPricing", VehicleDocumentApi.getPrefManager().getPricingMode() == 1);
                request2.callback = new ResultCallback(serviceDetailsResultCallback2, 0);
                request2.send();
                return;
            // Runs from the success dialog's button.
            case 2:
                serviceDetailsFragment.onResultConfirmed();
                return;
            // Same as kind 2.
            default:
                serviceDetailsFragment.onResultConfirmed();
                return;
        }
    }
}
