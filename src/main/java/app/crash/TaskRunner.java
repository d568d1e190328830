package app.crash;

import kotlin.collections.CollectionsKt;
import app.callback.DispatchingFunction1;

import app.adapters.ChatMessageSender;

import app.databinding.ButtonBinding;
import app.databinding.FragmentListBinding;
import app.databinding.ChargeLayoutBinding;

import app.checks.NullChecks;

import app.service.ui.DialogController;

import android.content.Context;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.ui.base.CommonUtils;
import app.holder.AppComponent;
import app.di.VehicleDocumentApi;
import app.driver.info.DriverInfoFragment;
import app.driver.info.MobileInputCallback;
import app.driver.info.SortFilterFragment;
import app.util.BundleFactory;
import app.lottie.LottieFragment;
import app.lottie.SecondLottieFragment;
import app.textfield.DropdownField;
import app.textfield.DropdownMenu;
import app.dispatch.AppUpdateCallback;

import app.fragment.CategoryProductsFragment;
import app.fragment.OnboardingFragment;
import app.fragment.ProductDetailFragment;
import app.fragment.SellersFragment;
import app.fragment.TransactionListFragment;

import ir.cybevik.taxi.activity.MainActivity;
import ir.cybevik.taxi.activity.TaximeterActivity;
import ir.cybevik.taxi.app.MyApplication;
import ir.cybevik.taxi.custom_view.CustomLottieView;


import app.nearby.ServiceDetailsActionListener;

import app.settings.NearbyViewModel;

/**
 * Single Runnable that dispatches on kind, so one class can post many unrelated deferred tasks;
 * target must be an instance of the type that the matching case casts to, or run() throws
 * ClassCastException.
 */
public final class TaskRunner implements Runnable {
    // Selects which deferred task run() performs on the target.
    public final int kind;
    public final Object target;

    /**
     * Performs no check: a kind/target mismatch only fails later, when run() casts the target.
     */
    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        // Any kind outside 0 to 28 falls to the default case, so target must then be a
        // SecondLottieFragment.
        switch (kind) {
            /* Left out: copies ACRA internals (CrashHandler is out of the build); nothing creates kind 0.
            case 0:
                CrashHandler crashHandler = (CrashHandler) obj;
                NullChecks.checkParameter("this$0", crashHandler);
                // A Toast needs a Looper on the calling thread; prepare() gives this thread one,
                // and it throws if the thread already has a Looper.
                Looper.prepare();
                MyApplication application = crashHandler.application;
                try {
                    // A failure to show the Toast is only logged, so that reporting the crash is
                    // not aborted by it.
                    Toast.makeText(application, "Warning: Acra may behave differently with a debugger attached", 1).show();
                } catch (RuntimeException exception) {
                    ACRA.log.w("a", "Could not send crash Toast", exception);
                }
                // loop() blocks this thread until its Looper quits, so nothing after it in this
                // case runs until then.
                Looper.loop();
                break;
            */
            case 1:
                MainActivity mainActivity = (MainActivity) obj;
                int mainNone = MainActivity.NONE;
                ((NearbyViewModel) mainActivity.viewModel.getValue()).refresh();
                break;
            case 2:
                int taximeterNone = TaximeterActivity.NONE;
                ((TaximeterActivity) obj).refresh();
                break;
            case 3:
                ChatMessageSender chatMessageSender = (ChatMessageSender) obj;
                chatMessageSender.flipper.setDisplayedChild(0);
                chatMessageSender.lottieView.stopAnimation();
                Log.i("TAG", "onFailure: chat send message");
                // lastIndex is the index of the final message, or -1 when the list is empty, in
                // which case no adapter update happens.
                int lastIndex = CollectionsKt.getLastIndex(chatMessageSender.items);
                if (lastIndex >= 0) {
                    chatMessageSender.notifyItemChanged(lastIndex);
                    break;
                }
                break;
            case 4:
                ((ServiceDetailsActionListener) obj).onFinishService(true);
                break;
            case 5:
                ((io.sentry.internal.debugmeta.b_2) obj).e();
                break;
            case 6:
                AppComponent appComponent = (AppComponent) obj;
                ((ViewFlipper) appComponent.getBinding().viewFlipper).setDisplayedChild(0);
                ((CustomLottieView) appComponent.getBinding().loadingView).stopAnimation();
                break;
            case 7:
                ((DispatchingFunction1) obj).invoke(Boolean.FALSE);
                break;
            case 8:
                CommonUtils.hideKeyboardFrom((LinearLayout) ((AppUpdateCallback) obj).getBinding().root);
                break;
            /* Left out: app.upload.FileUploader is a library-internal task that only out-of-build copies hold; nothing creates kind 9.
            case 9:
                ((FileUploader) obj).finish(true);
                break;
            */
            case 10:
                ((FragmentActivity) obj).invalidateOptionsMenu();
                break;
            /* Left out: copies androidx.activity, EmojiCompat and ProcessLifecycleOwner internals; nothing creates kinds 11-14.
            case 11:
                i_2 runnableHolder = (i_2) obj;
                // The held runnable is cleared after it runs, so a second run() of this task does
                // nothing.
                Runnable runnable = runnableHolder.b;
                if (runnable != null) {
                    runnable.run();
                    runnableHolder.b = null;
                    break;
                }
                break;
            case 12:
                androidx.activity.k_2.a((androidx.activity.k_2) obj);
                break;
            case 13:
                t_2 emojiLoader = (t_2) obj;
                // If no load callback is registered, the font fetch is skipped entirely; the check
                // is done under the same lock that guards h.
                synchronized (emojiLoader.d) {
                    if (emojiLoader.h == null) {
                        return;
                    }
                }
                try {
                    androidx.core.provider.l_2 fontInfo = emojiLoader.c();
                    int resultCode = fontInfo.e;
                    if (resultCode == 2) {
                        synchronized (emojiLoader.d) {
                        }
                    }
                    // Any result other than 0 is treated as failure and goes to the catch below,
                    // which reports it to the callback.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    FontMetadata metadata;
                    try {
                        int traceState = androidx.core.os.g_2.a;
                        // This section is closed in the outer finally, so the begin/end pairs stay
                        // balanced even when building the typeface or the metadata throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        MessageHelper fontHelper = emojiLoader.c;
                        Context context = emojiLoader.a;
                        fontHelper.getClass();
                        androidx.core.provider.l_2[] fonts = new androidx.core.provider.l_2[]{fontInfo};
                        n typefaceImpl = androidx.core.graphics.g_2.a;
                        android.support.v4.media.session.e_2.g("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = androidx.core.graphics.g_2.a.g(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = n.p(emojiLoader.a, fontInfo.a);
                        // Both the mapped font file and the typeface are required; if either is
                        // missing the load fails through the catch.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new FontMetadata(typeface, MetadataReader.read(buffer));
                        } finally {
                            int metadataTraceState = androidx.core.os.g_2.a;
                            Trace.endSection();
                        }
                    } finally {
                        int endTraceState = androidx.core.os.g_2.a;
                        Trace.endSection();
                    }
                    // The callback is read again under the lock, because it may have been cleared
                    // while the font was loading without the lock held.
                    synchronized (emojiLoader.d) {
                        androidx.emoji2.text.i_2 loadCallback = emojiLoader.h;
                        if (loadCallback != null) {
                            loadCallback.b(metadata);
                        }
                    }
                    // a() runs on both the success and the failure path, after the callback has
                    // been told.
                    emojiLoader.a();
                    break;
                } catch (Throwable th) {
                    synchronized (emojiLoader.d) {
                        androidx.emoji2.text.i_2 loadCallback = emojiLoader.h;
                        if (loadCallback != null) {
                            loadCallback.a(th);
                        }
                    }
                    emojiLoader.a();
                    break;
                }
            case 14:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) obj;
                LifecycleRegistry registry = processLifecycleOwner.f;
                // Pause is sent only when the resumed count is still 0 at the time this deferred
                // task runs, so a quick resume in between cancels it.
                if (processLifecycleOwner.b == 0) {
                    processLifecycleOwner.c = true;
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                // Stop follows only a pause that has been dispatched, and only while the started
                // count is 0.
                if (processLifecycleOwner.a == 0 && processLifecycleOwner.c) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.d = true;
                    break;
                }
                break;
            */
            case 15:
                DriverInfoFragment driverInfoFragment = (DriverInfoFragment) obj;
                new DialogController(new MobileInputCallback(driverInfoFragment, 2), 2).showInputDialog(0);
                break;
            case 16:
                ((SortFilterFragment) obj).fetchTrips(500);
                break;
            /* Left out: copies CarouselLayoutManager and SideSheetBehavior internals; nothing creates kinds 17-18.
            case 17:
                ((CarouselLayoutManager) obj).V0();
                break;
            case 18:
                BottomSheetSettleTask bottomSheetSettleTask = (BottomSheetSettleTask) obj;
                // Cleared first so that a new settle task can be posted, including the one
                // continueSettling() may schedule.
                bottomSheetSettleTask.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) bottomSheetSettleTask.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                // While the drag helper is still animating, settling is scheduled again; once it
                // is done, state 2 is resolved to the target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    bottomSheetSettleTask.continueSettling(bottomSheetSettleTask.targetState);
                    break;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.r(bottomSheetSettleTask.targetState);
                    break;
                }
                break;
            */
            case 19:
                TransactionListFragment transactionListFragment = (TransactionListFragment) obj;
                BundleFactory.hideLoading();
                ButtonBinding buttonBinding = transactionListFragment.binding;
                if (buttonBinding != null) {
                    ((Button) buttonBinding.submitButton).setEnabled(true);
                    VehicleDocumentApi.showToast(0, transactionListFragment.getString(2131820663));
                    break;
                } else {
                    // throwUninitialized always throws; the throw null only ends the branch for
                    // the compiler.
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            case 20:
                OnboardingFragment onboardingFragment = (OnboardingFragment) obj;
                // Skipped when the fragment is no longer added, because its binding and views may
                // be gone.
                if (onboardingFragment.isAdded()) {
                    FragmentListBinding onboardingLoadingBinding = onboardingFragment.binding;
                    if (onboardingLoadingBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    onboardingLoadingBinding.loader.stopAnimation();
                    FragmentListBinding onboardingFlipperBinding = onboardingFragment.binding;
                    if (onboardingFlipperBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // Child 2 of the flipper is shown once loading has stopped.
                    onboardingFlipperBinding.flipper.setDisplayedChild(2);
                    break;
                }
                break;
            case 21:
                ProductDetailFragment productDetailFragment = (ProductDetailFragment) obj;
                if (productDetailFragment.isAdded()) {
                    BundleFactory.hideLoading();
                    ChargeLayoutBinding productDetailBinding = productDetailFragment.binding;
                    if (productDetailBinding != null) {
                        ((Button) productDetailBinding.orderButton).setEnabled(true);
                        VehicleDocumentApi.showToast(0, productDetailFragment.getString(2131820663));
                        break;
                    } else {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                }
                break;
            case 22:
                CategoryProductsFragment categoryProductsFragment = (CategoryProductsFragment) obj;
                // Unlike the onboarding case there is no isAdded() check here, so a cleared
                // binding throws.
                FragmentListBinding categoryLoadingBinding = categoryProductsFragment.binding;
                if (categoryLoadingBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                categoryLoadingBinding.loader.stopAnimation();
                FragmentListBinding categoryFlipperBinding = categoryProductsFragment.binding;
                if (categoryFlipperBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                categoryFlipperBinding.flipper.setDisplayedChild(2);
                break;
            case 23:
                SellersFragment sellersFragment = (SellersFragment) obj;
                FragmentListBinding sellersLoadingBinding = sellersFragment.binding;
                if (sellersLoadingBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                sellersLoadingBinding.loader.stopAnimation();
                FragmentListBinding sellersFlipperBinding = sellersFragment.binding;
                if (sellersFlipperBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                sellersFlipperBinding.flipper.setDisplayedChild(2);
                break;
            case 24:
                ((MutableLiveData) obj).postValue(CollectionsKt.emptyList());
                break;
            case 25:
                ((DropdownMenu) obj).animateIcon(true);
                break;
            case 26:
                DropdownField dropdownField = (DropdownField) obj;
                // The popup state is stored so that later handling can compare against how the
                // dropdown looked when this task ran.
                boolean isPopupShowing = dropdownField.autoCompleteTextView.isPopupShowing();
                dropdownField.setDropdownChecked(isPopupShowing);
                dropdownField.wasPopupShowing = isPopupShowing;
                break;
            /* Left out: reads TextInputLayout internals (private end layout); nothing creates kind 27.
            case 27:
                ((TextInputLayout) obj).d.requestLayout();
                break;
            */
            case 28:
                LottieFragment lottieFragment = (LottieFragment) obj;
                ((ViewFlipper) lottieFragment.getBinding().viewFlipper).setDisplayedChild(0);
                ((CustomLottieView) lottieFragment.getBinding().loadingView).stopAnimation();
                break;
            default:
                SecondLottieFragment secondLottieFragment = (SecondLottieFragment) obj;
                app.viewbinding.FragmentListBinding lottieLoadingBinding = secondLottieFragment.binding;
                if (lottieLoadingBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                lottieLoadingBinding.lottieView.stopAnimation();
                app.viewbinding.FragmentListBinding lottieFlipperBinding = secondLottieFragment.binding;
                if (lottieFlipperBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                lottieFlipperBinding.viewFlipper.setDisplayedChild(2);
                break;
        }
    }
}
