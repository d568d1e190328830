/*
 * Parses a JSON response body held in args[0] and reports the outcome to a two-argument Kotlin
 * callback; kind selects the payload. Kind 0 reports a success flag and message, kind 1 a cached
 * and parsed waiting-service list, kind 2 a list of SupportContentModel, and any other kind a
 * plain flag and message. Every branch reads a top-level success boolean, so a missing field or
 * malformed text throws and lands in that branch's catch. ResultCallback posts kinds 0, 2 and 3
 * from its onSuccess, and the second constructor produces kind 1.
 */
package app.callback2;

import app.ui.helper.CrashLogger;

import app.coroutines.CoroutineLauncher;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

import android.content.SharedPreferences;

import io.sentry.Sentry;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.SupportContentModel;

import app.prefs.AppPreferences;

import app.di.VehicleDocumentApi;

import app.ui.base.CommonUtils;

import app.util.BundleFactory;

public final class JsonResponseTask implements Runnable {
    public final int kind;
    public final Object[] args;
    public final Function2 callback;

    public JsonResponseTask(Object[] args, Function2 callback, int kind) {
        this.kind = kind;
        this.args = args;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    // String.valueOf turns a null args[0] into the text "null", which JSONObject
                    // rejects, so a null body takes the catch path and reports (false, "").
                    JSONObject jSONObject = new JSONObject(String.valueOf(this.args[0]));
                    boolean success = jSONObject.getBoolean("success");
                    // getString throws when message is absent, so even a successful response
                    // without it ends in the catch and reports false.
                    String string = jSONObject.getString("message");
                    if (success) {
                        // Only on success, decrementServiceNumberAlt is launched in a new scope on
                        // the default dispatcher.
                        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null, null, (scope, cont) -> DecrementServiceNumberAltKt.decrementServiceNumberAlt((kotlin.coroutines.Continuation) cont), 3);
                        new io.sentry.internal.debugmeta.b_2(25).p(new DriverDataParser(4));
                    }
                    this.callback.invoke(success, string);
                    return;
                } catch (Exception e) {
                    CrashLogger.report(e, e);
                    this.callback.invoke(Boolean.FALSE, "");
                    return;
                }
            case 1:
                try {
                    JSONObject jSONObject2 = new JSONObject(String.valueOf(this.args[0]));
                    // When success is false this branch invokes the callback with false and no list.
                    if (jSONObject2.getBoolean("success")) {
                        JSONArray jSONArray = jSONObject2.getJSONArray("data");
                        AppPreferences prefManager = VehicleDocumentApi.getPrefManager();
                        String json = jSONArray.toString();
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefManager.editorOrFlow;
                        // The raw data array is cached under cacheWaitingService before parsing,
                        // so the cache is written even if parseWaitingServices later throws.
                        editor.putString("cacheWaitingService", json);
                        // commit writes synchronously on the current thread, and its boolean
                        // result is ignored.
                        editor.commit();
                        Function2 callback = this.callback;
                        Boolean booleanObject = Boolean.TRUE;
                        String jSONArray2 = jSONArray.toString();
                        callback.invoke(booleanObject, DriverDataParser.parseWaitingServices(jSONArray2));
                        return;
                    }
                    this.callback.invoke(Boolean.FALSE, null);
                    return;
                } catch (Exception e) {
                    CrashLogger.report(e, e);
                    this.callback.invoke(Boolean.FALSE, null);
                    CommonUtils.logError(e, "FreeLoadsFragment,waitingCallBack");
                    return;
                }
            case 2:
                ArrayList arrayList = new ArrayList();
                try {
                    JSONObject jSONObject3 = new JSONObject(String.valueOf(this.args[0]));
                    boolean success = jSONObject3.getBoolean("success");
                    String string2 = jSONObject3.getString("message");
                    if (success) {
                        JSONArray jSONArray2 = jSONObject3.getJSONArray("data");
                        int length = jSONArray2.length();
                        // Every field of every entry is required: one missing or mistyped key
                        // throws, and the whole list is dropped in favour of (null, "").
                        for (int i = 0; i < length; i++) {
                            JSONObject jSONObject4 = jSONArray2.getJSONObject(i);
                            int i2 = jSONObject4.getInt("id");
                            int i3 = jSONObject4.getInt("categoryId");
                            String string3 = jSONObject4.getString("categoryTitle");
                            String string4 = jSONObject4.getString("title");
                            String string5 = jSONObject4.getString("content");
                            int i4 = jSONObject4.getInt("likeCounter");
                            int i5 = jSONObject4.getInt("dislikeCounter");
                            int i6 = jSONObject4.getInt("chatBotAction");
                            int i7 = jSONObject4.getInt("callSupportAction");
                            int i8 = jSONObject4.getInt("supportRequestAction");
                            int i9 = jSONObject4.getInt("isNew");
                            SupportContentModel supportContentModel = new SupportContentModel(i2, i3, string3, string4, string5, i4, i5, i6, i7, i8, i9);
                            arrayList.add(supportContentModel);
                        }
                        // This branch passes the list first and the message second; on success the
                        // message is empty, and on failure the list is null.
                        this.callback.invoke(arrayList, "");
                        return;
                    }
                    this.callback.invoke(null, string2);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reports straight to Sentry instead of through CrashLogger.
                    Sentry.getCurrentScopes().captureException(e);
                    this.callback.invoke(null, "");
                    return;
                }
            default:
                // BundleFactory.initialize runs before parsing, whether or not parsing later
                // succeeds.
                BundleFactory.initialize();
                try {
                    // toString throws NullPointerException on a null args[0], which the catch
                    // below absorbs.
                    String string6 = this.args[0].toString();
                    JSONObject jSONObject5 = new JSONObject(string6);
                    boolean z = jSONObject5.getBoolean("success");
                    String string7 = jSONObject5.getString("message");
                    this.callback.invoke(z, string7);
                    return;
                } catch (Exception e) {
                    // On a parse failure the callback is not invoked; the error is only reported
                    // and logged.
                    CrashLogger.report(e, e);
                    CommonUtils.logError(e, "UpdateIBAN class, updateIbanCallBack onResponse method");
                    return;
                }
        }
    }

    /**
     * Always builds a kind-1 task, the waiting-service branch, whatever the third argument is.
     */
    public JsonResponseTask(Object[] args, Function2 callback, DriverDataParser parser) {
        this.kind = 1;
        this.args = args;
        this.callback = callback;
    }
}
