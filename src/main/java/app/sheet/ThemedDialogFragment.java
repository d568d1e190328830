package app.sheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.H_2;

/**
 * Dialog fragment that builds a cancelable bottom sheet dialog styled by the theme.
 */
public class ThemedDialogFragment extends H_2 {

    public ThemedDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog g(@Nullable Bundle bundle) {
        Context c = getContext();
        int t = this.f;

        // A zero theme id means none was set; the theme attribute is used, or a fixed style if it
        // does not resolve.
        if (t == 0) {
            TypedValue s = new TypedValue();
            boolean r = c.getTheme().resolveAttribute(2130903165, s, true);
            if (r) {
                t = s.resourceId;
            } else {
                t = 2131886655;
            }
        }

        BottomSheetDialog dialog = new BottomSheetDialog(c, t);
        dialog.cancelable = true;
        dialog.canceledOnTouchOutside = true;
        dialog.sheetCallback = new NamedTask(dialog);

        // Called before content is set, since window features cannot be requested after that.
        dialog.c().g(1);

        // Edge-to-edge is off unless the theme attribute says otherwise.
        dialog.edgeToEdgeEnabled = dialog.getContext().getTheme()
                .obtainStyledAttributes(new int[]{2130903472})
                .getBoolean(0, false);

        return dialog;
    }

    public final void updateDialogState() {

        Dialog d = this.l;

        if (d instanceof BottomSheetDialog) {

            BottomSheetDialog dialog = (BottomSheetDialog) d;

            if (dialog.behavior == null) {
                dialog.ensureBehavior();
            }

            // Read and not used; dismissal below runs in either case.
            boolean cancelable = dialog.behavior.I;
        }

        f(true, false);
    }
}
