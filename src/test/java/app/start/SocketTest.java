package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.net.URL;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.cybevik.taxi.activity.MainActivity;
import timer.SocketManager;

/**
 * The socket fallback: when the push service could not reach the push server, timer.SocketManager
 * connects to the socket.io stand-in, whose "message" events reach
 * the same push handler; a connection the server ends is made anew.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketTest {
    /**
     * Shared by every test in the JVM; it stays null until the first successful start, and that is
     * how later calls know to skip starting a second server.
     */
    private static Process server;

    @Before
    public void seed() throws Exception {
        // Reset first so each test starts from fresh backend data, even though the socket server
        // process itself outlives the test.
        Backend.reset();
        startSocketServer();
    }

    /** stubs/backend/socket_server.py on the port of socket.host, started once for this JVM. */
    static synchronized void startSocketServer() throws Exception {
        // The method is synchronized, so two callers cannot both see null here and start two
        // servers on the same port.
        if (server != null) return;
        // socket.host must include an explicit port, because URL.getPort gives -1 when none is
        // written, and that -1 would be passed as the server's port.
        URL url = new URL(System.getProperty("socket.host"));
        // python-socketio comes from Debian's python3-socketio, for the system's python3
        String python = new File("/usr/bin/python3").exists() ? "/usr/bin/python3" : "python3";
        // -u turns off Python's output buffering, so the log file in java.io.tmpdir fills as the
        // server runs; stderr is merged into it. The stubs/backend directory is resolved against
        // the JVM's working directory.
        server = new ProcessBuilder(python, "-u", "socket_server.py", "--port", String.valueOf(url.getPort()), "--backend", Backend.start())
                .directory(new File("stubs/backend")).redirectErrorStream(true)
                .redirectOutput(new File(System.getProperty("java.io.tmpdir"), "socket-stand-in.log")).start();
        // Nothing else stops the server, so the shutdown hook ends it when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Polls with plain TCP connects until the server accepts. The catch throws once i passes
        // 100, which is the 102nd failed try, after 101 sleeps of 100 ms (about 10 s). It also
        // throws at once if the process has already exited.
        for (int i = 0; ; i++) {
            try (Socket socket = new Socket(url.getHost(), url.getPort())) {
                return;
            } catch (IOException e) {
                if (i > 100 || !server.isAlive()) throw new IllegalStateException("socket stand-in did not start", e);
                Thread.sleep(100);
            }
        }
    }

    @Test
    public void socketCarriesPushesWhenPushServerIsUnreachableAndIsMadeAnewAfterServerClose() throws Exception {
        // the push server can't be reached: its register call fails
        Backend.stub("/_stub/fail", new JSONObject().put("path", "/push/register").put("status", 503).put("message", "push server down"));
        MainActivity activity = PushTest.startOnline(1);
        PushTest.waitFor("socket made", () -> SocketManager.instance != null);
        assertNotNull(SocketManager.instance);
        // Waits for an actual connection, not just the instance, so the push below is not sent
        // before the socket is attached.
        PushTest.waitFor("socket connected", () -> SocketManager.instance.socket.connected());

        PushTest.push(1, new JSONObject().put("pushType", 1).put("message", "از سوکت"), false);
        PushTest.waitFor("socket message dialog", () -> AppHost.dialogs().contains("از سوکت"));

        // Held to compare identity later: after the kick, a reconnect must produce a new
        // SocketManager, not revive this one.
        SocketManager first = SocketManager.instance;
        String kicked;
        // A plain HTTP GET on the socket server's own port; the body is read fully as UTF-8 and
        // parsed as JSON below.
        try (java.io.InputStream in = new URL(System.getProperty("socket.host") + "/_stub/kick?userId=1").openStream()) {
            kicked = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        // One kicked connection shows that the server ended exactly the one socket open for user
        // 1.
        assertEquals(1, new JSONObject(kicked).getInt("kicked"));
        // Both conditions are needed. A different instance alone could still be connecting, and
        // the push sent next would then have no socket to arrive on.
        PushTest.waitFor("new socket", () -> SocketManager.instance != first && SocketManager.instance.socket.connected());
        PushTest.push(1, new JSONObject().put("pushType", 1).put("message", "پس از اتصال دوباره"), false);
        PushTest.waitFor("message after reconnect", () -> AppHost.dialogs().contains("پس از اتصال دوباره"));
    }
}
