/*
 * Handles HomeFragment toolbar clicks by mode: 0 triggers the activity's back handling, 1 shows an
 * OnboardingFragment through the activity's FragmentHelper, and any other value shows a short
 * toast. Each action needs the fragment to be attached, since requireActivity and requireContext
 * throw otherwise.
 */
package app.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.checks.NullChecks;
import alerts.FragmentHelper;
import app.ui.view.ViewUtils;

import java.util.LinkedHashSet;

public final class ToolbarClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int mode;

    public ToolbarClickListener(HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                LinkedHashSet linkedHashSet = FragmentHelper.hiddenTags;
                FragmentActivity requireActivity = fragment.requireActivity();
                NullChecks.requireNonNullExpression("requireActivity(...)", requireActivity);
                FragmentHelper fragmentHelper = ViewUtils.getFragmentHelper(requireActivity);
                fragmentHelper.setFragment(new OnboardingFragment());
                fragmentHelper.show(false);
                return;
            default:
                // Duration 0 is Toast.LENGTH_SHORT, and the text comes from a string resource id.
                Toast.makeText(fragment.requireContext(), 2131820701, 0).show();
                return;
        }
    }
}
