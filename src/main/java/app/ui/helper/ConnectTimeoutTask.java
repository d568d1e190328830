/*
 * Timer task carrying a connect timeout in milliseconds with a handle, socket and manager, so that
 * when the timer fires its work can run with all four at hand.
 */
package app.ui.helper;

import io.socket.client.Manager;
import io.socket.client.On;
import io.socket.engineio.client.Socket;
import io.socket.thread.EventThread;

import java.util.TimerTask;

public final class ConnectTimeoutTask extends TimerTask {
    public final Manager engine;
    public final Socket socket;
    public final On.Handle transport;
    public final long timeoutMillis;

    public ConnectTimeoutTask(long j, On.Handle transport2, Socket socket2, Manager engine2) {
        this.timeoutMillis = j;
        this.transport = transport2;
        this.socket = socket2;
        this.engine = engine2;
    }

    /**
     * The timer thread only hands this task to the socket event thread, wrapped as TaskRunnable
     * kind 0.
     */
    public final void run() { EventThread.exec(new TaskRunnable(0, this)); }
}
