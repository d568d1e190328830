/*
 * Binds the shop home's three lists once per view, starts three independent requests and returns.
 * Replies arrive later through the callbacks, which must check binding because onDestroyView
 * clears it. The adapters belong to the fragment rather than the view, so they are reused when the
 * view is rebuilt, while each new view sends fresh requests.
 */
package app.fragment;

import android.os.Bundle;
import android.support.v4.media.session.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import java.util.ArrayList;
import java.util.List;

import app.adapters.MultiViewAdapter;
import app.di.VehicleDocumentApi;
import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;
import databinding.CardBinding;

/**
 * The club shop's home, opened from the drawer (MainMenuClickListener 2): a banner carousel, the
 * product categories and the products. Each section is asked for on its own
 * (HomeRequestCallback 0, 1, 2) and filled by HomeDataParser, or hidden by HomeLoadingHider when
 * its request fails. A tap on a banner, category or product goes through BannerClickHandler; the
 * toolbar's back, orders and search actions through ToolbarClickListener.
 */
public final class HomeFragment extends Fragment {
    /** Null while the fragment has no view, so late replies change nothing. */
    public CardBinding binding;
    /**
     * Each adapter gets a BannerClickHandler of its own kind, so banner (2), category (0) and
     * product (1) taps are told apart.
     */
    public final MultiViewAdapter bannerAdapter = new MultiViewAdapter(new BannerClickHandler(this, 2), (byte) 0);
    public final MultiViewAdapter categoryAdapter = new MultiViewAdapter(new BannerClickHandler(this, 0));
    public final MultiViewAdapter productAdapter = new MultiViewAdapter(new BannerClickHandler(this, 1), 'p');

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CardBinding binding = CardBinding.inflateHome(inflater, container);
        this.binding = binding;
        e_2.I(binding.root);
        e_2.J(binding.root, VehicleDocumentApi.getMediumTypeface());

        binding.backButton.setOnClickListener(new ToolbarClickListener(this, 0));
        binding.ordersButton.setOnClickListener(new ToolbarClickListener(this, 1));
        binding.searchButton.setOnClickListener(new ToolbarClickListener(this, 2));

        // The banner list scrolls sideways, and the snap helper stops it on one banner at a time,
        // like a pager.
        binding.bannerRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.bannerRecycler.setAdapter(this.bannerAdapter);
        new PagerSnapHelper().attachToRecyclerView(binding.bannerRecycler);
        // Four categories per row and two products per row.
        binding.categoryRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        binding.categoryRecycler.setAdapter(this.categoryAdapter);
        binding.productRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.productRecycler.setAdapter(this.productAdapter);

        // The categories show a shimmer until their reply; banners and products stay hidden until
        // theirs has items.
        binding.shimmerLayout.startShimmer();
        // Each section has its own request, so one failing leaves the others to fill in.
        request("/club/banners", 0);
        request("/club/categories", 1);
        request("/club/products", 2);
        return binding.root;
    }

    private void request(String path, int section) {
        // The full URL is ApiEndpoints.baseUrl followed by the path, such as /club/banners.
        // section tells the callback which list the reply fills.
        RequestBuilder request = RequestBuilder.create(ApiEndpoints.baseUrl + path);
        request.callback = new HomeRequestCallback(this, section);
        request.send();
    }

    /**
     * Shows the sorted banners. With more than one the carousel is endless, so it starts in the
     * middle of its range at the first banner and can be swiped either way.
     */
    public static void showBanners(HomeFragment fragment, List banners) {
        CardBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        // The adapter's own list is replaced in place, and notifyDataSetChanged redraws it as a
        // whole.
        ArrayList items = fragment.bannerAdapter.items;
        items.clear();
        items.addAll(banners);
        fragment.bannerAdapter.notifyDataSetChanged();
        if (banners.size() > 1) {
            // 1073741823 with 4 banners leaves a remainder of 3, so the list starts at 1073741820.
            // That is a multiple of 4, so it maps to the first banner. A single banner is not
            // scrolled and stays at position 0.
            int middle = Integer.MAX_VALUE / 2;
            binding.bannerRecycler.scrollToPosition(middle - middle % banners.size());
        }
        binding.bannerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }
}
