/*
 * Sends the map screen back to its "home" overlay when the back key is released on the view this
 * listener is attached to.
 */
package app.ui.map;

import android.view.KeyEvent;
import android.view.View;

import ir.cybevik.taxi.fragment.map.OverlaySwitcher;

public final class BackKeyListener implements View.OnKeyListener {
    public final LocationFragment fragment;

    public BackKeyListener(LocationFragment locationFragment) {
        this.fragment = locationFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View v, int i, KeyEvent event) {
        // Back key released: return to the home overlay
        if (i == 4 && event.getAction() == 1) {
            OverlaySwitcher overlaySwitcher = this.fragment.switcher;
            if (overlaySwitcher != null) {
                overlaySwitcher.switchOverlay("home");
            }
            // A released back key is consumed even when switcher is null, so no other handler sees
            // it. The key-down and every other key return false and pass through.
            return true;
        }
        return false;
    }
}
