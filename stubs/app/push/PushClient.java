package app.push;

import android.content.Context;

/**
 * Stand-in for the push SDK's client (the outside push library can't be had here), with the
 * members the app sets. The push connection's settings for the signed-in driver: project, user and token, the push
 * server addresses, and whether the push service was started for them. HomeFragment fills the
 * one shared instance; TaskRunnable 18/19 start the push service or, failing that, the socket.
 */
public final class PushClient {

    public static PushClient instance;

    public Context context;
    public String userId;
    public int projectId;
    public String token;
    public String[] addresses;
    public boolean started;
}
