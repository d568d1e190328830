/*
 * Turns the outcome of a network task into a Runnable posted to the handler from
 * VehicleDocumentApi.getHandler(). onSuccess and onFailure each switch on type and cast first and
 * second to the classes that case expects. The creator must therefore pass objects that match that
 * type's casts, or a ClassCastException is raised when the result arrives. Types 0 to 5 have their
 * own branches. Any other value takes the default branches, which read first as a Function2 and,
 * on success, second as a DriverDataParser.
 */
package app.service.ui;

import android.os.Handler;

import app.callback.DispatchingFunction1;
import app.callback2.BooleanCallbackTask;
import app.callback2.CallbackTask;
import app.callback2.DriverDataParser;
import app.callback2.JsonResponseTask;
import app.di.VehicleDocumentApi;
import app.driver.info.DriverCarsCallback;
import app.lottie.TaskRunnable;
import app.model.ServiceModel;
import app.nearby.ServiceDetailsCallback;

import app.base.FontParser;

import app.crash.TaskRunner;

import app.holder.AppComponent;

import util.ServiceListHolder;

import io.sentry.E1;

import kotlin.jvm.functions.Function2;

import servicedate.ServiceDateCallback;

import app.push.PushTask;

public final class FailureDispatcher extends FontParser {
    /**
     * Selects the branch in both callbacks. For example, HireRequestTask builds type 0 with an
     * AppComponent and a DispatchingFunction1.
     */
    public final int type;
    /**
     * The meaning depends on type: for type 1 first is a DialogController and second a String, and
     * for type 4 first is a ServiceModel and second a ServiceDetailsCallback.
     */
    public final Object first;
    public final Object second;

    public FailureDispatcher(int i, Object obj, Object obj2) {
        super();
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The exception is not passed on, and each failure branch uses at most one of the two objects.
     * Type 1 posts a new E1 and uses neither.
     */
    @Override
    public final void onFailure(TaskRunnable executable, Exception exc) {
        int i = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0: {
                Handler handler = VehicleDocumentApi.getHandler();
                AppComponent appComponent = (AppComponent) first;
                // The leading numbers (6, 21, 2, 3, 4) are passed unchanged into the posted
                // runnables. Each belongs to its branch and must move with it.
                handler.post(new TaskRunner(6, appComponent));
                return;
            }
            case 1: {
                VehicleDocumentApi.getHandler().post(new E1());
                return;
            }
            case 2: {
                Handler handler = VehicleDocumentApi.getHandler();
                ServiceDateCallback serviceDateCallback = (ServiceDateCallback) second;
                handler.post(new TaskRunnable(21, serviceDateCallback));
                return;
            }
            case 3: {
                Handler handler = VehicleDocumentApi.getHandler();
                DispatchingFunction1 dispatchingFunction = (DispatchingFunction1) second;
                handler.post(new CallbackTask(2, dispatchingFunction));
                return;
            }
            case 4: {
                Handler handler = VehicleDocumentApi.getHandler();
                ServiceDetailsCallback serviceDetailsCallback = (ServiceDetailsCallback) second;
                handler.post(new CallbackTask(3, serviceDetailsCallback));
                return;
            }
            case 5: {
                Handler handler = VehicleDocumentApi.getHandler();
                DriverCarsCallback driverCarsCallback = (DriverCarsCallback) first;
                handler.post(new CallbackTask(4, driverCarsCallback));
                return;
            }
            default: {
                Handler handler = VehicleDocumentApi.getHandler();
                Function2 function = (Function2) first;
                handler.post(new BooleanCallbackTask(function, 1));
                return;
            }
        }
    }

    /**
     * objArr is passed with both objects into a PushTask whose last argument differs per branch
     * (1, 2, 9, 11, 12, 13). The argument order also varies: type 0 places appComponent before
     * objArr, while type 1 places objArr first.
     */
    @Override
    public final void onSuccess(TaskRunnable executable, Object... objArr) {
        int i = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0: {
                Handler handler = VehicleDocumentApi.getHandler();
                AppComponent appComponent = (AppComponent) first;
                DispatchingFunction1 dispatchingFunction = (DispatchingFunction1) second;
                handler.post(new PushTask(appComponent, objArr, dispatchingFunction, 1));
                return;
            }
            case 1: {
                Handler handler = VehicleDocumentApi.getHandler();
                DialogController dialogController = (DialogController) first;
                String str = (String) second;
                handler.post(new PushTask(objArr, dialogController, str, 2));
                return;
            }
            case 2: {
                Handler handler = VehicleDocumentApi.getHandler();
                ServiceListHolder serviceListHolder = (ServiceListHolder) first;
                ServiceDateCallback serviceDateCallback = (ServiceDateCallback) second;
                handler.post(new PushTask(objArr, serviceListHolder, serviceDateCallback, 9));
                return;
            }
            case 3: {
                Handler handler = VehicleDocumentApi.getHandler();
                ServiceListHolder serviceListHolder = (ServiceListHolder) first;
                DispatchingFunction1 dispatchingFunction = (DispatchingFunction1) second;
                handler.post(new PushTask(serviceListHolder, objArr, dispatchingFunction, 11));
                return;
            }
            case 4: {
                Handler handler = VehicleDocumentApi.getHandler();
                ServiceModel serviceModel = (ServiceModel) first;
                ServiceDetailsCallback serviceDetailsCallback = (ServiceDetailsCallback) second;
                handler.post(new PushTask(objArr, serviceModel, serviceDetailsCallback, 12));
                return;
            }
            case 5: {
                Handler handler = VehicleDocumentApi.getHandler();
                DriverCarsCallback driverCarsCallback = (DriverCarsCallback) first;
                DriverDataParser driverDataParser = (DriverDataParser) second;
                handler.post(new PushTask(objArr, driverCarsCallback, driverDataParser, 13));
                return;
            }
            default: {
                Handler handler = VehicleDocumentApi.getHandler();
                Function2 function = (Function2) first;
                DriverDataParser driverDataParser = (DriverDataParser) second;
                // Only the default branch uses JsonResponseTask instead of PushTask.
                handler.post(new JsonResponseTask(objArr, function, driverDataParser));
                return;
            }
        }
    }
}
