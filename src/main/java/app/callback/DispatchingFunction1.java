/*
 * Routes many one-argument callbacks through a single Function1: the final kind picks a branch in
 * invoke, and target is the object that branch acts on. The nearby-services flow spans two
 * branches. The NearbyViewModel branch turns a fetched list into a ServicesState, and the
 * MainActivity branch reacts to that state with loading, bottom sheets or dialogs. Other branches
 * copy form states, update adapters and fragments, write the club cart table and move maps. The
 * location saved to preferences by the default branch is read back as a fallback or origin by the
 * map and nearby branches.
 */
package app.callback;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import app.actions.ActionDispatcher;
import app.adapters.OfferAdapter;
import kotlin.Pair;
import kotlin.Unit;
import app.room.ClubCartItem;
import app.club.model.ProductItem;
import app.club.model.ClubSellerModel;
import app.coroutines.CoroutineLauncher;
import app.di.VehicleDocumentApi;
import app.prefs.ApiEndpoints;
import app.prefs.AppPreferences;
import databinding.NearbyBinding;
import app.service.ui.ButtonModel;
import app.service.ui.GeneralDialog;
import app.service.ui.ActionButtonModel;
import app.service.ui.AvailableServiceDialogFragment;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.driver.info.SortFilterFragment;
import app.driver.info.TripSummaryFragment;
import app.ui.DetailAdapterHolder;
import app.model.NewsModel;
import app.model.ServiceModel;
import app.model.SubmitError;
import app.model.SubmitLoading;
import app.model.SubmitState;
import app.model.SubmitSuccess;
import app.model.WaitingServiceModel;
import alerts.FragmentHelper;
import app.ui.view.ViewUtils;
import app.nearby.ServicesFragment;
import app.nearby.NearbyFragment;
import app.network.RequestBuilder;
import app.availability.DynamicColorHelper;
import app.settings.MultipleServicesState;
import app.settings.FailureState;
import app.settings.ListSuccessState;
import app.settings.FetchState;
import app.settings.FetchStatus;
import app.settings.NoServicesState;
import app.settings.ServiceErrorState;
import app.settings.ServicesState;
import app.settings.LoadingState;
import app.services.ServicesUpdateJob;
import app.settings.NearbyViewModel;
import app.settings.SingleServiceState;
import app.fragment.TransactionListFragment;
import app.fragment.ProductDetailFragment;
import app.fragment.CategoryProductsFragment;
import app.fragment.SellersFragment;
import result.LocationViewModel;
import app.order.OrderFragment;
import app.order.OrderViewModel;
import app.text.TextStyles;
import app.ui.map.MapFragment;
import app.ui.map.MapHostFragment;
import app.vehicle.DriverOwnerInfo;
import app.vehicle.ErrorState;
import app.vehicle.FormField;
import app.vehicle.IdleState;
import app.vehicle.VehicleFormUiState;
import app.util.BundleFactory;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.slider.Slider;

import io.sentry.E1;

import ir.cybevik.taxi.activity.MainActivity;
import ir.cybevik.taxi.app.MyApplication;
import ir.cybevik.taxi.custom_view.CustomLottieView;
import ir.cybevik.taxi.fragment.map.BaseMapController;
import ir.cybevik.taxi.fragment.services.ServiceDetailsFragment;
import ir.cybevik.taxi.room.ClubCartDao;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lets unrelated lambdas share one Function1 type. Each instance carries a fixed branch number and
 * one captured object, and invoke does that branch's work on the single argument it receives.
 * Because both fields are final, an instance always runs the same branch against the same object.
 */
public final class DispatchingFunction1 implements Function1 {

    /**
     * Selects the branch in invoke; any value without its own case falls through to the
     * location-saving default branch.
     */
    public final int kind;
    /**
     * The branch's captured object, which may be an activity, fragment, view model, adapter, file,
     * throwable, location or another function. It is cast to whatever the chosen kind expects, so
     * a mismatch only surfaces as a ClassCastException when invoke runs.
     */
    public final Object target;

    /**
     * Stores both values as given; nothing here checks that target suits kind.
     */
    public DispatchingFunction1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * p0 is also cast per branch. Several branches accept a null argument and treat it as its own
     * case: the two map branches, the services-list branch and the default branch.
     */
    @Override
    public final Object invoke(Object p0) {

        // Every branch except 4, 5, 6, 8, 9, 20, 21 and 26 returns Unit.INSTANCE; those
        // return a computed value that the caller consumes.
        switch (this.kind) {

            // Reacts on MainActivity to a ServicesState posted by the view-model branch further
            // down. LoadingState raises the shared indicator, and every other state hides it
            // before choosing a sheet or dialog. A state outside the five handled types throws
            // NoWhenBranchMatchedException, the exception Kotlin uses for an exhaustive when with
            // no match.
            case 0: {
                MainActivity activity = (MainActivity) target;
                ServicesState event = (ServicesState) p0;
                int i = MainActivity.NONE;
                if (event instanceof LoadingState) {
                    BundleFactory.showLoading();
                } else if (event instanceof SingleServiceState) {
                    BundleFactory.hideLoading();
                    // The chosen service is stored on the shared view model before the details
                    // sheet is built, so it is already set by the time that sheet is shown.
                    NearbyViewModel viewModel = (NearbyViewModel) activity.viewModel.getValue();
                    ServiceModel service = ((SingleServiceState) event).service;
                    viewModel.selectedService.setValue(service);
                    LinkedHashSet linkedHashSet = FragmentHelper.hiddenTags;
                    FragmentActivity hostActivity = ViewUtils.bottomSheetBuilder(activity).activity;
                    // Removal of the old sheet runs only while the host activity and its fragment
                    // manager are alive. A finishing or destroyed host just skips to opening the
                    // new sheet.
                    if (!hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                        FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                        if (!fragmentManager.isDestroyed()) {
                            // Remove the fragment tagged "d" and pop its back stack entry
                            Fragment existing = fragmentManager.findFragmentByTag("d");
                            if (existing != null) {
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                // Zero animation ids make the removal instant, and
                                // commitAllowingStateLoss lets it go through after state is saved.
                                // popBackStack with flag 1 (POP_BACK_STACK_INCLUSIVE) then also
                                // drops the back stack entry named "d" itself.
                                transaction.setCustomAnimations(0, 0, 0, 0);
                                transaction.remove(existing);
                                transaction.commitAllowingStateLoss();
                                fragmentManager.popBackStack("d", 1);
                            }
                        }
                    }
                    // A fresh details fragment is created for each single-service state and handed
                    // to the bottom-sheet helper, which shows it with the same false flag used by
                    // every sheet opened here.
                    ServiceDetailsFragment serviceDetailsFragment = new ServiceDetailsFragment();
                    FragmentHelper navigator = ViewUtils.bottomSheetBuilder(activity);
                    navigator.setFragment(serviceDetailsFragment);
                    navigator.show(false);
                } else if (event instanceof MultipleServicesState) {
                    BundleFactory.hideLoading();
                    ServicesFragment editWaitingServicesTrackingFragment = new ServicesFragment();

                    LinkedHashSet linkedHashSet1 = FragmentHelper.hiddenTags;
                    // With several services, the sheet found under MapHostFragment's simple name
                    // is hidden, if present, before the services list sheet is shown.
                    FragmentHelper navigator = ViewUtils.findBottomSheet(activity, MapHostFragment.class.getSimpleName());
                    if (navigator != null) {
                        navigator.hide();
                    }

                    FragmentHelper navigator2 = ViewUtils.bottomSheetBuilder(activity);
                    navigator2.setFragment(editWaitingServicesTrackingFragment);
                    navigator2.show(false);
                } else if (event instanceof NoServicesState) {
                    BundleFactory.hideLoading();

                    // The empty result shows a message dialog built from string resources, with an
                    // action button whose press goes to an AppSetupProvider(0) listener; it is
                    // shown under tag "s".
                    String stringDio12 = activity.getString(2131821032);

                    String stringDio13 = activity.getString(2131820945);

                    AppSetupProvider listener = new AppSetupProvider(0);
                    DialogFragment dio = DynamicColorHelper.createMessageWithDefaults(stringDio12, new ActionButtonModel(stringDio13, listener), null, 4);
                    dio.show(activity.getSupportFragmentManager(), "s");

                } else {
                    if (!(event instanceof ServiceErrorState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    BundleFactory.hideLoading();

                    String stringDio14 = activity.getString(2131820945);

                    AppSetupProvider listener = new AppSetupProvider(0);
                    // The error dialog puts its button in the other slot of
                    // createMessageWithDefaults and passes 2 rather than 4 as the last argument.
                    // Its message is fixed text, not a resource, and it shares tag "s" with the
                    // empty-result dialog.
                    DialogFragment dio = DynamicColorHelper.createMessageWithDefaults("خطا در دریافت سرویس\u200cها", null, new ActionButtonModel(stringDio14, listener), 2);
                    dio.show(activity.getSupportFragmentManager(), "s");
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Clears the unread count of the row at selectedPosition and rebinds only that
                // row; the argument is ignored. selectedPosition must be a valid index into items,
                // or get throws.
                OfferAdapter myAdapt = (OfferAdapter) target;
                ((NewsModel) myAdapt.items.get(myAdapt.selectedPosition)).newMessage = 0;
                int position = myAdapt.selectedPosition;
                myAdapt.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 2: {
                // Does the same as the previous kind: newMessage of the selected item becomes 0,
                // and only that position is redrawn.
                OfferAdapter myAdapt3 = (OfferAdapter) target;
                ((NewsModel) myAdapt3.items.get(myAdapt3.selectedPosition)).newMessage = 0;
                int position = myAdapt3.selectedPosition;
                myAdapt3.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 3: {
                // Closes the dialog only when the flag is true. dismissAllowingStateLoss avoids
                // the exception a plain dismiss can raise after the fragment manager has saved its
                // state.
                DialogFragment activity2 = (AvailableServiceDialogFragment) target;
                boolean bl = (Boolean) p0;
                WeakReference weakReference = AvailableServiceDialogFragment.dialogRef;
                if (bl) {
                    activity2.dismissAllowingStateLoss();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                DriverOwnerInfo picked = (DriverOwnerInfo) target;
                VehicleFormUiState state = (VehicleFormUiState) p0;
                // Returns a new form state from copy instead of changing state. The new state
                // holds the picked owner's name and national code, with one flag set true and two
                // false; the caller has to keep the returned value for it to take effect.
                VehicleFormUiState out = VehicleFormUiState.copy(state, null, null, null, null, null, null, null, null, null, null, null, null, null, picked.name, picked.nationalCode, true, null, null, null, false, false, 2039807);
                return out;
            }
            case 5: {
                File file = (File) target;
                FormField field = (FormField) p0;
                String absolutePath = file.getAbsolutePath();
                // Records the file's absolute path on the field and puts its status back to
                // IdleState, returning the copy. A relative File still yields a full path here.
                FormField out2 = FormField.copy(field, IdleState.instance, absolutePath, null, 51);
                return out2;
            }
            case 6: {
                Throwable th = (Throwable) target;
                FormField field2 = (FormField) p0;
                String message = th.getMessage();
                // getMessage can return null, so a fixed fallback text keeps ErrorState from
                // carrying null. The field copy with that error is returned to the caller.
                if (message == null) {
                    message = "خطا در فشرده\u200cسازی";
                }
                FormField out3 = FormField.copy(field2, new ErrorState(message), null, null, 59);
                return out3;
            }
/* Left out: sets a field of Room's obfuscated internal class C_2 (Room internals); nothing creates kind 7.
            case 7: {
                C_2 activity4 = (C_2) target;
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) p0;
                activity4.g = db;
                return VoidResult.INSTANCE;
            }
*/
/* Left out: calls RoomDatabase.createOpenHelper, which is protected (Room internals); nothing creates kind 8.
            case 8: {
                RoomDatabase database = (RoomDatabase) target;
                DatabaseConfiguration config = (DatabaseConfiguration) p0;
                return database.createOpenHelper(config);
            }
*/
            case 9: {
                Function0 block = (Function0) target;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) p0;
                // Runs the captured Function0, and its result becomes this call's result.
                return block.invoke();
            }
            case 10: {
                TripSummaryFragment activity3 = (TripSummaryFragment) target;
                Boolean bl = (Boolean) p0;
                // Resets the trip summary views only on true; false leaves them as they are.
                if (bl) {
                    activity3.resetViews();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                SortFilterFragment activity1 = (SortFilterFragment) target;
                LatLng latLng = (LatLng) p0;
                Context context = MyApplication.context;
                // A location is sent only when the stored preferences report isActive(). Otherwise
                // a one-button dialog with an E1 listener is shown and no request is made.
                if (!VehicleDocumentApi.preferences().isActive()) {
                    GeneralDialog dialog = new GeneralDialog();
                    dialog.message = "لطفا فعال شوید";
                    E1 listener = new E1();
                    dialog.secondButton = new ButtonModel(listener, "باشه");
                    dialog.show();
                } else {
                    // The loading indicator is raised before the request goes out. Errors route to
                    // the fragment's error listener, and the picked point's lat and lng are sent
                    // as separate parameters.
                    BundleFactory.showLoading();
                    RequestBuilder request = RequestBuilder.create(ApiEndpoints.SET_LOCATION);
                    request.callback = activity1.getErrorListener();
                    request.param("lat", latLng.latitude);
                    request.param("lng", latLng.longitude);
                    request.send();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                TransactionListFragment cart = (TransactionListFragment) target;
                ClubCartItem product = (ClubCartItem) p0;
                ClubCartDao clubCartDao2 = VehicleDocumentApi.database().clubCartDao();
                // Deletes every cart row with this item's shopProductId, then calls refreshItems
                // so the list is rebuilt after the delete rather than before it.
                clubCartDao2.deleteByShopProductId(product.shopProductId);
                cart.refreshItems();
                return Unit.INSTANCE;
            }
            case 13: {
                Fragment productsFragment = (CategoryProductsFragment) target;
                ProductItem product = (ProductItem) p0;
                LinkedHashSet linkedHashSet = FragmentHelper.hiddenTags;
                FragmentActivity activity = productsFragment.requireActivity();
                FragmentHelper navigator = ViewUtils.bottomSheetBuilder(activity);
                Fragment details = new ProductDetailFragment();
                // The tapped product goes in under the argument key "product". The arguments are
                // attached before the fragment reaches the helper, so they are in place when the
                // sheet is shown.
                Pair product2 = new Pair("product", product);
                details.setArguments(BundleFactory.bundleOf(new Pair[]{product2}));
                navigator.setFragment(details);
                navigator.show(false);
                return Unit.INSTANCE;
            }
            case 14: {
                SellersFragment param = (SellersFragment) target;
                ClubSellerModel seller = (ClubSellerModel) p0;
                ClubCartDao clubCartDao = VehicleDocumentApi.database().clubCartDao();
                int productId = seller.productId;
                int shopId = seller.shopId;
                String value = (String) param.title.getValue();
                // The cart item's name is the screen title unless that is blank, in which case the
                // shop name is used. For example, a title of "" or "  " gives seller.shopName.
                String name = StringsKt.isBlank(value) ? seller.shopName : value;
                // The stored row copies the seller's ids, shop contact data and all price fields.
                // A toast then confirms the add, and the cart list opens in a bottom sheet.
                clubCartDao.upsert(new ClubCartItem(seller.shopProductId, productId, name, shopId, seller.shopName, seller.shopPhone, seller.shopAddress, seller.originalPrice, seller.discountPercent, seller.discountCeiling, seller.finalPrice));
                VehicleDocumentApi.toast(0, param.getString(2131820642));
                LinkedHashSet linkedHashSet3 = FragmentHelper.hiddenTags;
                FragmentActivity activity = param.requireActivity();
                FragmentHelper navigator = ViewUtils.bottomSheetBuilder(activity);
                navigator.setFragment(new TransactionListFragment());
                navigator.show(false);
                return Unit.INSTANCE;
            }
/* Left out: ClubProductsFragment (a club products screen) is in no version of the tree; nothing creates kind 15.
            case 15: {
                ClubProductsFragment fragment = (ClubProductsFragment) target;
                List products = (List) p0;
                FragmentClubProductsBinding binding = fragment.binding;
                // The loading view is stopped in both outcomes before the animator changes child.
                binding.loadingView.c();
                if (products.isEmpty()) {
                    FragmentClubProductsBinding binding2 = fragment.binding;
                    // Child 2 is the empty view and child 1 the list; the adapter is only fed when
                    // there is something to show.
                    binding2.viewAnimator.setDisplayedChild(2);
                } else {
                    FragmentClubProductsBinding binding3 = fragment.binding;
                    binding3.viewAnimator.setDisplayedChild(1);
                    ListAdapter adapter = fragment.adapter;
                    adapter.submitList(products);
                }
                return Unit.INSTANCE;
            }
*/
/* Left out: ClubProductsHolder (that screen's list holder) is in no version of the tree; nothing creates kind 16.
            case 16:
                ((ClubProductsHolder) target).items.postValue((List) p0);
                return Unit.INSTANCE;
*/
            case 17: {
                MapFragment mapFragment = (MapFragment) target;
                Location location = (Location) p0;
                // Moves the map only while the fragment is attached. Each coordinate falls back to
                // the saved last location when the new location is null, so a missing fix still
                // recenters on the last known point.
                if (mapFragment.isAdded()) {
                    double latitude;
                    if (location != null) {
                        latitude = location.getLatitude();
                    } else {
                        latitude = VehicleDocumentApi.preferences().lastLocation().latitude;
                    }

                    double longitude;
                    if (location != null) {
                        longitude = location.getLongitude();
                    } else {
                        longitude = VehicleDocumentApi.preferences().lastLocation().longitude;
                    }

                    mapFragment.moveToLocation(latitude, longitude);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Location location1 = (Location) target;
                // Uses the same fallback as the previous branch, but here the location is the
                // captured target and the controller is the argument, and no attachment check is
                // made.
                BaseMapController controller = (BaseMapController) p0;

                double latitude;
                if (location1 != null) {
                    latitude = location1.getLatitude();
                } else {
                    latitude = VehicleDocumentApi.preferences().lastLocation().latitude;
                }

                double longitude;
                if (location1 != null) {
                    longitude = location1.getLongitude();
                } else {
                    longitude = VehicleDocumentApi.preferences().lastLocation().longitude;
                }

                controller.moveToLocation(latitude, longitude);
                return Unit.INSTANCE;
            }
            case 19: {
                LocationViewModel client = (LocationViewModel) target;
                String it = (String) p0;
                MutableStateFlow messages = client.stateFlow;
                // Publishes the string as the flow's new value. A StateFlow keeps only the latest
                // value and does not notify collectors again for an equal one.
                messages.setValue(it);
                return Unit.INSTANCE;
            }
            case 20: {
                // Renders one element for a collection's text form. An element that is the
                // collection itself prints as "(this Collection)" instead of recursing into its
                // own toString, and a null element prints as "null".
                if (((kotlin.collections.AbstractCollection) target) == p0) {
                    return "(this Collection)";
                }

                String out4 = String.valueOf(p0);
                return out4;
            }
            case 21:
                // Returns the group at that index from Kotlin's MatchGroupCollection, which is
                // null for a group that took no part in the match.
                return ((kotlin.text.MatchGroupCollection) target).get(((Integer) p0).intValue());

            case 22: {
                OrderFragment fragment = (OrderFragment) target;
                SubmitState state3 = (SubmitState) p0;
                // The indicator is hidden for every state, including SubmitLoading, which then
                // shows nothing further.
                BundleFactory.hideLoading();
                if (!(state3 instanceof SubmitLoading)) {
                    if (state3 instanceof SubmitSuccess) {
                        GeneralDialog activity2 = new GeneralDialog();
                        activity2.message = "سرویس با موفقیت ثبت شد.";
                        // On success, the first button dispatches ActionDispatcher kind 22 with
                        // this fragment, and the second button uses an E1 listener.
                        ActionDispatcher openServices = new ActionDispatcher(22, fragment);
                        activity2.firstButton = new ButtonModel(openServices, "باز کردن مدیریت سرویس");
                        E1 e1 = new E1();
                        activity2.secondButton = new ButtonModel(e1, "بستن");
                        activity2.show();
                    } else if (state3 instanceof SubmitError) {
                        GeneralDialog activity3 = new GeneralDialog();
                        String msg3 = ((SubmitError) state3).message;
                        // A SubmitError with a null message falls back to a generic text. Any
                        // SubmitState other than the three tested types leaves the screen
                        // unchanged.
                        activity3.message = msg3 == null ? "متاسفانه خطایی پیش آمده، لطفا دقایقی بعد مجدد تلاش کنید" : msg3;
                        E1 e1 = new E1();
                        activity3.secondButton = new ButtonModel(e1, "بستن");
                        activity3.show();
                    }
                }
                return Unit.INSTANCE;
            }
            case 23: {
                // Maps the incoming result to a SubmitState. SuccessResult becomes SubmitSuccess,
                // ErrorResult becomes SubmitError with its message, and anything else must already
                // be a SubmitState or the cast throws.
                OrderViewModel fragment2 = (OrderViewModel) target;
                // The order reply (d_2 12) and its connection error (TaskRunnable 23) come as results.
                SubmitState state4 = p0 instanceof app.model.SuccessResult ? SubmitSuccess.INSTANCE
                        : p0 instanceof app.model.ErrorResult ? new SubmitError(((app.model.ErrorResult) p0).message) : (SubmitState) p0;
                fragment2.state.setValue(state4);
                return Unit.INSTANCE;
            }
            case 24: {
                NearbyFragment fragment3 = (NearbyFragment) target;
                FetchState nearbyState = (FetchState) p0;
                // Drives the nearby screen from a FetchState, but only while the fragment is added
                // and its binding exists. Flipper child 0 is used for loading, 1 for an empty list
                // or idle, 2 for failure and 3 for a filled list.
                if (fragment3.isAdded()) {
                    NearbyBinding binding5 = fragment3.binding;
                    if (binding5 != null) {
                        ViewAnimator viewAnimator = binding5.viewFlipper;
                        if (Objects.equals(nearbyState, FetchStatus.loading)) {
                            NearbyBinding binding = fragment3.binding;
                            if (binding != null) {
                                Context context = fragment3.getContext();
                                // Loading starts the animation view and the fade only when a
                                // context is available to load the animation resource; without
                                // one, the flipper stays where it was.
                                if (context != null) {
                                    binding.viewFlipper.setDisplayedChild(0);
                                    ((CustomLottieView) binding.loadingAnimation).startLoading();
                                    // 2130772016 (0x7f010030): an anim id aapt 1 cannot give (type 0x01 is attr there)
                                    binding.loadingContainer.startAnimation(AnimationUtils.loadAnimation(context, ir.cybevik.taxi.R.anim.services_loading_fade));
                                }
                            }
                        } else if (nearbyState instanceof ListSuccessState) {
                            // Every non-loading outcome first clears the fade and stops the
                            // loading animation, then switches child.
                            NearbyBinding binding = fragment3.binding;
                            if (binding != null) {
                                binding.loadingContainer.clearAnimation();
                                ((CustomLottieView) binding.loadingAnimation).stopLoading();
                            }
                            ArrayList waiting = ((ListSuccessState) nearbyState).list;
                            // The list is stored on the fragment before the empty check, so an
                            // empty result also replaces earlier items.
                            fragment3.items = waiting;
                            if (waiting.isEmpty()) {
                                viewAnimator.setDisplayedChild(1);
                            } else {
                                viewAnimator.setDisplayedChild(3);
                                ListAdapter u3 = fragment3.adapter;
                                u3.submitList(waiting);
                                NearbyBinding binding2 = fragment3.binding;
                                if (binding2 != null) {
                                    Slider slider = (Slider) binding2.slider;
                                    View view = binding2.progressLayout;
                                    // Distances are measured from the saved last location in
                                    // preferences, not from a fresh fix.
                                    LatLng latLng3 = VehicleDocumentApi.preferences().lastLocation();
                                    double latitude = latLng3.latitude;
                                    double longitude = latLng3.longitude;
                                    LatLng latLng4 = new LatLng(latitude, longitude);
                                    // Group the services by distance in half-kilometre steps
                                    LinkedHashMap grouped = new LinkedHashMap<>();
                                    for (Object element : waiting) {
                                        // The key is the distance rounded to the nearest 0.5. For
                                        // example, 1.3 / 0.5 = 2.6 rounds to 3, giving 1.5, while
                                        // 1.2 gives 2.4, then 2, then 1.0. Services in the same
                                        // step share one list in insertion order, so
                                        // grouped.size() counts the distinct steps.
                                        Double key = Math.round(NearbyFragment.distanceKm(latLng4, ((WaitingServiceModel) element).location) / 0.5) * 0.5;
                                        Object answer = grouped.get(key);
                                        if (answer == null) {
                                            answer = new ArrayList<>();
                                            grouped.put(key, answer);
                                        }
                                        ((List) answer).add(element);
                                    }
                                    ArrayList ranges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(waiting, 10));
                                    // A second pass converts each distance to a value times 1000,
                                    // and the slider and range text are built from these values.
                                    for (WaitingServiceModel model : (ArrayList<WaitingServiceModel>) waiting) {
                                        ranges.add(Double.valueOf(NearbyFragment.distanceKm(latLng4, model.location) * 1000));
                                    }
                                    Iterator minIterator = ranges.iterator();
                                    Number minValue;
                                    if (!minIterator.hasNext()) {
                                        minValue = null;
                                    } else {
                                        double min = ((Number) minIterator.next()).doubleValue();
                                        while (minIterator.hasNext()) {
                                            min = Math.min(min, ((Number) minIterator.next()).doubleValue());
                                        }
                                        minValue = min;
                                    }
                                    // The smallest value is rounded up to a multiple of 100. For
                                    // example, 240 gives ceil(2.4) = 3, so 300. The 0 fallback is
                                    // for an empty list, which this path does not reach.
                                    int minBucket = minValue != null ? ((int) Math.ceil(minValue.doubleValue() / 100.0d)) * 100 : 0;
                                    Number maxValue = null;
                                    Iterator maxIterator = ranges.iterator();
                                    if (maxIterator.hasNext()) {
                                        double max = ((Number) maxIterator.next()).doubleValue();
                                        while (maxIterator.hasNext()) {
                                            max = Math.max(max, ((Number) maxIterator.next()).doubleValue());
                                        }
                                        maxValue = max;
                                    }

                                    // The largest value is rounded up the same way, so 1830 gives
                                    // ceil(18.3) = 19, so 1900, and both slider ends fall on
                                    // hundreds.
                                    int maxBucket = maxValue != null ? ((int) Math.ceil(maxValue.doubleValue() / 100.0d)) * 100 : 0;
                                    float minDist = minBucket;
                                    float maxDist = maxBucket;
                                    int size = waiting.size();
                                    float stepSeekBar = 1.0f;
                                    // The range controls show only with at least two services in
                                    // at least two distance steps, and a rounded minimum below the
                                    // maximum. Otherwise they are hidden and the slider is parked
                                    // at 0..1 with value 0.
                                    if (size > 1 && grouped.size() > 1 && !(minDist >= maxDist)) {
                                        view.setVisibility(View.VISIBLE);
                                        int groups = grouped.size();
                                        int ranges1 = maxBucket - minBucket;
                                        if (groups > 1) {
                                            // The step spreads the rounded span evenly between
                                            // groups. With ends 300 and 1900 and four groups, the
                                            // step is (1900 − 300) / 3 ≈ 533.33.
                                            stepSeekBar = (float) ranges1 / (groups - 1);
                                        }

                                        if (!(minDist >= maxDist)) {
                                            // valueFrom is set to 0 first, then valueTo, the step
                                            // and the real valueFrom, and the value is placed at
                                            // the top end, maxDist.
                                            slider.setValueFrom(0f);
                                            slider.setValueTo(maxDist);
                                            slider.setStepSize(stepSeekBar);
                                            slider.setValueFrom(minDist);
                                            slider.setValue(maxDist);
                                        }

                                        TextView rangeText = binding2.rangeText;
                                        // The label puts maxDist as a whole number after a bold
                                        // prefix, for example 1900 in the case above.
                                        // SpannedString keeps the bold span in an immutable copy.
                                        SpannableStringBuilder builder = TextStyles.bold("نمایش سرویس ها در محدوده ");
                                        builder.append(String.valueOf((int) maxDist));
                                        builder.append(" متری");
                                        rangeText.setText(new SpannedString(builder));
                                    } else {
                                        view.setVisibility(View.GONE);
                                        slider.setValueFrom(0f);
                                        slider.setValueTo(1.0f);
                                        slider.setValue(0f);
                                    }
                                }
                            }
                        } else if (Objects.equals(nearbyState, FetchStatus.idle)) {
                            NearbyBinding binding = fragment3.binding;
                            if (binding != null) {
                                binding.loadingContainer.clearAnimation();
                                ((CustomLottieView) binding.loadingAnimation).stopLoading();
                            }
                            // Idle shows child 1, the same child as an empty list, after the
                            // loading animation is stopped.
                            viewAnimator.setDisplayedChild(1);
                        } else {
                            // Failure leads to child 2. Any other FetchState subtype throws
                            // NoWhenBranchMatchedException.
                            if (!(nearbyState instanceof FailureState)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            NearbyBinding binding = fragment3.binding;
                            if (binding != null) {
                                binding.loadingContainer.clearAnimation();
                                ((CustomLottieView) binding.loadingAnimation).stopLoading();
                            }
                            viewAnimator.setDisplayedChild(2);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 25: {
                NearbyViewModel viewModel = (NearbyViewModel) target;
                MutableLiveData events = viewModel.state;
                ArrayList list = (ArrayList) p0;
                // Turns the fetched list into a ServicesState for the MainActivity branch above. A
                // null list posts ServiceErrorState and launches nothing.
                if (list == null) {
                    events.postValue(new ServiceErrorState());
                } else {
                    // For any non-null list, including an empty one, a ServicesUpdateJob with the
                    // list is launched in the view model's scope before the state is picked.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ServicesUpdateJob(list, null), 3);
                    // The count decides the state: 0 gives NoServicesState, 1 gives
                    // SingleServiceState with that service, and 2 or more also stores the list in
                    // services before MultipleServicesState. postValue delivers later on the main
                    // thread, so observers may see only the last of several quick posts.
                    if (list.isEmpty()) {
                        events.postValue(NoServicesState.instance);
                    } else if (list.size() == 1) {
                        ServiceModel service = (ServiceModel) CollectionsKt.firstOrNull((java.util.List) list);
                        events.postValue(new SingleServiceState(service));
                    } else {
                        viewModel.services.setValue(list);
                        events.postValue(new MultipleServicesState(list));
                    }
                }
                return Unit.INSTANCE;
            }
            case 26: {
                DetailAdapterHolder handler = (DetailAdapterHolder) target;
                String s = (String) p0;
                // Returns a new d_2 built from 15, the holder and the string; nothing is run here.
                return new io.sentry.android.replay.util.d_2(15, handler, s);
            }
            default: {
                // Every kind without its own case lands here. A non-null location is saved as the
                // last location, bearing and speed before the captured callback runs, so the
                // callback and later readers see the new values. The callback is invoked for null
                // as well.
                Function1 callback = (Function1) target;
                Location location = (Location) p0;
                if (location != null) {
                    AppPreferences preferences = VehicleDocumentApi.preferences();
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    preferences.setLastLocation(new LatLng(latitude, longitude));
                    AppPreferences preferences1 = VehicleDocumentApi.preferences();
                    float bearing = location.getBearing();
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences1.editor;
                    // Bearing and speed are written under the keys "bearing" and "driverSpeed",
                    // each with its own synchronous commit.
                    editor.putFloat("bearing", bearing);
                    editor.commit();
                    AppPreferences preferences2 = VehicleDocumentApi.preferences();
                    float speed = location.getSpeed();
                    SharedPreferences.Editor editor2 = (SharedPreferences.Editor) preferences2.editor;
                    editor2.putFloat("driverSpeed", speed);
                    editor2.commit();
                }
                callback.invoke(location);
                return Unit.INSTANCE;
            }
        }
    }

}
