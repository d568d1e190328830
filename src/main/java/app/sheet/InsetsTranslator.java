/*
 * Moves the target view vertically while a running animation matches: apply sets its translationY
 * from GoogleMapFragment.lerp of that animation's b() value, translation and 0.
 */
package app.sheet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.Y_2;
import androidx.core.view.q0_2;

import java.util.Iterator;
import java.util.List;

import animation.GoogleMapFragment;

public final class InsetsTranslator {

    public Object owner;
    public int type;
    public Object target;
    public int translation;
    public Object extra;

    public final void apply(@NonNull q0_2 compat, @NonNull List runningAnimations) {

        Iterator it = runningAnimations.iterator();

        while (it.hasNext()) {

            Y_2 anim = (Y_2) it.next();

            int types = anim.a.c();

            // Only the animation carrying the IME type bit moves the target
            if ((types & 8) != 0) {

                int translateAmount =
                        translation;

                float v =
                        GoogleMapFragment.lerp(
                                anim.a.b(),
                                translateAmount,
                                0);

                ((View) target)
                        .setTranslationY(v);

                // Stops at the first matching animation, so any later match in the list is
                // ignored; with no match the view is left where it was.
                return;
            }
        }
    }
}
