/*
 * Adapts a java.util.Timer to On.Handle, so destroying the handle cancels the timer and discards
 * its scheduled tasks.
 */
package app.ui.helper;

import io.socket.client.On;

import java.util.Timer;

public final class TimerHandle implements On.Handle {
    public final int mode;
    public final Timer timer;

    public TimerHandle(Timer timer2, int i) { this.mode = i; this.timer = timer2; }

    public final void destroy() { this.timer.cancel(); }
}
