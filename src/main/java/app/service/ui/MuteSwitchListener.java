/*
 * Saves a switch's new checked state into one of six boolean preferences and then calls onChanged.
 * type picks the key: 0 messageMute, 1 cancelServiceMute, 2 newServiceMute, 3 freeServiceMute, 4
 * onlinePaymentMute, and any other value editServiceMute.
 */
package app.service.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.di.VehicleDocumentApi;


public final class MuteSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    /**
     * Called only after commit() has returned, in every branch.
     */
    public final BranchingFunction onChanged;

    public MuteSwitchListener(BranchingFunction branchingFunction, int i) {
        this.type = i;
        this.onChanged = branchingFunction;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.type;
        BranchingFunction branchingFunction = this.onChanged;
        switch (i) {
            case 0: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) VehicleDocumentApi.getPrefManager().editor;
                editor.putBoolean("messageMute", z);
                // commit() writes synchronously, and its boolean result is ignored. The editor is
                // shared through the pref manager, so any other edits pending on it are committed
                // here too.
                editor.commit();
                branchingFunction.invoke();
                return;
            }
            case 1: {
                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) VehicleDocumentApi.getPrefManager().editor;
                editor2.putBoolean("cancelServiceMute", z);
                editor2.commit();
                branchingFunction.invoke();
                return;
            }
            case 2: {
                SharedPreferences.Editor editor3 = (SharedPreferences.Editor) VehicleDocumentApi.getPrefManager().editor;
                editor3.putBoolean("newServiceMute", z);
                editor3.commit();
                branchingFunction.invoke();
                return;
            }
            case 3: {
                SharedPreferences.Editor editor4 = (SharedPreferences.Editor) VehicleDocumentApi.getPrefManager().editor;
                editor4.putBoolean("freeServiceMute", z);
                editor4.commit();
                branchingFunction.invoke();
                return;
            }
            case 4: {
                SharedPreferences.Editor editor5 = (SharedPreferences.Editor) VehicleDocumentApi.getPrefManager().editor;
                editor5.putBoolean("onlinePaymentMute", z);
                editor5.commit();
                branchingFunction.invoke();
                return;
            }
            default: {
                SharedPreferences.Editor editor6 = (SharedPreferences.Editor) VehicleDocumentApi.getPrefManager().editor;
                editor6.putBoolean("editServiceMute", z);
                editor6.commit();
                branchingFunction.invoke();
                return;
            }
        }
    }
}
