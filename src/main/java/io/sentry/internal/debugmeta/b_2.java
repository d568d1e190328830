/*
 * One class serves several unrelated roles: kind a picks the role, and each role reads the untyped
 * slots b_3 and c differently. No method checks a, so callers must use only the methods of the
 * role they built; reading a slot as the wrong type fails with ClassCastException. p and c store
 * their listener in b_3 before sending, so the reply handler holding this object can read it back.
 */
package io.sentry.internal.debugmeta;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.adapters.ArgumentCallback;
import app.adapters.MapViewHolder;
import app.adapters.TripAdapter2;
import app.callback.DispatchingFunction1;
import app.di.VehicleDocumentApi;
import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;
import app.viewbinding.DialogBinding2;
import app.floatwindow.ActionHandler;
import app.nearby.DbStatementBlock;
import app.room.FilterPackageNamesTable;
import app.service.ui.AvailableServiceDialogFragment;

import ir.cybevik.taxi.webServices.AcceptService;
import ir.cybevik.taxi.webServices.CancelService;
import ir.cybevik.taxi.room.PackageDao;
import ir.cybevik.taxi.webServices.UpdateCharge;

/**
 * The app's small web-service and dialog helpers, one class picked by kind: 4 opens a navigation
 * app at a point, 24 cancels a service (CancelService), 25 asks for the driver's charge
 * (UpdateCharge); the dialog kinds (5, 6) keep their Dialog in b_3 and its binding in c. The
 * replies come back through ArgumentCallback to io.sentry.android.replay.util.d_2 (20 for the
 * cancel, the default 29 for the charge), which reads the listener back from b_3. Kind 3 is the
 * package-name DAO (MyDB.packageDao()): b_3 is the database, c its insertion adapter. Kind 2 is the
 * accept reply of a map card (DispatchRunnable case 1): b_3 is the TripAdapter2, c the MapViewHolder.
 */
public final class b_2 implements PackageDao, AcceptService.Listener {
    public final int a;
    /**
     * Holds a listener, Dialog, RoomDatabase or TripAdapter2 depending on role; p and c overwrite
     * it on every call.
     */
    public Object b_3;
    /**
     * Holds a request type, dialog binding, insertion adapter or MapViewHolder depending on role.
     */
    public Object c;

    public b_2(int kind) {
        this.a = kind;
    }

    public b_2(int kind, boolean unused) {
        this.a = kind;
    }

    public b_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b_3 = first;
        this.c = second;
    }

    /** UpdateCharge: asks the server for the charge; the listener gets it (or "", "" on failure). */
    public final void p(UpdateCharge.ChargeListener listener) {
        this.b_3 = listener;
        RequestBuilder request = RequestBuilder.create(ApiEndpoints.CHARGE);
        request.callback = new ArgumentCallback(29, this);
        request.send();
    }

    /** CancelService: cancels service id; the reply is read with requestType as its second value. */
    public final void c(int serviceId, final int requestType, CancelService.CancelListener listener) {
        this.b_3 = listener;
        this.c = requestType;
        RequestBuilder request = RequestBuilder.create(ApiEndpoints.CANCEL_SERVICE);
        request.put("serviceId", serviceId);
        request.put("requestType", requestType);
        request.showProgress = true;
        final ArgumentCallback reply = new ArgumentCallback(20, this);
        // The wrapper forwards only the reply's first value, followed by requestType, to the
        // kind-20 ArgumentCallback; failures pass through unchanged with their reCall task.
        request.callback = new app.base.FontParser() {
            @Override
            public void onSuccess(app.lottie.TaskRunnable reCall, Object... args) {
                reply.onSuccess(reCall, args[0], requestType);
            }

            @Override
            public void onFailure(app.lottie.TaskRunnable reCall, Exception e) {
                reply.onFailure(reCall, e);
            }
        };
        request.send();
    }

    public final CancelService.CancelListener k() {
        return (CancelService.CancelListener) this.b_3;
    }

    /** Opens the driver's navigation app at the point. */
    public final void o(double latitude, double longitude) {
        Activity activity = VehicleDocumentApi.getCurrentActivity();
        // Doubles concatenate through Double.toString: latitude 35.7 and longitude 51.4 give
        // geo:35.7,51.4?q=35.7,51.4, while very small values switch to exponent form such as
        // 1.0E-4.
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
        // createChooser with a null title shows the system chooser each time instead of a
        // remembered default app; getCurrentActivity has to return a live activity.
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), null));
    }

    public final Dialog j() {
        return (Dialog) this.b_3;
    }

    public final DialogBinding2 h() {
        return (DialogBinding2) this.c;
    }

    /** Closes the held dialog. */
    public final void e() {
        j().dismiss();
    }

    /** Kind 3: deletes every row of tblFilterPackageNames. */
    @Override
    public final void delete() {
        // Runs in a write transaction on the calling thread and blocks until done; ActionHandler
        // 25 holds the work itself.
        DBUtil.performBlocking((RoomDatabase) this.b_3, false, true, new ActionHandler(25));
    }

    /** Kind 3: inserts the rows; a name already stored is kept (INSERT OR IGNORE). */
    @Override
    public final void insertPackage(FilterPackageNamesTable... entries) {
        // The block gets this object and the rows, and reaches the insertion adapter through c;
        // the transaction rolls the batch back if an insert throws.
        DBUtil.performBlocking((RoomDatabase) this.b_3, false, true, new DbStatementBlock(4, this, entries));
    }

    /**
     * Kind 2: the server's message is shown, the driver's services are loaded again (the ride
     * opens, as after the nearby accept) and the accepted card leaves the list; the dialog closes
     * with its last card.
     */
    @Override
    public final void onSuccess(String message) {
        // endAccept runs first in both outcomes, so the card's loading state and message are
        // handled before any list change.
        endAccept(message);
        TripAdapter2 adapter = (TripAdapter2) this.b_3;
        // The fragment is reached through the adapter's primary listener, which must be a
        // DispatchingFunction1 whose target is the dialog fragment.
        AvailableServiceDialogFragment dialog = (AvailableServiceDialogFragment) ((DispatchingFunction1) adapter.primaryListener).target;
        if (dialog.isAdded()) dialog.getViewModel().refresh();
        // The position is read at reply time, so earlier removals that shifted this card are taken
        // into account.
        adapter.removeItem(((MapViewHolder) this.c).getBindingAdapterPosition(), adapter.primaryListener);
    }

    /** Kind 2: the card leaves its loading child, the server's message is shown and the card stays. */
    @Override
    public final void onFailure(String message) {
        endAccept(message);
    }

    private void endAccept(String message) {
        MapViewHolder holder = (MapViewHolder) this.c;
        // Child 0 of the card's flipper is shown again and its animation stopped before the kind-0
        // toast shows the message.
        holder.binding.viewFlipper.setDisplayedChild(0);
        holder.binding.loadingView.stop();
        VehicleDocumentApi.showToast(0, message);
    }
}
