/*
 * Picks one of three orders from the kind given at construction and casts both arguments to that
 * order's model, so a sorted list must hold only that kind's type.
 */
package comparators;

import java.util.Comparator;

import app.club.model.BannerItem;
import app.club.model.CategoryItem;
import app.club.model.ProductItem;

/**
 * The club lists' sort orders, chosen by kind: 11 and 14 put featured products first, 12 orders
 * banners and 13 categories by their sortOrder. Ties are left to the wrapping
 * com.google.android.material.button.c_2.
 */
public final class AxisComparator implements Comparator<Object> {

    public final int kind;

    public AxisComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 12:
                return Integer.compare(((BannerItem) a).sortOrder, ((BannerItem) b).sortOrder);
            case 13:
                return Integer.compare(((CategoryItem) a).sortOrder, ((CategoryItem) b).sortOrder);
            default:
                // The arguments are swapped to sort in descending order. With a.isFeatured 1 and
                // b.isFeatured 0, Integer.compare(0, 1) is -1, so a comes first. Any kind besides
                // 12 and 13 lands here.
                return Integer.compare(((ProductItem) b).isFeatured, ((ProductItem) a).isFeatured);
        }
    }
}
