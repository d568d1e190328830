/*
 * Holds the per-run state of one download plus the helpers DownloadRunnable calls on it:
 * restarting from byte zero after a 416 reply, posting progress messages, throttled flush-and-sync
 * of the output file, and closing the client, response stream and output in one place. Fields are
 * filled in by the runner as it goes, so toggleFlag and the streams may still be null when
 * closeAll runs, and closeAll guards each one.
 */
package app.holder;

import com.downloader.database.DbHelper;
import com.downloader.httpclient.HttpClient;
import com.downloader.internal.stream.FileDownloadOutputStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.download.DownloadRecord;
import app.download.DownloadRequest;
import app.download.progress.ProgressHandler;
import app.download.response.ProgressUpdate;
import com.downloader.httpclient.DefaultHttpClient;
import app.upload.FileUploader;
import app.util.DbUtils;

public final class DownloadTask {

    public final DownloadRequest request;

    public ProgressHandler progressHandler;
    public HttpClient toggleFlag;
    public InputStream responseStream;
    public FileUploader outputStream;

    /**
     * timeCreated holds the bytesDownloaded value at the last sync and cleanupThreshold the
     * wall-clock millis of that sync; both start at 0 and only maybeSyncProgress advances them.
     */
    public long timeCreated;
    public int responseCode;
    public long totalBytes;
    public boolean resuming;
    public long cleanupThreshold;

    /**
     * Receives the response's ETag header, not a request URL.
     */
    public String url;
    public String tempPath;

    public DownloadTask(DownloadRequest parameter) {
        this.request = parameter;
    }

    public final boolean handleRangeNotSatisfiable(DownloadRecord record)
            throws IOException, IllegalAccessException {
        // A 416 clears the temp file and both byte counters, then connects and applies a new
        // client, so the request restarts from zero, e.g. a resume at 10,000 bytes becomes a full
        // fetch; the new responseCode replaces the 416 for the caller's 2xx check.
        if (responseCode == 416) {
            DownloadEngine instance = DownloadEngine.INSTANCE;
            deleteTempFile();
            request.bytesDownloaded = 0L;
            request.totalBytes = 0L;
            toggleFlag = instance.getHttpClient();
            ((DefaultHttpClient) toggleFlag).connect(this.request);
            HttpClient httpClient = DbUtils.applyRequest(toggleFlag, this.request);

            toggleFlag = httpClient;
            responseCode = httpClient.getResponseCode();
            return true;
        }
        return false;
    }

    public final void closeAll(FileDownloadOutputStream fileDownloadOutputStream) {
        HttpClient ht = toggleFlag;
        if (ht != null) {
            try {
                ht.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        InputStream inputStream = responseStream;
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        // Syncing comes before close; if syncing throws an Error rather than an Exception, the
        // file is closed and the Error rethrown, otherwise failures are only printed and the close
        // below still runs.
        if (fileDownloadOutputStream != null) {
            try {
                syncStream(fileDownloadOutputStream);
            } catch (Exception e4) {
                e4.printStackTrace();
            } catch (Throwable t) {
                try {
                    fileDownloadOutputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
                throw t;
            }
        }
        if (fileDownloadOutputStream != null) {
            try {
                fileDownloadOutputStream.close();
            } catch (IOException e5) {
                e5.printStackTrace();
            }
        }
    }

    /**
     * tempPath must be set before calling, since new File rejects a null path.
     */
    public final void deleteTempFile() {
        File file = new File(tempPath);
        if (file.exists()) {
            file.delete();
        }
    }

    public final void sendProgress() {
        ProgressHandler progressHandler;
        // Skipped once status is 5 or when no listener was supplied; otherwise a ProgressUpdate
        // with the current byte counts is posted as message 1.
        if (request.status != 5 && (progressHandler = this.progressHandler) != null) {
            long bytesDownloaded = this.request.bytesDownloaded;
            ProgressUpdate progressUpdate = new ProgressUpdate();
            progressUpdate.bytesDownloaded = bytesDownloaded;
            progressUpdate.totalBytes = totalBytes;
            progressHandler.obtainMessage(1, progressUpdate).sendToTarget();
        }
    }

    public final void syncStream(FileDownloadOutputStream fileDownloadOutputStream) {
        DbHelper dbHelper;
        try {
            // A failed flush is printed and ends the call early, skipping the resuming branch.
            fileDownloadOutputStream.flushAndSync();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (this.resuming) {
            dbHelper = DownloadEngine.INSTANCE.getDbHelper();
            System.currentTimeMillis();
            dbHelper.getClass();
        }
    }

    // Syncs only after more than 64 KiB and more than 2 seconds since the last sync
    public final void maybeSyncProgress(
            FileDownloadOutputStream fileDownloadOutputStream) {
        long j = this.request.bytesDownloaded;
        long currentTimeMillis = System.currentTimeMillis();
        // Both limits are strict and measured from the last sync, e.g. last sync at 100,000 bytes
        // and 5,000 ms: 170,000 bytes at 7,500 ms syncs (70,000 > 65,536 and 2,500 > 2,000), while
        // 150,000 bytes does not.
        if (j - timeCreated > 65536) {
            if (currentTimeMillis - cleanupThreshold > 2000) {
                syncStream(fileDownloadOutputStream);
                timeCreated = j;
                cleanupThreshold = currentTimeMillis;
            }
        }
    }

    /**
     * Joins the stream's lines without separators; a null stream gives an empty string, and a read
     * failure returns whatever was read before it.
     */
    public static String readStream(InputStream inputStream) {
        StringBuilder sb = new StringBuilder();
        if (inputStream != null) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
            } catch (IOException ignored) {
                // Silent ignore
            } finally {
                try {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (NullPointerException | IOException ignored) {
                    // Silent ignore
                }
            }
        }
        return sb.toString();
    }
}
