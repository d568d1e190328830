/*
 * Supplies one of the creation arguments of CategoryProductsFragment on each call: mode 0 returns
 * the int "categoryId" and any other mode returns the "categoryName" string.
 */
package app.fragment;

import kotlin.jvm.functions.Function0;

public final class CategoryArgumentGetter implements Function0 {
    public final CategoryProductsFragment fragment;
    public final int mode;

    public CategoryArgumentGetter(CategoryProductsFragment categoryProductsFragment, int mode) {
        this.mode = mode;
        this.fragment = categoryProductsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        CategoryProductsFragment categoryProductsFragment = this.fragment;
        switch (mode) {
            case 0:
                // requireArguments throws IllegalStateException if the fragment has no arguments.
                // Bundle.getInt returns 0 when the key is absent.
                return Integer.valueOf(categoryProductsFragment.requireArguments().getInt("categoryId"));
            default:
                String string = categoryProductsFragment.requireArguments().getString("categoryName");
                if (string != null) {
                    return string;
                }
                // A missing or null name becomes "" so callers never receive null.
                return "";
        }
    }
}
