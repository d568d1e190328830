/*
 * Runs the local backend server as a child process shared by all tests in the JVM, and sends JSON
 * to its test-only routes over HttpURLConnection. start launches the process on the first call, on
 * the port of the api.host system property, then polls that port until a connection succeeds.
 * Every post calls start first, so any helper here may be the first call. A shutdown hook destroys
 * the process when the JVM exits.
 */
package app.start;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The backend stand-in (stubs/backend/server.py) for this JVM, on the port of the api.host setting
 * (surefire sets it), started once and stopped when the JVM exits. Its /_stub/ routes are the
 * outside world's side: the SMS the driver reads, a call the driver makes, a driver's record.
 */
public final class Backend {
    /**
     * Null until the first start and never reset, so later calls reuse the same process.
     */
    private static Process process;

    private Backend() {
    }

    /**
     * Synchronized, so two threads cannot launch two servers on the same port.
     */
    public static synchronized String start() throws Exception {
        String host = System.getProperty("api.host");
        URL url = new URL(host);
        if (process == null) {
            File dir = new File("stubs/backend");
            // -u keeps Python's output unbuffered. The log file in the temp directory is then
            // current even if the process dies.
            process = new ProcessBuilder("python3", "-u", "server.py", "--port", String.valueOf(url.getPort()))
                    .directory(dir).redirectErrorStream(true)
                    .redirectOutput(new File(System.getProperty("java.io.tmpdir"), "backend-stand-in.log"))
                    .start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            // Polls every 100 ms. After more than 100 failed tries (about ten seconds), or once
            // the process has exited, start throws with the last connection error.
            for (int i = 0; ; i++) {
                try (Socket socket = new Socket(url.getHost(), url.getPort())) {
                    break;
                } catch (IOException e) {
                    if (i > 100 || !process.isAlive()) throw new IllegalStateException("backend stand-in did not start", e);
                    Thread.sleep(100);
                }
            }
        }
        return host;
    }

    /** Starts the stand-in if needed and brings its state back to the seed. */
    public static void reset() throws Exception {
        post("/_stub/reset", new JSONObject());
    }

    /** POSTs JSON to a path of the stand-in and returns the reply's text. */
    public static String post(String path, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(start() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // For codes of 400 and above, the body is read from the error stream, because
        // getInputStream would throw. An error reply still comes back as text.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The last code the stand-in sent to this phone by SMS. */
    public static String lastCode(String phone) throws Exception {
        JSONArray sms = new JSONArray(post("/_stub/sms", new JSONObject().put("phone", phone)));
        // Takes the last element of the returned array, the newest code. An empty array fails here
        // with a JSON error.
        return sms.getJSONObject(sms.length() - 1).getString("code");
    }

    public static JSONObject stub(String path, JSONObject body) throws Exception {
        return new JSONObject(post(path, body));
    }

    /** The stand-in's record of this driver. */
    public static JSONObject driver(int id) throws Exception {
        return stub("/_stub/driver", new JSONObject().put("id", id));
    }
}
