// Stand-in for PRDownloader's DownloadRequestBuilder: url, target folder and file name, priority and headers of a download.
package com.downloader.request;

import com.downloader.Priority;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fields are set directly here, whereas PRDownloader's builder takes url, folder and file name in
 * its constructor.
 */
public class DownloadRequestBuilder {
    public String url;
    public String dirPath;
    public String fileName;
    public Priority priority = Priority.MEDIUM;
    public final HashMap<String, List<String>> headers = new HashMap<>();

    public DownloadRequestBuilder addHeader(String name, String value) {
        List<String> values = headers.get(name);
        if (values == null) {
            values = new ArrayList<>();
            headers.put(name, values);
        }
        values.add(value);
        return this;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
