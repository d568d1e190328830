/*
 * Routes a click either to the activity's back-press handling or to a refresh of the fragment's
 * list view model, chosen by the kind fixed at construction.
 */
package app.nearby;

import android.view.View;

import app.settings.NearbyListViewModel;

/**
 * Click listener for NearbyFragment.
 *
 * kind=0: onClick -> back press through the activity's OnBackPressedDispatcher
 * kind=1: onClick -> listViewModel.refresh()
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final int kind;
    public final NearbyFragment fragment;

    public NavigationClickListener(NearbyFragment fragment, int kind) {
        this.kind     = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // requireActivity throws if the fragment is detached when the click arrives.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            // Any kind other than 0 refreshes, and listViewModel is resolved again on each click.
            default: // 1
                ((NearbyListViewModel) fragment.listViewModel.getValue()).refresh();
                break;
        }
    }
}
