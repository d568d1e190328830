/*
 * Handles both buttons of the manual order form through one listener class chosen by kind.
 * Validation reads the current text through a fresh view binding, trims it, and stops at the first
 * failing check, marking that field and focusing it. Only when every check passes is a
 * confirmation dialog built, and its first button carries the normalized mobile and the name into
 * DispatchRunnable with kind 7.
 */
package app.order;

import android.view.View;
import android.widget.EditText;

import app.crash.report.DispatchRunnable;
import app.service.ui.ButtonModel;
import app.service.ui.GeneralDialog;
import app.util.DbUtils;
import app.viewbinding.ButtonBinding;
import io.sentry.E1;
import kotlin.text.StringsKt;

/**
 * Clicks of the manual order form: kind 0 goes back; any other kind checks the passenger's name
 * and mobile (an error on the first field that is wrong, OrderTextWatcher clears it on the next
 * edit) and asks for confirmation before DispatchRunnable 7 submits the order.
 */
public final class OrderClickListener implements View.OnClickListener {
    public final OrderFragment fragment;
    public final int kind;

    public OrderClickListener(OrderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Goes through the back dispatcher, so any registered back callbacks run just as
                // they would for the system back key.
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default: {
                // requireView throws if the fragment's view is gone.
                ButtonBinding binding = ButtonBinding.bind(this.fragment.requireView());
                // Kotlin's trim drops leading and trailing whitespace, so a name made only of
                // spaces counts as empty.
                String name = StringsKt.trim(binding.nameInput.getText()).toString();
                // Persian digits are sent as Latin ones; an Iranian mobile number is 11 digits
                // starting with 09.
                String mobile = DbUtils.normalizeDigits(StringsKt.trim(binding.mobileInput.getText()).toString());
                // Checks run in the order name, mobile present, mobile format, and only the first
                // failure shows an error, so a blank name hides a bad mobile.
                if (name.length() == 0) {
                    showError(binding.nameInput, "\u0646\u0627\u0645 \u0645\u0633\u0627\u0641\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                } else if (mobile.length() == 0) {
                    showError(binding.mobileInput, "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u0633\u0627\u0641\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                } else if (mobile.length() != 11 || !mobile.startsWith("09")) {
                    showError(binding.mobileInput, "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u0633\u0627\u0641\u0631 \u0631\u0627 \u0627\u0635\u0644\u0627\u062d \u06a9\u0646\u06cc\u062f");
                } else {
                    // Reached only after validation, so DispatchRunnable always receives a
                    // nonblank name and an 11-digit mobile starting with 09.
                    GeneralDialog dialog = new GeneralDialog();
                    dialog.message = "\u0627\u0632 \u062b\u0628\u062a \u0633\u0641\u0631 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f";
                    // The form has no description field, so the order goes out with an empty one.
                    dialog.firstButton = new ButtonModel(new DispatchRunnable(this.fragment, mobile, name, "", 7), "\u0628\u0644\u0647");
                    dialog.secondButton = new ButtonModel(new E1(), "\u062e\u06cc\u0631");
                    dialog.show();
                }
                return;
            }
        }
    }

    private static void showError(EditText field, String message) {
        field.setError(message);
        // Focus moves to the field so its error shows where the user must fix it.
        field.requestFocus();
    }
}
