/*
 * Static view helpers, most reached under several alias names that all call one implementation.
 * Fonts walk a view tree recursively; sheet helpers are new FragmentHelper objects, one per call,
 * optionally bound to a fragment found by tag; dialog closing walks the manager's fragment list.
 */
package app.ui.view;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import alerts.FragmentHelper;
import ir.cybevik.taxi.app.MyApplication;

/**
 * The view helpers the screens call under several names: fonts on view trees, the sheet helper
 * of an activity, and closing open dialogs.
 */
public final class ViewUtils {

    /** Sets the typeface on a text view, or on every text view of a view tree. */
    public static void applyTypeface(View view, Typeface typeface) {
        // Depth-first: a group passes the font to each child and is not itself styled; a TextView,
        // which includes buttons and edit texts, gets the font; any other view is left alone.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                applyTypeface(group.getChildAt(index), typeface);
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
    }

    /**
     * Alias of applyTypeface, like the three below.
     */
    public static void setFont(View view, Typeface typeface) { applyTypeface(view, typeface); }

    public static void setTypeface(View view, Typeface typeface) { applyTypeface(view, typeface); }

    public static void applyFont(View view, Typeface typeface) { applyTypeface(view, typeface); }

    public static void setLabel(View view, Typeface typeface) { applyTypeface(view, typeface); }

    /** Gives a freshly inflated view tree the app's regular font; titles get the medium one after. */
    public static void prepareRoot(View root) {
        // Because later calls overwrite earlier ones, a screen that wants another font applies it
        // after this, not before.
        applyTypeface(root, MyApplication.iranSansTF);
    }

    /**
     * Alias of prepareRoot, like the others down to applyEdgeToEdge.
     */
    public static void prepareRootView(View root) { prepareRoot(root); }

    public static void setupRootView(View root) { prepareRoot(root); }

    public static void setupView(View root) { prepareRoot(root); }

    public static void applyStyle(View root) { prepareRoot(root); }

    public static void applyLayoutStyle(View root) { prepareRoot(root); }

    public static void applyInsets(View root) { prepareRoot(root); }

    public static void applyEdgeToEdge(View root) { prepareRoot(root); }

    /** A new helper that shows fragments in the activity's sheet container. */
    public static FragmentHelper bottomSheetBuilder(FragmentActivity activity) {
        // Each call creates a fresh helper; none is cached or shared.
        return new FragmentHelper(activity);
    }

    public static FragmentHelper forActivity(FragmentActivity activity) { return bottomSheetBuilder(activity); }

    public static FragmentHelper getHelper(FragmentActivity activity) { return bottomSheetBuilder(activity); }

    public static FragmentHelper getFragmentHelper(FragmentActivity activity) { return bottomSheetBuilder(activity); }

    public static FragmentHelper createFragmentHelper(FragmentActivity activity) { return bottomSheetBuilder(activity); }

    /** A helper bound to the fragment already added under this tag, or null when there is none. */
    public static FragmentHelper findBottomSheet(FragmentActivity activity, String tag) {
        // Only the activity's own support fragment manager is searched, not child managers; an
        // unknown tag returns null and no helper is made.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            return null;
        }
        FragmentHelper helper = new FragmentHelper(activity);
        helper.setFragment(fragment);
        helper.tag = tag;
        return helper;
    }

    public static FragmentHelper findFragmentHelper(FragmentActivity activity, String tag) { return findBottomSheet(activity, tag); }

    /** Closes every dialog fragment the manager holds, allowing state loss (called on pause). */
    public static void dismissDialogs(FragmentManager fragmentManager) {
        // getFragments lists only this manager's direct fragments, so dialogs in child managers
        // stay open; dismissAllowingStateLoss avoids the exception a normal dismiss throws once
        // state is saved.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    public static void removeFragmentState(FragmentManager fragmentManager) { dismissDialogs(fragmentManager); }
}
