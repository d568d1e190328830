/*
 * Builds a RippleDrawable colored from a theme attribute and masked by a white oval inset by
 * rippleRadius on each side; create only forwards to createRipple.
 */
package ui.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.core.app.ActivityCompat;

import com.google.android.material.resources.MaterialAttributes;

/** Creates circular RippleDrawables colored from the theme. */
public abstract class RippleDrawableFactory {
  public static Drawable create(Context context, int rippleRadius) {
    return createRipple(context, rippleRadius);
  }

  @DoNotInline
  private static Drawable createRipple(@NonNull Context context, @Px int rippleRadius) {
    GradientDrawable rippleMask = new GradientDrawable();

    rippleMask.setColor(Color.WHITE);
    rippleMask.setShape(GradientDrawable.OVAL);

    // The inset shrinks the oval by rippleRadius per side, so on 48 by 48 bounds with radius 12
    // the ripple fills a 24 px circle.
    Drawable mask = new InsetDrawable(rippleMask, rippleRadius, rippleRadius, rippleRadius, rippleRadius);
    ColorStateList disabledColor = ColorStateList.valueOf(Color.TRANSPARENT);
    TypedValue value = MaterialAttributes.resolve(context, 2130903299);
    ColorStateList rippleColor;
    if (value != null) {
      int resourceId = value.resourceId;
      // A nonzero resourceId means the attribute refers to a color resource, which is loaded as a
      // state list. Otherwise data holds a single packed color.
      if (resourceId != 0) {
        rippleColor = ActivityCompat.getColorStateList(context, resourceId);
      } else {
        rippleColor = ColorStateList.valueOf(value.data);
      }
    } else {
      rippleColor = null;
    }
    // Fall back to transparent when the theme gives no color.
    return new RippleDrawable(rippleColor != null ? rippleColor : disabledColor, null, mask);
  }
}
