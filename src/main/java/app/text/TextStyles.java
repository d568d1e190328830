/*
 * Static helpers that build span-styled label text; the class cannot be instantiated.
 */
package app.text;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

/** Styled text pieces for labels. */
public final class TextStyles {

    private TextStyles() {
    }

    /** A builder holding text in bold, to which plain text can be appended. */
    public static SpannableStringBuilder bold(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The span runs from 0 to the current end and is exclusive at both edges, so appended text
        // stays plain.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
