/*
 * Listens to one FragmentManager's back stack and re-shows fragments whose tags
 * FragmentHelper.hide put in the static hiddenTags set, removing each tag once its fragment is
 * shown.
 */
package alerts;

import androidx.activity.BackEventCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Iterator;

/**
 * Restores hidden fragments when the back stack shrinks. The other callbacks just forward to the
 * interface's default methods.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final FragmentManager fragmentManager;

    public BackStackListener(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onBackStackChangeCancelled() { FragmentManager.OnBackStackChangedListener.super.onBackStackChangeCancelled(); }

    @Override
    public void onBackStackChangeCommitted(Fragment fragment, boolean pop) { FragmentManager.OnBackStackChangedListener.super.onBackStackChangeCommitted(fragment, pop); }

    @Override
    public void onBackStackChangeProgressed(BackEventCompat backEvent) { FragmentManager.OnBackStackChangedListener.super.onBackStackChangeProgressed(backEvent); }

    @Override
    public void onBackStackChangeStarted(Fragment fragment, boolean pop) { FragmentManager.OnBackStackChangedListener.super.onBackStackChangeStarted(fragment, pop); }

    @Override
    public void onBackStackChanged() {
        // Once at most one back stack entry is left, show the first hidden fragment that still exists
        int backStackCount = fragmentManager.getBackStackEntryCount();
        // Counts of 0 or 1 run the restore; with 2 or more entries nothing is shown.
        if (backStackCount <= 1) {
            // Tags are tried in the order they were first hidden; a tag with no fragment in this
            // manager is skipped and stays in the set.
            Iterator<String> it = FragmentHelper.hiddenTags.iterator();
            while (it.hasNext()) {
                String tag = it.next();
                Fragment fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment != null) {
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.show(fragment);
                    // Allowing state loss keeps the show from throwing if the callback runs after
                    // the activity has saved its state.
                    transaction.commitAllowingStateLoss();
                    // Removing through the iterator avoids a ConcurrentModificationException, and
                    // the break limits each callback to one restored fragment.
                    it.remove();
                    break;
                }
            }
        }
    }
}
