package app.sheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Dialog fragment that builds a cancelable bottom sheet dialog styled by the theme.
 */
public class ThemedDialogFragment extends AppCompatDialogFragment {

    public ThemedDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        Context c = getContext();
        int t = getTheme();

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
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // Called before content is set, since window features cannot be requested after that.
        // The dialog's own constructor adds the hide-to-cancel callback and reads edge-to-edge
        // from the theme.
        dialog.supportRequestWindowFeature(1);

        return dialog;
    }

    public final void updateDialogState() {

        Dialog d = getDialog();

        if (d instanceof BottomSheetDialog) {

            BottomSheetDialog dialog = (BottomSheetDialog) d;

            // getBehavior() creates the behavior when there is none yet.
            // Read and not used; dismissal below runs in either case.
            boolean cancelable = dialog.getBehavior().isHideable();
        }

        dismissAllowingStateLoss();
    }
}
