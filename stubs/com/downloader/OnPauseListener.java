// Stand-in for PRDownloader's OnPauseListener: told that a download paused.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
