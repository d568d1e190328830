/*
 * Builds the socket from the stored push credentials and forwards each "message" event into the
 * same receiver as a broadcast, wrapped in an Intent extra. create() must run before connect(),
 * because connect() uses the shared instance. The context is kept so that the message listener can
 * pass it to the receiver.
 */
package timer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.net.URISyntaxException;

import app.callback.TaskRunnable;
import app.prefs.ApiEndpoints;
import io.socket.client.IO;
import io.socket.client.Socket;
import ir.cybevik.taxi.app.MyApplication;
import ir.cybevik.taxi.push_notification.OnMessageReceiver;

/**
 * The push connection kept inside the app while the push service is not running: a socket.io
 * client to ApiEndpoints.SOCKET_URL that signs in with the push settings HomeFragment wrote to
 * "AvaPref" and hands every message to OnMessageReceiver, as the push service's broadcasts do.
 * There is one shared instance; create() closes the one before it.
 */
public final class SocketManager {

    public static SocketManager instance;

    public Context context;
    public final Socket socket;

    private SocketManager(Context context) {
        this.context = context;
        // The settings are read once, here, so changes written later take effect only on the next
        // create().
        SharedPreferences push = context.getSharedPreferences("AvaPref", 0);
        IO.Options options = new IO.Options();
        // The stored values are joined as they are: projectID 3, userID "u1" and token "t" give
        // projectId=3&userId=u1&token=t.
        options.query = "projectId=" + push.getInt("projectID", 0)
                + "&userId=" + push.getString("userID", "")
                + "&token=" + push.getString("token", "");
        try {
            socket = IO.socket(ApiEndpoints.SOCKET_URL, options);
        } catch (URISyntaxException e) {
            // The URI error is rethrown unchecked, so create() fails outright instead of returning
            // a manager without a socket.
            throw new IllegalStateException(e);
        }
        socket.on("message", args -> {
            Intent intent = new Intent();
            // String.valueOf turns the first argument into text, whether it arrived as a
            // JSONObject or a string. context is read when the event fires, so a later assignment
            // is seen.
            intent.putExtra("PUSH_DATA", String.valueOf(args[0]));
            new OnMessageReceiver().onReceive(this.context, intent);
        });
        // The client reconnects by itself after a lost connection, but not when the server ended
        // it: then the socket is made anew (TaskRunnable 20).
        socket.on(Socket.EVENT_DISCONNECT, args -> {
            // Only that exact reason triggers the rebuild, which is posted to the main thread.
            // Other reasons are left to the client's own reconnection.
            if (args.length > 0 && "io server disconnect".equals(args[0])) {
                MyApplication.handler.post(new TaskRunnable(20));
            }
        });
    }

    /** Closes the current socket, makes a new one for this context and connects it. */
    public static SocketManager create(Context context) {
        if (instance != null) {
            // The old socket is disconnected before it is replaced, so only the new one delivers
            // messages.
            instance.socket.disconnect();
        }
        instance = new SocketManager(context);
        instance.socket.connect();
        return instance;
    }

    /** Connects the shared socket; a socket already connected or connecting stays as it is. */
    public static void connect() {
        instance.socket.connect();
    }
}
