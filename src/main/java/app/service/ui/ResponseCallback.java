/*
 * Routes results and errors of server calls by kind. For results, kinds 0, 1, 2 and 5 and any
 * unlisted value hand the raw result array to a ResponseHandlerTask on the handler from
 * VehicleDocumentApi.getHandler(). Kinds 3 and 4 parse the response in place instead, either
 * dispatching push messages or saving the active service count in the background. For errors,
 * kinds 0 to 2 post an app.callback.TaskRunnable with a fixed code, kinds 3 and 4 do nothing, and
 * all other values post an E1.
 */
package app.service.ui;

import android.content.Context;

import io.sentry.E1;
import io.sentry.Sentry;

import ir.cybevik.taxi.app.MyApplication;

import kotlin.reflect.KProperty;

import org.json.JSONArray;
import org.json.JSONObject;

import app.base.FontParser;
import app.lottie.TaskRunnable;
import app.di.VehicleDocumentApi;
import app.prefs.DataStoreProperties;
import app.prefs.DataStoreWriter;
import app.ui.base.CommonUtils;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import app.checks.NullChecks;
import app.util.BundleFactory;

/**
 * Server callback whose behaviour is chosen by {@code kind}; most cases post the
 * handling of the response or error to the main thread.
 */
public final class ResponseCallback extends FontParser {

    /**
     * Picks both the result and the error behaviour. Kind 5 maps to ResponseHandlerTask kind 3 and
     * unlisted kinds to its kind 4, so the two numberings differ.
     */
    public final int kind;

    public ResponseCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(TaskRunnable reCall, Object... result) {
        switch (kind) {
            case 0: {
                VehicleDocumentApi.getHandler().post(new ResponseHandlerTask(0, result));
                break;
            }
            case 1: {
                // Only kind 1 checks reCall, and it throws before anything is posted if reCall is
                // null.
                NullChecks.checkParameterNotNull("reCall", reCall);
                VehicleDocumentApi.getHandler().post(new ResponseHandlerTask(1, result));
                break;
            }
            case 2: {
                VehicleDocumentApi.getHandler().post(new ResponseHandlerTask(2, result));
                break;
            }
            case 3:
                try {
                    // An empty result array or a null first element throws inside the try. It is
                    // then reported like a parse error rather than raised to the caller.
                    JSONObject jsonObject = new JSONObject(result[0].toString());

                    // Messages are processed only when status is true. Each element of
                    // "pushMessags" is logged and then passed as JSON text, with the application
                    // context, to a new PushDataHandler.
                    if (jsonObject.getBoolean("status")) {
                        JSONArray jsonArrayMessage = jsonObject.getJSONArray("pushMessags");
                        for (int i = 0; i < jsonArrayMessage.length(); i++) {
                            BundleFactory.log("Message receive : " + jsonArrayMessage.getJSONObject(i).toString());
                            new messaging.PushDataHandler().h(MyApplication.appContext, jsonArrayMessage.getJSONObject(i).toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Sentry.getCurrentScopes().captureException(e);
                    CommonUtils.reportCrash(e, 101);
                }
                break;
            case 4:
                try {
                    JSONObject jsonObject = new JSONObject(result[0].toString());
                    // Both "data" and "activeServiceNumber" are optional. If either is absent,
                    // nothing is stored and nothing is reported.
                    if (jsonObject.has("data")) {
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        if (dataObj.has("activeServiceNumber")) {
                            Context context = MyApplication.appContext;
                            int activeServiceCount = dataObj.getInt("activeServiceNumber");
                            KProperty[] properties = DataStoreProperties.delegatedProperties;
                            NullChecks.checkParameterNotNull("context", context);
                            // Stores the active service count in the background
                            CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null, null,
                                    new DataStoreWriter(context, activeServiceCount, null), 3);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.reportCrash(e, 101);
                }
                break;
            case 5: {
                VehicleDocumentApi.getHandler().post(new ResponseHandlerTask(3, result));
                break;
            }
            default: {
                VehicleDocumentApi.getHandler().post(new ResponseHandlerTask(4, result));
                break;
            }
        }
    }

    @Override
    public final void onError(TaskRunnable reCall, Exception e) {
        switch (kind) {
            case 0: {
                // Each error branch posts a task with its own fixed code: kinds 0, 1 and 2 use 10,
                // 11 and 13.
                VehicleDocumentApi.getHandler().post(new app.callback.TaskRunnable(10));
                break;
            }
            case 1: {
                // As with results, kind 1 requires a non-null reCall and exception, and throws on
                // the calling thread otherwise.
                NullChecks.checkParameterNotNull("reCall", reCall);
                NullChecks.checkParameterNotNull("e", e);
                VehicleDocumentApi.getHandler().post(new app.callback.TaskRunnable(11));
                break;
            }
            case 2: {
                VehicleDocumentApi.getHandler().post(new app.callback.TaskRunnable(13));
                break;
            }
            case 3:
            case 4:
                // Do nothing
                break;
            case 5: {
                VehicleDocumentApi.getHandler().post(new E1());
                break;
            }
            default: {
                VehicleDocumentApi.getHandler().post(new E1());
                break;
            }
        }
    }

    private final void onRetryFailed(TaskRunnable reCall, Exception e) {

    }

    private final void onRetryError(TaskRunnable reCall, Exception e) {

    }
}
