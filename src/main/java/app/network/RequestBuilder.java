/*
 * Builds and sends HTTP calls through one shared OkHttp client. Values collect in a JSON object
 * and a path list, a send method fixes the verb and encoding, build turns them into a Request, and
 * call enqueues it. Replies arrive on OkHttp's background thread, and loader hiding and some error
 * work are posted to MyApplication.handler. The handler fields are searched in declaration order
 * for the first non-null one, which receives success bodies, failures and a TaskRunnable for
 * resending.
 */
package app.network;

import android.app.Activity;

import app.base.FontParser;
import app.callback.AppSetupProvider;
import app.lottie.TaskRunnable;

import io.sentry.android.replay.util.d_2;

import ir.cybevik.taxi.app.MyApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.BundleFactory;

/**
 * One call to the server: create it for a URL, add the values (a key and value go into the body,
 * a lone value is added to the path), set the callback and send it. The reply comes to the
 * callback on the network thread. All calls share the client AppSetupProvider(6) builds, whose
 * interceptor adds the tokens.
 */
public final class RequestBuilder {
    /**
     * Content type of the default POST body, which is params written out as a JSON object.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Created lazily by client() under the class lock and reused by every builder.
     */
    private static OkHttpClient client;

    public final String url;
    private final JSONObject params = new JSONObject();
    private final List<String> segments = new ArrayList<>();
    /**
     * Set by each send method and reused by recall; before any send they default to a JSON POST.
     */
    private String method = "POST";
    private boolean form;

    /** The reply's handler; callers name it differently, the first one set is used. */
    public FontParser callback, target, listener, responseHandler, failureHandler;
    /** Shows the loader while the call runs. */
    public boolean showProgress, showLoading;
    /** Shows the server's error message in a dialog when the call fails. */
    public boolean showErrors = true;
    /**
     * Passed to Request.Builder.tag, so it can be read back from the OkHttp request.
     */
    public Object tag;

    private RequestBuilder(String url) {
        this.url = url;
    }

    /**
     * All four factories are identical and none checks the URL; an invalid URL only throws when
     * build parses it.
     */
    public static RequestBuilder create(String url) {
        return new RequestBuilder(url);
    }

    public static RequestBuilder of(String url) {
        return new RequestBuilder(url);
    }

    public static RequestBuilder forUrl(String url) {
        return new RequestBuilder(url);
    }

    public static RequestBuilder forEndpoint(String url) {
        return new RequestBuilder(url);
    }

    /** Error dialogs are shown only while an activity of the app is on screen. */
    public static boolean canShowDialog() {
        // isFinishing excludes an activity that is already closing, so no dialog is put on a
        // window on its way out.
        Activity activity = MyApplication.currentActivity;
        return activity != null && !activity.isFinishing();
    }

    /**
     * Same answer as canShowDialog.
     */
    public static boolean canShowMessage() {
        return canShowDialog();
    }

    /**
     * Same answer as canShowDialog.
     */
    public static boolean shouldNotify() {
        return canShowDialog();
    }

    /**
     * Synchronized so that two threads calling it for the first time at once do not build two
     * clients.
     */
    public static synchronized OkHttpClient client() {
        if (client == null) {
            // The cast expects invoke to return an OkHttpClient; any other result throws
            // ClassCastException here.
            client = (OkHttpClient) new AppSetupProvider(6).invoke();
        }
        return client;
    }

    // ---- values ----

    public void put(String key, Object value) {
        try {
            // JSONObject.wrap turns collections, arrays and maps into JSON types and yields null
            // for values it cannot wrap. Putting null removes the key, and a repeated key keeps
            // the last value.
            params.put(key, JSONObject.wrap(value));
        } catch (JSONException e) {
            // JSONException comes from NaN or infinite numbers and from a null key; it is rethrown
            // unchecked with the key as its message.
            throw new IllegalArgumentException(key, e);
        }
    }

    /**
     * These typed aliases all delegate to put, so primitives are boxed and wrapped in the same
     * way.
     */
    public void putString(String key, String value) { put(key, value); }
    public void putInt(String key, int value) { put(key, value); }
    public void putNumber(String key, Object value) { put(key, value); }
    public void putBoolean(String key, boolean value) { put(key, value); }
    public void putValue(String key, Object value) { put(key, value); }
    public void putObject(String key, Object value) { put(key, value); }
    public void param(String key, Object value) { put(key, value); }
    public void addParam(String key, Object value) { put(key, value); }
    public void addString(String key, String value) { put(key, value); }
    public void addInt(String key, int value) { put(key, value); }
    public void addField(String key, Object value) { put(key, value); }
    public void addStringParam(String key, String value) { put(key, value); }

    /** A lone value goes into the path, after the ones before it. */
    public void addParam(Object value) {
        // String.valueOf turns null into the text null rather than failing; segments keep their
        // order and are encoded later by build.
        segments.add(String.valueOf(value));
    }

    /**
     * Both aliases add one path segment.
     */
    public void appendPath(String segment) { addParam(segment); }
    public void addSegment(String segment) { addParam(segment); }

    // ---- sending: POST with a JSON body, or a form, or GET with the values as the query ----

    public void send() { call("POST", false); }
    /**
     * Every POST variant except sendForm sends a JSON body.
     */
    public void execute() { call("POST", false); }
    public void sendJson() { call("POST", false); }
    public void post() { call("POST", false); }
    /**
     * A form sends each value's toString, so a nested object goes as its JSON text.
     */
    public void sendForm() { call("POST", true); }
    /**
     * GET carries no body; the values become query parameters.
     */
    public void get() { call("GET", false); }

    /** Sends the same request again (the reCall a callback is given). */
    public void recall() {
        call(method, form);
    }

    Request build() {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (String segment : segments) {
            // Each segment is percent-encoded and appended after the URL's own path in the order
            // it was added, so a URL ending in /service with segments 12 and a gives
            // /service/12/a.
            urlBuilder.addPathSegment(segment);
        }
        RequestBody body = null;
        // Only the exact string GET takes this branch, and form is ignored for GET.
        if (method.equals("GET")) {
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // A value stored as JSONObject.NULL would go out as the text null.
                urlBuilder.addQueryParameter(key, params.opt(key).toString());
            }
        } else if (form) {
            FormBody.Builder formBody = new FormBody.Builder();
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                formBody.add(key, params.opt(key).toString());
            }
            body = formBody.build();
        } else {
            // RequestBody.create encodes the text in the charset named by JSON; with no values the
            // body is {}.
            body = RequestBody.create(JSON, params.toString());
        }
        // Request.Builder.method throws if GET has a body or POST lacks one; the branches above
        // keep those pairs consistent.
        return new Request.Builder().url(urlBuilder.build()).method(method, body).tag(tag).build();
    }

    private FontParser handler() {
        // The order of priority is callback, target, listener, responseHandler, failureHandler,
        // and only one handler is ever called.
        FontParser[] set = {callback, target, listener, responseHandler, failureHandler};
        for (FontParser h : set) {
            if (h != null) {
                return h;
            }
        }
        // With no handler set, the reply is still read and errors are still handled, but nothing
        // receives the result.
        return null;
    }

    private void call(String method, boolean form) {
        // Stored before building, so that build and a later recall see the chosen verb and
        // encoding.
        this.method = method;
        this.form = form;
        // Captured once so that the loader hidden later matches the one shown here, even if the
        // flags change in the meantime.
        final boolean loader = showProgress || showLoading;
        if (loader) {
            // Shown on the caller's thread, while hiding is posted from the network callback.
            BundleFactory.showLoading();
        }
        // Wraps this builder and is handed to the handler as its reCall, so the handler can resend
        // the same request.
        final TaskRunnable reCall = new TaskRunnable(1, this);
        // enqueue returns at once; the callbacks below run on OkHttp's dispatcher thread.
        client().newCall(build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The loader is hidden before the handler runs.
                done(loader);
                // The error notice is posted only when errors are wanted and an activity is on
                // screen; the handler is told in either case.
                if (showErrors && canShowDialog()) {
                    MyApplication.handler.post(new app.callback.TaskRunnable(10));
                }
                FontParser h = handler();
                if (h != null) {
                    h.onFailure(reCall, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // The body is read in full before the loader is hidden; a read error goes
                    // through onFailure, which hides the loader once.
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                done(loader);
                FontParser h = handler();
                // isSuccessful covers codes 200 to 299, and the raw body text goes to onSuccess.
                if (response.isSuccessful()) {
                    if (h != null) {
                        h.onSuccess(reCall, body);
                    }
                    return;
                }
                // Codes below 500 take this branch and 500 and above take the next; for example
                // 404 posts the TaskRunnable, while 503 passes a message to d_2.
                if (response.code() < 500) {
                    // the server did not accept what was sent
                    MyApplication.handler.post(new app.callback.TaskRunnable(RequestBuilder.this));
                } else {
                    JSONObject json = null;
                    try {
                        // A body that is not JSON leaves json null, and the HTTP reason phrase is
                        // used instead.
                        json = new JSONObject(body);
                    } catch (JSONException ignored) {
                    }
                    // With JSON but no message key, optString falls back to the reason phrase; a
                    // body of {"message":"x"} gives x.
                    String message = json != null ? json.optString("message", response.message()) : response.message();
                    // Runs directly on the network thread, unlike the posted branch above.
                    new d_2(16, RequestBuilder.this, message).run();
                }
                if (h != null) {
                    // Every reply outside 2xx also reaches the handler as a failure whose text
                    // names the code and the URL, such as HTTP 503 followed by the request URL.
                    h.onFailure(reCall, new IOException("HTTP " + response.code() + " " + response.request().url()));
                }
            }
        });
    }

    private static void done(boolean loader) {
        if (loader) {
            // Posted to MyApplication.handler rather than run on the network thread.
            MyApplication.handler.post(BundleFactory::hideLoading);
        }
    }
}
