/*
 * Runnable that, when posted, hands a failure or empty result to one of several listener types
 * chosen by kind. The target is cast to the type that kind expects, so a mismatched pair throws
 * ClassCastException only when the task runs. Most branches pass false or null with an empty or
 * fixed message, kind 4 supplies a result holding two empty lists, and kind 1 cancels instead of
 * reporting. RequestCallback posts kinds 11, 12 and 13 on request failure; 13 falls through to the
 * default branch, which behaves like kind 0.
 */
package app.callback2;

import kotlin.collections.CollectionsKt;
import app.callback.DispatchingFunction1;

import app.di.VehicleDocumentApi;

import app.driver.info.DriverCarsCallback;

import app.model.DriverCarsResult;

import app.nearby.ServiceDetailsActionListener;

import app.nearby.ServiceDetailsCallback;

import app.nearby.ServiceVoiceListener;

import app.util.BundleFactory;

import app.floatwindow.ActionHandler;

import app.adapters.ResultCallback;

import app.vehicle.AddVehicleCallback;

import ir.cybevik.taxi.webServices.UpdateCharge;


public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AddVehicleCallback) this.target).invoke(Boolean.FALSE, "", null);
                return;
            case 1:
                io.sentry.internal.debugmeta.b_2 scheduled = (io.sentry.internal.debugmeta.b_2) this.target;
                BundleFactory.initialize();
                scheduled.k().cancel(false);
                return;
            case 2:
                ((DispatchingFunction1) this.target).invoke(null);
                return;
            case 3:
                ((ServiceDetailsCallback) this.target).invoke(null);
                return;
            case 4:
                ((DriverCarsCallback) this.target).invoke(Boolean.FALSE, "", new DriverCarsResult(CollectionsKt.emptyList(),
                        CollectionsKt.emptyList()));
                return;
            case 5:
                ((ResultCallback) this.target).invoke(Boolean.FALSE, "");
                return;
            case 6:
                ((ResultCallback) this.target).invoke(Boolean.FALSE, "");
                return;
            case 7:
                ((DriverCarsCallback) this.target).invoke(null, null, "");
                return;
            case 8:
                ((ActionHandler) this.target).invoke(Boolean.FALSE);
                return;
            case 9:
                ((VehicleDocumentApi) this.target).onSyncResult(false, "خطای ارتباط با سرور.");
                return;
            case 10:
                // The listener is read from the target's b_3 field, not from the target itself,
                // and receives two empty strings.
                UpdateCharge.ChargeListener listener =
                        (UpdateCharge.ChargeListener) ((io.sentry.internal.debugmeta.b_2) this.target).b_3;
                listener.getCharge("", "");
                return;
            case 11:
                ((ServiceDetailsActionListener) this.target).onUpdatePickupResult(false, 0, "خطای ارتباط با سرور.", null);
                return;
            case 12:
                ((ServiceVoiceListener) this.target).onUpdateReachedOriginResult(false, "خطای ارتباط با سرور.");
                return;
            default:
                ((AddVehicleCallback) this.target).invoke(Boolean.FALSE, "", null);
        }
    }
}
