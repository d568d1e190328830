package ui.ripple;

import android.graphics.drawable.Drawable;

import drawable.StatefulDrawable;

/**
 * Constant state holding the wrapped drawable and whether it was mutated.
 */
public final class DrawableState extends Drawable.ConstantState {

  public StatefulDrawable drawable;
  public boolean mutated;

  /**
   * Creates a copy of the given state with a new instance of its wrapped drawable.
   *
   * @param orig the state to copy
   */
  public DrawableState(final DrawableState orig) {
    // The copy gets its own drawable built from the wrapped drawable's state, so orig.drawable
    // must not be null.
    drawable = (StatefulDrawable) orig.drawable.state
      .newDrawable();
    mutated = orig.mutated;
  }

  @Override
  public final Drawable newDrawable() {
    return new ItemAdapter(new DrawableState(this));
  }

  @Override
  public final int getChangingConfigurations() {
    // No configuration change is reported as needing a new state.
    return 0;
  }

  public DrawableState() {}

}
