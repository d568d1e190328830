/*
 * Kotlin receiver-style wrappers over ViewUtils; applyFont and applyTypeface are identical, and
 * applyRootStyle delegates to prepareRoot.
 */
package app.ui.view

import android.graphics.Typeface
import android.view.View

/** Sets the typeface on this text view, or on every text view of this view tree. */
fun View.applyFont(typeface: Typeface) = ViewUtils.applyTypeface(this, typeface)

fun View.applyTypeface(typeface: Typeface) = ViewUtils.applyTypeface(this, typeface)

/** Gives this freshly inflated view tree the app's regular font. */
fun View.applyRootStyle() = ViewUtils.prepareRoot(this)
