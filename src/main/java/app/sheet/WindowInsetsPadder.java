/*
 * Adjusts a sheet view's top padding and the window's light flag as the sheet moves. The
 * constructor resolves the sheet's background color from the fill of the behavior's shape
 * drawable, else C_2.c(view), else a color state list from the view's background drawable, and
 * keeps g_2.g of it, or null when no color is found. setWindow records the window and its starting
 * flag read through z(). Drag start, drag end and settle all run updatePadding, which compares the
 * view's top with insets.d().
 */
package app.sheet;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.C_2;
import androidx.core.view.K_2;
import androidx.core.view.q0_2;
import androidx.core.view.r0_2;
import androidx.core.view.s0_2;
import androidx.core.view.s_2;
import androidx.core.view.t0_2;
import androidx.core.view.v0_2;
import androidx.core.view.w0_2;

import app.di.ShapeBackgroundDrawable;

import graphics.FontParser;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.color.g_2;

import java.util.WeakHashMap;

public final class WindowInsetsPadder
        extends CardPaymentFragment {

    public final q0_2 insets;
    /**
     * null when no background color was resolved; updatePadding then uses initialLightStatusBar
     * instead.
     */
    public final Boolean lightBackground;
    public Window window;
    /**
     * Read from the window in setWindow and reapplied once the sheet's top is back at or below
     * insets.d().
     */
    public boolean initialLightStatusBar;

    public WindowInsetsPadder(
            @NonNull View view,
            @NonNull q0_2 sheetState) {

        insets = sheetState;

        ShapeBackgroundDrawable bsb =
                BottomSheetBehavior.w(view).i;

        ColorStateList bg;

        if (bsb != null) {
            bg = bsb.state.fillColor;
        } else {
            WeakHashMap weakHashMap =
                    K_2.a;

            bg = C_2.c(view);
        }

        Integer k;
        if (bg != null) {
            k = bg.getDefaultColor();
        } else {

            Drawable drawable =
                    view.getBackground();

            Drawable drawable1 =
                    drawable;

            ColorStateList colorStateList =
                    FontParser.colorStateListOf(drawable1);

            // A background drawable without a color state list leaves the color unresolved.
            if (colorStateList != null) {
                k = colorStateList.getDefaultColor();
            } else {
                k = null;
            }
        }

        lightBackground = k != null ? g_2.g(k) : null;
    }

    @Override
    public void onSheetDragStart(@NonNull View view) {
        updatePadding(view);
    }

    @Override
    public void onSheetDragEnd(@NonNull View view) {
        updatePadding(view);
    }

    @Override
    public void onSheetSettled(@NonNull View view, int state) {
        updatePadding(view);
    }

    public final void updatePadding(View view) {

        // While the top is above insets.d() the top padding fills the gap: d() of 80 and a top of
        // 30 give a padding of 50, shrinking as the top nears 80.
        if (view.getTop() < insets.d()) {

            Window w = window;

            // Before setWindow supplies a window, only the padding changes.
            if (w != null) {

                Boolean lightStatus = lightBackground;

                boolean value = lightStatus == null ? initialLightStatusBar : lightStatus.booleanValue();

                View decorView = w.getDecorView();
                s_2 decorController = new s_2(decorView);
                int sdk = Build.VERSION.SDK_INT;
                // The controller implementation depends on the platform level
                (sdk >= 35 ? new w0_2(w, decorController)
                        : sdk >= 30 ? new v0_2(w, decorController)
                        : sdk >= 26 ? new t0_2(w, decorController)
                        : sdk >= 23 ? new s0_2(w, decorController) : new r0_2(w, decorController)).P(value);
            }

            // Left, right and bottom padding are kept as they are.
            view.setPadding(
                    view.getPaddingLeft(),
                    (insets.d() - view.getTop()),
                    view.getPaddingRight(),
                    view.getPaddingBottom());

        } else if (view.getTop() != 0) {

            // Reached when the top is at or below insets.d() and not 0: the starting flag is
            // restored and the top padding removed, so a top of exactly 0 with d() of 0 or less
            // changes nothing.
            Window window = this.window;

            if (window != null) {
                View decorView = window.getDecorView();
                s_2 decorController = new s_2(decorView);
                int sdk = Build.VERSION.SDK_INT;
                (sdk >= 35 ? new w0_2(window, decorController)
                        : sdk >= 30 ? new v0_2(window, decorController)
                        : sdk >= 26 ? new t0_2(window, decorController)
                        : sdk >= 23 ? new s0_2(window, decorController) : new r0_2(window, decorController)).P(initialLightStatusBar);
            }

            view.setPadding(
                    view.getPaddingLeft(),
                    0,
                    view.getPaddingRight(),
                    view.getPaddingBottom());
        }
    }

    public final void setWindow(Window window) {
        // Passing the same window again does nothing, so the flag is read once per window; null
        // clears the window but keeps the last flag.
        if (this.window != window) {
            this.window = window;
            if (window != null) {
                View v = window.getDecorView();
                s_2 decorController = new s_2(v);
                int sdk = Build.VERSION.SDK_INT;
                // The controller class is picked by SDK level, with cut-offs at 35, 30, 26 and 23,
                // and z() is read from it.
                initialLightStatusBar = (sdk >= 35 ? new w0_2(window, decorController)
                        : sdk >= 30 ? new v0_2(window, decorController)
                        : sdk >= 26 ? new t0_2(window, decorController)
                        : sdk >= 23 ? new s0_2(window, decorController) : new r0_2(window, decorController)).z();
            }
        }
    }
}
