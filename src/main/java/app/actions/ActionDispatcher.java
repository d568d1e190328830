/*
 * Runnable that casts target to OrderFragment, closes that fragment through its activity's back
 * dispatcher, and then reloads the NearbyViewModel scoped to that activity. kind is stored but run
 * does not branch on it.
 */
package app.actions;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.order.OrderFragment;
import app.settings.NearbyViewModel;

/**
 * A dialog button's action. Kind 22, "open service management" in the order form's success
 * dialog (DispatchingFunction1 22): closes the order form and loads the driver's current
 * services, which MainActivity then shows (one service opens its details, several the list).
 */
public final class ActionDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        OrderFragment fragment = (OrderFragment) target;
        // requireActivity throws IllegalStateException if the fragment is no longer attached; the
        // cast throws if target is not an OrderFragment.
        FragmentActivity activity = fragment.requireActivity();
        // The back press runs first so the form closes before the reload. The ViewModelProvider is
        // built on the activity, so it returns the NearbyViewModel instance the activity's other
        // screens share.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ((NearbyViewModel) new ViewModelProvider(activity).get(NearbyViewModel.class)).reload();
    }
}
