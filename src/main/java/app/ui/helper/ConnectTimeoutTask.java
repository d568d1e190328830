package app.ui.helper;

import app.concurrent.TaskExecutor;
import app.socket.Socket;

import java.util.TimerTask;

public final class ConnectTimeoutTask extends TimerTask {
    public final Engine engine;
    public final Socket socket;
    public final SubscriptionHandle transport;
    public final long timeoutMillis;

    public ConnectTimeoutTask(long j, SubscriptionHandle transport2, PacketWriter socket2, Engine engine2) {
        this.timeoutMillis = j;
        this.transport = transport2;
        this.socket = socket2;
        this.engine = engine2;
    }

    /**
     * Runs on the timer thread only to hand the work to TaskExecutor, where TaskRunnable id 0
     * performs it.
     */
    public final void run() { TaskExecutor.execute(new TaskRunnable(0, this)); }
}
