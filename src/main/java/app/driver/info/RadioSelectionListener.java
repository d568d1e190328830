/*
 * Handles radio group changes on two screens, chosen by kind. Kind 0 belongs to the station sort
 * and filter screen: it maps the checked button to a SortMode and stores it on the fragment. It
 * then re-sorts the fragment's full station list with a comparator that reads that mode, diffs the
 * result against the adapter's visible list, and scrolls back to the top. Any other kind belongs
 * to the stats screen, where it switches the selected tab and the loaded period between 0 and 1.
 */
package app.driver.info;

import app.adapters.ListDiffCallback;
import app.adapters.RequestListAdapter;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.checks.NullChecks;
import kotlin.Lazy;
import app.request.StatsFragment;
import app.request.StatsViewModel;

public final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Fragment fragment;

    public RadioSelectionListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int kind = this.kind;
        Fragment selectedFragment = this.fragment;
        switch (kind) {
            case 0: {
                SortFilterFragment sortFilterFragment = (SortFilterFragment) selectedFragment;
                SortMode sortMode;
                // An unknown button id falls back to the driver-count order, so sortMode is never
                // left unset.
                switch (checkedId) {
                    case 2131231456:
                        sortMode = SortMode.BY_DRIVER_COUNT;
                        break;
                    case 2131231457:
                        sortMode = SortMode.BY_SERVICE_COUNT;
                        break;
                    case 2131231458:
                        sortMode = SortMode.BY_STATION_CODE;
                        break;
                    default:
                        sortMode = SortMode.BY_DRIVER_COUNT;
                        break;
                }
                // This must be set before sorting, because VehicleComparator reads sortMode from
                // the fragment on every comparison.
                sortFilterFragment.sortMode = sortMode;
                // This is the adapter that ServerResponseTask creates after a successful load with
                // at least one station.
                RequestListAdapter requestListAdapter = sortFilterFragment.analytics;
                NullChecks.checkNotNull(requestListAdapter);
                // The sort starts from fragment.items, the full parsed list, not from what the
                // adapter currently shows.
                List sortedItems = CollectionsKt.sortedWith(sortFilterFragment.items, new VehicleComparator(sortFilterFragment, 0));
                ArrayList visibleItems = requestListAdapter.visibleItems;
                // The diff is taken while visibleItems still holds the old order; the list is then
                // replaced in place and the diff result sends the changes to the adapter.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(visibleItems, sortedItems));
                visibleItems.clear();
                visibleItems.addAll(sortedItems);
                diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(requestListAdapter));
                ((RecyclerView) sortFilterFragment.getBinding().recyclerView).scrollToPosition(0);
                break;
            }
            default: {
                StatsFragment tabbedFragment = (StatsFragment) selectedFragment;
                Lazy viewModel = tabbedFragment.viewModelLazy;
                // Ids other than these two leave both the tab and the period unchanged.
                if (checkedId == 2131231452) {
                    // selectedTab is set together with loadPeriod so the stored tab and the loaded
                    // period stay in agreement.
                    tabbedFragment.selectedTab = 0;
                    ((StatsViewModel) viewModel.getValue()).loadPeriod(0);
                } else if (checkedId == 2131231453) {
                    tabbedFragment.selectedTab = 1;
                    ((StatsViewModel) viewModel.getValue()).loadPeriod(1);
                }
                break;
            }
        }
    }
}
