// Stand-in for PRDownloader's FileDownloadOutputStream: the file a download is written to.
package com.downloader.internal.stream;

import java.io.IOException;

public interface FileDownloadOutputStream {
    void write(byte[] b, int off, int len) throws IOException;

    void flushAndSync() throws IOException;

    void close() throws IOException;
}
