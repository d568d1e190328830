/*
 * Plays one voice file at a time through a single MediaPlayer, made lazily and then reused.
 * Loading resets the player, d() starts it along with a one-second timer, and c() pauses it and
 * stops the timer. Every change is reported to the listener e, which must be set before loading or
 * playing because each method calls it directly.
 */
package okhttp3;

import android.media.MediaPlayer;
import android.net.Uri;

import alerts.PlaybackCompletionListener;
import io.sentry.Sentry;
import ir.cybevik.taxi.app.MyApplication;
import ir.cybevik.taxi.utils.VoiceHelper;
import timer.UpdateTask;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

/**
 * Not OkHttp: the app's voice player (VoiceHelper), which the renaming put under this name. One
 * shared instance f plays the voice message of a service: b_3 is its MediaPlayer, d the voice
 * file, e the listener (VoiceHelper.OnVoiceListener) the screen sets.
 */
public final class c_2 {
    public static c_2 f;

    public MediaPlayer b_3;
    public File d;
    public VoiceHelper.OnVoiceListener e;
    private Timer timer;

    /** The shared player, made on first use. */
    public static c_2 a() {
        if (f == null) {
            f = new c_2();
        }
        return f;
    }

    /** Loads the file at uri into the player; the listener then hears the duration. */
    public final void b(Uri uri) {
        try {
            // On reuse, reset() returns the player to idle so that setDataSource is allowed again.
            // prepare() is synchronous, so getDuration() afterwards reports the loaded file's
            // length in milliseconds.
            if (b_3 == null) {
                b_3 = new MediaPlayer();
            } else {
                b_3.reset();
            }
            b_3.setDataSource(MyApplication.context, uri);
            b_3.setOnCompletionListener(new PlaybackCompletionListener());
            b_3.prepare();
            e.onEndOfInit(b_3.getDuration());
        } catch (IOException ex) {
            // A file that cannot be read or prepared reaches the listener as a download error, the
            // same signal a failed download gives.
            Sentry.captureException(ex);
            e.onDownloadError();
        }
    }

    /** Stops playback and the seek-bar timer. */
    public static void c() {
        c_2 player = a();
        // The timer is cancelled and dropped first, so no seek-bar update runs after the pause,
        // even when nothing was playing.
        if (player.timer != null) {
            player.timer.cancel();
            player.timer = null;
        }
        // The listener hears onPauseVoice only when playback was actually running.
        if (player.b_3 != null && player.b_3.isPlaying()) {
            player.b_3.pause();
            player.e.onPauseVoice();
        }
    }

    /** Starts playback; every second UpdateTask moves the seek bar to the player's position. */
    public static void d() {
        c_2 player = a();
        player.b_3.start();
        player.e.onPlayVoice();
        // Each start makes a new Timer whose first update runs at once, then every 1000 ms, until
        // c() cancels it.
        player.timer = new Timer();
        player.timer.schedule(new UpdateTask(1), 0, 1000);
    }
}
