/*
 * Runs one of two actions on a thread, chosen by kind. For kind 0, it shows a full-width, centred,
 * non-cancelable message dialog on the current activity, but only when
 * RequestBuilder.canShowMessage() allows it. Every other kind passes the message to a new
 * AppComponent(5, false). The dialog, its inflated FileUploader layout and the message text are
 * stored in static CommonUtils fields, and each later step reads them back from there, so those
 * fields always refer to the most recently built dialog. BadTokenException and
 * IllegalArgumentException raised while building or showing the dialog are printed and reported to
 * Sentry instead of propagating.
 */
package app.network;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.di.VehicleDocumentApi;

import app.floatwindow.ClickHandler;

import app.ui.base.CommonUtils;

import app.binding.FileUploader;

import app.ui.view.ViewUtils;

import app.holder.AppComponent;

import io.sentry.Sentry;



public final class ShowDialogTask implements Runnable {
    /**
     * 0 selects the dialog path; any other value selects the AppComponent path.
     */
    public final int kind;
    public final String message;

    /**
     * The owner argument is not stored; this constructor only fixes kind at 0.
     */
    public ShowDialogTask(RequestBuilder owner, String message) {
        this.kind = 0;
        this.message = message;
    }

    public ShowDialogTask(String message, int i) {
        this.kind = i;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WindowManager.LayoutParams attributes;
        Window window;
        int i = this.kind;
        String message = this.message;
        switch (i) {
            case 0:
                // If showing is not allowed, nothing happens and the message is dropped for kind
                // 0.
                if (RequestBuilder.canShowMessage()) {
                    // The text is saved before the activity check, so CommonUtils.text changes
                    // even when no dialog ends up being shown.
                    CommonUtils.text = message;
                    android.support.v4.media.session.e_2.n();
                    Activity currentActivity = VehicleDocumentApi.getCurrentActivity();
                    // Skips a finishing or destroyed activity, because a dialog attached to it
                    // would have no valid window.
                    if (!currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                        android.support.v4.media.session.e_2.n();
                        try {
                            Dialog dialog = new Dialog(currentActivity);
                            // The new dialog replaces any previous reference in
                            // CommonUtils.dialog; the earlier dialog is not dismissed here.
                            CommonUtils.dialog = dialog;
                            Window window2 = dialog.getWindow();
                            if (window2 != null) {
                                // Feature id 1 is Window.FEATURE_NO_TITLE. It must be requested
                                // before setContentView, which comes below.
                                window2.requestFeature(1);
                            }
                            Dialog dialog2 = CommonUtils.dialog;
                            Context context2 = dialog2 != null ? dialog2.getContext() : null;
                            // Inflates from the dialog's own context, so the layout uses the
                            // activity theme.
                            FileUploader binding = FileUploader.inflate(LayoutInflater.from(context2));
                            CommonUtils.uploader = binding;
                            Dialog dialog3 = CommonUtils.dialog;
                            if (dialog3 != null) {
                                dialog3.setContentView((RelativeLayout) binding.root);
                            }
                            FileUploader fileUploader = CommonUtils.uploader;
                            RelativeLayout relativeLayout = (RelativeLayout) fileUploader.root;
                            // Applies the app's medium typeface to the inflated layout.
                            ViewUtils.applyTypeface(relativeLayout, VehicleDocumentApi.getMediumTypeface());
                            Dialog dialog4 = CommonUtils.dialog;
                            if (dialog4 != null && (window = dialog4.getWindow()) != null) {
                                // Colour 0 is fully transparent, so only the layout's own
                                // background shows around the content.
                                window.setBackgroundDrawable(new ColorDrawable(0));
                            }
                            Dialog dialog5 = CommonUtils.dialog;
                            if (dialog5 != null) {
                                Window window3 = dialog5.getWindow();
                                if (window3 != null) {
                                    // If the dialog or its window is missing, attributes stays
                                    // null and all four settings below are skipped.
                                    attributes = window3.getAttributes();
                                } else {
                                    attributes = null;
                                }
                            } else {
                                attributes = null;
                            }
                            if (attributes != null) {
                                // 17 is Gravity.CENTER, the horizontal and vertical centre flags
                                // combined.
                                attributes.gravity = 17;
                            }
                            if (attributes != null) {
                                // Dims the activity behind the dialog to 80 percent.
                                attributes.dimAmount = 0.8f;
                            }
                            if (attributes != null) {
                                // -1 is MATCH_PARENT, so the dialog spans the full screen width.
                                attributes.width = -1;
                            }
                            if (attributes != null) {
                                attributes.windowAnimations = 2131886384;
                            }
                            Dialog dialog6 = CommonUtils.dialog;
                            if (dialog6 != null) {
                                Window window4 = dialog6.getWindow();
                                if (window4 != null) {
                                    // The attributes must be written back so the changes take
                                    // effect on the window.
                                    window4.setAttributes(attributes);
                                }
                            }
                            Dialog dialog7 = CommonUtils.dialog;
                            if (dialog7 != null) {
                                // Back presses and outside touches cannot cancel the dialog; it
                                // closes only through code such as the action button's handler.
                                dialog7.setCancelable(false);
                            }
                            FileUploader fileUploader2 = CommonUtils.uploader;
                            ((TextView) fileUploader2.actionButton).setOnClickListener(new ClickHandler(1));
                            FileUploader fileUploader3 = CommonUtils.uploader;
                            ((TextView) fileUploader3.messageText).setText(StringsKt.trim(CommonUtils.text).toString());
                            Dialog dialog8 = CommonUtils.dialog;
                            if (dialog8 != null) {
                                dialog8.show();
                            }
                        } catch (WindowManager.BadTokenException e) {
                            // Handles the case where the activity's window token became invalid
                            // between the check above and the call to show().
                            e.printStackTrace();
                            Sentry.getCurrentScopes().captureException(e);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                            Sentry.getCurrentScopes().captureException(e);
                        }
                    }
                }
                break;
            case 1:
                // Kinds 1 and default run the same call.
                new AppComponent(5, false).handleMessage(message);
                break;
            default:
                new AppComponent(5, false).handleMessage(message);
                break;
        }
    }
}
