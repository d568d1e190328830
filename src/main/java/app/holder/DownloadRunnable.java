/*
 * Runs one download request on the calling thread: it connects through the shared DownloadEngine,
 * lets DownloadTask retry a 416 reply, streams the body in 4096-byte chunks into a temp file and
 * renames it at end of stream. The request's status is re-read between steps and after every
 * chunk, where 5 ends the run as cancelled and 3 as paused. A DownloadTask carries the client,
 * streams and counters for this run, and the outcome goes to the dispatch executor as a
 * DownloadAction or to dispatchError.
 */
package app.holder;

import app.availability.DynamicColorHelper;
import app.download.DownloadAction;
import app.download.DownloadRequest;
import app.download.progress.ProgressHandler;
import app.download.response.DownloadCallback;
import app.download.response.DownloadResponse;
import com.downloader.httpclient.DefaultHttpClient;
import app.location.dispatch.DispatchHolder;
import app.location.dispatch.DispatchTarget;
import app.upload.FileUploader;
import app.util.DbUtils;

import java.io.File;
import java.io.IOException;

public final class DownloadRunnable implements Runnable {

    public final int duration;
    public final DownloadCallback frameRate;
    public final DownloadRequest request;

    public DownloadRunnable(final DownloadRequest downloadRequest) {
        this.request = downloadRequest;
        this.frameRate = downloadRequest.priority;
        this.duration = downloadRequest.sequence;
    }

    @Override
    public final void run() {
        DownloadEngine instance2 = DownloadEngine.INSTANCE;
        DownloadRequest downloadRequest = this.request;

        downloadRequest.status = 2;
        DownloadTask downloadTask = new DownloadTask(downloadRequest);
        String action = downloadRequest.fileName;
        String url = downloadRequest.url;
        boolean success = false;
        boolean paused = false;
        boolean cancelled = false;
        DownloadResponse downloadError = null;

        try {
            if (downloadRequest.progressListener != null) {
                downloadTask.progressHandler = new ProgressHandler(downloadRequest.progressListener);
            }
            downloadTask.tempPath = DbUtils.createFilePath(url, action);
            File file = new File(downloadTask.tempPath);
            ((DynamicColorHelper) instance2.getDbHelper()).getClass();

            downloadTask.toggleFlag = instance2.getHttpClient();
            ((DefaultHttpClient) downloadTask.toggleFlag).connect(downloadRequest);

            // The first of three status checks before streaming: a 5 or 3 already on the request
            // ends the run here without reading any response.
            if (downloadRequest.status == 5) {
                cancelled = true;
            } else if (downloadRequest.status == 3) {
                paused = true;
            } else {
                downloadTask.toggleFlag = DbUtils.applyRequest(downloadTask.toggleFlag, downloadRequest);
                downloadTask.responseCode = downloadTask.toggleFlag.getResponseCode();
                // The ETag header is kept in the task's url field; handleRangeNotSatisfiable then
                // reconnects from zero if the server answered 416, replacing responseCode before
                // the 2xx test below.
                downloadTask.url = downloadTask.toggleFlag.getResponseHeader("ETag");
                downloadTask.handleRangeNotSatisfiable(null);

                int responseCode = downloadTask.responseCode;
                if (responseCode >= 200 && responseCode < 300) {
                    // Only 206 counts as resuming; a 200 reply means the body starts at byte zero,
                    // so the old temp file is deleted before writing.
                    downloadTask.resuming = responseCode == 206;
                    downloadTask.totalBytes = downloadRequest.totalBytes;
                    if (!downloadTask.resuming) {
                        downloadTask.deleteTempFile();
                    }
                    // A totalBytes of 0 is taken as unknown: Content-Length is read and written
                    // back to the request so progress updates and later runs see it.
                    if (downloadTask.totalBytes == 0L) {
                        downloadTask.totalBytes = downloadTask.toggleFlag.getContentLength();
                        downloadRequest.totalBytes = downloadTask.totalBytes;
                    }
                    if (downloadTask.resuming) {
                        System.currentTimeMillis();
                        instance2.getDbHelper().getClass();
                    }
                    if (downloadRequest.status == 5) {
                        cancelled = true;
                    } else if (downloadRequest.status == 3) {
                        paused = true;
                    } else {
                        downloadRequest.cancel();
                        downloadTask.responseStream = downloadTask.toggleFlag.getInputStream();
                        byte[] bArr = new byte[4096];
                        if (!file.exists()) {
                            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                                if (file.getParentFile().mkdirs()) {
                                    file.createNewFile();
                                }
                            } else {
                                file.createNewFile();
                            }
                        }
                        downloadTask.outputStream = new FileUploader(file);
                        // When resuming, writing continues after the bytes already stored, e.g. a
                        // 206 reply after 8192 saved bytes seeks to offset 8192 and appends.
                        if (downloadTask.resuming && downloadRequest.bytesDownloaded != 0L) {
                            downloadTask.outputStream.seek(downloadRequest.bytesDownloaded);
                        }
                        if (downloadRequest.status == 5) {
                            cancelled = true;
                        } else if (downloadRequest.status == 3) {
                            paused = true;
                        } else {
                            while (true) {
                                // Each pass writes up to 4096 bytes, advances bytesDownloaded,
                                // posts progress and possibly syncs, then re-reads status so a
                                // pause or cancel takes effect within one chunk.
                                int read = downloadTask.responseStream.read(bArr, 0, 4096);
                                if (read == -1) {
                                    DbUtils.renameFile(downloadTask.tempPath, url + File.separator + action);
                                    success = true;
                                    if (downloadTask.resuming) {
                                        instance2.getDbHelper().getClass();
                                    }
                                    break;
                                }
                                downloadTask.outputStream.write(bArr, 0, read);
                                downloadRequest.bytesDownloaded += (long) read;
                                downloadTask.sendProgress();
                                downloadTask.maybeSyncProgress(downloadTask.outputStream);
                                int status = downloadRequest.status;
                                if (status == 5) {
                                    cancelled = true;
                                    break;
                                }
                                if (status == 3) {
                                    // On pause the written bytes are flushed and synced before
                                    // breaking, so a later resume can seek to bytesDownloaded.
                                    downloadTask.syncStream(downloadTask.outputStream);
                                    paused = true;
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    downloadError = new DownloadResponse();
                    downloadError.body = DownloadTask.readStream(downloadTask.toggleFlag.getErrorStream());
                    downloadError.headers = downloadTask.toggleFlag.getHeaderFields();
                    downloadError.responseCode = downloadTask.responseCode;
                }
            }
        } catch (IOException | IllegalAccessException e2) {
            // On an I/O or access failure the temp file is kept only when resuming, so partial
            // data survives for another attempt; an empty DownloadResponse marks the run as
            // failed.
            if (!downloadTask.resuming) {
                downloadTask.deleteTempFile();
            }
            downloadError = new DownloadResponse();
        } finally {
            downloadTask.closeAll(downloadTask.outputStream);
        }

        // Success is tested before pause, and a status of 5 reached by the time the run finishes
        // suppresses both the completion dispatch (status 4, action 0) and the paused dispatch
        // (action 2).
        if (success) {
            if (downloadRequest.status != 5) {
                downloadRequest.status = 4;
                ((DispatchTarget) DispatchHolder.getInstance().target).executor
                        .execute(new DownloadAction(downloadRequest, 0));
            }
        } else if (paused) {
            if (downloadRequest.status != 5) {
                ((DispatchTarget) DispatchHolder.getInstance().target).executor
                        .execute(new DownloadAction(downloadRequest, 2));
            }
        } else if (downloadError != null) {
            downloadRequest.dispatchError(downloadError);
        } else if (!cancelled) {
            downloadRequest.dispatchError(new DownloadResponse());
        }
    }
}
