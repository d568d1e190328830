/*
 * Runnable that turns one server response, held in the first element of args, into user feedback.
 * Kinds 0 to 2 hide the loading indicator, parse the JSON and show a GeneralDialog with the
 * server's message. The button goes in the first slot on success and the second slot otherwise.
 * Other kinds only parse the text and report a failure. Parse and missing-key errors are caught
 * inside run, so they never reach the thread running the task.
 */
package app.service.ui;

import kotlin.text.StringsKt;
import android.content.Context;

import io.sentry.E1;
import io.sentry.Sentry;

import ir.cybevik.taxi.app.MyApplication;

import org.json.JSONObject;

import app.util.BundleFactory;
import app.checks.NullChecks;
import app.ui.base.CommonUtils;
import app.ui.helper.CrashLogger;
import app.di.VehicleDocumentApi;

/**
 * Handles a posted server response on the main thread and shows the matching dialog.
 */
public final class ResponseHandlerTask implements Runnable {

    /**
     * 0, 1 and 2 select dialog handling, and any other value only parses.
     */
    public final int kind;
    /**
     * Only args[0] is read. String.valueOf turns a null first element into the text "null", which
     * fails to parse and takes the catch path.
     */
    public final Object[] args;

    public ResponseHandlerTask(int kind, Object[] args) {
        this.kind = kind;
        this.args = args;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The loading indicator is hidden before parsing, so it goes away even when the
                // response is malformed.
                BundleFactory.hideLoading();
                try {
                    JSONObject jsonRoot = new JSONObject(String.valueOf(args[0]));
                    // A missing "success" key throws into the catch. "message" is read with
                    // optString, so a missing message becomes an empty string, and on failure the
                    // fixed fallback text is shown instead.
                    boolean success = jsonRoot.getBoolean("success");
                    String message = jsonRoot.optString("message");
                    if (success) {
                        GeneralDialog generalDialog2 = new GeneralDialog();
                        NullChecks.checkNotNull(message);
                        generalDialog2.message = message;
                        E1 e1 = new E1();
                        generalDialog2.firstButton = new ButtonModel(e1, "\u0628\u0627\u0634\u0647");
                        generalDialog2.show();
                    } else {
                        GeneralDialog generalDialog2 = new GeneralDialog();
                        generalDialog2.message = StringsKt.isBlank(message)
                                ? "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a. \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f."
                                : message;
                        E1 e12 = new E1();
                        generalDialog2.secondButton = new ButtonModel(e12, "\u0628\u0627\u0634\u0647");
                        generalDialog2.show();
                    }

                } catch (Exception ex) {
                    // Any failure is printed and sent to Sentry, and the user still sees an error
                    // dialog with fixed text.
                    ex.printStackTrace();
                    Sentry.getCurrentScopes().captureException(ex);
                    GeneralDialog generalDialog2 = new GeneralDialog();
                    generalDialog2.message = "\u062e\u0637\u0627\u06cc\u06cc \u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u062e \u062f\u0627\u062f. \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627\u064b \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.";
                    E1 e13 = new E1();
                    generalDialog2.secondButton = new ButtonModel(e13, "\u0628\u0627\u0634\u0647");
                    generalDialog2.show();
                }
                break;
            case 1:
                BundleFactory.hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(args[0].toString());
                    boolean status = jsonObject.getBoolean("success");
                    // Here "message" is read with getString, so a missing message throws. Unlike
                    // kind 0, the failure is then only logged and no dialog is shown.
                    String msg = jsonObject.getString("message");

                    // Show success or error dialog based on status
                    if (status) {
                        GeneralDialog generalDialog2 = new GeneralDialog();
                        NullChecks.checkNotNull(msg);
                        generalDialog2.message = msg;
                        E1 e1 = new E1();
                        generalDialog2.firstButton = new ButtonModel(e1, "\u0628\u0627\u0634\u0647");
                        generalDialog2.show();
                    } else {
                        GeneralDialog generalDialog2 = new GeneralDialog();
                        NullChecks.checkNotNull(msg);
                        generalDialog2.message = msg;
                        E1 e12 = new E1();
                        generalDialog2.secondButton = new ButtonModel(e12, "\u0628\u0627\u0634\u0647");
                        generalDialog2.show();
                    }
                } catch (Exception e) {
                    // The same exception is passed as both arguments to CrashLogger.report. It is
                    // then logged again through CommonUtils with a fixed label.
                    CrashLogger.report(e, e);
                    CommonUtils.logError(e, "ProfileFragment class, setSecondMobile onResponse method");
                }
                break;
            case 2:
                BundleFactory.hideLoading();
                try {
                    JSONObject obj = new JSONObject(String.valueOf(args[0]));
                    boolean status = obj.getBoolean("success");
                    String message = obj.getString("message");
                    if (status) {
                        // A successful response still branches on data.status. Only 1 gets the
                        // first-slot button, while any other value or a failed response gets the
                        // second slot. A missing "data" object throws and is reported without a
                        // dialog.
                        if (obj.getJSONObject("data").getInt("status") == 1) {
                            GeneralDialog generalDialog2 = new GeneralDialog();
                            NullChecks.checkNotNull(message);
                            generalDialog2.message = message;
                            Context context = MyApplication.appContext;
                            // All three dialogs in this kind take their button label from the same
                            // string resource of the current activity. If that activity is null,
                            // the call throws into the catch and no dialog is shown.
                            String label = VehicleDocumentApi.getCurrentActivity().getResources().getString(2131820945);
                            NullChecks.checkExpressionNotNull("getString(...)", label);
                            E1 e1 = new E1();
                            generalDialog2.firstButton = new ButtonModel(e1, label);
                            generalDialog2.show();
                        } else {
                            GeneralDialog generalDialog2 = new GeneralDialog();
                            NullChecks.checkNotNull(message);
                            generalDialog2.message = message;
                            String label = VehicleDocumentApi.getCurrentActivity().getResources().getString(2131820945);
                            NullChecks.checkExpressionNotNull("getString(...)", label);
                            E1 e1 = new E1();
                            generalDialog2.secondButton = new ButtonModel(e1, label);
                            generalDialog2.show();
                        }
                    } else {
                        GeneralDialog generalDialog2 = new GeneralDialog();
                        NullChecks.checkNotNull(message);
                        generalDialog2.message = message;
                        String label = VehicleDocumentApi.getCurrentActivity().getResources().getString(2131820945);
                        NullChecks.checkExpressionNotNull("getString(...)", label);
                        E1 e12 = new E1();
                        generalDialog2.secondButton = new ButtonModel(e12, label);
                        generalDialog2.show();
                    }
                } catch (Exception ex) {
                    CrashLogger.report(ex, ex);
                }
                break;
            case 3:
                try {
                    // The parsed object is discarded. The only effect of this kind is reporting
                    // text that is not valid JSON.
                    new JSONObject(String.valueOf(args[0]));
                } catch (Exception e) {
                    CrashLogger.report(e, e);
                }
                break;
            default:
                try {
                    // Same as kind 3: the only visible outcome is a report when parsing fails.
                    new JSONObject(String.valueOf(args[0]));
                } catch (Exception e) {
                    CrashLogger.report(e, e);
                }
                break;
        }
    }
}
