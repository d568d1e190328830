/*
 * Result callback for two server requests, each reporting a success flag and a message. Kind 0
 * takes the price form out of its loading state and, depending on the outcome, shows the message
 * in a dialog. Any other kind saves the submitted IBAN in shared preferences on success and shows
 * a dialog whether or not the request succeeded. Both branches reject a null message before
 * touching views or storage. Every call returns Unit.
 */
package app.service.ui;

import kotlin.Unit;

import android.content.SharedPreferences;
import android.widget.ViewFlipper;

import io.sentry.E1;

import ir.cybevik.taxi.custom_view.CustomLottieView;

import kotlin.jvm.functions.Function2;

import app.nearby.ServiceDetailsActionListener;
import app.crash.TaskRunner;
import app.ui.helper.CrashLogger;
import app.lottie.IbanForm;
import app.lottie.PaymentDialogRunnable;
import app.di.VehicleDocumentApi;
import app.prefs.AppPreferences;
import app.checks.NullChecks;

/**
 * {@code Function2<Boolean, String, Unit>} result callback: {@code kind} 0 handles the
 * price request, any other kind handles the IBAN request.
 */
public final class PaymentCallbackFunction implements Function2 {

    /**
     * 0 selects the price branch, and every other value takes the IBAN branch.
     */
    public final int kind;
    /**
     * For kind 0, the b_2 whose views are reset. For other kinds, the IBAN string.
     */
    public final Object target;
    /**
     * For kind 0, the ServiceDetailsActionListener given to the success button's TaskRunner. For
     * other kinds, the IbanForm that the success button's runnable acts on.
     */
    public final Object payload;

    public PaymentCallbackFunction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object success, Object message) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                io.sentry.internal.debugmeta.b_2 binding = (io.sentry.internal.debugmeta.b_2) target;
                ServiceDetailsActionListener callback = (ServiceDetailsActionListener) payload;
                boolean isSuccess = (Boolean) success;
                String msg = (String) message;
                NullChecks.checkParameterNotNull("message", msg);
                ((ViewFlipper) binding.h().flipper).setDisplayedChild(0);
                ((CustomLottieView) binding.h().loadingView).stopLoading();
                // On success, e() is called on the binding and the dialog gets a first-slot
                // button. A failure with a non-empty message shows it with a second-slot button. A
                // failure with an empty message shows no dialog.
                if (isSuccess) {
                    binding.e();
                    GeneralDialog generalDialog2 = new GeneralDialog();
                    generalDialog2.message = msg;
                    generalDialog2.firstButton = new ButtonModel(new TaskRunner(4, callback), "\u0628\u0627\u0634\u0647");
                    generalDialog2.show();
                } else if (CrashLogger.textLength(msg) > 0) {
                    GeneralDialog generalDialog2 = new GeneralDialog();
                    generalDialog2.message = msg;
                    generalDialog2.secondButton = new ButtonModel(new TaskRunner(5, binding), "\u0628\u0627\u0634\u0647");
                    generalDialog2.show();
                }
                break;
            }
            default: {
                String iban = (String) target;
                IbanForm ibanForm = (IbanForm) payload;
                boolean isSuccess = (Boolean) success;
                String message2 = (String) message;
                NullChecks.checkParameterNotNull("message", message2);
                if (isSuccess) {
                    AppPreferences prefManager = VehicleDocumentApi.getPrefManager();
                    // The IBAN must be non-null here. commit() writes synchronously, so
                    // "IBANNumber" is stored before the dialog appears.
                    NullChecks.checkParameterNotNull("IBAN", iban);
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) prefManager.editorOrFlow;
                    editor.putString("IBANNumber", iban);
                    editor.commit();
                    GeneralDialog generalDialog22 = new GeneralDialog();
                    generalDialog22.message = message2;
                    generalDialog22.firstButton = new ButtonModel(new PaymentDialogRunnable(ibanForm, 0),
                            "\u062b\u0628\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062a\u0633\u0648\u06cc\u0647 \u062d\u0633\u0627\u0628");
                    generalDialog22.secondButton = new ButtonModel(new E1(), "\u0645\u0646\u0635\u0631\u0641 \u0634\u062f\u0645");
                    generalDialog22.show();
                } else {
                    // A failure always shows a dialog here, even for an empty message, with a
                    // single second-slot button.
                    GeneralDialog generalDialog23 = new GeneralDialog();
                    generalDialog23.message = message2;
                    generalDialog23.secondButton = new ButtonModel(new E1(), "\u0628\u0627\u0634\u0647");
                    generalDialog23.show();
                }
                break;
            }
        }
        return unit;
    }
}
