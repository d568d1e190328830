package alerts;

import androidx.activity.BackEventCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.k0_2;
import androidx.fragment.app.o0_2;

import java.util.Iterator;

/**
 * Restores hidden fragments when the back stack shrinks. The other callbacks just forward to the
 * k0_2 helpers.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final o0_2 fragmentManager;

    public BackStackListener(o0_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onBackStackChangeCancelled() { k0_2.a(this); }

    @Override
    public void onBackStackChangeCommitted(Fragment fragment, boolean pop) { k0_2.b(this, fragment, pop); }

    @Override
    public void onBackStackChangeProgressed(BackEventCompat backEvent) { k0_2.c(this, backEvent); }

    @Override
    public void onBackStackChangeStarted(Fragment fragment, boolean pop) { k0_2.d(this, fragment, pop); }

    @Override
    public void onBackStackChanged() {
        // Once at most one back stack entry is left, show the first hidden fragment that still exists
        int backStackCount = fragmentManager.d.size() + (fragmentManager.h != null ? 1 : 0);
        // The count includes the pending entry h when it is non-null. Only one tag is reshown per
        // change, in insertion order. Stale tags whose fragment no longer exists stay in the set.
        if (backStackCount <= 1) {
            Iterator<String> it = FragmentHelper.hiddenTags.iterator();
            while (it.hasNext()) {
                String tag = it.next();
                Fragment fragment = fragmentManager.D(tag);
                if (fragment != null) {
                    androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                    transaction.l(fragment);
                    transaction.h(true, true);
                    // The tag is removed so a later change doesn't show the same fragment again.
                    it.remove();
                    break;
                }
            }
        }
    }
}
