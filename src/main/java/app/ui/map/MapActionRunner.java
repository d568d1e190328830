/*
 * A Runnable that runs one of two deferred actions against a HomeFragment, picked by the kind
 * fixed at construction. Kind 0 opens the system location-source settings screen. Any other kind
 * hides the fragment's current user FragmentHelper, if one exists, and then shows a new IbanForm
 * through the helper that ViewUtils returns for the hosting activity.
 */
package app.ui.map;

import android.content.Intent;

import alerts.FragmentHelper;
import androidx.fragment.app.FragmentActivity;
import app.lottie.IbanForm;
import app.checks.NullChecks;

import java.util.LinkedHashSet;

import app.ui.view.ViewUtils;

// Deferred actions for the home fragment; "kind" selects the action.
public final class MapActionRunner implements Runnable {
    /**
     * Kind 0 picks the settings branch; every other value, negative ones included, takes the
     * default branch.
     */
    public final int kind;
    public final HomeFragment fragment;

    public MapActionRunner(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        HomeFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // This action string is the standard Android settings action for location sources,
                // so it needs no extra permission.
                fragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            default:
                IbanForm mapUser = new IbanForm();
                FragmentHelper userFragment = fragment.getUserFragment();
                if (userFragment != null) {
                    // The current helper is hidden before the new form is shown, so the two are
                    // not visible together.
                    userFragment.hide();
                }
                LinkedHashSet activeHelpers = FragmentHelper.hiddenTags;
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this runner must run while the fragment is attached.
                FragmentActivity requireActivity = fragment.requireActivity();
                NullChecks.checkExpression("requireActivity(...)", requireActivity);
                FragmentHelper helper = ViewUtils.getHelper(requireActivity);
                helper.setFragment(mapUser);
                helper.show(false);
                return;
        }
    }
}
