// Stand-in for PRDownloader's DbHelper: where download state is stored for resuming (the app gives one that stores nothing).
package com.downloader.database;

import java.util.List;

public interface DbHelper {
    DownloadModel find(int id);

    void insert(DownloadModel model);

    void update(DownloadModel model);

    void updateProgress(int id, long downloadedBytes, long lastModifiedAt);

    void remove(int id);

    List<DownloadModel> getUnwantedModels(int days);

    void clear();
}
