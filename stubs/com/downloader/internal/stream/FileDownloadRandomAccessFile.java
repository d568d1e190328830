// Stand-in for PRDownloader's FileDownloadRandomAccessFile: writes a download through a buffer into a RandomAccessFile.
package com.downloader.internal.stream;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileDownloadRandomAccessFile implements FileDownloadOutputStream {
    private final RandomAccessFile file;
    private final BufferedOutputStream out;

    public FileDownloadRandomAccessFile(File f) throws IOException {
        file = new RandomAccessFile(f, "rw");
        // PRDownloader can seek this stream to the bytes already downloaded before writing. This
        // stub has no seek, so writes always begin at the start of the file.
        out = new BufferedOutputStream(new FileOutputStream(file.getFD()));
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void flushAndSync() throws IOException {
        out.flush();
        file.getFD().sync();
    }

    @Override
    public void close() throws IOException {
        out.close();
        file.close();
    }
}
