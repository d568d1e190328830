/*
 * Runs one of two steps on an AppComponent. Type 0 shows the loading page and spinner, reads the
 * hire type from preferences, and sends a hire request built from the form fields. Any other type
 * dismisses the component and reports Boolean.TRUE to onResponse. The request's callback is a
 * type-0 FailureDispatcher holding the same component and onResponse, so the reply is handled by
 * whatever it posts.
 */
package app.service.ui;

import kotlin.text.StringsKt;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ViewFlipper;

import app.callback.DispatchingFunction1;
import app.di.VehicleDocumentApi;
import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;

import app.holder.AppComponent;

import ir.cybevik.taxi.custom_view.CustomLottieView;


import org.json.JSONArray;
import org.json.JSONObject;

public final class HireRequestTask implements Runnable {
    public final int type;
    public final AppComponent component;
    public final DispatchingFunction1 onResponse;

    public HireRequestTask(AppComponent appComponent, DispatchingFunction1 onResponse, int i) {
        this.type = i;
        this.component = appComponent;
        this.onResponse = onResponse;
    }

    @Override
    public final void run() {
        try {
            int i = this.type;
            DispatchingFunction1 onResponse = this.onResponse;
            AppComponent appComponent = this.component;
            switch (i) {
                case 0:
                    ((ViewFlipper) appComponent.getBinding().viewFlipper).setDisplayedChild(1);
                    ((CustomLottieView) appComponent.getBinding().lottieProgressBar).startLoading();
                    // The hireTypeId preference is parsed as a JSON array, and only the id of its
                    // first element is sent. A missing value yields "", and new JSONArray throws a
                    // JSONException that is rethrown below.
                    String valueOf = String.valueOf(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getString("hireTypeId", ""));
                    JSONObject jSONObject = new JSONArray(valueOf).getJSONObject(0);
                    RequestBuilder requestBuilder = RequestBuilder.create(ApiEndpoints.HIRE_REQUEST);
                    // getInt throws a JSONException if the first element has no numeric id.
                    requestBuilder.put("typeId", jSONObject.getInt("id"));
                    requestBuilder.putString("name", StringsKt.trim(((EditText) appComponent.getBinding().etName).getText().toString()).toString());
                    // The trimmed mobile number is sent, with a "0" put in front when it lacks one.
                    requestBuilder.put("mobile",
                            StringsKt.startsWith(StringsKt.trim(((EditText) appComponent.getBinding().etMobile).getText().toString()).toString(), "0", false)
                                    ? StringsKt.trim(((EditText) appComponent.getBinding().etMobile).getText().toString()).toString()
                                    : "0".concat(StringsKt.trim(((EditText) appComponent.getBinding().etMobile).getText().toString()).toString()));
                    // The name and description are trimmed before being stored.
                    requestBuilder.putString("description", StringsKt.trim(((EditText) appComponent.getBinding().etDescription).getText().toString()).toString());
                    requestBuilder.callback = new FailureDispatcher(0, appComponent, onResponse);
                    // The callback is set before send(), so the reply reaches the
                    // FailureDispatcher.
                    requestBuilder.send();
                    return;
                default:
                    // The component is dismissed first, and only then is success reported.
                    appComponent.dismiss();
                    onResponse.invoke(Boolean.TRUE);
                    return;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows checked exceptions (e.g. from JSON parsing) without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The generic cast is not checked at runtime, so the original Throwable leaves unchanged.
        // The return type only lets callers write throw.
        throw (T) thrown;
    }
}
