/*
 * Uses DefaultItemAnimator unchanged and adds no behaviour of its own.
 */
package app.floatwindow;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class ItemAnimatorImpl extends DefaultItemAnimator {}
