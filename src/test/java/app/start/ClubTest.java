/*
 * Drives the club shop through a started MainActivity under Robolectric and checks each screen
 * against the backend's club data. Every test starts from AppHost.loggedInBefore(1) and a fresh
 * backend, then moves on by drawer items, clicks and back presses. `shown` finds the fragment a
 * step opened by its class's simple name used as tag. `row` lays a list out so a real row view can
 * be clicked or read. The cart lives in the app's static Room database, so it is cleared before
 * each test and can be read back directly or reopened from its file. `openClub` and
 * `addFromSeller` chain the common steps to the club home and to a filled cart.
 */
package app.start;

import static app.start.AppHost.click;
import static app.start.AppHost.clickText;
import static app.start.AppHost.dialogs;
import static app.start.AppHost.drawerItem;
import static app.start.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.club.model.BannerItem;
import app.club.model.CategoryItem;
import app.club.model.ProductItem;
import app.fragment.CategoryProductsFragment;
import app.fragment.HomeFragment;
import app.fragment.OnboardingFragment;
import app.fragment.ProductDetailFragment;
import app.fragment.SellersFragment;
import app.fragment.TransactionListFragment;
import app.room.ClubCartItem;
import ir.cybevik.taxi.R;
import ir.cybevik.taxi.activity.MainActivity;
import ir.cybevik.taxi.app.MyApplication;
import ir.cybevik.taxi.room.MyDB;

/**
 * The club shop from the drawer: home (banners, categories, featured products), a category's
 * products and a product's detail, the sellers of a product, the cart (Room), the order and the
 * order history, against the backend stand-in's club part (stubs/backend/routes_club.py).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClubTest {
    /**
     * Runs before every test. Resetting the backend makes order numbers start again, so two tests
     * can each expect order 1001. It also restores the stock a refused order depends on.
     */
    @Before
    public void seed() throws Exception {
        Backend.reset();
        // The database outlives a test in this JVM (the app holds it in a static), as it would
        // outlive an app start: each test begins with an empty cart.
        MyApplication.Companion.getDatabase().clubCartDao().clearAll();
    }

    /**
     * Returns null when no fragment carries that tag, because Class.cast passes null through. The
     * tests that check a closed screen rely on this null.
     */
    static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        // The lookup only works because the app adds these fragments with their simple class name
        // as tag; a fragment added under another tag would read as not shown.
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** Lays the list out as a tall screen would and returns the row's view. */
    static View row(RecyclerView list, int position) {
        // The list is measured 1080 wide and at most 6000 tall, then laid out at that height. This
        // makes the RecyclerView bind every row inside that height; a row further down would have
        // no holder, and the assert below would fail with its position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Only positions bound by the layout above have a holder; any other position gives null
        // here.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Lays the window out again (fragments came after its last pass) and saves it under target/screens. */
    static void snap(MainActivity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // Measures the decor view exactly at its current size and lays it out again. Fragments
        // added since the window's last pass would otherwise be drawn unsized in the screenshot.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        AppHost.screenshot(activity, name);
    }

    /**
     * Every club test begins here: login state for 1, a started activity, then the drawer's
     * menuItem2. The tests expect that item to show HomeFragment.
     */
    static MainActivity openClub() throws Exception {
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        drawerItem(activity, R.id.menuItem2);
        return activity;
    }

    /** The carousel's row of the first banner: it starts in the middle of its endless range. */
    static View firstBanner(HomeFragment home) {
        // The banner adapter presents an endless range and starts in its middle. The first banner
        // sits at the largest multiple of the banner count not above Integer.MAX_VALUE / 2. With
        // three banners, middle is 1073741823, which is 3 × 357913941, so the row is 1073741823
        // itself and maps to banner index 0. An empty banner list would divide by zero here.
        int middle = Integer.MAX_VALUE / 2;
        return row(home.binding.bannerRecycler, middle - middle % home.bannerAdapter.items.size());
    }

    /** Home, then the product banner (product 20), then the seller in this row. */
    static TransactionListFragment addFromSeller(MainActivity activity, int sellerRow) throws Exception {
        // Reopens the club home only when it is not already shown. This lets the helper follow
        // openClub directly or follow back presses that returned to home.
        if (shown(activity, HomeFragment.class) == null) drawerItem(activity, R.id.menuItem2);
        click(activity, firstBanner(shown(activity, HomeFragment.class)));
        SellersFragment sellers = shown(activity, SellersFragment.class);
        // Choosing a seller row puts that offer in the cart and shows TransactionListFragment. The
        // sellers test checks the same step with a toast and a Room row.
        click(activity, row(sellers.binding.recyclerView, sellerRow));
        return shown(activity, TransactionListFragment.class);
    }

    @Test
    public void drawerOpensClubHomeAndItsItemsOpenTheirScreens() throws Exception {
        // Checks the home's three sections in their server order. It then follows each kind of
        // entry (product, category, banner) to its screen, backing out to home in between.
        MainActivity activity = openClub();
        HomeFragment home = shown(activity, HomeFragment.class);
        snap(activity, "club-home");
        List<Integer> order = new ArrayList<>();
        // The adapters hold plain Objects, so each item is cast to its model to read the field
        // compared.
        for (Object banner : home.bannerAdapter.items) order.add(((BannerItem) banner).bannerId);
        assertEquals(List.of(1, 2, 3), order);
        List<String> categories = new ArrayList<>();
        for (Object category : home.categoryAdapter.items) categories.add(((CategoryItem) category).name);
        assertEquals(List.of("لوازم یدکی", "خدمات خودرو", "رستوران"), categories);
        assertEquals(View.VISIBLE, home.binding.categoryRecycler.getVisibility());
        // The shimmer placeholder is gone and the category list visible only once the home data
        // has arrived.
        assertEquals(View.GONE, home.binding.shimmerLayout.getVisibility());
        assertEquals(2, home.productAdapter.items.size());
        assertTrue(texts(row(home.binding.productRecycler, 0)).contains("کارواش کامل"));

        click(activity, row(home.binding.productRecycler, 1));
        assertEquals("لنت ترمز جلو", shown(activity, ProductDetailFragment.class).getProduct().title);
        // After each back press, settle runs before home's lists are touched again, so the pop has
        // finished and home is on top.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppHost.settle(activity);

        click(activity, row(home.binding.categoryRecycler, 1));
        CategoryProductsFragment category = shown(activity, CategoryProductsFragment.class);
        assertEquals("خدمات خودرو", category.binding.titleText.getText().toString());
        assertEquals(2, category.items.size());
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppHost.settle(activity);

        click(activity, firstBanner(home));
        // The banner opens the sellers screen with productId holding 20. The banner row is found
        // with the same arithmetic as firstBanner.
        assertEquals(20, shown(activity, SellersFragment.class).productId.getValue());
    }

    @Test
    public void categoryListsProductsWithPriceAndDiscountAndOpensTheDetail() throws Exception {
        MainActivity activity = openClub();
        click(activity, row(shown(activity, HomeFragment.class).binding.categoryRecycler, 0));
        CategoryProductsFragment category = shown(activity, CategoryProductsFragment.class);
        // Child 3 of the flipper is the state these tests expect once the list has data. The empty
        // order history shows child 1 instead.
        assertEquals(3, category.binding.flipper.getDisplayedChild());
        List<String> first = texts(row(category.binding.recyclerView, 0));
        snap(activity, "club-category");
        assertTrue(first.contains("لنت ترمز جلو"));
        // One row carries the discount label, both prices and the seller's name, all in Persian
        // digits with thousands separators as formatted by the app.
        assertTrue(first.containsAll(List.of("۱۰٪ تخفیف", "۹۰۰,۰۰۰ تومان", "۸۵۰,۰۰۰ تومان", "یدکی پارس")));
        assertTrue(texts(row(category.binding.recyclerView, 1)).contains("لاستیک ۱۴ اینچ"));

        click(activity, row(category.binding.recyclerView, 0));
        ProductDetailFragment detail = shown(activity, ProductDetailFragment.class);
        snap(activity, "club-product");
        // The detail shows the product title in shopNameText and the seller in shopName.
        assertEquals("لنت ترمز جلو", detail.binding.shopNameText.getText().toString());
        assertEquals("یدکی پارس", detail.binding.shopName.getText().toString());
    }

    @Test
    public void sellersOfAProductShowTheirTermsAndChoosingOneFillsTheCart() throws Exception {
        MainActivity activity = openClub();
        click(activity, firstBanner(shown(activity, HomeFragment.class)));
        SellersFragment sellers = shown(activity, SellersFragment.class);
        // Row 0 is the first seller offered for product 20. Its row shows discount, shipping cost
        // and a zero amount; row 1 shows another seller with a higher shipping cost.
        List<String> cheapest = texts(row(sellers.binding.recyclerView, 0));
        snap(activity, "club-sellers");
        assertTrue(cheapest.containsAll(List.of("یدکی پارس", "تخفیف: ۱۰٪", "هزینه ارسال: ۲۵,۰۰۰ تومان", "۰ تومان")));
        List<String> second = texts(row(sellers.binding.recyclerView, 1));
        assertTrue(second.containsAll(List.of("لاستیک برتر", "هزینه ارسال: ۴۰,۰۰۰ تومان", "۱,۰۰۰,۰۰۰ تومان")));

        // Picking that seller writes exactly one Room row whose shopProductId is 201 and
        // finalPrice 850000. It also shows a toast and opens the cart screen.
        click(activity, row(sellers.binding.recyclerView, 0));
        assertEquals("به سبد خرید اضافه شد", ShadowToast.getTextOfLatestToast());
        assertNotNull(shown(activity, TransactionListFragment.class));
        List<ClubCartItem> cart = MyApplication.Companion.getDatabase().clubCartDao().getAll();
        assertEquals(1, cart.size());
        assertEquals(201, cart.get(0).shopProductId);
        assertEquals(850000, cart.get(0).finalPrice);
    }

    @Test
    public void cartShowsRowsAndTotalDeletesARowAndSurvivesARestart() throws Exception {
        MainActivity activity = openClub();
        // Two back presses leave the cart and then the sellers screen. addFromSeller then finds
        // home already shown and goes straight to the banner, this time taking seller row 1.
        addFromSeller(activity, 0);
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppHost.settle(activity);
        TransactionListFragment cart = addFromSeller(activity, 1);
        snap(activity, "club-cart");
        assertEquals(2, cart.adapter.getItemCount());
        // The total is read before the delete so the text after it can be compared with it.
        String total = cart.binding.totalText.getText().toString();

        View second = row(cart.binding.recycler, 1);
        click(activity, second.findViewById(0x7f080431));
        assertEquals(1, cart.adapter.getItemCount());
        assertFalse(total.equals(cart.binding.totalText.getText().toString()));

        // An app start builds the database anew from its file: the row is there.
        String file = MyApplication.Companion.getDatabase().getOpenHelper().getReadableDatabase().getPath();
        // A second Room instance is built on the same file path, as an app start would build it.
        // Main-thread queries are allowed because the test runs on the main thread. It is closed
        // right after the read.
        MyDB restarted = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MyDB.class, file).allowMainThreadQueries().build();
        List<ClubCartItem> rows = restarted.clubCartDao().getAll();
        restarted.close();
        assertEquals(1, rows.size());
        // The remaining adapter row and the row read back must be equal by ClubCartItem's equals.
        assertEquals(cart.adapter.items.get(0), rows.get(0));
    }

    @Test
    public void cartIsOrderedAndTheOrderHistoryShowsIt() throws Exception {
        MainActivity activity = openClub();
        TransactionListFragment cart = addFromSeller(activity, 0);
        // A successful checkout shows order 1001, empties the Room cart and puts the flipper back
        // on child 0, all before the dialog is dismissed.
        click(activity, cart.binding.button);
        assertTrue(dialogs().contains("سفارش شماره 1001 ثبت شد."));
        assertEquals(0, MyApplication.Companion.getDatabase().clubCartDao().getAll().size());
        assertEquals(0, cart.binding.flipper.getDisplayedChild());
        clickText(activity, "باشه");
        // After the dialog's button, the cart fragment is either gone from the manager or no
        // longer added; either state passes.
        assertTrue(shown(activity, TransactionListFragment.class) == null || !shown(activity, TransactionListFragment.class).isAdded());

        activity.getOnBackPressedDispatcher().onBackPressed();
        AppHost.settle(activity);
        // The order history is reached from home's ordersButton and shows in OnboardingFragment.
        click(activity, shown(activity, HomeFragment.class).binding.ordersButton);
        OnboardingFragment orders = shown(activity, OnboardingFragment.class);
        assertEquals(3, orders.binding.flipper.getDisplayedChild());
        // Row 0 is the order just placed; its texts include the product, the seller and the redeem
        // link the server returned.
        View order = row(orders.binding.recyclerView, 0);
        snap(activity, "club-orders");
        List<String> texts = texts(order);
        assertTrue(texts.contains("لنت ترمز جلو"));
        assertTrue(texts.contains("یدکی پارس"));
        assertTrue(texts.contains("https://pars-parts.example/redeem/C1001-1"));

        click(activity, order.findViewById(0x7f080416));
        // The first click starts a chooser, so the geo URI is read from the Intent in its
        // EXTRA_INTENT.
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("geo:35.701,51.391?q=35.701,51.391", ((Intent) map.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        // The second raw-id view starts a dial intent directly, so its data string is checked
        // without unwrapping.
        click(activity, order.findViewById(0x7f08018c));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:02188990011", call.getDataString());
    }

    @Test
    public void drawerProductsEntryHoldsTheWholeProductList() throws Exception {
        // The menuItem14 drawer entry shows ProductDetailFragment. That fragment hosts a
        // CategoryProductsFragment as its first child fragment, listing all four products under
        // one title.
        AppHost.loggedInBefore(1);
        MainActivity activity = AppHost.start();
        drawerItem(activity, R.id.menuItem14);
        ProductDetailFragment entry = shown(activity, ProductDetailFragment.class);
        CategoryProductsFragment list = (CategoryProductsFragment) entry.getChildFragmentManager().getFragments().get(0);
        assertEquals("محصولات", list.binding.titleText.getText().toString());
        assertEquals(4, list.items.size());
        click(activity, row(list.binding.recyclerView, 3));
        ProductItem product = ((ProductItem) list.items.get(3));
        // The last fragment in the activity's manager is the detail opened by the tap. Its product
        // must equal the tapped item.
        assertEquals(product, ((ProductDetailFragment) activity.getSupportFragmentManager().getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1)).getProduct());
    }

    /** The product detail's order: a redeem link is offered as a link, a code is shown with the shop's address. */
    @Test
    public void productOrderedFromItsDetailShowsItsRedeemLinkOrCode() throws Exception {
        // The same detail is ordered twice. Order 1001 returns a link: the dialog offers to open
        // it and the order button stays disabled. Order 1002 for the other product returns a
        // delivery code: the dialog shows the code and the shop's address appears under it.
        MainActivity activity = openClub();
        HomeFragment home = shown(activity, HomeFragment.class);
        click(activity, row(home.binding.productRecycler, 1));
        ProductDetailFragment detail = shown(activity, ProductDetailFragment.class);
        click(activity, detail.binding.orderButton);
        clickText(activity, "بله");
        assertTrue(dialogs().contains("سفارش شماره 1001 ثبت شد.\nبرای دریافت خدمت، لینک زیر را باز کنید."));
        assertFalse(detail.binding.orderButton.isEnabled());
        // The dialog's open-link button starts a view intent whose data is the redeem link.
        clickText(activity, "باز کردن لینک");
        assertEquals("https://pars-parts.example/redeem/C1001-1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppHost.settle(activity);

        click(activity, row(home.binding.productRecycler, 0));
        detail = shown(activity, ProductDetailFragment.class);
        click(activity, detail.binding.orderButton);
        clickText(activity, "بله");
        assertTrue(dialogs().contains("سفارش شماره 1002 ثبت شد.\n\nکد تحویل: C1002-2"));
        assertEquals(View.VISIBLE, detail.binding.addressContainer.getVisibility());
        assertEquals("تهران، خیابان آزادی، پلاک ۱۲", detail.binding.addressText.getText().toString());
    }

    /** An order the server refuses (a sold-out offer) leaves the cart as it was. */
    @Test
    public void refusedOrdersKeepTheCartAndSayWhy() throws Exception {
        // Seller 0's offer goes in the cart first. Ordering the same product from its detail then
        // uses up the shop's only unit, so at checkout the server refuses that row.
        MainActivity activity = openClub();
        addFromSeller(activity, 0);
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppHost.settle(activity);
        // the shop had one of these: it goes to an order from the product's detail
        click(activity, row(shown(activity, HomeFragment.class).binding.productRecycler, 1));
        click(activity, shown(activity, ProductDetailFragment.class).binding.orderButton);
        clickText(activity, "بله");
        // Backing out of the detail after the order returns to home for the banner click below.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppHost.settle(activity);

        click(activity, firstBanner(shown(activity, HomeFragment.class)));
        SellersFragment sellers = shown(activity, SellersFragment.class);
        // With that offer sold out, the sellers screen lists a single seller for product 20.
        assertEquals(1, sellers.items.size());
        click(activity, row(sellers.binding.recyclerView, 0));
        TransactionListFragment cart = shown(activity, TransactionListFragment.class);
        assertEquals(2, cart.adapter.getItemCount());
        click(activity, cart.binding.button);
        // The refusal names the product in a toast. The checkout button is enabled again and both
        // Room rows stay.
        assertEquals("«لنت ترمز جلو» تمام شده است.", ShadowToast.getTextOfLatestToast());
        assertTrue(cart.binding.button.isEnabled());
        assertEquals(2, MyApplication.Companion.getDatabase().clubCartDao().getAll().size());
    }

    @Test
    public void orderHistoryWithoutOrdersSaysSo() throws Exception {
        // With no orders placed since the reset, the history's flipper shows child 1. That child
        // is the TextView holding the empty message.
        MainActivity activity = openClub();
        click(activity, shown(activity, HomeFragment.class).binding.ordersButton);
        OnboardingFragment orders = shown(activity, OnboardingFragment.class);
        assertEquals(1, orders.binding.flipper.getDisplayedChild());
        assertEquals("هنوز سفارشی ثبت نکرده‌اید", ((TextView) orders.binding.flipper.getChildAt(1)).getText().toString());
    }

    @Test
    public void checkoutThatCannotReachTheServerGivesTheButtonBack() throws Exception {
        MainActivity activity = openClub();
        TransactionListFragment cart = addFromSeller(activity, 0);
        // The fail stub makes the backend fail the cart/add path that checkout posts to. The app
        // then shows its connection error toast, gives the button back and keeps the single cart
        // row.
        Backend.stub("/_stub/fail", new JSONObject().put("path", "/api/taxi/v1/club/cart/add"));
        click(activity, cart.binding.button);
        assertEquals("خطا در ارتباط با سرور", ShadowToast.getTextOfLatestToast());
        assertTrue(cart.binding.button.isEnabled());
        assertEquals(1, cart.adapter.getItemCount());
    }
}
