// Stand-in for PRDownloader's DownloadRequest: downloads url to dirPath/fileName on a worker thread and reports start, progress, completion and errors on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;
import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Priority;
import com.downloader.Progress;
import com.downloader.httpclient.DefaultHttpClient;
import com.downloader.httpclient.HttpClient;
import com.downloader.internal.stream.FileDownloadOutputStream;
import com.downloader.internal.stream.FileDownloadRandomAccessFile;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadRequest {
    /**
     * Priority is stored but never used here: requests run in arrival order on three threads,
     * unlike PRDownloader, which orders queued requests by priority.
     */
    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(3);

    public final String url;
    public final String dirPath;
    public final String fileName;
    public final Priority priority;
    public final HashMap<String, List<String>> headers;
    public OnProgressListener onProgressListener;
    public OnStartOrResumeListener startListener;
    /**
     * pauseListener and cancelListener are never called in this stub, which has no pause or
     * cancel, unlike PRDownloader.
     */
    public OnPauseListener pauseListener;
    public OnCancelListener cancelListener;
    private OnDownloadListener downloadListener;
    private Handler mainThread;

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
        priority = builder.priority;
        headers = builder.headers;
    }

    /**
     * Returns nothing in this stub, unlike PRDownloader, whose start returns the request's
     * download id.
     */
    public void start(OnDownloadListener listener) {
        downloadListener = listener;
        mainThread = new Handler(Looper.getMainLooper());
        WORKERS.execute(this::download);
    }

    private void download() {
        mainThread.post(() -> {
            if (startListener != null) {
                startListener.onStartOrResume();
            }
        });
        File file = new File(dirPath, fileName);
        File temp = new File(dirPath, fileName + ".temp");
        HttpClient client = new DefaultHttpClient();
        FileDownloadOutputStream out = null;
        Error error = new Error();
        try {
            client.connect(this);
            int code = client.getResponseCode();
            if (code < 200 || code >= 300) {
                error.serverError = true;
                error.responseCode = code;
                error.serverErrorMessage = readAll(client.getErrorStream());
                mainThread.post(() -> downloadListener.onError(error));
                return;
            }
            long total = client.getContentLength();
            if (temp.getParentFile() != null) {
                temp.getParentFile().mkdirs();
            }
            // The partial file is always deleted, so every download starts from byte zero;
            // PRDownloader instead resumes from a temp file left by an earlier attempt.
            temp.delete();
            out = new FileDownloadRandomAccessFile(temp);
            InputStream in = client.getInputStream();
            byte[] buffer = new byte[4096];
            long done = 0;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                Progress progress = new Progress(done, total);
                mainThread.post(() -> {
                    if (onProgressListener != null) {
                        onProgressListener.onProgress(progress);
                    }
                });
            }
            out.flushAndSync();
            out.close();
            out = null;
            file.delete();
            if (!temp.renameTo(file)) {
                throw new IOException("cannot rename " + temp + " to " + file);
            }
            mainThread.post(downloadListener::onDownloadComplete);
        } catch (IOException e) {
            temp.delete();
            error.connectionError = true;
            error.connectionException = e;
            mainThread.post(() -> downloadListener.onError(error));
        } finally {
            client.close();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // the download has already failed
                }
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }
}
