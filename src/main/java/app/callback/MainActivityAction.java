/*
 * Bundles several MainActivity actions into one Function0 whose constructor type picks the branch
 * run by invoke. The branches open the all-files-access settings page for this package, request
 * notification permission if it is not yet granted, open an SMS composer to the driver support
 * number kept in preferences, or finish the activity. Each branch returns Unit.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import ir.cybevik.taxi.activity.MainActivity;

import kotlin.Unit;
import app.di.VehicleDocumentApi;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/** Actions run from MainActivity, selected by type. */
public final class MainActivityAction implements Function0 {
    /**
     * 0 to 2 select a specific branch; any other value finishes the activity.
     */
    public final int type;

    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (type) {
            case 0:
                int i3 = MainActivity.NONE;
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                // The package URI makes Settings open the page for this app rather than the
                // general list.
                intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
                mainActivity.startActivity(intent);
                return unit;
            case 1:
                int i4 = MainActivity.NONE;
                String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
                Context context = VehicleDocumentApi.getContext();
                ArrayList<String> missing = new ArrayList<>();
                String permission = permissions[0];
                // 0 means granted, so no request is made when the permission is already held; 200
                // is the request code returned to MainActivity's permission result callback.
                if (ActivityCompat.checkSelfPermission(context, permission) != 0) {
                    missing.add(permission);
                }
                if (!missing.isEmpty()) {
                    ActivityCompat.requestPermissions(mainActivity, missing.toArray(new String[0]), 200);
                }
                return unit;
            case 2:
                int i5 = MainActivity.NONE;
                // The stored driverSmsSupport value becomes the recipient of the sms: URI; when
                // nothing is stored the URI is sms:0.
                String str = "sms:" + ((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getString("driverSmsSupport", "0");
                Intent intent2 = new Intent();
                intent2.setData(Uri.parse(str));
                intent2.setAction("android.intent.action.VIEW");
                // Opens whichever app handles sms: URIs.
                mainActivity.startActivity(intent2);
                return unit;
            default:
                // Any type other than 0, 1 or 2 ends the activity.
                mainActivity.finish();
                return unit;
        }
    }
}
