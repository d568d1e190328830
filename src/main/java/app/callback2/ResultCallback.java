/*
 * Request callback that posts each outcome for a two-argument Kotlin callback to the handler from
 * VehicleDocumentApi.getHandler(). Successes become JsonResponseTask kinds 0, 2 and 3 for kinds 0,
 * 1 and any other; failures become BooleanCallbackTask kinds 0 and 2, which give (false, "") and
 * (null, "").
 */
package app.callback2;

import android.content.Context;

import app.lottie.TaskRunnable;

import app.di.VehicleDocumentApi;

import app.base.FontParser;

import ir.cybevik.taxi.app.MyApplication;

import kotlin.jvm.functions.Function2;

public final class ResultCallback extends FontParser {
    public final int kind;
    public final Function2 callback;

    public ResultCallback(Function2 callback, int kind) {
        super();
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onFailure(TaskRunnable taskc, Exception exc) {
        switch (this.kind) {
            case 0:
                Context context = MyApplication.context;
                VehicleDocumentApi.getHandler().post(new BooleanCallbackTask(this.callback, 0));
                break;
            case 1:
                // Kind 1 fails with null first, matching the null list its success path sends on a
                // failed response.
                VehicleDocumentApi.getHandler().post(new BooleanCallbackTask(this.callback, 2));
                break;
            default:
                // Other kinds post an app.callback.TaskRunnable built with 25, which is not given
                // the callback.
                VehicleDocumentApi.getHandler().post(new app.callback.TaskRunnable(25));
                break;
        }
    }

    @Override
    public final void onSuccess(TaskRunnable taskc, Object... objArr) {
        switch (this.kind) {
            case 0:
                Context context = MyApplication.context;
                VehicleDocumentApi.getHandler().post(new JsonResponseTask(objArr, this.callback, 0));
                break;
            case 1:
                VehicleDocumentApi.getHandler().post(new JsonResponseTask(objArr, this.callback, 2));
                break;
            default:
                VehicleDocumentApi.getHandler().post(new JsonResponseTask(objArr, this.callback, 3));
                break;
        }
    }
}
