/*
 * Delivers one ServiceModel, either adding it to the floating window list or passing it to the
 * available-service dialog. The dialog path uses the fragment only while it is added and bound,
 * and otherwise appends the service to pendingServices.
 */
package app.floatwindow;

import java.lang.ref.Reference;

import app.model.ServiceModel;
import app.service.ui.AvailableServiceDialogFragment;

public final class DispatchTask implements Runnable {
    public final ServiceModel payload;

    public DispatchTask(ServiceModel serviceModel, int i) {
        this.kind = i;
        this.payload = serviceModel;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FloatWindowManager.addItem(payload);
                return;
            default:
                {
                    ServiceModel payload = this.payload;
                    // The reference may be null or already cleared; both leave fragment null, so
                    // the service is queued.
                    Reference instanceRef = AvailableServiceDialogFragment.dialogRef;
                    AvailableServiceDialogFragment fragment;
                    if (instanceRef != null) {
                        fragment = (AvailableServiceDialogFragment) instanceRef.get();
                    } else {
                        fragment = null;
                    }
                    // Hand the service to the visible fragment, otherwise queue it for later.
                    if (fragment != null && fragment.isAdded() && fragment.binding != null) {
                        fragment.addOrUpdateService(payload);
                    } else {
                        AvailableServiceDialogFragment.pendingServices.addLast(payload);
                    }
                    return;
                }
        }
    }

    /**
     * Zero adds the payload to the floating window; every other value routes it to the dialog
     * fragment.
     */
    public final int kind;
}
