/*
 * Static helpers for ripple colors. One replaces a null color list with transparent and warns
 * about transparent defaults, and the other checks state sets for enabled and active states.
 */
package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;

import io.sentry.android.core.SentryLogcatAdapter;

/**
 * Helper methods for RippleDrawable color and alpha handling.
 */
public abstract class RippleColorUtils {

  public static final int[] ENABLED_PRESSED_STATES = new int[]{android.R.attr.state_enabled,
    android.R.attr.state_pressed};

  public static final String TAG = RippleColorUtils.class.getSimpleName();

  public static ColorStateList sanitize(ColorStateList color) {
    if (color != null) {
      // The warning applies only on API 22 to 27, when the default color is fully transparent but
      // the enabled and pressed color is not. The list is returned unchanged either way.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
        && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
        && Color.alpha(color.getDefaultColor()) == 0
        && Color.alpha(color.getColorForState(ENABLED_PRESSED_STATES, 0)) != 0) {
        SentryLogcatAdapter.w(TAG,
          "Use a non-transparent color for the default color as it will be used to finish"
            + " ripple animations.");
      }
      return color;
    }
    return ColorStateList.valueOf(Color.TRANSPARENT);
  }

  /**
   * Returns whether a set of state specs is enabled and includes one of the given active states.
   */
  public static boolean isEnabledAndActive(int[] stateSet) {
    // For example, {state_enabled, state_pressed} gives true, while {state_pressed} or
    // {state_enabled} alone gives false; other states are skipped.
    boolean hasEnabledState = false;
    boolean hasActiveState = false;
    for (int state : stateSet) {
      if (state == android.R.attr.state_enabled) {
        hasEnabledState = true;
      } else if (state == android.R.attr.state_focused
        || state == android.R.attr.state_pressed
        || state == android.R.attr.state_hovered) {
        hasActiveState = true;
      }
    }

    return hasEnabledState && hasActiveState;
  }
}
