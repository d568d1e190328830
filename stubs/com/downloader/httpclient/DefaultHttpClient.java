// Stand-in for PRDownloader's DefaultHttpClient: the GET through HttpURLConnection, with the request's headers and 20 s timeouts.
package com.downloader.httpclient;

import com.downloader.request.DownloadRequest;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class DefaultHttpClient implements HttpClient {
    private HttpURLConnection connection;

    @Override
    public void connect(DownloadRequest request) throws IOException {
        // The timeouts here are fixed at 20 s and no Range header is sent. PRDownloader instead
        // reads the timeouts from the request and asks for bytes from the downloaded length
        // onward, so it can resume.
        connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setReadTimeout(20000);
        connection.setConnectTimeout(20000);
        connection.addRequestProperty("User-Agent", "PRDownloader");
        for (Map.Entry<String, List<String>> header : request.headers.entrySet()) {
            for (String value : header.getValue()) {
                connection.addRequestProperty(header.getKey(), value);
            }
        }
        connection.connect();
    }

    @Override
    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public InputStream getErrorStream() {
        return connection.getErrorStream();
    }

    @Override
    public long getContentLength() {
        return connection.getContentLengthLong();
    }

    @Override
    public String getResponseHeader(String name) {
        return connection.getHeaderField(name);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return connection.getHeaderFields();
    }

    @Override
    public void close() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
