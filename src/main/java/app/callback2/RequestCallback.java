/*
 * Request callback that routes each outcome to a listener chosen by kind. Kind 0 drives
 * ServiceDetailsActionListener pickup updates, kind 1 drives ServiceVoiceListener reached-origin
 * updates, and any other kind drives AddVehicleCallback. Failures post a CallbackTask (kinds 11,
 * 12, 13) and successes post a ResponseParseTask (kinds 0, 1, 2) to the handler from
 * VehicleDocumentApi.getHandler(), so listeners run on that handler's thread.
 */
package app.callback2;

import android.content.Context;

import app.lottie.TaskRunnable;

import app.di.VehicleDocumentApi;

import app.base.FontParser;

import ir.cybevik.taxi.app.MyApplication;

import app.nearby.ServiceVoiceListener;

import app.nearby.ServiceDetailsActionListener;

import app.vehicle.AddVehicleCallback;

public final class RequestCallback extends FontParser {
    public final int kind;
    public final Object callback;

    public RequestCallback(int kind, Object callback) {
        super();
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onFailure(TaskRunnable taskc, Exception exc) {
        switch (this.kind) {
            case 0:
                Context context = MyApplication.context;
                // The cast happens here, so a callback of the wrong type throws in this method
                // rather than later on the handler.
                VehicleDocumentApi.getHandler().post(new CallbackTask(11, (ServiceDetailsActionListener) this.callback));
                break;
            case 1:
                VehicleDocumentApi.getHandler().post(new CallbackTask(12, (ServiceVoiceListener) this.callback));
                break;
            default:
                // CallbackTask has no case 13, so its default branch reports (false, "", null).
                VehicleDocumentApi.getHandler().post(new CallbackTask(13, (AddVehicleCallback) this.callback));
                break;
        }
    }

    @Override
    public final void onSuccess(TaskRunnable taskc, Object... objArr) {
        int i = this.kind;
        Object obj = this.callback;
        switch (i) {
            case 0:
                Context context = MyApplication.context;
                VehicleDocumentApi.getHandler().post(new ResponseParseTask(objArr, (ServiceDetailsActionListener) obj, 0));
                break;
            case 1:
                VehicleDocumentApi.getHandler().post(new ResponseParseTask(objArr, (ServiceVoiceListener) obj, 1));
                break;
            default:
                VehicleDocumentApi.getHandler().post(new ResponseParseTask(objArr, (AddVehicleCallback) obj, 2));
                break;
        }
    }
}
