/*
 * Parses the JSON text of one home-section response and updates HomeFragment's views. It is posted
 * to a handler by HomeRequestCallback.onSuccess. Mode 0 handles banners, 1 categories and any
 * other value products. Each branch does nothing once the fragment's binding is null. A response
 * whose "success" is not true is not shown. Otherwise items are built from the "data" array,
 * sorted into a new list, and either pushed into the section's adapter or hidden when empty. Any
 * exception during parsing is logged, and the section is hidden, or for categories its loading
 * shimmer is stopped and hidden.
 */
package app.fragment;

import kotlin.collections.builders.ListBuilder;
import kotlin.collections.CollectionsKt;
import android.widget.LinearLayout;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONObject;

import app.adapters.MultiViewAdapter;
import comparators.AxisComparator;
import databinding.CardBinding;
import app.checks.NullChecks;
import app.ui.helper.CrashLogger;
import app.club.model.BannerItem;
import app.club.model.CategoryItem;
import app.club.model.ProductItem;

public final class HomeDataParser implements Runnable {
    public final Object[] args;
    public final HomeFragment fragment;
    /**
     * Same numbering as HomeRequestCallback's mode, which passes its own value through.
     */
    public final int mode;

    public HomeDataParser(HomeFragment homeFragment, Object[] objArr, int mode) {
        this.mode = mode;
        this.fragment = homeFragment;
        this.args = objArr;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Loop counter used only by the banner branch.
        int index = 0;
        int mode = this.mode;
        HomeFragment homeFragment = this.fragment;
        Object[] objArr = this.args;
        switch (mode) {
            case 0:
                // The binding is null when the fragment's view is gone by the time this posted
                // task runs; the update is then skipped.
                if (homeFragment.binding != null) {
                    try {
                        // Only the first response argument is used. No arguments, or a null first
                        // argument, gives the text "null", which JSONObject rejects with
                        // JSONException. That lands in the catch below and hides the banners.
                        JSONObject jSONObject = new JSONObject(String.valueOf(objArr.length == 0 ? null : objArr[0]));
                        // optBoolean gives false when "success" is missing or not a boolean, so
                        // such a response hides the banners.
                        if (!jSONObject.optBoolean("success")) {
                            CardBinding cardBinding = homeFragment.binding;
                            if (cardBinding != null) {
                                ((LinearLayout) cardBinding.bannerLayout).setVisibility(View.GONE);
                            }
                            return;
                        }
                        ListBuilder banners = new ListBuilder();
                        // optJSONArray returns null when "data" is missing or not an array. The
                        // list then stays empty and the banners are hidden below.
                        JSONArray optJSONArray = jSONObject.optJSONArray("data");
                        if (optJSONArray != null) {
                            int length = optJSONArray.length();
                            while (index < length) {
                                // getJSONObject throws if an element is not an object, and that
                                // discards the whole banner list through the catch.
                                JSONObject jSONObject2 = optJSONArray.getJSONObject(index);
                                // Missing fields default to 0 for the int getters and "" for
                                // optString, so incomplete entries are still added.
                                banners.add(new BannerItem(jSONObject2.optInt("id"), jSONObject2.optString("targetType"), jSONObject2.optString("link"), jSONObject2.optInt("refId"), jSONObject2.optString("imageUrl"), jSONObject2.optInt("sortOrder")));
                                index++;
                            }
                        }
                        // sortedWith returns a new sorted list and leaves the built list as it is.
                        List sortedBanners = CollectionsKt.sortedWith(CollectionsKt.build(banners), new AxisComparator(12));
                        if (sortedBanners.isEmpty()) {
                            CardBinding cardBinding2 = homeFragment.binding;
                            if (cardBinding2 != null) {
                                ((LinearLayout) cardBinding2.bannerLayout).setVisibility(View.GONE);
                            }
                            return;
                        }
                        // Only a non-empty sorted list reaches showBanners.
                        HomeFragment.showBanners(homeFragment, sortedBanners);
                        return;
                    } catch (Exception exception) {
                        CrashLogger.log(exception, exception);
                        CardBinding cardBinding3 = homeFragment.binding;
                        if (cardBinding3 != null) {
                            ((LinearLayout) cardBinding3.bannerLayout).setVisibility(View.GONE);
                        }
                        return;
                    }
                }
                return;
            case 1:
                if (homeFragment.binding != null) {
                    try {
                        JSONObject jSONObject3 = new JSONObject(String.valueOf(objArr.length == 0 ? null : objArr[0]));
                        // An unsuccessful category response returns without touching the views, so
                        // the shimmer and the recycler keep their current state.
                        if (jSONObject3.optBoolean("success")) {
                            ListBuilder categories = new ListBuilder();
                            JSONArray optJSONArray2 = jSONObject3.optJSONArray("data");
                            if (optJSONArray2 != null) {
                                int length2 = optJSONArray2.length();
                                for (int i = 0; i < length2; i++) {
                                    JSONObject jSONObject4 = optJSONArray2.getJSONObject(i);
                                    categories.add(new CategoryItem(jSONObject4.optInt("id"), jSONObject4.optInt("sortOrder"), jSONObject4.optString("name"), jSONObject4.optString("icon"), jSONObject4.optString("imageUrl")));
                                }
                            }
                            List sortedCategories = CollectionsKt.sortedWith(CollectionsKt.build(categories), new AxisComparator(13));
                            MultiViewAdapter multiViewAdapter = homeFragment.categoryAdapter;
                            // getClass() throws NullPointerException if the adapter is null, which
                            // acts as a null check before the items are replaced.
                            multiViewAdapter.getClass();
                            ArrayList arrayList = multiViewAdapter.items;
                            // clear followed by addAll replaces the adapter's contents, and
                            // notifyDataSetChanged then rebinds every row.
                            arrayList.clear();
                            arrayList.addAll(sortedCategories);
                            multiViewAdapter.notifyDataSetChanged();
                            CardBinding cardBinding4 = homeFragment.binding;
                            NullChecks.requireNonNull(cardBinding4);
                            ((ShimmerFrameLayout) cardBinding4.shimmerLayout).stopShimmer();
                            CardBinding cardBinding5 = homeFragment.binding;
                            NullChecks.requireNonNull(cardBinding5);
                            ((ShimmerFrameLayout) cardBinding5.shimmerLayout).setVisibility(View.GONE);
                            CardBinding cardBinding6 = homeFragment.binding;
                            NullChecks.requireNonNull(cardBinding6);
                            ((RecyclerView) cardBinding6.categoryRecycler).setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        CrashLogger.log(exception, exception);
                        // On failure the shimmer is stopped and hidden but the recycler is not
                        // made visible.
                        CardBinding cardBinding7 = homeFragment.binding;
                        if (cardBinding7 != null) {
                            ((ShimmerFrameLayout) cardBinding7.shimmerLayout).stopShimmer();
                            CardBinding cardBinding8 = homeFragment.binding;
                            NullChecks.requireNonNull(cardBinding8);
                            ((ShimmerFrameLayout) cardBinding8.shimmerLayout).setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                if (homeFragment.binding != null) {
                    try {
                        JSONObject jSONObject5 = new JSONObject(String.valueOf(objArr.length == 0 ? null : objArr[0]));
                        if (!jSONObject5.optBoolean("success")) {
                            CardBinding cardBinding9 = homeFragment.binding;
                            if (cardBinding9 != null) {
                                ((LinearLayout) cardBinding9.productLayout).setVisibility(View.GONE);
                            }
                            return;
                        }
                        ListBuilder products = new ListBuilder();
                        JSONArray optJSONArray3 = jSONObject5.optJSONArray("data");
                        if (optJSONArray3 != null) {
                            int length3 = optJSONArray3.length();
                            for (int i = 0; i < length3; i++) {
                                JSONObject jSONObject6 = optJSONArray3.getJSONObject(i);
                                // falls back to "id" when "productId" is missing
                                int productId = jSONObject6.optInt("productId", jSONObject6.optInt("id"));
                                // The resolved id fills both id slots of ProductItem. Coordinates
                                // default to 0.0, and prices and ceilings to 0 through optLong
                                // when absent.
                                products.add(new ProductItem(productId, jSONObject6.optInt("shopProductId"), productId, jSONObject6.optInt("categoryId"), jSONObject6.optString("categoryName"), jSONObject6.optString("title"), jSONObject6.optString("shortDescription"), jSONObject6.optString("description"), jSONObject6.optString("shopDescription"), jSONObject6.optString("imageUrl"), jSONObject6.optInt("shopId"), jSONObject6.optString("shopName"), jSONObject6.optString("shopPhone"), jSONObject6.optString("shopAddress"), jSONObject6.optDouble("lat", 0.0d), jSONObject6.optDouble("lng", 0.0d), jSONObject6.optString("shopWebsite"), jSONObject6.optLong("originalPrice"), jSONObject6.optInt("discountPercent"), jSONObject6.optLong("discountCeiling"), jSONObject6.optLong("finalPrice"), jSONObject6.optInt("isFeatured"), jSONObject6.optInt("sortOrder")));
                            }
                        }
                        // The comparator is AxisComparator(14) passed into c_2 with 3, and the
                        // result is again a new sorted list.
                        List sortedProducts = CollectionsKt.sortedWith(CollectionsKt.build(products), new com.google.android.material.button.c_2(3, new AxisComparator(14)));
                        // An empty product list hides the whole product section instead of showing
                        // an empty list.
                        if (sortedProducts.isEmpty()) {
                            CardBinding cardBinding10 = homeFragment.binding;
                            if (cardBinding10 != null) {
                                ((LinearLayout) cardBinding10.productLayout).setVisibility(View.GONE);
                            }
                            return;
                        }
                        MultiViewAdapter multiViewAdapter2 = homeFragment.productAdapter;
                        multiViewAdapter2.getClass();
                        ArrayList arrayList2 = multiViewAdapter2.items;
                        arrayList2.clear();
                        // Items are replaced in the same way as for categories, and the product
                        // section is made visible only after the adapter holds the new list.
                        arrayList2.addAll(sortedProducts);
                        multiViewAdapter2.notifyDataSetChanged();
                        CardBinding cardBinding11 = homeFragment.binding;
                        NullChecks.requireNonNull(cardBinding11);
                        ((LinearLayout) cardBinding11.productLayout).setVisibility(View.VISIBLE);
                        return;
                    } catch (Exception exception) {
                        // Any parse error is logged and the product section is hidden.
                        CrashLogger.log(exception, exception);
                        CardBinding cardBinding12 = homeFragment.binding;
                        if (cardBinding12 != null) {
                            ((LinearLayout) cardBinding12.productLayout).setVisibility(View.GONE);
                        }
                        return;
                    }
                }
                return;
        }
    }
}
