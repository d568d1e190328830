/*
 * Holds the APK URL and the mode for the button. Each run() makes a new AppComponent of kind 5
 * with the flag false and has it show the download dialog for that URL.
 */
package requests;

import app.holder.AppComponent;

/**
 * "Update" button of the new-version dialog: downloads the APK at the URL with a progress dialog.
 * Mode 1 is the forced update, mode 2 the optional one; both download the same way.
 */
public final class UpdateAction implements Runnable {
    public final String url;
    public final int mode;

    public UpdateAction(String url, int mode) {
        this.url = url;
        this.mode = mode;
    }

    @Override
    public void run() {
        new AppComponent(5, false).showDialog(url);
    }
}
