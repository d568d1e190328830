package text

import androidx.core.text.BidiFormatter

/** This text wrapped so that its direction holds beside text of the other direction. */
fun String.wrapBiDi(): String = BidiFormatter.getInstance().unicodeWrap(this)
