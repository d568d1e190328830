/*
 * Supplies one of the creation arguments of SellersFragment: mode 0 returns the int "productId"
 * (Bundle.getInt gives 0 when it is absent) and any other mode returns "productTitle".
 * requireArguments throws if the fragment has no arguments.
 */
package app.fragment;

import kotlin.jvm.functions.Function0;

public final class ProductArgumentGetter implements Function0 {
    public final SellersFragment fragment;
    public final int mode;

    public ProductArgumentGetter(SellersFragment sellersFragment, int mode) {
        this.mode = mode;
        this.fragment = sellersFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        SellersFragment sellersFragment = this.fragment;
        switch (mode) {
            case 0:
                return Integer.valueOf(sellersFragment.requireArguments().getInt("productId"));
            default:
                String string = sellersFragment.requireArguments().getString("productTitle");
                if (string != null) {
                    return string;
                }
                // A missing or null title becomes "". The product-banner path in
                // BannerClickHandler stores "" itself.
                return "";
        }
    }
}
