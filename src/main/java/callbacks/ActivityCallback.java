/*
 * Writes a non-empty charge into the shared preferences under the key "charge".
 */
package callbacks;

import android.app.Activity;
import android.content.SharedPreferences;

import app.di.VehicleDocumentApi;
import ir.cybevik.taxi.webServices.UpdateCharge;

/**
 * The drawer's charge refresh (MainMenuClickListener 12): keeps the charge the server sends, as the
 * other charge listeners do; an empty charge (a failed request) keeps the stored one.
 */
public final class ActivityCallback implements UpdateCharge.ChargeListener {
    public final Activity activity;

    public ActivityCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void getCharge(String charge, String response) {
        if (charge.length() > 0) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) VehicleDocumentApi.getPrefManager().editor;
            editor.putString("charge", charge);
            // commit writes to disk before returning, unlike apply, so the stored charge is
            // already current when getCharge returns.
            editor.commit();
        }
    }
}
