/*
 * Adds the stored Authorization and id_token headers to every request it intercepts. On a 401, 402
 * or 403 it tries to refresh the tokens once. When the refresh succeeds, the first response is
 * closed and the request is sent again with the new tokens. When it fails, the error body is
 * rewritten as its JSON plus a refreshTokenError flag. The tokens are shared through
 * MyApplication.prefs: refreshToken writes them there, and intercept reads them back.
 */
package app.network;

import okio.Buffer;

import app.prefs.ApiEndpoints;

import android.content.SharedPreferences;
import android.util.Log;

import io.sentry.Sentry;

import ir.cybevik.taxi.app.MyApplication;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenRefreshInterceptor implements Interceptor {
    /**
     * Returns true only if the server replies 200 with success true and both tokens were stored;
     * every other outcome returns false.
     */
    public final boolean refreshToken() {
        // Callers that hit an auth failure at the same moment refresh one after another, but each
        // still sends its own refresh request.
        synchronized (this) {
            boolean refreshed = false;
            // A fresh client has no interceptors, so the refresh call does not pass through this
            // interceptor and cannot recurse.
            OkHttpClient okHttpClient = new OkHttpClient();
            JSONObject requestJson = new JSONObject();
            MediaType mediaType = null;
            try {
                app.prefs.AppPreferences prefs = MyApplication.prefs;
                // A missing refresh token is sent as an empty string rather than skipped.
                requestJson.put("token", ((SharedPreferences) prefs.a).getString("refreshToken", ""));
                requestJson.put("applicationId", MyApplication.appContext.getPackageName());
            } catch (JSONException e) {
                e.printStackTrace();
                Sentry.getCurrentScopes().captureException(e);
            }
            try {
                mediaType = MediaType.get("application/json; charset=utf-8");
            } catch (IllegalArgumentException unused) {
            }
            RequestBody requestBody = RequestBody.create(mediaType, requestJson.toString());
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(ApiEndpoints.refreshTokenUrl);
            requestBuilder.method("POST", requestBody);
            Request request = requestBuilder.build();
            try {
                // Blocks the interceptor's thread until the refresh request completes.
                Response response = okHttpClient.newCall(request).execute();
                String tag = "a";
                StringBuilder sb = new StringBuilder();
                sb.append(" url ");
                sb.append(request.url());
                sb.append(" = refreshToken");
                Log.i(tag, sb.toString());
                JSONObject responseJson = null;
                // Any non-200 status leaves the stored tokens untouched and results in false.
                if (response.code() == 200) {
                    try {
                        ResponseBody body = response.body();
                        responseJson = new JSONObject(body.string());
                        // A missing success field or a missing message field throws JSONException,
                        // which the catch below turns into false.
                        boolean success = responseJson.getBoolean("success");
                        responseJson.getString("message");
                        Log.i(tag, "refreshToken : url " + request.url());
                        // Both writes use commit, which is synchronous, so intercept can read the
                        // new values as soon as this method returns true.
                        if (success) {
                            JSONObject data = responseJson.getJSONObject("data");
                            String idToken = data.getString("id_token");
                            String accessToken = data.getString("access_token");
                            app.prefs.AppPreferences prefs2 = MyApplication.prefs;
                            ((SharedPreferences.Editor) (prefs2.b)).putString("authorixation", accessToken);
                            ((SharedPreferences.Editor) (prefs2.b)).commit();
                            app.prefs.AppPreferences prefs3 = MyApplication.prefs;
                            ((SharedPreferences.Editor) (prefs3.b)).putString("idToken", idToken);
                            ((SharedPreferences.Editor) (prefs3.b)).commit();
                            refreshed = true;
                        } else {
                            // A refusal from the server clears both stored tokens to empty
                            // strings, so later requests carry empty auth headers.
                            app.prefs.AppPreferences prefs4 = MyApplication.prefs;
                            ((SharedPreferences.Editor) (prefs4.b)).putString("authorixation", "");
                            ((SharedPreferences.Editor) (prefs4.b)).commit();
                            app.prefs.AppPreferences prefs5 = MyApplication.prefs;
                            ((SharedPreferences.Editor) (prefs5.b)).putString("idToken", "");
                            ((SharedPreferences.Editor) (prefs5.b)).commit();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Sentry.getCurrentScopes().captureException(e);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                Sentry.getCurrentScopes().captureException(e);
            }
            return refreshed;
        }
    }

    /**
     * Each request gets at most one refresh and one retry. The retried response is returned
     * whatever its status.
     */
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        app.prefs.AppPreferences prefs = MyApplication.prefs;
        // Empty strings are used when nothing is stored. header() replaces any value the caller
        // had already set.
        String authorization = ((SharedPreferences) (prefs.a)).getString("authorixation", "");
        app.prefs.AppPreferences prefs2 = MyApplication.prefs;
        String idToken = ((SharedPreferences) (prefs2.a)).getString("idToken", "");
        requestBuilder.header("Authorization", authorization);
        requestBuilder.header("id_token", idToken);
        Request request = requestBuilder.build();
        Response response = chain.proceed(request);
        int code = response.code();
        ResponseBody body = response.body();
        // Every other status, including 2xx and 5xx, passes through unchanged.
        if (code != 401 && code != 403 && code != 402) {
            return response;
        }
        Log.w("a", "Request responses code: " + response.code() + " responses url " + response.request().url());
        // Uses the same builder, so the retried request is identical except for the two replaced
        // headers.
        if (refreshToken()) {
            app.prefs.AppPreferences prefs3 = MyApplication.prefs;
            String newAuthorization = ((SharedPreferences) (prefs3.a)).getString("authorixation", "");
            app.prefs.AppPreferences prefs4 = MyApplication.prefs;
            String newIdToken = ((SharedPreferences) (prefs4.a)).getString("idToken", "");
            requestBuilder.header("Authorization", newAuthorization);
            requestBuilder.header("id_token", newIdToken);
            // Closes the first response so its connection is released before the chain is called a
            // second time.
            response.close();
            Response retriedResponse = chain.proceed(requestBuilder.build());
            Log.i("a", "Request responses new url: " + retriedResponse.request().url() + "Request responses code: " + retriedResponse.code());
            return retriedResponse;
        }
        // If the original body is not a JSON object, errorBody stays empty and the client receives
        // an empty body with the original status code.
        String errorBody = "";
        try {
            // string() consumes the original body, which is why a new body is built further down.
            JSONObject errorJson = new JSONObject(body.string());
            errorJson.put("refreshTokenError", true);
            errorBody = errorJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            Sentry.getCurrentScopes().captureException(e);
        }
        // Picks the charset for the new body. For example, "application/json; charset=utf-16"
        // keeps UTF-16, while "application/json" becomes "application/json; charset=utf-8" and
        // uses UTF-8.
        MediaType contentType = body.contentType();
        Charset charset = StandardCharsets.UTF_8;
        if (contentType != null) {
            Charset contentCharset;
            try {
                contentCharset = contentType.charset();
            } catch (IllegalArgumentException unused) {
                contentCharset = null;
            }
            if (contentCharset == null) {
                try {
                    contentType = MediaType.get(contentType + "; charset=utf-8");
                } catch (IllegalArgumentException unused2) {
                    contentType = null;
                }
            } else {
                charset = contentCharset;
            }
        }
        // The byte size of the buffer becomes the content length of the replacement body.
        Buffer dispatchTask = new Buffer();
        dispatchTask.writeString(errorBody, charset);
        long size = dispatchTask.size();
        // newBuilder keeps the original status code, headers and request; only the body is
        // swapped.
        Response.Builder responseBuilder = response.newBuilder();
        responseBuilder.body(ResponseBody.create(contentType, size, dispatchTask));
        return responseBuilder.build();
    }
}
