/*
 * Runs one of several actions on an IbanForm, picked by the case id. Id 0 shows a confirmation
 * dialog whose first button is a new PaymentDialogRunnable with id 1, which calls
 * requestSettlement, so settlement is asked for only after the user confirms. Id 2 opens a
 * DialogController, and any other id calls requestSettlement directly without a dialog.
 */
package app.lottie;

import app.adapters.ResultCallback;

import app.di.VehicleDocumentApi;

import app.service.ui.ButtonModel;
import app.service.ui.DialogController;
import app.service.ui.GeneralDialog;

import io.sentry.E1;


public final class PaymentDialogRunnable implements Runnable {
    public final int caseId;
    public final IbanForm form;

    public PaymentDialogRunnable(IbanForm ibanForm, int i) {
        this.caseId = i;
        this.form = ibanForm;
    }

    @Override
    public final void run() {
        int caseId = this.caseId;
        IbanForm form = this.form;
        switch (caseId) {
            case 0:
                {
                    GeneralDialog dialog = new GeneralDialog();
                    dialog.message = "\u0631\u0627\u0646\u0646\u062f\u0647 \u06af\u0631\u0627\u0645\u06cc\u060c \u0627\u0632 \u062b\u0628\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062a\u0633\u0648\u06cc\u0647 \u062d\u0633\u0627\u0628 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f";
                    // Button titles come from string resources of the current activity, looked up
                    // each time the dialog is built.
                    String confirmTitle = VehicleDocumentApi.currentActivity().getResources().getString(2131821073);
                    // A fresh runnable with id 1 is used rather than this one, so tapping confirm
                    // settles instead of showing the dialog again.
                    PaymentDialogRunnable confirm = new PaymentDialogRunnable(form, 1);
                    dialog.firstButton = new ButtonModel(confirm, confirmTitle);
                    String cancelTitle = VehicleDocumentApi.currentActivity().getResources().getString(2131820939);
                    E1 dismiss = new E1();
                    dialog.secondButton = new ButtonModel(dismiss, cancelTitle);
                    dialog.show();
                    return;
                }
            case 1:
                form.requestSettlement();
                return;
            case 2:
                new DialogController(new ResultCallback(6, form), 2).open(0);
                return;
            default:
                form.requestSettlement();
                return;
        }
    }
}
