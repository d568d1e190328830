/*
 * Handles the back gesture for three screens, choosing the behavior by the kind given at
 * construction and casting target to the type that kind needs. Kind 0 treats target as
 * MainActivity: it hides the keyboard, then either closes the drawer, pops the fragment back
 * stack, or asks for exit confirmation. Kind 1 treats target as DocumentUploadFragment and either
 * steps the vehicle wizard back or offers to discard it. Any other kind treats target as
 * StationInfoFragment and switches its overlay to "home".
 */
package app.callback;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import app.service.ui.ActionButtonModel;
import app.availability.DynamicColorHelper;
import app.ui.base.CommonUtils;
import app.document.DocumentUploadFragment;
import kotlin.NoWhenBranchMatchedException;
import app.ui.map.StationInfoFragment;
import app.vehicle.AddVehicleWizardUiState;

import ir.cybevik.taxi.activity.MainActivity;
import ir.cybevik.taxi.fragment.map.OverlaySwitcher;

import app.checks.NullChecks;

public final class BackPressCallback extends OnBackPressedCallback {
    /**
     * The kind and target must agree: a target that does not match the cast for its kind throws
     * ClassCastException on the first back press, not at construction.
     */
    public final int kind;
    public final Object target;

    public BackPressCallback(int i, Object obj) {
        // Passing true registers the callback as enabled, so once added to a dispatcher it
        // consumes every back press until disabled.
        super(true);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void handleOnBackPressed() {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                {
                    CommonUtils.hideKeyboard();
                    MainActivity mainActivity = (MainActivity) obj;
                    // 8388611 is Gravity.START
                    // An open start drawer takes priority: back only closes it, without touching
                    // the fragment back stack.
                    if (mainActivity.getBinding().drawerLayout.isDrawerOpen(8388611)) {
                        mainActivity.getBinding().drawerLayout.closeDrawers();
                    } else {
                        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                        // Two or more entries means back pops one screen; with one entry or none,
                        // the exit dialog below is shown, so the base entry is never popped here.
                        if (fragmentManager.getBackStackEntryCount() > 1) {
                            FragmentManager fragmentManager2 = mainActivity.getSupportFragmentManager();
                            fragmentManager2.getClass();
                            // Pops only the topmost entry.
                            fragmentManager2.popBackStack();
                        } else {
                            // Last screen: ask before leaving the app.
                            String string = mainActivity.getString(2131820791);
                            NullChecks.checkExpressionNotNull("getString(...)", string);
                            String string2 = mainActivity.getString(2131820723);
                            NullChecks.checkExpressionNotNull("getString(...)", string2);
                            ActionButtonModel actionButtonModel = new ActionButtonModel(string2, new MainActivityAction(mainActivity, 3));
                            String string3 = mainActivity.getString(2131820619);
                            NullChecks.checkExpressionNotNull("getString(...)", string3);
                            // The confirm button runs the MainActivityAction action and the other
                            // runs the AppSetupProvider action; the dialog is shown under the tag
                            // "s".
                            DynamicColorHelper.createMessage(string, actionButtonModel, new ActionButtonModel(string3, new AppSetupProvider(3)))
                                    .show(mainActivity.getSupportFragmentManager(), "s");
                        }
                    }
                    return;
                }
            case 1:
                {
                    DocumentUploadFragment documentUploadFragment = (DocumentUploadFragment) obj;
                    // The wizard step's ordinal chooses the action: step 0 opens the discard
                    // dialog, step 1 asks the view model to go back to step 0, and any other
                    // ordinal throws NoWhenBranchMatchedException, so a new step needs its own
                    // branch here.
                    int ordinal = ((AddVehicleWizardUiState) documentUploadFragment.getViewModel().uiState.getValue()).currentStep.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        documentUploadFragment.getViewModel().navigateBack();
                    } else {
                        documentUploadFragment.showDiscardDialog();
                    }
                    return;
                }
            default:
                {
                    StationInfoFragment stationInfoFragment = (StationInfoFragment) obj;
                    OverlaySwitcher overlaySwitcher = stationInfoFragment.switcher;
                    // With no switcher the press does nothing visible but is still consumed,
                    // because the callback stays enabled.
                    if (overlaySwitcher != null) {
                        overlaySwitcher.switchOverlay("home");
                    }
                    return;
                }
        }
    }
}
