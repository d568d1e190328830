/*
 * Handles taps on the driver info screen, and the mode fixed at construction picks the action.
 * Modes 0 and 2 open an input dialog whose result goes to a MobileInputCallback bound to the same
 * fragment. Mode 1 shows a notice dialog whose button runs a TaskRunner on the fragment. Any other
 * mode performs a back press through the activity's dispatcher.
 */
package app.driver.info;

import app.crash.TaskRunner;
import app.service.ui.ButtonModel;
import app.service.ui.DialogController;
import app.service.ui.GeneralDialog;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final DriverInfoFragment fragment;

    public ActionClickListener(DriverInfoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        DriverInfoFragment fragment = this.fragment;

        switch (mode) {
            case 0:
                // The card number and account holder name input uses callback mode 1; listener and
                // callback modes are numbered independently.
                new DialogController(new MobileInputCallback(fragment, 1), 2).showInputDialog(1);
                break;

            case 1:
            {
                GeneralDialog dialog = new GeneralDialog();
                dialog.message = "\u0631\u0627\u0646\u0646\u062f\u0647 \u06af\u0631\u0627\u0645\u06cc\u060c \u0647\u0646\u06af\u0627\u0645 \u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627 \u0628\u0647 \u0645\u0648\u0627\u0631\u062f \u0632\u06cc\u0631 \u062f\u0642\u062a \u06a9\u0646\u06cc\u062f :\n" +
                        "\u06f1. \u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627 \u062d\u062a\u0645\u0627 \u0628\u0647 \u0646\u0627\u0645 \u062e\u0648\u062f \u0634\u0645\u0627 \u0628\u0627\u0634\u062f.\n\n" +
                        "\u06f2. \u062a\u0639\u062f\u0627\u062f \u0627\u0631\u0642\u0627\u0645 \u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627 \u06f2\u06f4 \u0631\u0642\u0645 \u0645\u06cc\u0628\u0627\u0634\u062f. \u0646\u06cc\u0627\u0632\u06cc \u0628\u0647 \u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 IR \u0646\u06cc\u0633\u062a. \u0641\u0642\u0637 \u0627\u0639\u062f\u0627\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.";

                TaskRunner task = new TaskRunner(15, fragment);
                dialog.firstButton = new ButtonModel(task, "\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645");
                // Cancelable, so the user can dismiss the notice without pressing its button.
                dialog._cancelable = true;
                dialog.show();
                break;
            }

            case 2:
                // Listener mode 2 uses callback mode 0, which stores the second mobile number and
                // sends it to the server.
                new DialogController(new MobileInputCallback(fragment, 0), 2).showInputDialog(2);
                break;

            default:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
