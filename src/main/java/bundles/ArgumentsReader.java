/*
 * Reads the Parcelable models that screens receive in their argument Bundles, with one getter per
 * key, and cannot be instantiated. Each getter passes Parcelable.class, so any Parcelable under
 * the key comes back, and the caller casts it. A missing key gives null.
 */
package bundles;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleCompat;

import java.util.ArrayList;

/** The models the screens are given in their arguments, read with the typed getters. */
public final class ArgumentsReader {

    private ArgumentsReader() {
    }

    /** The product of ProductDetailFragment ("product"). */
    public static Object read(Bundle args) {
        return BundleCompat.getParcelable(args, "product", Parcelable.class);
    }

    /** The reward plans of ServiceListFragment ("rewards"). */
    public static ArrayList getRewardList(Bundle args) {
        return BundleCompat.getParcelableArrayList(args, "rewards", Parcelable.class);
    }

    /** The help category of ShimmerListFragment ("model"). */
    public static Object getSupportCategory(Bundle args) {
        // Uses the same "model" key as getSupportContent, so both return the same object for a
        // given Bundle.
        return BundleCompat.getParcelable(args, "model", Parcelable.class);
    }

    /** The help article of ContentDetailFragment ("model"). */
    public static Object getSupportContent(Bundle args) {
        return BundleCompat.getParcelable(args, "model", Parcelable.class);
    }
}
