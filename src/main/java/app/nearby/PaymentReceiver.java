package app.nearby;

import app.checks.NullChecks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.model.ServiceModel;
import app.service.ui.BranchingFunction;
import databinding.ServiceDetailsBinding;

/**
 * Kind 0 is built with a binding and watches for an online payment result; kind 1 reacts to
 * package broadcasts.
 */
public final class PaymentReceiver extends BroadcastReceiver {
    public Object model;
    public final Object callback;
    public final int kind;

/* Left out: builds kind 1, Play services' own package-update receiver (W0.b_2 is a Play services internal); nothing calls it.
    public PaymentReceiver(W0.b_2 owner) {
        this.kind = 1;
        this.callback = owner;
    }
*/

    public PaymentReceiver(ServiceDetailsBinding fragmentServiceDetailsBinding, ServiceModel serviceModel, BranchingFunction branchingFunction) {
        this.kind = 0;
        // The binding is only checked for null and is not kept.
        NullChecks.checkNotNullParameter("binding", fragmentServiceDetailsBinding);
        NullChecks.checkNotNullParameter("model", serviceModel);
        this.model = serviceModel;
        this.callback = branchingFunction;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                NullChecks.checkNotNullParameter("context", context);
                NullChecks.checkNotNullParameter("intent", intent);
                // A missing extra counts as not paid, so nothing changes.
                if (intent.getBooleanExtra("customerOnlinePaymentValue", false)) {
                    ServiceModel serviceModel = (ServiceModel) this.model;
                    // The model is updated in place before the callback runs, so the callback sees
                    // the paid status and its text.
                    serviceModel.paymentStatus = 1;
                    String string = context.getResources().getString(2131820732);
                    NullChecks.checkNotNullParameter("<set-?>", string);
                    serviceModel.paymentStatusText = string;
                    ((BranchingFunction) this.callback).invoke();
                    return;
                }
                return;
/* Left out: kind 1, Play services' own package-update receiver (W0.b_2 is a Play services internal); nothing creates it.
            default:
                Uri data = intent.getData();
                // Only broadcasts whose URI names the Google Play services package lead on; any
                // other, or no data, is ignored.
                if ("com.google.android.gms".equals(data != null ? data.getSchemeSpecificPart() : null)) {
                    Object target = ((W0.b_2) this.callback).c;
                    throw null;
                }
                return;
*/
        }
    }
}
