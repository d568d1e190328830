/*
 * Static helpers that read device facts: displaySize reads the default display's real metrics, and
 * installedPackages collects package names through the application context's package manager.
 */
package helpers;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

import ir.cybevik.taxi.app.MyApplication;

/** Device facts the app-info request sends: the screen's size and the installed apps. */
public final class Helpers {

    private Helpers() {
    }

    /** The whole screen in pixels, system bars included. */
    public static Size displaySize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    /** The package names of the apps installed on the device. */
    public static List<String> installedPackages() {
        List<String> names = new ArrayList<>();
        // MyApplication.appContext must be set before this runs; flags 0 asks for no extra package
        // details, and on newer Android the list holds only packages visible to this app.
        for (PackageInfo info : MyApplication.appContext.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        return names;
    }
}
