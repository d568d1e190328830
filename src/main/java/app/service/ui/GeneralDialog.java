package app.service.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zacs;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.Sentry;

import ir.cybevik.taxi.app.MyApplication;

import java.util.Set;

import app.viewbinding.DialogBinding3;
import app.di.VehicleDocumentApi;
import kotlin.UninitializedPropertyAccessException;
import app.ui.base.CommonUtils;
import app.ui.helper.CrashLogger;
import app.ui.view.ViewUtils;
import app.checks.NullChecks;

/*
 * Besides the confirmation dialog, this class also serves as Google API
 * connection callbacks; its fields are reused for that purpose.
 */
public final class GeneralDialog {
    /**
     * These untyped fields have two uses. In the dialog role they hold the cancel flag, the
     * Dialog, the view binding, the two ButtonModels and the message string. In the
     * connection-callback role they hold a client, a ClientKey, an ApiManager and account data. A
     * given instance should be used in only one role, or the casts below will fail.
     */
    public boolean _cancelable;
    public Object _dialog;
    public Object binding;
    public Object firstButton;
    public Object secondButton;
    public Object message;

    public GeneralDialog() {
        // Only this constructor sets a default message; the int constructor leaves it null.
        this.message = "";
    }

    public final void dismissSafely() {
        try {
            Context context = MyApplication.a;
            Activity currentActivity = VehicleDocumentApi.getCurrentActivity();
            // Dismissing against a finishing or destroyed activity, or a dialog that is not
            // showing, can throw. Any exception here is logged and swallowed, so dismissSafely
            // never throws to the click handler.
            if (!currentActivity.isFinishing() && !currentActivity.isDestroyed() && getDialog().isShowing()) {
                Window window = getDialog().getWindow();
                View decorView = window != null ? window.getDecorView() : null;
                IBinder windowToken = decorView != null ? decorView.getWindowToken() : null;
                // only dismiss while the dialog window is still attached
                if (windowToken != null && this._dialog != null) {
                    getDialog().dismiss();
                }
            }
        } catch (Exception e) {
            CrashLogger.record(e, e);
            CommonUtils.logError(e, "GeneralDialog class, dismiss method");
        }
    }

    public final DialogBinding3 getBinding() {
        DialogBinding3 dialogBinding3 = (DialogBinding3) this.binding;
        if (dialogBinding3 != null) {
            return dialogBinding3;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    public final Dialog getDialog() {
        Dialog dialog = (Dialog) this._dialog;
        if (dialog != null) {
            return dialog;
        }
        NullChecks.throwUninitialized("dialog");
        throw null;
    }

    public final void setMessage(String str) {
        NullChecks.checkParameter("message", str);
        this.message = str;
    }

    public final void setSecondButton(Runnable runnable, String text) {
        this.secondButton = new ButtonModel(runnable, text);
    }

    public final void show() {
        show2();
    }

    public final void showDialog() {
        show2();
    }

    /**
     * Builds and shows a fresh Dialog on every call. When no live activity exists it does nothing.
     * Window token and argument errors during show are reported, not thrown.
     */
    public final void show2() {
        Activity currentActivity = null;
        try {
            Context context = MyApplication.a;
            currentActivity = VehicleDocumentApi.getCurrentActivity();
        } catch (UninitializedPropertyAccessException ignored) {
            // no activity available, so nothing is shown
        }
        if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
            try {
                this._dialog = new Dialog(currentActivity);
                Window window = getDialog().getWindow();
                if (window != null) {
                    // The feature request must come before setContentView, which is later in this
                    // method.
                    window.requestFeature(1);
                }
                this.binding = DialogBinding3.inflate(LayoutInflater.from(getDialog().getContext()));
                getDialog().setContentView(getBinding().root);
                TextView tvTitle = getBinding().tvTitle;
                Context context2 = MyApplication.a;
                ViewUtils.applyTypeface(tvTitle, VehicleDocumentApi.getMediumTypeface());
                ViewUtils.applyTypeface(getBinding().tvOk, VehicleDocumentApi.getMediumTypeface());
                ViewUtils.applyTypeface(getBinding().tvCancel, VehicleDocumentApi.getMediumTypeface());
                Window window2 = getDialog().getWindow();
                if (window2 != null) {
                    // A transparent window background makes the layout's own background form the
                    // visible card.
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                }
                Window window3 = getDialog().getWindow();
                WindowManager.LayoutParams attributes = window3 != null ? window3.getAttributes() : null;
                if (attributes != null) {
                    attributes.gravity = 17;
                }
                if (attributes != null) {
                    attributes.dimAmount = 0.8f;
                }
                if (attributes != null) {
                    attributes.width = -1;
                }
                if (attributes != null) {
                    attributes.windowAnimations = 2131886384;
                }
                Window window4 = getDialog().getWindow();
                if (window4 != null) {
                    window4.setAttributes(attributes);
                }
                // _cancelable defaults to false, so the dialog cannot be cancelled with back or an
                // outside touch unless the caller sets it.
                getDialog().setCancelable(this._cancelable);
                getBinding().tvTitle.setText((String) this.message);
                if (this.firstButton != null) {
                    TextView tvOk2 = getBinding().tvOk;
                    ButtonModel firstButtonModel = (ButtonModel) this.firstButton;
                    if (firstButtonModel == null) {
                        NullChecks.throwUninitialized("_firstButton");
                        throw null;
                    }
                    tvOk2.setText(firstButtonModel.text);
                } else {
                    // A missing button hides its view and the shared divider. With both buttons
                    // missing, both hide and no button dismisses the dialog.
                    getBinding().tvOk.setVisibility(View.GONE);
                    getBinding().divider.setVisibility(View.GONE);
                }
                if (this.secondButton != null) {
                    TextView textView = getBinding().tvCancel;
                    ButtonModel secondButtonModel = (ButtonModel) this.secondButton;
                    if (secondButtonModel == null) {
                        NullChecks.throwUninitialized("_secondButton");
                        throw null;
                    }
                    textView.setText(secondButtonModel.text);
                } else {
                    getBinding().tvCancel.setVisibility(View.GONE);
                    getBinding().divider.setVisibility(View.GONE);
                }
                // Listeners are attached even to hidden views; hidden views receive no clicks, so
                // a missing model is not read.
                getBinding().tvOk.setOnClickListener(new ButtonClickListener(this, 0));
                getBinding().tvCancel.setOnClickListener(new ButtonClickListener(this, 1));
                getDialog().show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
                Sentry.getCurrentScopes().captureException(e);
            } catch (IllegalArgumentException e2) {
                e2.printStackTrace();
                Sentry.getCurrentScopes().captureException(e2);
            }
        }
    }

    /* Left out: copies Play services internals (GoogleApiManager's handler and client map, zabq) for the connection callbacks; nothing creates the int form.
    @Override // com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks
    public final void onReportServiceBinding(ConnectionStatus connectionResult) {
        ((ApiManager) this.secondButton).handler.post(new ReportTask(this, connectionResult, 2));
    }

    @Override // com.google.android.gms.common.api.internal.zacs
    public final void zae(ConnectionStatus connectionResult) {
        // Callback role: secondButton holds the ApiManager and binding holds the key of the client
        // it serves.
        ManagedClient client = (ManagedClient) ((ApiManager) this.secondButton).clients.get((ClientKey) this.binding);
        if (client != null) {
            client.onFailed(connectionResult);
        }
    }

    @Override // com.google.android.gms.common.api.internal.zacs
    public final void zaf(IAccountAccessor iAccountAccessor, Set set) {
        if (iAccountAccessor == null || set == null) {
            // A null accessor or scope set is treated as a failed connection with status 4 rather
            // than proceeding.
            SentryLogcatAdapter.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            zae(new ConnectionStatus(4));
            return;
        }
        this.message = iAccountAccessor;
        this.firstButton = set;
        // _cancelable gates the remote-service call in this role; the accessor and scopes are
        // stored first either way.
        if (this._cancelable) {
            ((Api.Client) this._dialog).getRemoteService(iAccountAccessor, set);
        }
    }

    @Override // com.google.android.gms.common.api.internal.zacs
    public final void zag(int cause) {
        ManagedClient client = (ManagedClient) ((ApiManager) this.secondButton).clients.get((ClientKey) this.binding);
        if (client != null) {
            // Clients flagged failOnSuspend turn a suspension into a failure with status 17
            // instead of passing the cause on.
            if (client.failOnSuspend) {
                client.onFailed(new ConnectionStatus(17));
            } else {
                client.onConnectionSuspended(cause);
            }
        }
    }
    */

    /**
     * Creates the connection-callback form, with every field left at its default, including a null
     * message.
     */
    public GeneralDialog(int variant) {
    }
}
