/*
 * Drives TokenRefreshInterceptor through a plain OkHttpClient against a MockWebServer, with
 * access, id and refresh tokens seeded in preferences. Replies are queued in the order the
 * interceptor asks for them: the original call, then the refresh login, then the retry. The
 * recorded requests and the request count show whether a refresh was tried, what it sent, and
 * whether the original request was repeated with the new tokens.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.prefs.ApiEndpoints;

import ir.cybevik.taxi.app.MyApplication;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenRefreshInterceptorTest {
    /**
     * A successful refresh reply. The interceptor must take the new id and access tokens from its
     * data object.
     */
    private static final String REFRESHED =
            "{\"success\":true,\"message\":\"ok\",\"data\":{\"id_token\":\"id2\",\"access_token\":\"acc2\"}}";

    private MockWebServer server;
    private OkHttpClient client;

    @Before
    public void setUp() throws IOException {
        server = LocalServer.start();
        // Only this interceptor is installed, so the headers and retries the server sees come from
        // it alone.
        client = new OkHttpClient.Builder().addInterceptor(new TokenRefreshInterceptor()).build();
        MyApplication.prefs.editor.putString("authorixation", "acc1").putString("idToken", "id1")
                .putString("refreshToken", "ref1").commit();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    private Response get() throws IOException {
        // The call is synchronous, so the whole refresh-and-retry chain has finished by the time
        // this returns.
        return client.newCall(new Request.Builder().url(ApiEndpoints.SERVICES).build()).execute();
    }

    @Test
    public void sendsTheStoredTokensAsHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        assertEquals(200, get().code());
        RecordedRequest sent = server.takeRequest();
        assertEquals("acc1", sent.getHeader("Authorization"));
        assertEquals("id1", sent.getHeader("id_token"));
    }

    @Test
    public void on401RefreshesStoresTheTokensAndRetries() throws Exception {
        // Three replies, queued in the order the interceptor asks for them: a 401 for the first
        // call, the refresh reply, then the answer to the retried request.
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{}"));
        server.enqueue(new MockResponse().setBody(REFRESHED));
        server.enqueue(new MockResponse().setBody("{\"success\":true}"));

        Response response = get();
        assertEquals(200, response.code());
        assertEquals("{\"success\":true}", response.body().string());

        // Skips the original request, so the next take is the refresh.
        server.takeRequest();
        RecordedRequest refresh = server.takeRequest();
        assertEquals("POST", refresh.getMethod());
        assertEquals("/api/user/v1/login/refreshToken", refresh.getPath());
        JSONObject body = new JSONObject(refresh.getBody().readUtf8());
        assertEquals("ref1", body.getString("token"));
        // The refresh body must carry the stored refresh token under "token", plus the application
        // id.
        assertEquals("ir.cybevik.taxi", body.getString("applicationId"));

        RecordedRequest retry = server.takeRequest();
        assertEquals("/api/taxi/v1/services", retry.getPath());
        assertEquals("acc2", retry.getHeader("Authorization"));
        assertEquals("id2", retry.getHeader("id_token"));
        // The new access token must also be stored, so later requests send it without another
        // refresh.
        assertEquals("acc2", MyApplication.prefs.a.getString("authorixation", null));
    }

    @Test
    public void rejectedRefreshClearsTokensAndMarksTheErrorBody() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"message\":\"expired\"}"));
        // The refresh reply has success false. The caller must then get the original 401 back,
        // with its message kept and refreshTokenError added to its JSON, and both stored tokens
        // must be emptied.
        server.enqueue(new MockResponse().setBody("{\"success\":false,\"message\":\"no\"}"));

        Response response = get();
        assertEquals(401, response.code());
        JSONObject body = new JSONObject(response.body().string());
        assertEquals("expired", body.getString("message"));
        assertTrue(body.getBoolean("refreshTokenError"));
        assertEquals("", MyApplication.prefs.a.getString("authorixation", null));
        assertEquals("", MyApplication.prefs.a.getString("idToken", null));
        // Exactly two requests reached the server, the original and the refresh, so nothing was
        // retried.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void otherErrorsPassWithoutRefresh() throws Exception {
        // A 500 is not treated as a token problem: one request only, and its body passes through
        // unchanged.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("boom"));
        Response response = get();
        assertEquals(500, response.code());
        assertEquals("boom", response.body().string());
        assertEquals(1, server.getRequestCount());
    }
}
