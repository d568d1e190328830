/*
 * Click listener for an AppUpdateCallback panel, with its action fixed at construction. Action 0
 * calls notifyHost and then passes "110" to BundleFactory.dialNumber; any other action only calls
 * notifyHost, so notifyHost always runs first.
 */
package app.service.ui;

import android.view.View;

import app.util.BundleFactory;
import app.dispatch.AppUpdateCallback;

public final class EmergencyClickListener implements View.OnClickListener {
    public final int action;
    public final AppUpdateCallback panel;

    public EmergencyClickListener(AppUpdateCallback emergencyPanel, int i) {
        this.action = i;
        this.panel = emergencyPanel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        AppUpdateCallback emergencyPanel = this.panel;
        switch (i) {
            case 0:
                emergencyPanel.notifyHost();
                BundleFactory.dialNumber("110");
                break;
            default:
                emergencyPanel.notifyHost();
                break;
        }
    }
}
