// Stand-in for PRDownloader's HttpClient: one HTTP GET of a download request.
package com.downloader.httpclient;

import com.downloader.request.DownloadRequest;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface HttpClient {
    void connect(DownloadRequest request) throws IOException;

    int getResponseCode() throws IOException;

    InputStream getInputStream() throws IOException;

    InputStream getErrorStream() throws IOException;

    long getContentLength();

    String getResponseHeader(String name);

    Map<String, List<String>> getHeaderFields();

    void close();
}
