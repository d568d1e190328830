/*
 * Tests RequestBuilder against a local MockWebServer. A FontParser callback drops every outcome
 * into a queue, and the test thread waits on that queue. Each test queues canned replies and
 * builds a request for an ApiEndpoints address. It then picks a send style (send, get or sendForm)
 * and checks both what the callback received and what the server recorded. The tests rely on
 * ApiEndpoints addresses reaching the server that LocalServer.start returns. The tokens that must
 * come back as headers are written to preferences before each test.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.base.FontParser;
import app.lottie.TaskRunnable;
import app.prefs.ApiEndpoints;

import ir.cybevik.taxi.app.MyApplication;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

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
public class RequestBuilderTest {
    private MockWebServer server;
    /** What the callback got: the reply text, or the failure. */
    private final LinkedBlockingQueue<Object> results = new LinkedBlockingQueue<>();
    /**
     * Holds the re-send handle from the latest success, so a test can replay the same request.
     * Failures never update it.
     */
    private TaskRunnable lastReCall;

    /**
     * Only the first extra argument of a success is recorded: the reply text the tests compare.
     * Failures are queued as the exception itself, so a test tells the two apart by type.
     */
    private final FontParser callback = new FontParser() {
        @Override
        public void onSuccess(TaskRunnable reCall, Object... args) {
            lastReCall = reCall;
            results.add(args[0]);
        }

        @Override
        public void onFailure(TaskRunnable reCall, Exception e) {
            results.add(e);
        }
    };

    @Before
    public void setUp() throws IOException {
        // Each test gets a new server, shut down in tearDown, so replies queued by one test never
        // reach the next.
        server = LocalServer.start();
        // Seeds the access and id tokens that the first test expects back in the Authorization and
        // id_token headers.
        MyApplication.prefs.editor.putString("authorixation", "acc").putString("idToken", "id").commit();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /**
     * Waits at most 10 seconds. A null return means the callback never fired, and the assertion
     * that follows then fails instead of hanging.
     */
    private Object result() throws InterruptedException {
        return results.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void sendPostsTheValuesAsJsonWithTheTokensAndHandsOnTheReply() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true}"));
        // The body checks below expect typed values: the int stays a JSON number, the string stays
        // a string, and the list becomes a JSON array whose second element is "b".
        RequestBuilder request = RequestBuilder.create(ApiEndpoints.SERVICE_PRICE);
        request.putInt("serviceId", 7);
        request.putString("price", "1200");
        request.put("packages", Arrays.asList("a", "b"));
        request.callback = callback;
        request.send();

        assertEquals("{\"success\":true}", result());
        // takeRequest blocks until the server has seen a request. Once the callback has fired, it
        // returns at once.
        RecordedRequest sent = server.takeRequest();
        assertEquals("POST", sent.getMethod());
        assertEquals("/api/taxi/v1/service/price", sent.getPath());
        assertEquals("acc", sent.getHeader("Authorization"));
        assertEquals("id", sent.getHeader("id_token"));
        assertTrue(sent.getHeader("Content-Type").startsWith("application/json"));
        JSONObject body = new JSONObject(sent.getBody().readUtf8());
        assertEquals(7, body.getInt("serviceId"));
        assertEquals("1200", body.getString("price"));
        assertEquals("b", body.getJSONArray("packages").getString(1));
    }

    @Test
    public void loneValuesGoIntoThePath() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        // Built with `of` rather than create. Each addParam and appendPath value is expected as a
        // path segment in call order, giving /35.7/51.4/3000 instead of a query or body.
        RequestBuilder request = RequestBuilder.of(ApiEndpoints.NEARBY_TRIPS);
        request.addParam("35.7");
        request.addParam("51.4");
        request.appendPath("3000");
        // Only `target` is set here, yet the test expects the reply to reach the same callback.
        request.target = callback;
        request.send();

        assertEquals("ok", result());
        assertEquals("/api/taxi/v1/trips/nearby/35.7/51.4/3000", server.takeRequest().getPath());
    }

    @Test
    public void getSendsTheValuesAsTheQuery() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        RequestBuilder request = RequestBuilder.create(ApiEndpoints.carClassCatalogUrl);
        // With get, the double 35.5 must appear as the query value "35.5", and the request must
        // carry no body at all.
        request.param("lat", 35.5);
        request.listener = callback;
        request.get();

        assertEquals("ok", result());
        RecordedRequest sent = server.takeRequest();
        assertEquals("GET", sent.getMethod());
        assertEquals("35.5", sent.getRequestUrl().queryParameter("lat"));
        assertEquals(0, sent.getBodySize());
    }

    @Test
    public void sendFormPostsAForm() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        RequestBuilder request = RequestBuilder.create(ApiEndpoints.UNREGISTER_URL);
        request.putString("status", "1");
        // Only failureHandler is set, yet a successful reply "ok" is still expected at the
        // callback's onSuccess.
        request.failureHandler = callback;
        request.sendForm();

        assertEquals("ok", result());
        RecordedRequest sent = server.takeRequest();
        assertTrue(sent.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("status=1", sent.getBody().readUtf8());
    }

    @Test
    public void anErrorStatusOrNoServerComesToOnFailure() throws Exception {
        // A 500 reply with a JSON body is expected at onFailure as an IOException, not as a
        // success carrying the error text.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"message\":\"down\"}"));
        RequestBuilder request = RequestBuilder.create(ApiEndpoints.SERVICES);
        request.responseHandler = callback;
        request.send();
        assertTrue(result() instanceof IOException);

        // With the server shut down, nothing listens on the port, so the second send of the same
        // builder cannot connect. It must also reach onFailure as an IOException, which shows a
        // builder can be sent more than once.
        server.shutdown();
        request.send();
        assertTrue(result() instanceof IOException);
    }

    @Test
    public void theReCallSendsTheSameRequestAgain() throws Exception {
        server.enqueue(new MockResponse().setBody("first"));
        server.enqueue(new MockResponse().setBody("second"));
        RequestBuilder request = RequestBuilder.create(ApiEndpoints.STATUS);
        request.addSegment("2");
        request.callback = callback;
        request.sendForm();
        assertEquals("first", result());

        // Runs the handle that the first success passed. It must repeat the form POST with the
        // same path segment, so the server answers with the second queued reply.
        lastReCall.run();
        assertEquals("second", result());
        // Discards the first recorded request, so the next takeRequest returns the replay.
        server.takeRequest();
        RecordedRequest again = server.takeRequest();
        assertEquals("/api/taxi/v1/status/2", again.getPath());
        assertTrue(again.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
    }
}
