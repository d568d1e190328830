/*
 * When a MediaPlayer finishes playing, calls onDuringInit on a ServiceVoiceListener read from a
 * static field.
 */
package alerts;

import android.media.MediaPlayer;

import app.nearby.ServiceVoiceListener;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mp) {
        ((ServiceVoiceListener) okhttp3.c_2.f.e).onDuringInit();
    }
}
