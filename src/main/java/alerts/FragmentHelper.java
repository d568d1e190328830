/*
 * Shows and hides one fragment inside the R.id.penaltyView container for an activity; setFragment
 * must run first, and show and hide return early until it has. show adds or replaces the fragment
 * as a back stack entry named by its tag. hide hides it, records the tag in the static hiddenTags
 * set, and attaches one BackStackListener per fragment manager so the fragment can be shown again
 * later. That listener and its record are removed when the activity is destroyed.
 */
package alerts;

import app.checks.NullChecks;

import android.os.Build;
import android.util.Log;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashSet;

import ir.cybevik.taxi.R;

public final class FragmentHelper {

    public final FragmentActivity activity;

    /**
     * Static, so shared by every helper and activity and read by BackStackListener; a tag is
     * stored once, and insertion order decides which is restored first.
     */
    public static final LinkedHashSet<String> hiddenTags = new LinkedHashSet<>();
    /**
     * Fragment managers that already carry a BackStackListener, so hide attaches at most one to
     * each.
     */
    public static final LinkedHashSet<FragmentManager> hiddenFragmentManagers = new LinkedHashSet<>();

    public Fragment fragment;

    public String tag;

    public FragmentHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
        // Fragments of the same class get the same tag, so findFragmentByTag and the back stack
        // name cannot tell them apart.
        this.tag = fragment.getClass().getSimpleName();
    }

    /**
     * Does nothing while the activity is finishing or destroyed, or when the fragment manager is
     * destroyed. When hideText is true and a visible fragment with this tag already exists, it skips the
     * show.
     */
    public void show(boolean hideText) {
        if (fragment == null || tag == null) return;
        if (activity.isFinishing() || activity.isDestroyed()) return;

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        NullChecks.checkNotNullValue("getSupportFragmentManager(...)", fragmentManager);
        if (fragmentManager.isDestroyed()) return;

        if (hideText) {
            Fragment existingFragment = fragmentManager.findFragmentByTag(tag);
            if (existingFragment != null && existingFragment.isVisible()) {
                return;
            }
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(0, 0, 0, 0);

        // Naming the entry by tag lets back undo the add or replace.
        fragmentTransaction.addToBackStack(tag);

        if (hideText) {
            // Replace first removes whatever fragments the container holds; add stacks this one on
            // top of them.
            fragmentTransaction.replace(R.id.penaltyView, fragment, tag);
        } else {
            fragmentTransaction.add(R.id.penaltyView, fragment, tag);
        }

        // Uses commit() only once the lifecycle reaches RESUMED; otherwise it commits allowing
        // state loss.
        if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            fragmentTransaction.commit();
        } else {
            fragmentTransaction.commitAllowingStateLoss();
        }

        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 23) {
            window.getDecorView().setSystemUiVisibility(8192);
        }
    }

    public void hide() {
        if (fragment == null || tag == null) return;
        if (activity.isFinishing() || activity.isDestroyed()) return;

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        NullChecks.checkNotNullValue("getSupportFragmentManager(...)", fragmentManager);
        if (fragmentManager.isDestroyed()) return;
        // An already hidden fragment leaves hiddenTags and the listener setup untouched.
        if (fragment.isHidden()) return;

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(fragment);
        fragmentTransaction.commitAllowingStateLoss();

        hiddenTags.add(tag);

        // Register one back stack listener per fragment manager so hidden fragments can be shown again
        FragmentManager activityFragmentManager = activity.getSupportFragmentManager();
        NullChecks.checkNotNullValue("getSupportFragmentManager(...)", activityFragmentManager);

        if (!hiddenFragmentManagers.contains(activityFragmentManager)) {
            // The listener is not registered when the state is saved or the manager is destroyed. The manager is then not
            // recorded, so a later hide retries.
            if (!activityFragmentManager.isStateSaved() && !activityFragmentManager.isDestroyed()) {
                BackStackListener listener = new BackStackListener(activityFragmentManager);
                activityFragmentManager.addOnBackStackChangedListener(listener);
                hiddenFragmentManagers.add(activityFragmentManager);
                // Removes the listener and the manager's record on ON_DESTROY, so the static set
                // does not keep a destroyed manager, then unregisters itself.
                activity.getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            activityFragmentManager.removeOnBackStackChangedListener(listener);
                            hiddenFragmentManagers.remove(activityFragmentManager);
                            source.getLifecycle().removeObserver(this);
                        }
                    }
                });
            }
        }

        Log.d("FragmentHelper", "Fragment hidden: " + tag);
    }
}
