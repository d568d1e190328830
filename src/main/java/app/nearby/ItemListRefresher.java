package app.nearby;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import app.holder.AppComponent;
import app.model.WaitingServiceModel;
import app.settings.AcceptLoading;
import app.settings.NearbyViewModel;
import app.settings.NearbyListViewModel;
import app.ui.map.FunctionObserver;
import kotlin.Unit;

/**
 * kind=0: marks the item as loading and sends the accept request; the result is
 *         handled by DbStatementBlock kind 0.
 * kind=1: removes the item from the list and reloads the nearby view model.
 */
public final class ItemListRefresher implements Function0 {

    public final int kind;
    public final NearbyFragment fragment;
    public final WaitingServiceModel item;

    /**
     * This constructor sets kind 1, the remove-and-reload path.
     */
    public ItemListRefresher(NearbyFragment fragment, WaitingServiceModel item) {
        this.kind     = 1;
        this.fragment = fragment;
        this.item     = item;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return moveToConfirmedTimeout();
            default: return onAcceptTimeout();
        }
    }

    /**
     * Sets the item's loading flag, sends the accept request and observes its result.
     */
    private Unit moveToConfirmedTimeout() {
        // A new list is built and not mutated in place, so the adapter receives a different
        // instance and can compare it with the old one.
        java.util.List<WaitingServiceModel> list = new java.util.ArrayList<>();
        for (WaitingServiceModel s : fragment.items) {
            // Items are matched by requestId; only the matching item is replaced by a copy with
            // loading set to true.
            list.add(s.requestId == item.requestId
                    ? WaitingServiceModel.copyWithLoading(s, true) : s);
        }
        fragment.items = list;
        fragment.adapter.submitList(list);

        NearbyListViewModel vm = (NearbyListViewModel) fragment.listViewModel.getValue();
        MutableLiveData result = new MutableLiveData();
        // Loading is posted before the request is sent, so the observer first sees AcceptLoading,
        // which DbStatementBlock ignores.
        result.setValue(AcceptLoading.INSTANCE);
        new AppComponent(24).acceptService(item.requestId, item.serviceTypeId,
                Integer.parseInt(item.price), item.carType,
                new io.sentry.android.replay.util.a_2(5, result));
        // Observing through the view lifecycle stops delivery once the view is destroyed.
        result.observe(fragment.getViewLifecycleOwner(),
                new FunctionObserver(2, new DbStatementBlock(0, fragment, item)));
        return Unit.INSTANCE;
    }

    /**
     * Removes the item from the local list (only while the fragment is added) and reloads.
     */
    private Unit onAcceptTimeout() {
        // When the fragment is detached, the list and the view model are left untouched.
        if (!fragment.isAdded()) return Unit.INSTANCE;
        final int requestId = item.requestId;
        java.util.List<WaitingServiceModel> restored = new java.util.ArrayList<>();
        for (WaitingServiceModel s : fragment.items) {
            if (s.requestId != requestId) restored.add(s);
        }
        fragment.items = restored;
        fragment.adapter.submitList(restored);
        ((NearbyViewModel) fragment.viewModel.getValue()).reload();
        return Unit.INSTANCE;
    }

    // The int argument only selects this constructor (kind 0); its value is not used.
    public ItemListRefresher(NearbyFragment fragment, WaitingServiceModel item, int ignored) {
        this.kind     = 0;
        this.fragment = fragment;
        this.item     = item;
    }
}
