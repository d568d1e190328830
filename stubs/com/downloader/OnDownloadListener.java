// Stand-in for PRDownloader's OnDownloadListener: told on the main thread that a download finished or failed.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
