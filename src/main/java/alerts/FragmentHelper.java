package alerts;

import app.checks.NullChecks;

import android.os.Build;
import android.util.Log;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.o0_2;
import androidx.lifecycle.Lifecycle;

import java.util.LinkedHashSet;

public final class FragmentHelper {

    public final FragmentActivity activity;

    /**
     * These are static, so they are shared across every helper and activity in the process.
     */
    public static final LinkedHashSet<String> hiddenTags = new LinkedHashSet<>();
    public static final LinkedHashSet<o0_2> hiddenFragmentManagers = new LinkedHashSet<>();

    public Fragment fragment;

    public String tag;

    public FragmentHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
        // The simple class name is the tag, so two fragments of the same class share one tag.
        this.tag = fragment.getClass().getSimpleName();
    }

    /**
     * Does nothing while the activity is finishing or destroyed, or when the manager flag K is
     * set. When hideText is true and a visible fragment with this tag already exists, it skips the
     * show.
     */
    public void show(boolean hideText) {
        if (fragment == null || tag == null) return;
        if (activity.isFinishing() || activity.isDestroyed()) return;

        FragmentManager fragmentManager = activity.c();
        NullChecks.checkNotNullValue("getSupportFragmentManager(...)", fragmentManager);
        if (fragmentManager.K) return;

        if (hideText) {
            Fragment existingFragment = fragmentManager.D(tag);
            if (existingFragment != null && existingFragment.isVisible()) {
                return;
            }
        }

        androidx.fragment.app.BackStackRecord fragmentTransaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        fragmentTransaction.b = 0;
        fragmentTransaction.c = 0;
        fragmentTransaction.d = 0;
        fragmentTransaction.e = 0;

        // Adds the transaction to the back stack under the tag, so the listener can count it.
        fragmentTransaction.b(tag);

        if (hideText) {
            fragmentTransaction.d(R.id.penaltyView, fragment, tag);
        } else {
            fragmentTransaction.c(R.id.penaltyView, fragment, tag, 1);
        }

        // Uses g() only once the lifecycle reaches RESUMED; otherwise it falls back to h(true,
        // true).
        if (activity.d.d.compareTo(Lifecycle.State.RESUMED) >= 0) {
            fragmentTransaction.g();
        } else {
            fragmentTransaction.h(true, true);
        }

        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 23) {
            // The 8192 flag is applied only on API 23 and later, where setSystemUiVisibility
            // accepts it.
            window.getDecorView().setSystemUiVisibility(8192);
        }
    }

    public void hide() {
        if (fragment == null || tag == null) return;
        if (activity.isFinishing() || activity.isDestroyed()) return;

        FragmentManager fragmentManager = activity.c();
        NullChecks.checkNotNullValue("getSupportFragmentManager(...)", fragmentManager);
        if (fragmentManager.K) return;
        if (fragment.isHidden()) return;

        androidx.fragment.app.BackStackRecord fragmentTransaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        fragmentTransaction.j(fragment);
        fragmentTransaction.h(true, true);

        // Recording the tag lets BackStackListener show this fragment again later.
        hiddenTags.add(tag);

        // Register one back stack listener per fragment manager so hidden fragments can be shown again
        o0_2 activityFragmentManager = activity.c();
        NullChecks.checkNotNullValue("getSupportFragmentManager(...)", activityFragmentManager);

        if (!hiddenFragmentManagers.contains(activityFragmentManager)) {
            // The listener is not registered when O() or K is set. The manager is then not
            // recorded, so a later hide retries.
            if (!activityFragmentManager.O() && !activityFragmentManager.K) {
                BackStackListener listener = new BackStackListener(activityFragmentManager);
                activityFragmentManager.o.add(listener);
                hiddenFragmentManagers.add(activityFragmentManager);
            }
        }

        Log.d("FragmentHelper", "Fragment hidden: " + tag);
    }
}
