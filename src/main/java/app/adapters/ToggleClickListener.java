package app.adapters;

import android.view.View;

import bindings.DetailItemBinding;
import app.floatwindow.ActionHandler;

/**
 * Mode 0 shows flipper child 2 and reports true; any other mode returns to child 0 and reports
 * false. secondaryListener must be an ActionHandler or the cast fails.
 */
public final class ToggleClickListener implements View.OnClickListener {

    public final int mode;
    public final DetailItemBinding binding;
    public final TripAdapter2 callback;

    public ToggleClickListener(DetailItemBinding binding, TripAdapter2 callback, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                binding.toggleFlipper.setDisplayedChild(2);
                ((ActionHandler) callback.secondaryListener).invoke(true);
            }
            default -> {
                binding.toggleFlipper.setDisplayedChild(0);
                ((ActionHandler) callback.secondaryListener).invoke(false);
            }
        }
    }
}
