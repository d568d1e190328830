/*
 * Routes a click from one of the map screen's controls to a behaviour chosen by the action code
 * fixed when the listener is built, so one class serves many views. Most branches hide the
 * fragment returned by getUserFragment and then show a new fragment through the FragmentHelper
 * built for the activity. Other branches open the drawer, refresh the account view model, move the
 * map, open a settings dialog, or edit or clear the saved location. Several branches first read
 * the online state, status and range flag from the preference manager, and stop with a one-button
 * dialog when these forbid the action.
 */
package app.ui.map;

import app.location.dispatch.DispatchHolder;
import app.di.VehicleDocumentApi;
import app.driver.info.SortFilterFragment;
import app.nearby.NearbyFragment;
import app.service.ui.ButtonModel;
import app.service.ui.DialogController;
import app.service.ui.GeneralDialog;
import app.settings.NearbyViewModel;
import app.ui.DetailAdapterHolder;

import fonts.FontParser;
import app.databinding.MapBinding;
import app.checks.NullChecks;
import app.ui.view.ViewUtils;
import alerts.FragmentHelper;
import app.ui.news.NewsListHelper;
import kotlin.Pair;
import referral.ReferralFragment;
import app.util.BundleFactory;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.sentry.E1;

import ir.cybevik.taxi.fragment.map.BaseMapController;
import ir.cybevik.taxi.fragment.map.DrawerController;
import ir.cybevik.taxi.fragment.map.OverlaySwitcher;

import java.util.LinkedHashSet;

public final class MapMenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 9 have their own cases, and every other value, negatives
     * included, falls to the default branch that opens the referral screen.
     */
    public final int action;
    /**
     * Host fragment whose drawer, overlay switcher, binding, view models and activity the branches
     * read at click time, so fields such as drawerController may still be null when a click
     * arrives.
     */
    public final HomeFragment mapFragment;

    public MapMenuClickListener(HomeFragment mapFragment, int action) {
        this.action = action;
        this.mapFragment = mapFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The drawer controller can be null before the host sets it up, and the click is
                // then ignored.
                DrawerController drawerController1 = this.mapFragment.drawerController;
                if (drawerController1 != null) {
                    drawerController1.openDrawer();
                }
                return;
            }
            case 1: {
                // The resource string becomes the stepTitle argument of the new
                // DetailAdapterHolder.
                String string = this.mapFragment.getString(2131820544);
                NullChecks.checkNotNull("getString(...)", string);
                Fragment headerFragment1 = new DetailAdapterHolder();
                Bundle fragmentArgs = BundleFactory.bundleOf(new Pair("stepTitle", string));

                Bundle bundle = fragmentArgs;
                // setArguments throws IllegalStateException once a fragment is added and its state
                // saved, so arguments go only to a fresh fragment that has none yet. The fragment
                // gets a copy of the bundle, and the catch leaves it without arguments rather than
                // failing the click.
                if (headerFragment1.getArguments() == null && !headerFragment1.isAdded() && headerFragment1.getHost() == null && !headerFragment1.isStateSaved()) {
                    try {
                        headerFragment1.setArguments(new Bundle(bundle));
                    } catch (IllegalStateException e) {
                        // ignore
                    }
                }

                // The current user fragment is hidden before the new screen is shown; a null
                // helper is skipped.
                FragmentHelper userFragment1 = this.mapFragment.getUserFragment();
                if (userFragment1 != null) {
                    userFragment1.hide();
                }
                LinkedHashSet hiddenTags = FragmentHelper.hiddenTags;
                FragmentActivity requireActivity = this.mapFragment.requireActivity();
                NullChecks.checkNotNull("requireActivity(...)", requireActivity);
                // The new fragment is handed to the helper built for this activity and then shown.
                FragmentHelper framed = ViewUtils.forActivity(requireActivity);
                framed.setFragment(headerFragment1);
                framed.show(false);
                return;
            }
            case 2: {
                // While offline, a one-button dialog is shown and the nearby screen is not opened.
                if (!VehicleDocumentApi.getPrefManager().isOnline()) {
                    GeneralDialog dialog = new GeneralDialog();
                    dialog.message = "لطفا فعال شوید";
                    dialog.secondButton = new ButtonModel(new E1(), "باشه");
                    dialog.show();
                    return;
                }

                Fragment nearbyFragment = new NearbyFragment();
                FragmentHelper userFragment = this.mapFragment.getUserFragment();
                if (userFragment != null) {
                    userFragment.hide();
                }
                LinkedHashSet hiddenTags = FragmentHelper.hiddenTags;
                FragmentActivity requireActivity = this.mapFragment.requireActivity();
                NullChecks.checkNotNull("requireActivity(...)", requireActivity);
                FragmentHelper framed = ViewUtils.forActivity(requireActivity);
                framed.setFragment(nearbyFragment);
                framed.show(false);
                return;
            }
            case 3: {
                SortFilterFragment sortFilterFragment = new SortFilterFragment();
                // The sort and filter screen gets a MapStateHandler built with this host fragment
                // and 3 as its presenter before it is shown.
                sortFilterFragment.presenter = new MapStateHandler(this.mapFragment, 3);
                FragmentHelper userFragment = this.mapFragment.getUserFragment();
                if (userFragment != null) {
                    userFragment.hide();
                }
                LinkedHashSet hiddenTags2 = FragmentHelper.hiddenTags;
                FragmentActivity requireActivity2 = this.mapFragment.requireActivity();
                NullChecks.checkNotNull("requireActivity(...)", requireActivity2);
                FragmentHelper framed2 = ViewUtils.forActivity(requireActivity2);
                framed2.setFragment(sortFilterFragment);
                framed2.show(false);
                return;
            }
            case 4: {
                Fragment newsFragment = new NewsListHelper();
                FragmentHelper userFragment2 = this.mapFragment.getUserFragment();
                if (userFragment2 != null) {
                    userFragment2.hide();
                }
                LinkedHashSet hiddenTags3 = FragmentHelper.hiddenTags;
                FragmentActivity requireActivity3 = this.mapFragment.requireActivity();
                NullChecks.checkNotNull("requireActivity(...)", requireActivity3);
                FragmentHelper framed3 = ViewUtils.forActivity(requireActivity3);
                framed3.setFragment(newsFragment);
                framed3.show(false);
                return;
            }
            case 5: {
                // Refreshing the account view model happens only while online; offline gets the
                // same dialog as case 2.
                if (!VehicleDocumentApi.getPrefManager().isOnline()) {
                    GeneralDialog dialog2 = new GeneralDialog();
                    dialog2.message = "لطفا فعال شوید";
                    dialog2.secondButton = new ButtonModel(new E1(), "باشه");
                    dialog2.show();
                    return;
                }
                NearbyViewModel viewModel = this.mapFragment.getAccountViewModel();
                viewModel.refresh();
                return;
            }
            case 6: {
                // Three outcomes: with no location access the host's location dialog is shown;
                // with access but no saved location a new one is requested through a handler built
                // with 5; with both, the map moves to the saved coordinates.
                if (BundleFactory.hasLocationAccess()) {
                    if (!VehicleDocumentApi.getPrefManager().hasLocation()) {
                        Context requireContext = this.mapFragment.requireContext();
                        NullChecks.checkNotNull("requireContext(...)", requireContext);
                        FontParser.requestLocation(requireContext, new MapStateHandler(this.mapFragment, 5));
                        return;
                    }

                    BaseMapController controller = null;
                    // The map controller comes from the parent fragment; if the parent is not a
                    // MapHostFragment or returns no controller, the click does nothing.
                    Fragment parentFragment = this.mapFragment.getParentFragment();
                    if (parentFragment instanceof MapHostFragment) {
                        MapHostFragment vehicleClickListener = (MapHostFragment) parentFragment;
                        if (vehicleClickListener != null) {
                            controller = vehicleClickListener.getMapController();
                        }
                    }

                    if (controller != null) {
                        controller.moveToLocation(VehicleDocumentApi.getPrefManager().getLocation().latitude, VehicleDocumentApi.getPrefManager().getLocation().longitude);
                    }
                } else {
                    this.mapFragment.showLocationDialog();
                }
                return;
            }
            case 7: {
                DialogController controller = DialogController.helper.newInstance();
                // aux is set on the new controller before the settings dialog is shown.
                controller.aux = new DispatchHolder(28, this.mapFragment);

                controller.showSettingsDialog();
                return;
            }
            case 8: {
                // The checks run in order. Online with status 4 gets the first dialog. Offline
                // with status 4 and the range flag on passes both checks, because the second one
                // also needs a status other than 4, and so reaches the overlay switch.
                if (VehicleDocumentApi.getPrefManager().isOnline() && VehicleDocumentApi.getPrefManager().getStatus() == 4) {
                    GeneralDialog dialog = new GeneralDialog();
                    dialog.message = "لطفاً پیش از ویرایش موقعیت، ابتدا غیر فعال شوید.";
                    dialog.secondButton = new ButtonModel(new E1(), "باشه");
                    dialog.show();
                } else if (VehicleDocumentApi.getPrefManager().isRangeEnabled() && VehicleDocumentApi.getPrefManager().getStatus() != 4) {
                    GeneralDialog dialog = new GeneralDialog();
                    dialog.message = "لطفاً پیش از ویرایش موقعیت، ابتدا گزینه محدوده را غیرفعال کنید.";
                    dialog.secondButton = new ButtonModel(new E1(), "باشه");
                    dialog.show();
                } else {
                    // Once both checks pass, the switcher moves to the "location" overlay; a
                    // switcher that is not yet set is skipped.
                    OverlaySwitcher switcher = this.mapFragment.overlaySwitcher;
                    if (switcher != null) {
                        switcher.switchOverlay("location");
                    }
                }
                return;
            }
            case 9: {
                // Same first check as case 8, but the range flag alone blocks removal. For
                // example, offline with status 4 and range on opens the overlay in case 8 but
                // shows the dialog here.
                if (VehicleDocumentApi.getPrefManager().isOnline() && VehicleDocumentApi.getPrefManager().getStatus() == 4) {
                    GeneralDialog dialog = new GeneralDialog();
                    dialog.message = "پیش از حذف موقعیت، لطفا غیر فعال شوید.";
                    dialog.secondButton = new ButtonModel(new E1(), "باشه");
                    dialog.show();
                } else if (VehicleDocumentApi.getPrefManager().isRangeEnabled()) {
                    GeneralDialog dialog = new GeneralDialog();
                    dialog.message = "پیش از حذف موقعیت، لطفا گزینه محدوده را غیرفعال کنید.";
                    dialog.secondButton = new ButtonModel(new E1(), "باشه");
                    dialog.show();
                } else {
                    // The saved-location flag is cleared first. Then the saved-location view is
                    // swapped for the empty one, and a new location is requested through a handler
                    // built with 1.
                    VehicleDocumentApi.getPrefManager().setHasLocation(false);
                    MapBinding binding = this.mapFragment.binding;
                    // A missing binding ends in a throw, so the visibility changes never run on an
                    // unset binding.
                    if (binding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    binding.emptyLocationView.setVisibility(View.VISIBLE);
                    MapBinding binding2 = this.mapFragment.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    binding2.savedLocationView.setVisibility(View.GONE);
                    Context requireContext2 = this.mapFragment.requireContext();
                    NullChecks.checkNotNull("requireContext(...)", requireContext2);
                    FontParser.requestLocation(requireContext2, new MapStateHandler(this.mapFragment, 1));
                }
                return;
            }
            default: {
                // Any action code not matched above, negatives included, opens the referral screen
                // in the same hide-then-show way.
                Fragment referralFragment = new ReferralFragment();
                FragmentHelper userFragment3 = this.mapFragment.getUserFragment();
                if (userFragment3 != null) {
                    userFragment3.hide();
                }
                LinkedHashSet hiddenTags4 = FragmentHelper.hiddenTags;
                FragmentActivity requireActivity4 = this.mapFragment.requireActivity();
                NullChecks.checkNotNull("requireActivity(...)", requireActivity4);
                FragmentHelper framed4 = ViewUtils.forActivity(requireActivity4);
                framed4.setFragment(referralFragment);
                framed4.show(false);
                return;
            }
        }
    }
}
