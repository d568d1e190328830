/*
 * Runnable built by the push path with the parsed push and a kind. run() turns the push into a
 * ServiceModel, passes it on through DispatchTask, and then opens the dialog only when none exists
 * yet.
 */
package task;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.json.JSONObject;

import app.di.VehicleDocumentApi;
import app.floatwindow.DispatchTask;
import app.model.ServiceModel;
import app.service.ui.AvailableServiceDialogFragment;
import messaging.PushDataHandler;

/**
 * Shows a pushed service while the app is in the foreground (PushTask, on the UI thread): kind 0
 * a new service (pushType 2), kind 1 an offered one (pushType 5). The service goes into the
 * available-services dialog, which is opened if it is not showing yet.
 */
public final class DialogTask implements Runnable {
    public final PushDataHandler handler;
    public final JSONObject push;
    public final int kind;

    public DialogTask(PushDataHandler handler, JSONObject push, int kind) {
        this.handler = handler;
        this.push = push;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 0 goes through j and any other kind through k. Both read the same fields.
        ServiceModel service = kind == 0 ? PushDataHandler.j(push) : PushDataHandler.k(push);
        // Handed to the showing dialog, or queued until the dialog starts.
        new DispatchTask(service, 1).run();
        Activity activity = VehicleDocumentApi.getCurrentActivity();
        // A null dialogRef means no dialog instance is live. The current activity must be a
        // FragmentActivity to host the dialog, so on any other activity the service is only passed
        // on.
        if (AvailableServiceDialogFragment.dialogRef == null && activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            // The tag check stops a second dialog that was shown but not yet started.
            // isStateSaved() avoids show() throwing after onSaveInstanceState. In both cases the
            // dialog is skipped, not deferred.
            if (fragmentManager.findFragmentByTag("availableServices") == null && !fragmentManager.isStateSaved()) {
                new AvailableServiceDialogFragment().show(fragmentManager, "availableServices");
            }
        }
    }
}
