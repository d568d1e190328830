/*
 * Reacts to results and errors reported through onResult and onError, choosing one of thirty
 * branches by an integer kind fixed at construction. Each branch casts the stored target to the
 * type it expects. Almost every branch then posts a task to the handler from
 * VehicleDocumentApi.getHandler(), so the reaction runs later, when the handler runs it, rather
 * than inside the caller. For results, that task is given the target together with the raw result
 * array. Kind 17 is the exception: it handles the call itself, parsing the response and publishing
 * states to a NearbyListViewModel.
 */
package app.adapters;

import io.sentry.E1;

import app.base.FontParser;
import app.callback.DispatchingFunction1;
import app.callback2.CallbackTask;
import app.callback2.ResultNotifier;
import app.chat.ui.ChatScrollTask;
import app.chat.ui.ChatViewModelHolder;
import app.crash.TaskRunner;
import app.di.VehicleDocumentApi;
import app.dispatch.AppUpdateCallback;
import app.driver.info.DriverCarsCallback;
import app.fragment.CategoryProductsFragment;
import app.fragment.OnboardingFragment;
import app.fragment.ProductDetailFragment;
import app.fragment.SellersFragment;
import app.fragment.TransactionListFragment;
import app.floatwindow.ActionHandler;
import app.holder.AppComponent;
import app.lottie.HistoryFragment;
import app.lottie.LottieFragment;
import app.lottie.SecondLottieFragment;
import app.lottie.TaskRunnable;
import app.login.listeners.MobileNumberFragment;
import app.network.callback.ResponseRunnable;
import app.nearby.ServiceCategoryFragment;
import app.settings.FailureState;
import app.settings.FetchStatus;
import app.settings.ListSuccessState;
import app.settings.NearbyListViewModel;
import app.ui.news.NewsListHelper;
import referral.ReferralFragment;
import app.checks.NullChecks;
import app.vehicle.AddVehicleCallback;

import ir.cybevik.taxi.fragment.login.LoginWithCallFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance serves one target. For example, ChatMessageSender builds one with kind 0 and
 * itself, so its callbacks reach the kind 0 branches in both methods.
 */
public final class ArgumentCallback extends FontParser {
    /**
     * Selects the branch in both callbacks. Values 0 to 28 have their own case, and any other
     * value, including a negative one, falls to the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in this kind's case in both methods. For example, kind
     * 2 needs a TransactionListFragment. Kind 22 is ignored by onError but must be a Function1 for
     * onResult.
     */
    public final Object target;

    /**
     * Nothing checks that kind and target fit together, so a mismatched pair only shows up as a
     * ClassCastException in whichever callback runs first.
     */
    public ArgumentCallback(int i8, Object obj) {
        this.kind = i8;
        this.target = obj;
    }

    private final void ignoreError(TaskRunnable taskRunnable, Exception exc) {
    }

    /**
     * Every kind except 17 posts a task built from its target through
     * VehicleDocumentApi.getHandler() and returns without further work. For kind 17 a
     * FailureState is published to the view model's live state unless it is cancelled.
     */
    @Override
    public final void onError(TaskRunnable taskRunnable, Exception exc) {
        // Read once so each case only has to cast it; the field is final, so it cannot change
        // while the switch runs.
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Only kinds 0, 1, 11 and 12 pass both arguments to NullChecks.checkParameter.
                // Apart from those checks, only kind 17 reads the exception, and no kind uses
                // taskRunnable.
                NullChecks.checkParameter("reCall", taskRunnable);
                NullChecks.checkParameter("e", exc);
                ChatMessageSender chatMessageSender = (ChatMessageSender) obj;
                // The exception is not forwarded: the posted task is built from the target alone,
                // so what it does cannot depend on which error occurred.
                VehicleDocumentApi.getHandler().post(new TaskRunner(3, chatMessageSender));
                return;
            case 1:
                NullChecks.checkParameter("reCall", taskRunnable);
                NullChecks.checkParameter("e", exc);
                ChatViewModelHolder chatViewModelHolder = (ChatViewModelHolder) obj;
                VehicleDocumentApi.getHandler().post(new ChatScrollTask(chatViewModelHolder, 1));
                return;
            case 2:
                TransactionListFragment transactionListFragment = (TransactionListFragment) obj;
                VehicleDocumentApi.getHandler().post(new TaskRunner(19, transactionListFragment));
                return;
            case 3:
                OnboardingFragment onboardingFragment = (OnboardingFragment) obj;
                VehicleDocumentApi.getHandler().post(new TaskRunner(20, onboardingFragment));
                return;
            case 4:
                ProductDetailFragment productDetailFragment = (ProductDetailFragment) obj;
                VehicleDocumentApi.getHandler().post(new TaskRunner(21, productDetailFragment));
                return;
            case 5:
                CategoryProductsFragment categoryProductsFragment = (CategoryProductsFragment) obj;
                VehicleDocumentApi.getHandler().post(new TaskRunner(22, categoryProductsFragment));
                return;
            case 6:
                SellersFragment sellersFragment = (SellersFragment) obj;
                VehicleDocumentApi.getHandler().post(new TaskRunner(23, sellersFragment));
                return;
            case 7:
                // Kind 7 targets a MutableLiveData directly rather than a fragment or helper, and
                // the posted task receives that live data object.
                androidx.lifecycle.MutableLiveData lifecycleTarget = (androidx.lifecycle.MutableLiveData) obj;
                VehicleDocumentApi.getHandler().post(new TaskRunner(24, lifecycleTarget));
                return;
            case 8:
                LottieFragment lottieFragment = (LottieFragment) obj;
                VehicleDocumentApi.getHandler().post(new TaskRunner(28, lottieFragment));
                return;
            case 9:
                SecondLottieFragment secondLottieFragment = (SecondLottieFragment) obj;
                VehicleDocumentApi.getHandler().post(new TaskRunner(29, secondLottieFragment));
                return;
            case 10:
                HistoryFragment historyFragment = (HistoryFragment) obj;
                // Kinds 10 to 18 post TaskRunnable instances instead of TaskRunner, but still pass
                // the target as the only data.
                VehicleDocumentApi.getHandler().post(new TaskRunnable(0, historyFragment));
                return;
            case 11:
                NullChecks.checkParameter("reCall", taskRunnable);
                NullChecks.checkParameter("e", exc);
                LoginWithCallFragment loginWithCallFragment = (LoginWithCallFragment) obj;
                VehicleDocumentApi.getHandler().post(new TaskRunnable(2, loginWithCallFragment));
                return;
            case 12:
                NullChecks.checkParameter("reCall", taskRunnable);
                NullChecks.checkParameter("e", exc);
                MobileNumberFragment mobileNumberFragment = (MobileNumberFragment) obj;
                VehicleDocumentApi.getHandler().post(new TaskRunnable(3, mobileNumberFragment));
                return;
            case 13:
                NewsListHelper newsListHelper = (NewsListHelper) obj;
                VehicleDocumentApi.getHandler().post(new TaskRunnable(20, newsListHelper));
                return;
            case 14:
                DispatchingFunction1 dispatchingFunction1 = (DispatchingFunction1) obj;
                VehicleDocumentApi.getHandler().post(new TaskRunnable(23, dispatchingFunction1));
                return;
            case 15:
                ReferralFragment referralFragment = (ReferralFragment) obj;
                VehicleDocumentApi.getHandler().post(new TaskRunnable(24, referralFragment));
                return;
            case 16:
                ServiceCategoryFragment serviceCategoryFragment = (ServiceCategoryFragment) obj;
                VehicleDocumentApi.getHandler().post(new TaskRunnable(25, serviceCategoryFragment));
                return;
            case 17:
                NearbyListViewModel nearbyListViewModel = (NearbyListViewModel) obj;
                // A cancelled view model gets no new state, so its observers keep whatever the
                // live data held before the error.
                if (nearbyListViewModel.cancelled) {
                    return;
                }
                // String.valueOf turns a null message into the text "null". The exception itself
                // is not null-checked for this kind, so a null exc throws NullPointerException
                // here.
                nearbyListViewModel.tripsLive.postValue(new FailureState(String.valueOf(exc.getMessage())));
                return;
            case 18:
                AppComponent appComponent = (AppComponent) obj;
                VehicleDocumentApi.getHandler().post(new TaskRunnable(29, appComponent));
                return;
            case 19:
                AddVehicleCallback addVehicleCallback = (AddVehicleCallback) obj;
                // Kinds 19, 20, 24 to 28 and the default build CallbackTask, while kind 21 builds
                // a ResultNotifier; each still receives only the target.
                VehicleDocumentApi.getHandler().post(new CallbackTask(0, addVehicleCallback));
                return;
            case 20:
                io.sentry.internal.debugmeta.b_2 metaTarget = (io.sentry.internal.debugmeta.b_2) obj;
                VehicleDocumentApi.getHandler().post(new CallbackTask(1, metaTarget));
                return;
            case 21:
                AppUpdateCallback appUpdateCallback = (AppUpdateCallback) obj;
                VehicleDocumentApi.getHandler().post(new ResultNotifier(appUpdateCallback, 1));
                return;
            case 22:
                // Kinds 22 and 23 post a fresh E1 and never read or cast the target, so for this
                // callback alone any target type passes.
                VehicleDocumentApi.getHandler().post(new E1());
                return;
            case 23:
                VehicleDocumentApi.getHandler().post(new E1());
                return;
            case 24:
                ResultCallback resultCallback = (ResultCallback) obj;
                // Kinds 24 and 25 take the same ResultCallback target type and differ only in the
                // number given to CallbackTask.
                VehicleDocumentApi.getHandler().post(new CallbackTask(5, resultCallback));
                return;
            case 25:
                ResultCallback resultCallback2 = (ResultCallback) obj;
                VehicleDocumentApi.getHandler().post(new CallbackTask(6, resultCallback2));
                return;
            case 26:
                DriverCarsCallback driverCarsCallback = (DriverCarsCallback) obj;
                VehicleDocumentApi.getHandler().post(new CallbackTask(7, driverCarsCallback));
                return;
            case 27:
                ActionHandler actionHandler = (ActionHandler) obj;
                VehicleDocumentApi.getHandler().post(new CallbackTask(8, actionHandler));
                return;
            case 28:
                VehicleDocumentApi vehicleDocumentApi = (VehicleDocumentApi) obj;
                // The handler still comes from the static getHandler(), not from the
                // VehicleDocumentApi instance held as target.
                VehicleDocumentApi.getHandler().post(new CallbackTask(9, vehicleDocumentApi));
                return;
            default:
                // Reached for any kind outside 0 to 28. It casts like kind 20 but builds its task
                // with a different number.
                io.sentry.internal.debugmeta.b_2 metaTarget2 = (io.sentry.internal.debugmeta.b_2) obj;
                VehicleDocumentApi.getHandler().post(new CallbackTask(10, metaTarget2));
                return;
        }
    }

    /**
     * Follows onError kind for kind with the same target types, except that kinds 22 and 23 cast
     * their target here. Every branch but 17 passes objArr unread to the posted task, so the task
     * sees the response.
     */
    @Override
    public final void onResult(TaskRunnable taskRunnable, Object... objArr) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Only kinds 0, 1, 11 and 12 check taskRunnable. objArr is never checked, so a
                // null array reaches the posted task unchanged.
                NullChecks.checkParameter("reCall", taskRunnable);
                ChatMessageSender chatMessageSender = (ChatMessageSender) obj;
                VehicleDocumentApi.getHandler().post(new ResponseRunnable(1, chatMessageSender, objArr));
                return;
            case 1:
                NullChecks.checkParameter("reCall", taskRunnable);
                ChatViewModelHolder chatViewModelHolder = (ChatViewModelHolder) obj;
                VehicleDocumentApi.getHandler().post(new ResponseRunnable(9, chatViewModelHolder, objArr));
                return;
            case 2:
                TransactionListFragment transactionListFragment = (TransactionListFragment) obj;
                VehicleDocumentApi.getHandler().post(new ResponseRunnable(10, transactionListFragment, objArr));
                return;
            case 3:
                OnboardingFragment onboardingFragment = (OnboardingFragment) obj;
                VehicleDocumentApi.getHandler().post(new ResponseRunnable(11, onboardingFragment, objArr));
                return;
            case 4:
                ProductDetailFragment productDetailFragment = (ProductDetailFragment) obj;
                VehicleDocumentApi.getHandler().post(new ResponseRunnable(12, productDetailFragment, objArr));
                return;
            case 5:
                CategoryProductsFragment categoryProductsFragment = (CategoryProductsFragment) obj;
                VehicleDocumentApi.getHandler().post(new ResponseRunnable(13, categoryProductsFragment, objArr));
                return;
            case 6:
                SellersFragment sellersFragment = (SellersFragment) obj;
                VehicleDocumentApi.getHandler().post(new ResponseRunnable(14, sellersFragment, objArr));
                return;
            case 7:
                androidx.lifecycle.MutableLiveData lifecycleTarget = (androidx.lifecycle.MutableLiveData) obj;
                // Kinds 7, 11, 14 and every kind from 18 on pass objArr before the target.
                // Swapping the two arguments would change which constructor Java resolves or stop
                // the call compiling.
                VehicleDocumentApi.getHandler().post(new ResponseRunnable(15, objArr, lifecycleTarget));
                return;
            case 8:
                LottieFragment lottieFragment = (LottieFragment) obj;
                VehicleDocumentApi.getHandler().post(new ResponseRunnable(16, lottieFragment, objArr));
                return;
            case 9:
                SecondLottieFragment secondLottieFragment = (SecondLottieFragment) obj;
                VehicleDocumentApi.getHandler().post(new ResponseRunnable(17, secondLottieFragment, objArr));
                return;
            case 10:
                HistoryFragment historyFragment = (HistoryFragment) obj;
                VehicleDocumentApi.getHandler().post(new ResponseRunnable(19, historyFragment, objArr));
                return;
            case 11:
                NullChecks.checkParameter("reCall", taskRunnable);
                LoginWithCallFragment loginWithCallFragment = (LoginWithCallFragment) obj;
                VehicleDocumentApi.getHandler().post(new ResponseRunnable(20, objArr, loginWithCallFragment));
                return;
            case 12:
                NullChecks.checkParameter("reCall", taskRunnable);
                MobileNumberFragment mobileNumberFragment = (MobileNumberFragment) obj;
                VehicleDocumentApi.getHandler().post(new ResponseRunnable(21, mobileNumberFragment, objArr));
                return;
            case 13:
                NewsListHelper newsListHelper = (NewsListHelper) obj;
                // Kinds 13 to 28 and the default, except 17, post
                // io.sentry.android.replay.util.d_2 instead of ResponseRunnable.
                VehicleDocumentApi.getHandler().post(new io.sentry.android.replay.util.d_2(11, newsListHelper, objArr));
                return;
            case 14:
                DispatchingFunction1 dispatchingFunction1 = (DispatchingFunction1) obj;
                VehicleDocumentApi.getHandler().post(new io.sentry.android.replay.util.d_2(12, objArr, dispatchingFunction1));
                return;
            case 15:
                ReferralFragment referralFragment = (ReferralFragment) obj;
                VehicleDocumentApi.getHandler().post(new io.sentry.android.replay.util.d_2(13, referralFragment, objArr));
                return;
            case 16:
                ServiceCategoryFragment serviceCategoryFragment = (ServiceCategoryFragment) obj;
                VehicleDocumentApi.getHandler().post(new io.sentry.android.replay.util.d_2(14, serviceCategoryFragment, objArr));
                return;
            case 17:
                // Handled in place: the response is parsed and published to the view model's live state
                NearbyListViewModel nearbyListViewModel = (NearbyListViewModel) obj;
                if (nearbyListViewModel.cancelled) {
                    return;
                }
                try {
                    // Only the first element is read. A missing element, a null element (which
                    // becomes the text "null") or text that is not a JSON object throws inside the
                    // try and ends as a FailureState.
                    JSONObject jSONObject = new JSONObject(String.valueOf(objArr[0]));
                    // A missing success field counts as false, so the response is treated as a
                    // failure.
                    if (!jSONObject.optBoolean("success", false)) {
                        // The server's message is used when present and the built-in fallback text
                        // otherwise, so the posted state never carries null.
                        String string = jSONObject.optString("message", "خطا در دریافت سرویس\u200cها");
                        androidx.lifecycle.MutableLiveData tripsLive = nearbyListViewModel.tripsLive;
                        NullChecks.checkNotNull(string);
                        // postValue may be called from any thread. If several values are posted
                        // before the main thread handles them, observers receive only the last.
                        tripsLive.postValue(new FailureState(string));
                        return;
                    }
                    // A data field that is missing or not an array yields null. Substituting an
                    // empty array means parseTrips always receives a non-null array.
                    JSONArray optJSONArray = jSONObject.optJSONArray("data");
                    if (optJSONArray == null) {
                        optJSONArray = new JSONArray();
                    }
                    ArrayList parseTrips = NearbyListViewModel.parseTrips(nearbyListViewModel, optJSONArray);
                    // An empty parsed list is published as FetchStatus.idle rather than as an
                    // empty ListSuccessState.
                    if (parseTrips.isEmpty()) {
                        nearbyListViewModel.tripsLive.postValue(FetchStatus.idle);
                        return;
                    } else {
                        nearbyListViewModel.tripsLive.postValue(new ListSuccessState(parseTrips));
                        return;
                    }
                } catch (Throwable th) {
                    // Any Throwable from parsing, including one raised inside parseTrips, is
                    // reported by its message; a null message becomes the text "null".
                    nearbyListViewModel.tripsLive.postValue(new FailureState(String.valueOf(th.getMessage())));
                    return;
                }
            case 18:
                AppComponent appComponent = (AppComponent) obj;
                VehicleDocumentApi.getHandler().post(new io.sentry.android.replay.util.d_2(18, objArr, appComponent));
                return;
            case 19:
                AddVehicleCallback addVehicleCallback = (AddVehicleCallback) obj;
                VehicleDocumentApi.getHandler().post(new io.sentry.android.replay.util.d_2(19, objArr, addVehicleCallback));
                return;
            case 20:
                io.sentry.internal.debugmeta.b_2 metaTarget = (io.sentry.internal.debugmeta.b_2) obj;
                VehicleDocumentApi.getHandler().post(new io.sentry.android.replay.util.d_2(20, objArr, metaTarget));
                return;
            case 21:
                AppUpdateCallback appUpdateCallback = (AppUpdateCallback) obj;
                VehicleDocumentApi.getHandler().post(new io.sentry.android.replay.util.d_2(21, objArr, appUpdateCallback));
                return;
            case 22:
                Function1 function1 = (Function1) obj;
                VehicleDocumentApi.getHandler().post(new io.sentry.android.replay.util.d_2(22, objArr, function1));
                return;
            case 23:
                AppComponent appComponent2 = (AppComponent) obj;
                VehicleDocumentApi.getHandler().post(new io.sentry.android.replay.util.d_2(23, objArr, appComponent2));
                return;
            case 24:
                ResultCallback resultCallback = (ResultCallback) obj;
                VehicleDocumentApi.getHandler().post(new io.sentry.android.replay.util.d_2(24, objArr, resultCallback));
                return;
            case 25:
                ResultCallback resultCallback2 = (ResultCallback) obj;
                VehicleDocumentApi.getHandler().post(new io.sentry.android.replay.util.d_2(25, objArr, resultCallback2));
                return;
            case 26:
                DriverCarsCallback driverCarsCallback = (DriverCarsCallback) obj;
                VehicleDocumentApi.getHandler().post(new io.sentry.android.replay.util.d_2(26, objArr, driverCarsCallback));
                return;
            case 27:
                ActionHandler actionHandler = (ActionHandler) obj;
                VehicleDocumentApi.getHandler().post(new io.sentry.android.replay.util.d_2(27, objArr, actionHandler));
                return;
            case 28:
                VehicleDocumentApi vehicleDocumentApi = (VehicleDocumentApi) obj;
                VehicleDocumentApi.getHandler().post(new io.sentry.android.replay.util.d_2(28, objArr, vehicleDocumentApi));
                return;
            default:
                io.sentry.internal.debugmeta.b_2 metaTarget2 = (io.sentry.internal.debugmeta.b_2) obj;
                VehicleDocumentApi.getHandler().post(new io.sentry.android.replay.util.d_2(29, objArr, metaTarget2));
                return;
        }
    }
}
