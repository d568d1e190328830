/*
 * Changes the stored dark-mode flag when a switch is toggled and restarts MainActivity so the new
 * theme takes effect. Both type branches run the same steps: compare the checked state with the
 * saved isDarkMode preference, and only when they differ write it synchronously, finish the
 * activity, start a fresh MainActivity and apply a custom transition.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import ir.cybevik.taxi.activity.MainActivity;

import app.di.VehicleDocumentApi;

public final class DarkModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects a branch in onCheckedChanged, but both branches behave identically, so any value
     * gives the same result.
     */
    public final int type;

    public final MainActivity activity;

    public DarkModeSwitchListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int type = this.type;
        Activity activity = this.activity;
        switch (type) {
            case 0:
                int i3 = MainActivity.NONE;
                // Skipping an unchanged value avoids a needless restart, for example when the
                // switch is set to the state already stored.
                if (VehicleDocumentApi.getPrefManager().isDarkMode() != isChecked) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) VehicleDocumentApi.getPrefManager().editor;
                    editor.putBoolean("isDarkMode", isChecked);
                    // commit writes synchronously, so the flag is saved before the new
                    // MainActivity is started.
                    editor.commit();
                    // Restart the activity so the new theme is applied
                    activity.finish();
                    activity.startActivity(new Intent(activity, (Class<?>) MainActivity.class));
                    // overridePendingTransition has to follow startActivity to replace the default
                    // transition for this switch.
                    activity.overridePendingTransition(2130772028, 2130771999);
                    return;
                }
                return;
            default:
                int i4 = MainActivity.NONE;
                // Same steps as the type 0 branch.
                if (VehicleDocumentApi.getPrefManager().isDarkMode() != isChecked) {
                    SharedPreferences.Editor editor2 = (SharedPreferences.Editor) VehicleDocumentApi.getPrefManager().editor;
                    editor2.putBoolean("isDarkMode", isChecked);
                    editor2.commit();
                    activity.finish();
                    activity.startActivity(new Intent(activity, (Class<?>) MainActivity.class));
                    activity.overridePendingTransition(2130772028, 2130771999);
                    return;
                }
                return;
        }
    }
}
