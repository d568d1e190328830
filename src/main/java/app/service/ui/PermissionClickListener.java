/*
 * Click listener whose action and owner are fixed at construction. Action 0 opens the system
 * screen for the overlay permission, with a package: URI that names this app. It starts that
 * screen for a result with request code 107, so the reply can be matched in onActivityResult, and
 * then calls dismiss on the owner's j() result. Any other action only makes that dismiss call.
 */
package app.service.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.di.VehicleDocumentApi;


public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    public final io.sentry.internal.debugmeta.b_2 owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        io.sentry.internal.debugmeta.b_2 holder = this.owner;
        switch (i) {
            case 0:
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                intent.setData(Uri.parse("package:" + VehicleDocumentApi.getCurrentActivity().getPackageName()));
                VehicleDocumentApi.getCurrentActivity().startActivityForResult(intent, 107);
                holder.j().dismiss();
                break;
            default:
                holder.j().dismiss();
                break;
        }
    }

    public PermissionClickListener(io.sentry.internal.debugmeta.b_2 holder, int i) {
        this.action = i;
        this.owner = holder;
    }
}
