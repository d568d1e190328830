/*
 * Wraps one fragment transaction. A factory stores a new launcher in the static instance, callers
 * change its public fields, and add() or replace() builds and commits the transaction from them.
 * All the factory and commit aliases lead to these same two paths. Settings live in the launcher
 * object, so a later factory call replaces instance but leaves alone a launcher a caller already
 * holds.
 */
package timer;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import ir.cybevik.taxi.R;

/**
 * Opens a screen (fragment) in an activity. of()/with()/create()/prepare() set up the shared
 * instance, which the callers then adjust (container, back stack, arguments) before they commit
 * it with launch()/add() or replace(). The tag is the fragment's simple class name, so a screen
 * can be found again by it.
 */
public final class FragmentLauncher {

    /**
     * Only the most recently made launcher; each factory call overwrites it.
     */
    public static FragmentLauncher instance;

    public final FragmentActivity activity;
    public final Fragment fragment;
    public final String tag;
    /**
     * By default the fragment goes into the penaltyView container with a back-stack entry named by
     * the tag. Change either before committing.
     */
    public int containerId = R.id.penaltyView;
    public boolean addToBackStack = true;
    public Bundle arguments;

    public FragmentLauncher(Activity activity, Fragment fragment) {
        // The cast throws ClassCastException when the activity is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        this.fragment = fragment;
        // Fragments of the same class get the same tag and the same back-stack name.
        this.tag = fragment.getClass().getSimpleName();
    }

    public static FragmentLauncher of(Activity activity, Fragment fragment) {
        instance = new FragmentLauncher(activity, fragment);
        return instance;
    }

    public static FragmentLauncher with(Activity activity, Fragment fragment) { return of(activity, fragment); }

    public static FragmentLauncher create(Activity activity, Fragment fragment) { return of(activity, fragment); }

    public static FragmentLauncher prepare(Activity activity, Fragment fragment) { return of(activity, fragment); }

    /**
     * Sets arguments on the fragment directly, apart from any launcher. It takes effect at once,
     * unlike the arguments field, which is applied only at commit.
     */
    public static void setArguments(Fragment fragment, Bundle arguments) {
        fragment.setArguments(arguments);
    }

    public static void applyArguments(Fragment fragment, Bundle arguments) { setArguments(fragment, arguments); }

    public void add() {
        commit(false);
    }

    public void launch() { add(); }

    public void show() { add(); }

    public void commit() { add(); }

    public void replace() {
        commit(true);
    }

    /** Nothing happens once the activity is finishing or destroyed. */
    private void commit(boolean replace) {
        // A finishing or destroyed activity cannot show the fragment, so the call is dropped
        // without any error.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.isDestroyed()) return;
        // Arguments are set only when the field is non-null. Otherwise any arguments already on
        // the fragment are kept.
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes the fragments currently in containerId before adding this one, while add
        // puts it on top of them.
        if (replace) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        // With a back-stack entry, Back reverses the whole transaction; without one, the change
        // stays.
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // Like FragmentHelper: commit() once resumed, else allowing state loss.
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            transaction.commit();
        } else {
            // Once the state may already be saved, a plain commit() would throw. The state-loss
            // commit avoids that, but the change can be lost if the activity is later restored.
            transaction.commitAllowingStateLoss();
        }
    }
}
