/*
 * Holds only the listener interface through which the voice player reports download, setup and
 * playback events. The private constructor keeps the class from being instantiated.
 */
package ir.cybevik.taxi.utils;

import com.downloader.Progress;

/** The voice player's events; the player itself is okhttp3.c_2. */
public final class VoiceHelper {
    private VoiceHelper() {
    }

    public interface OnVoiceListener {
        void onDownload404Error();

        void onDownload401Error();

        void onDownloadError();

        void onStartDownload();

        void onDuringInit();

        void onPauseVoice();

        void onDownloadCompleted();

        void onPlayVoice();

        void onTimerTask(int currentPlayerTime);

        void onEndOfInit(int totalDuration);

        void onFileExist();

        void onProgressDownload(Progress progress);

        void onVoipIdEqual0();
    }
}
