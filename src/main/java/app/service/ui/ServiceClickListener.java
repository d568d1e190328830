/*
 * Click handler that passes three values to c() on a fresh b_2: the captured service's id, the
 * value 1, and a new CancelListenerImpl bound to the captured DialogController. Whatever result
 * reaches that listener is forwarded to the controller, which is then dismissed.
 */
package app.service.ui;

import android.view.View;

import app.model.ServiceModel;
import app.location.dispatch.DispatchHolder;

/**
 * Cancels the captured service request; {@code kind} selects which listener
 * receives the result.
 */
public final class ServiceClickListener implements View.OnClickListener {

    public final int kind;
    public final ServiceModel request;
    public final DialogController handler;

    public ServiceClickListener(ServiceModel request, DialogController handler, int kind) {
        this.kind = kind;
        this.request = request;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // A new b_2 and listener are built on every click, so nothing carries over between clicks.
        io.sentry.internal.debugmeta.b_2 cancel = new io.sentry.internal.debugmeta.b_2(24);
        if (kind == 0) {
            cancel.c(this.request.id, 1, new CancelListenerImpl(this.handler));
        } else {
            cancel.c(this.request.id, 1, new CancelListenerImpl(this.handler));
        }
    }
}
