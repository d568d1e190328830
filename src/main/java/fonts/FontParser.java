package fonts;

import android.app.Activity;

import app.ui.view.ViewUtils;

/** The app's font on an activity's views, including the sheets added to it since it was created. */
public final class FontParser {

    private FontParser() {
    }

    public static void applyTo(Activity activity) {
        ViewUtils.prepareRoot(activity.findViewById(android.R.id.content));
    }
}
