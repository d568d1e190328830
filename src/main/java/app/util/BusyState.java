/*
 * Two static pass-throughs; each enable should be matched by a disable, since only hideLoading
 * clears the shared dialog.
 */
package app.util;

/**
 * The app's busy indicator by the names the vehicle sheet uses: enable shows the loading dialog
 * over the current activity, disable closes it (BundleFactory.showLoading / hideLoading).
 */
public final class BusyState {

    private BusyState() {
    }

    public static void enable() {
        BundleFactory.showLoading();
    }

    public static void disable() {
        BundleFactory.hideLoading();
    }
}
