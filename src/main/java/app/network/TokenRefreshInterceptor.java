package app.network;

import buffer.DispatchTask;

import app.prefs.ApiEndpoints;

import databinding.FragmentVehicleListBinding;

import utils.ViewUtils;

import charsets.CharsetConstants;

import headers.HeadersBuilder;

import android.content.SharedPreferences;
import android.util.Log;

import io.sentry.h1_2;

import ir.cybevik.taxi.app.MyApplication;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.A_2;
import okhttp3.B_2;
import okhttp3.C_2;
import okhttp3.E_2;
import okhttp3.F_2;
import okhttp3.G_2;
import okhttp3.H_2;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.t_2;
import okhttp3.w_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds the stored access and id tokens to every request. On a 401, 402 or 403 reply it refreshes
 * the tokens once and resends the request. If the refresh fails, it rewrites the error body so
 * callers can spot it.
 */
public final class TokenRefreshInterceptor implements Interceptor {
    /**
     * Blocks until the refresh call returns. It returns true only when the server sent success
     * with both tokens and both were saved. A network error, a non-200 status or bad JSON leaves
     * the stored tokens as they were and returns false.
     */
    public final boolean refreshToken() {
        // Locking on this stops concurrent 401s on the same interceptor from each sending their
        // own refresh call.
        synchronized (this) {
            boolean refreshed = false;
            // Uses a separate client so the refresh request does not pass back through this
            // interceptor and trigger another refresh.
            OkHttpClient okHttpClient = new OkHttpClient(new w_2());
            JSONObject requestJson = new JSONObject();
            t_2 mediaType = null;
            try {
                android.support.v4.media.session.b_2 prefs = MyApplication.prefs;
                // If no refresh token is stored, an empty string is sent, so the server still gets
                // a well-formed body.
                requestJson.put("token", ((SharedPreferences) prefs.a).getString("refreshToken", ""));
                requestJson.put("applicationId", MyApplication.appContext.getPackageName());
            } catch (JSONException e) {
                e.printStackTrace();
                h1_2.b().captureException(e);
            }
            try {
                mediaType = t_2.a("application/json; charset=utf-8");
            } catch (IllegalArgumentException unused) {
            }
            C_2 requestBody = ViewUtils.createRequestBody(mediaType, requestJson.toString());
            FragmentVehicleListBinding requestBuilder = new FragmentVehicleListBinding();
            requestBuilder.url(ApiEndpoints.refreshTokenUrl);
            requestBuilder.method("POST", requestBody);
            B_2 request = requestBuilder.build();
            try {
                F_2 response = A_2.c(okHttpClient, request, false).execute();
                String tag = "a";
                StringBuilder sb = new StringBuilder();
                sb.append(" url ");
                sb.append(request.a.i);
                sb.append(" = refreshToken");
                Log.i(tag, sb.toString());
                JSONObject responseJson = null;
                // Any status other than 200 counts as a failed refresh, and the stored tokens are
                // left untouched.
                if (response.c == 200) {
                    try {
                        H_2 body = response.g;
                        responseJson = new JSONObject(body.e());
                        boolean success = responseJson.getBoolean("success");
                        // The value is read only so that a missing "message" field throws
                        // JSONException and counts as a failed refresh.
                        responseJson.getString("message");
                        Log.i(tag, "refreshToken : url " + request.a.i);
                        if (success) {
                            JSONObject data = responseJson.getJSONObject("data");
                            String idToken = data.getString("id_token");
                            String accessToken = data.getString("access_token");
                            android.support.v4.media.session.b_2 prefs2 = MyApplication.prefs;
                            ((SharedPreferences.Editor) (prefs2.b)).putString("authorixation", accessToken);
                            ((SharedPreferences.Editor) (prefs2.b)).commit();
                            android.support.v4.media.session.b_2 prefs3 = MyApplication.prefs;
                            ((SharedPreferences.Editor) (prefs3.b)).putString("idToken", idToken);
                            ((SharedPreferences.Editor) (prefs3.b)).commit();
                            // Set only after both tokens have been committed, so a true result
                            // means the retry will read the new values.
                            refreshed = true;
                        } else {
                            // The server rejected the refresh token, so both stored tokens are
                            // cleared. Later requests then go out with empty headers.
                            android.support.v4.media.session.b_2 prefs4 = MyApplication.prefs;
                            ((SharedPreferences.Editor) (prefs4.b)).putString("authorixation", "");
                            ((SharedPreferences.Editor) (prefs4.b)).commit();
                            android.support.v4.media.session.b_2 prefs5 = MyApplication.prefs;
                            ((SharedPreferences.Editor) (prefs5.b)).putString("idToken", "");
                            ((SharedPreferences.Editor) (prefs5.b)).commit();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        h1_2.b().captureException(e);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                h1_2.b().captureException(e);
            }
            return refreshed;
        }
    }

    @Override // okhttp3.Interceptor
    public final F_2 intercept(Interceptor.Chain chain) throws IOException {
        FragmentVehicleListBinding requestBuilder = chain.request().a();
        android.support.v4.media.session.b_2 prefs = MyApplication.prefs;
        String authorization = ((SharedPreferences) (prefs.a)).getString("authorixation", "");
        android.support.v4.media.session.b_2 prefs2 = MyApplication.prefs;
        String idToken = ((SharedPreferences) (prefs2.a)).getString("idToken", "");
        ((HeadersBuilder) (requestBuilder.headers)).set("Authorization", authorization);
        ((HeadersBuilder) (requestBuilder.headers)).set("id_token", idToken);
        B_2 request = requestBuilder.build();
        F_2 response = chain.proceed(request);
        int code = response.c;
        H_2 body = response.g;
        // Only 401, 402 and 403 lead to a refresh. Every other status, including other errors, is
        // passed back unchanged.
        if (code != 401 && code != 403 && code != 402) {
            return response;
        }
        Log.w("a", "Request responses code: " + response.c + " responses url " + response.a.a);
        // The request is retried at most once. Whatever the retry returns is handed back, even
        // another 401.
        if (refreshToken()) {
            android.support.v4.media.session.b_2 prefs3 = MyApplication.prefs;
            String newAuthorization = ((SharedPreferences) (prefs3.a)).getString("authorixation", "");
            android.support.v4.media.session.b_2 prefs4 = MyApplication.prefs;
            String newIdToken = ((SharedPreferences) (prefs4.a)).getString("idToken", "");
            ((HeadersBuilder) (requestBuilder.headers)).set("Authorization", newAuthorization);
            ((HeadersBuilder) (requestBuilder.headers)).set("id_token", newIdToken);
            // The same builder is reused with only the two headers replaced, so the method, URL
            // and body stay as they were.
            F_2 retriedResponse = chain.proceed(requestBuilder.build());
            Log.i("a", "Request responses new url: " + retriedResponse.a.a + "Request responses code: " + retriedResponse.c);
            return retriedResponse;
        }
        // If the error body is not JSON, this stays empty and the caller gets an empty body with
        // the original status.
        String errorBody = "";
        try {
            JSONObject errorJson = new JSONObject(body.e());
            // Lets callers tell an auth failure after a failed refresh apart from one where no
            // refresh was tried.
            errorJson.put("refreshTokenError", true);
            errorBody = errorJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            h1_2.b().captureException(e);
        }
        t_2 contentType = body.c();
        Charset charset = CharsetConstants.UTF_8;
        if (contentType != null) {
            Charset contentCharset;
            try {
                String charsetName = contentType.c;
                if (charsetName != null) {
                    contentCharset = Charset.forName(charsetName);
                } else {
                    contentCharset = null;
                }
            } catch (IllegalArgumentException unused) {
                contentCharset = null;
            }
            // If the content type names no charset, or names one that cannot be loaded,
            // "charset=utf-8" is added so the declared type matches the UTF-8 bytes written below.
            if (contentCharset == null) {
                try {
                    contentType = t_2.a(contentType + "; charset=utf-8");
                } catch (IllegalArgumentException unused2) {
                    contentType = null;
                }
            } else {
                charset = contentCharset;
            }
        }
        DispatchTask dispatchTask = new DispatchTask();
        dispatchTask.writeString(errorBody, charset);
        // The new body's length is taken from the bytes actually written, not from the original
        // response's length.
        long size = dispatchTask.size;
        E_2 responseBuilder = response.c();
        responseBuilder.g = new G_2(contentType, size, dispatchTask, 0);
        return responseBuilder.a();
    }
}
