/*
 * Runs a single action the first time its lifecycle owner reaches the started state, then stops
 * observing. Kind 0 shows MainActivity's welcome sheet, and any other kind makes MapHostFragment
 * ensure its map is loaded, with target cast to that type. All other lifecycle events just defer
 * to the interface's default.
 */
package app.callback;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import ir.cybevik.taxi.activity.MainActivity;

import app.ui.map.MapHostFragment;

import app.checks.NullChecks;

public final class LifecycleActionObserver implements DefaultLifecycleObserver {
    public final int kind;
    public final Object target;

    public LifecycleActionObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Events other than start need no action, so each of these overrides only forwards to the
     * interface's empty default method.
     */
    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        int i = this.kind;
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        int i = this.kind;
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        int i = this.kind;
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        int i = this.kind;
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
    }

    // One-shot observer: it detaches itself on the first start and then runs its action.
    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        int i = this.kind;
        Object obj = this.target;
        // A null owner fails here, before the observer is removed or the target is cast.
        NullChecks.checkParameterNotNull("owner", lifecycleOwner);
        switch (i) {
            case 0:
                {
                    // Removal comes before the action, so a later restart of the owner never runs
                    // it again, even when the action itself throws.
                    lifecycleOwner.getLifecycle().removeObserver(this);
                    MainActivity mainActivity = (MainActivity) obj;
                    int marker = MainActivity.CLASS_MARKER;
                    mainActivity.showWelcomeSheet();
                    return;
                }
            default:
                // Any kind other than 0 requires target to be a MapHostFragment.
                lifecycleOwner.getLifecycle().removeObserver(this);
                ((MapHostFragment) obj).ensureMapLoaded();
                return;
        }
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        int i = this.kind;
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }
}
