/*
 * Receives the download library's callbacks for one file and reports every outcome to the player's
 * listener e, which must already be set.
 */
package voice;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import io.sentry.android.replay.util.d_2;

import java.io.File;

/**
 * Told when a service's voice file has downloaded: plays it through callback (the voice player,
 * task 17 of d_2), or tells the player's listener why it failed.
 */
public final class VoiceDownloadListener implements OnDownloadListener {
    public final okhttp3.c_2 callback;
    public final String dirPath;
    public final String fileName;

    public VoiceDownloadListener(okhttp3.c_2 callback, String dirPath, String fileName) {
        this.callback = callback;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    @Override
    public void onDownloadComplete() {
        // The listener hears completion before anything else happens. The File built from dirPath
        // and fileName is then passed, with this object, to a new d_2 of kind 17 that runs at once
        // on the calling thread.
        callback.e.onDownloadCompleted();
        new d_2(17, this, new File(dirPath, fileName)).run();
    }

    @Override
    public void onError(Error error) {
        // Only 404 and 401 have their own callbacks. Every other code, including errors without an
        // HTTP response, takes the general one.
        if (error.responseCode == 404) {
            callback.e.onDownload404Error();
        } else if (error.responseCode == 401) {
            callback.e.onDownload401Error();
        } else {
            callback.e.onDownloadError();
        }
    }
}
