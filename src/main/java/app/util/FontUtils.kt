/*
 * Gives Java callers a static getter for the typeface held in MyApplication.iranSansTF, which it
 * reads again on every call.
 */
package app.util

import android.graphics.Typeface
import ir.cybevik.taxi.app.MyApplication

/** The app's regular font (IRANSans), as the dropdowns of the vehicle form ask for it. */
object FontUtils {
    @JvmStatic
    fun getTypeface(): Typeface = MyApplication.iranSansTF
}
