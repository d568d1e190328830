// Stand-in for PRDownloader's DownloadModel: the stored state of a download, for resuming it.
package com.downloader.database;

public class DownloadModel {
    public int id;
    public long downloadedBytes;
    public long lastModifiedAt;
}
