// Stand-in for PRDownloader's OnStartOrResumeListener: told on the main thread that a download started.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
