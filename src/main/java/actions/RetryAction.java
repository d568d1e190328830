/*
 * Runnable that calls the stored downloader's startDownload with the stored URL each time it runs;
 * all fields are final and set only by the constructor.
 */
package actions;

import app.holder.AppComponent;

/** "Try again" after a failed update download: the same downloader fetches the same URL again. */
public final class RetryAction implements Runnable {
    public final int kind;
    public final AppComponent downloader;
    public final String url;

    public RetryAction(int kind, AppComponent downloader, String url) {
        this.kind = kind;
        this.downloader = downloader;
        this.url = url;
    }

    @Override
    public void run() {
        downloader.startDownload(url);
    }
}
