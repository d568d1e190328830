/*
 * Handles clicks for two buttons of the vehicle list screen, chosen by mode. Mode 0 acts as a back
 * button through the activity's back dispatcher. Any other mode opens the document upload bottom
 * sheet as a child of the fragment, and that sheet reloads the vehicle list when it is done.
 */
package app.driver.info;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.checks.NullChecks;
import app.document.DocumentUploadFragment;

public final class AddVehicleClickListener implements View.OnClickListener {
    public final int mode;
    public final VehicleListFragment fragment;

    public AddVehicleClickListener(VehicleListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                VehicleListFragment fragment = this.fragment;
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                NullChecks.checkNotNullExpression("getChildFragmentManager(...)", childFragmentManager);
                // ReloadFunction calls loadVehicles in every mode, so the 1 here does not change
                // what happens on completion.
                ReloadFunction reloadFunction = new ReloadFunction(fragment, 1);
                DocumentUploadFragment documentUploadFragment = new DocumentUploadFragment();
                documentUploadFragment.onDone = reloadFunction;
                // This is the same tag that VehicleActionFunction uses for its edit sheets.
                documentUploadFragment.show(childFragmentManager, "AddVehicleBottomSheetDialog");
        }
    }
}
