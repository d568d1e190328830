// Stand-in for PRDownloader's OnCancelListener: told that a download was cancelled.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
