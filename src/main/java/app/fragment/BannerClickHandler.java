/*
 * Turns a tap on a home-screen item into navigation, and the mode chosen at construction says what
 * the argument is: 0 a category, 1 a product, any other value a banner. Each branch casts and
 * null-checks the argument, asks ViewUtils for the activity's FragmentHelper, builds a fragment
 * with a bundle of arguments, passes it to setFragment and calls show(false). Banners branch again
 * on their target type: "external" opens the link in a browser intent, "product" opens the seller
 * list and "shop" opens a category list with id 0. Every path returns Unit, as a Kotlin Function1
 * must.
 */
package app.fragment;

import kotlin.text.StringsKt;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashSet;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import app.checks.NullChecks;
import kotlin.Pair;
import kotlin.Unit;
import app.club.model.BannerItem;
import app.club.model.CategoryItem;
import app.club.model.ProductItem;
import alerts.FragmentHelper;
import app.ui.view.ViewUtils;
import app.util.BundleFactory;

public final class BannerClickHandler implements Function1 {
    public final HomeFragment fragment;
    /**
     * Picks the item type passed to invoke: 0 CategoryItem, 1 ProductItem, anything else
     * BannerItem. A mismatched argument fails at the cast with ClassCastException.
     */
    public final int mode;

    public BannerClickHandler(HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                CategoryItem categoryItem = (CategoryItem) obj;
                NullChecks.requireNonNullParam("category", categoryItem);
                LinkedHashSet linkedHashSet = FragmentHelper.hiddenTags;
                FragmentActivity requireActivity = fragment.requireActivity();
                NullChecks.requireNonNullExpression("requireActivity(...)", requireActivity);
                FragmentHelper fragmentHelper = ViewUtils.getFragmentHelper(requireActivity);
                int categoryId = categoryItem.categoryId;
                String categoryName = categoryItem.name;
                NullChecks.requireNonNullParam("categoryName", categoryName);
                CategoryProductsFragment categoryProductsFragment = new CategoryProductsFragment();
                // CategoryArgumentGetter reads these two keys back; a missing categoryId would
                // read as 0 there.
                categoryProductsFragment.setArguments(BundleFactory.bundleOf(new Pair("categoryId", Integer.valueOf(categoryId)), new Pair("categoryName", categoryName)));
                fragmentHelper.setFragment(categoryProductsFragment);
                fragmentHelper.show(false);
                return unit;
            case 1:
                ProductItem productItem = (ProductItem) obj;
                NullChecks.requireNonNullParam("product", productItem);
                LinkedHashSet linkedHashSet2 = FragmentHelper.hiddenTags;
                FragmentActivity requireActivity2 = fragment.requireActivity();
                NullChecks.requireNonNullExpression("requireActivity(...)", requireActivity2);
                FragmentHelper fragmentHelper2 = ViewUtils.getFragmentHelper(requireActivity2);
                ProductDetailFragment productDetailFragment = new ProductDetailFragment();
                // The whole ProductItem goes into the bundle under "product", so ProductItem must
                // be storable in a Bundle for bundleOf to accept it.
                productDetailFragment.setArguments(BundleFactory.bundleOf(new Pair("product", productItem)));
                fragmentHelper2.setFragment(productDetailFragment);
                fragmentHelper2.show(false);
                return unit;
            default:
                BannerItem bannerItem = (BannerItem) obj;
                NullChecks.requireNonNullParam("banner", bannerItem);
                String targetType = bannerItem.targetType;
                int refId = bannerItem.refId;
                // Locale.ROOT keeps the match independent of the device language, so "Shop" and
                // "SHOP" both become "shop" even under a locale with special casing rules such as
                // Turkish.
                String lowerCase = targetType.toLowerCase(Locale.ROOT);
                NullChecks.requireNonNullExpression("toLowerCase(...)", lowerCase);
                // A string switch: the hash only narrows the case, and the equals check in each
                // case confirms the match, because two different strings can share a hash code.
                switch (lowerCase.hashCode()) {
                    case -1820761141:
                        if (lowerCase.equals("external")) {
                            String link = StringsKt.trim(bannerItem.link).toString();
                            if (!StringsKt.isBlank(link)) {
                                // links without a scheme are opened over https
                                Intent intent = new Intent("android.intent.action.VIEW", (StringsKt.startsWith(link, "http://", false) || StringsKt.startsWith(link, "https://", false)) ? Uri.parse(link) : Uri.parse("https://".concat(link)));
                                // If no installed app can handle the VIEW intent, startActivity
                                // throws ActivityNotFoundException.
                                fragment.startActivity(intent);
                            }
                        }
                        return unit;
                    case -309474065:
                        // A product banner needs a positive refId. With a zero or negative refId
                        // nothing happens. The refId becomes the SellersFragment's productId, and
                        // the title is left empty, so ProductArgumentGetter returns "" for it.
                        if (lowerCase.equals("product") && refId > 0) {
                            LinkedHashSet linkedHashSet3 = FragmentHelper.hiddenTags;
                            FragmentActivity requireActivity3 = fragment.requireActivity();
                            NullChecks.requireNonNullExpression("requireActivity(...)", requireActivity3);
                            FragmentHelper fragmentHelper3 = ViewUtils.getFragmentHelper(requireActivity3);
                            SellersFragment sellersFragment = new SellersFragment();
                            sellersFragment.setArguments(BundleFactory.bundleOf(new Pair("productId", Integer.valueOf(refId)), new Pair("productTitle", "")));
                            fragmentHelper3.setFragment(sellersFragment);
                            fragmentHelper3.show(false);
                        }
                        return unit;
                    case 3529462:
                        if (lowerCase.equals("shop")) {
                            LinkedHashSet linkedHashSet4 = FragmentHelper.hiddenTags;
                            FragmentActivity requireActivity4 = fragment.requireActivity();
                            NullChecks.requireNonNullExpression("requireActivity(...)", requireActivity4);
                            FragmentHelper fragmentHelper4 = ViewUtils.getFragmentHelper(requireActivity4);
                            // A shop banner opens the category list with categoryId 0 and a name
                            // taken from a string resource instead of from the banner.
                            String string2 = fragment.getString(2131820689);
                            NullChecks.requireNonNullExpression("getString(...)", string2);
                            CategoryProductsFragment categoryProductsFragment2 = new CategoryProductsFragment();
                            categoryProductsFragment2.setArguments(BundleFactory.bundleOf(new Pair("categoryId", 0), new Pair("categoryName", string2)));
                            fragmentHelper4.setFragment(categoryProductsFragment2);
                            fragmentHelper4.show(false);
                        }
                        return unit;
                    // Target types other than external, product and shop are ignored.
                    default:
                        return unit;
                }
        }
    }
}
