/*
 * Starts a MockWebServer on the very host and port that ApiEndpoints.host reports, so app requests
 * made in tests reach it unchanged.
 */
package app.network;

import app.prefs.ApiEndpoints;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockWebServer;

/** A MockWebServer at the address ApiEndpoints.host names, on this machine. */
final class LocalServer {
    private LocalServer() {
    }

    static MockWebServer start() throws IOException {
        // ApiEndpoints reads the setting once; the first test points it at a free local port.
        synchronized (LocalServer.class) {
            // The class lock makes parallel tests choose the port once. All later tests reuse that
            // address, so only one server can hold it at a time.
            if (System.getProperty("api.host") == null) {
                // Port 0 lets the system pick a free port. The socket closes right away, leaving
                // the port for the mock server to bind.
                try (ServerSocket socket = new ServerSocket(0)) {
                    System.setProperty("api.host", "http://127.0.0.1:" + socket.getLocalPort());
                }
            }
        }
        HttpUrl host = HttpUrl.get(ApiEndpoints.host);
        MockWebServer server = new MockWebServer();
        // start throws if the port is still taken, for example by a server an earlier test left
        // running.
        server.start(InetAddress.getByName(host.host()), host.port());
        return server;
    }
}
