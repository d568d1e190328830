package app.floatwindow;

import androidx.recyclerview.widget.I_2;

/**
 * Kept as its own type so it can be set as the list's item animator.
 */
public final class ItemAnimatorImpl extends I_2 {}
