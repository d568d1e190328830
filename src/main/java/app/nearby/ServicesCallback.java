/*
 * Two callbacks for the services list screen, chosen by kind. Kind 0 receives the loaded list of
 * services: it hides the container and the loading animation, shows view flipper child 3, and
 * installs a fresh adapter filled with the list. That adapter is given a kind 1 callback, which
 * runs when a service is picked. The kind 1 callback stores the service as the view model's
 * selected service and opens ServiceDetailsFragment.
 */
package app.nearby;

import kotlin.Unit;

import app.checks.NullChecks;

import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ir.cybevik.taxi.custom_view.CustomLottieView;
import ir.cybevik.taxi.fragment.services.ServiceDetailsFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.model.ServiceModel;
import app.adapters.MultiViewAdapter;
import app.settings.NearbyViewModel;
import alerts.FragmentHelper;
import app.ui.view.ViewUtils;

public final class ServicesCallback implements Function1 {
    /**
     * 0 fills the list; any other value handles a picked service.
     */
    public final int kind;
    public final ServicesFragment fragment;

    public ServicesCallback(ServicesFragment servicesFragment, int i) {
        this.kind = i;
        this.fragment = servicesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ServicesFragment servicesFragment = this.fragment;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                // A result that arrives after the fragment is detached, or after its binding is
                // cleared, is dropped without touching any views.
                if (servicesFragment.isAdded() && servicesFragment.binding != null) {
                    ((LinearLayout) servicesFragment.getBinding().containerLayout).setVisibility(View.GONE);
                    ((CustomLottieView) servicesFragment.getBinding().lottieView).hideLoading();
                    ((ViewFlipper) servicesFragment.getBinding().viewFlipper).setDisplayedChild(3);
                    // A new adapter is built for each result. The list must not be null, or
                    // checkNotNull throws.
                    servicesFragment.adapter = new MultiViewAdapter(new ServicesCallback(servicesFragment, 1));
                    MultiViewAdapter multiViewAdapter = servicesFragment.adapter;
                    NullChecks.checkNotNull(list);
                    List<Object> list2 = multiViewAdapter.items;
                    // Items are replaced, not appended: 5 old items followed by a list of 3 leaves
                    // 3.
                    list2.clear();
                    list2.addAll(list);
                    multiViewAdapter.notifyDataSetChanged();
                    RecyclerView recyclerView = (RecyclerView) servicesFragment.getBinding().recyclerView;
                    MultiViewAdapter multiViewAdapter2 = servicesFragment.adapter;
                    if (multiViewAdapter2 != null) {
                        recyclerView.setAdapter(multiViewAdapter2);
                    } else {
                        NullChecks.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return unit;
            default:
                ServiceModel serviceModel = (ServiceModel) obj;
                NullChecks.checkNotNullParameter("it", serviceModel);
                if (servicesFragment.isAdded()) {
                    NearbyViewModel nearbyViewModel = (NearbyViewModel) servicesFragment.viewModel.getValue();
                    // The selection is stored on the view model before ServiceDetailsFragment is
                    // created; the new fragment is given no arguments here.
                    nearbyViewModel.selectedService.setValue(serviceModel);
                    ServiceDetailsFragment serviceDetailsFragment = new ServiceDetailsFragment();
                    FragmentActivity activity = servicesFragment.getActivity();
                    // With no activity, the details screen is not opened, but the selection has
                    // already been stored.
                    if (activity != null) {
                        FragmentHelper helper = ViewUtils.createFragmentHelper(activity);
                        helper.setFragment(serviceDetailsFragment);
                        helper.show(false);
                    }
                }
                return unit;
        }
    }
}
