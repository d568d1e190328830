/*
 * Handles the two buttons of LottieFragment's card payment form, chosen by case id: id 0 goes back
 * through the activity's back dispatcher, and any other id validates the form. Validation reads
 * the five inputs trimmed, checks them in a fixed order and stops at the first failure with a
 * toast and focus on that field. A valid form opens a confirmation dialog whose first button runs
 * a SubmitPaymentTask built from the trimmed values, so nothing is saved or sent until the user
 * confirms.
 */
package app.lottie;

import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import app.di.VehicleDocumentApi;

import app.service.ui.ButtonModel;
import app.service.ui.GeneralDialog;

import app.util.DbUtils;

import io.sentry.E1;

import kotlin.text.StringsKt;

public final class CardFormClickListener implements View.OnClickListener {
    /**
     * Selects the behaviour in onClick: 0 for back navigation, any other value for validation and
     * submission.
     */
    public final int caseId;
    public final LottieFragment fragment;

    public CardFormClickListener(LottieFragment lottieFragment, int i) {
        this.caseId = i;
        this.fragment = lottieFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                {
                    LottieFragment fragment = this.fragment;
                    Editable cardNumberText = ((AutoCompleteTextView) fragment.getBinding().cardNumberInput).getText();
                    // Each value is trimmed with Kotlin's trim, so input made only of whitespace
                    // counts as empty in the checks below.
                    String cardNumber = StringsKt.trim(cardNumberText).toString();
                    Editable bankNameText = ((EditText) fragment.getBinding().bankNameInput).getText();
                    String bankName = StringsKt.trim(bankNameText).toString();
                    Editable trackingCodeText = ((EditText) fragment.getBinding().trackingCodeInput).getText();
                    String trackingCode = StringsKt.trim(trackingCodeText).toString();
                    CharSequence priceText = fragment.getBinding().priceInput.getText();
                    String price = StringsKt.trim(priceText).toString();
                    Editable descriptionText = ((EditText) fragment.getBinding().descriptionInput).getText();
                    String description = StringsKt.trim(descriptionText).toString();
                    // Checks run card number, bank name, tracking code, then price. Description is
                    // never checked and may be empty.
                    if (cardNumber.length() == 0) {
                        VehicleDocumentApi.showToast(0,
                                "\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                        ((AutoCompleteTextView) fragment.getBinding().cardNumberInput).requestFocus();
                    } else if (cardNumber.length() < 16) {
                        // Length is measured on the trimmed text as typed, before any digits are
                        // extracted, so a 15-character entry reaches this branch while 16 or more
                        // passes on.
                        VehicleDocumentApi.showToast(0,
                                "\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u0631\u0627 \u0627\u0635\u0644\u0627\u062d \u06a9\u0646\u06cc\u062f");
                        ((AutoCompleteTextView) fragment.getBinding().cardNumberInput).requestFocus();
                    } else if (bankName.length() == 0) {
                        VehicleDocumentApi.showToast(0,
                                "\u0646\u0627\u0645 \u0628\u0627\u0646\u06a9 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                        ((EditText) fragment.getBinding().bankNameInput).requestFocus();
                    } else if (trackingCode.length() == 0) {
                        VehicleDocumentApi.showToast(0,
                                "\u06a9\u062f \u067e\u06cc\u06af\u06cc\u0631\u06cc \u0641\u06cc\u0634 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                        ((EditText) fragment.getBinding().trackingCodeInput).requestFocus();
                    } else if (price.length() == 0) {
                        VehicleDocumentApi.showToast(0,
                                "\u0645\u0628\u0644\u063a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                        fragment.getBinding().priceInput.requestFocus();
                    } else {
                        // Separators are stripped before parsing, since the price field holds
                        // formatted text; an empty digit string is rejected and the price field
                        // is focused.
                        String priceDigits = DbUtils.extractTheNumber(price);
                        long priceValue;
                        try {
                            // Parsing as long leaves room for large amounts; a digit string beyond
                            // Long.MAX_VALUE also throws NumberFormatException and is handled like
                            // an empty price.
                            priceValue = Long.parseLong(priceDigits);
                        } catch (NumberFormatException e) {
                            VehicleDocumentApi.showToast(0,
                                    "\u0645\u0628\u0644\u063a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                            fragment.getBinding().priceInput.requestFocus();
                            return;
                        }
                        // Amounts under 10000 are refused: the field is reset to the formatted
                        // minimum and focused again, so an entry of 9500 is replaced by the
                        // formatted 10000 before the toast appears.
                        if (priceValue < 10000) {
                            fragment.getBinding().priceInput.setText(DbUtils.formatNumber("10000"));
                            fragment.getBinding().priceInput.requestFocus();
                            VehicleDocumentApi.showToast(0,
                                    "\u0645\u0628\u0644\u063a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u06a9\u0645\u062a\u0631 \u062d\u062f \u0645\u062c\u0627\u0632 \u0645\u06cc\u0628\u0627\u0634\u062f.");
                        } else {
                            GeneralDialog dialog = new GeneralDialog();
                            dialog.message = "\u0627\u0632 \u062b\u0628\u062a \u0648\u0627\u0631\u06cc\u0632\u06cc \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f";
                            // The task receives the trimmed, still formatted card number and
                            // price; their digits are extracted only when the task runs.
                            SubmitPaymentTask task = new SubmitPaymentTask(fragment, cardNumber, bankName, trackingCode, price, description);
                            // The task sits on the dialog's first button, so the save and the
                            // request happen only on confirmation.
                            dialog.firstButton = new ButtonModel(task, "\u0628\u0644\u0647");
                            E1 dismiss = new E1();
                            dialog.secondButton = new ButtonModel(dismiss, "\u062e\u06cc\u0631");
                            dialog.show();
                        }
                    }
                    return;
                }
        }
    }
}
