/*
 * Click listener that sends a back press to the host fragment's activity; kind only picks which
 * fragment type the host is cast to.
 */
package app.nearby;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.ShimmerListFragment;

public final class BackPressClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment host;

    public BackPressClickListener(Fragment l, int i) {
        this.kind = i;
        this.host = l;
    }

    @Override
    public final void onClick(View view) {
        // Every branch does the same back press. A host that does not match its kind fails the
        // cast with ClassCastException, and requireActivity throws if the fragment is not
        // attached.
        switch (this.kind) {
            case 0:
                ((ServicesFragment) this.host).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                ((ServiceCategoryFragment) this.host).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                ((ShimmerListFragment) this.host).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
