/*
 * Bridges two cancel callback interfaces to one DialogController. Either callback casts the
 * controller's binding slot to ServiceCancelHandler, passes the boolean on through onCanceled, and
 * then dismisses the controller.
 */
package app.service.ui;

import ir.cybevik.taxi.adapter.CancelServiceAdapter;
import ir.cybevik.taxi.fragment.services.ServiceCancelHandler;
import ir.cybevik.taxi.webServices.CancelService;

/**
 * Implements both cancellation listener interfaces and forwards the cancelled flag
 * to the captured {@link DialogController}, then dismisses it.
 */
public final class CancelListenerImpl implements CancelService.CancelListener, CancelServiceAdapter.CancelServiceListener {

    public final DialogController handler;

    public CancelListenerImpl(DialogController handler) {
        this.handler = handler;
    }

    @Override
    public void cancel(boolean cancelOnCustomer) {
        // The binding must already be a ServiceCancelHandler when a result arrives. Otherwise the
        // cast throws and the dismiss below never runs.
        ServiceCancelHandler binding = (ServiceCancelHandler) this.handler.binding;
        binding.onCanceled(cancelOnCustomer);
        this.handler.dismiss();
    }

    @Override
    public void onCanceled(boolean didCancel) {
        ServiceCancelHandler binding = (ServiceCancelHandler) this.handler.binding;
        binding.onCanceled(didCancel);
        this.handler.dismiss();
    }
}
