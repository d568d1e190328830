package app.crash.report;

import app.adapters.MapViewHolder;
import app.adapters.TripAdapter2;

import bindings.TripItemBinding;

import app.checks.NullChecks;

import app.coroutines.CoroutineLauncher;

import app.holder.AppComponent;

import app.model.ServiceModel;

import app.order.OrderFragment;
import app.order.OrderViewModel;
import app.order.SubmitOrderJob;

import app.util.BundleFactory;

import android.graphics.Canvas;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

import java.util.concurrent.CountDownLatch;

/**
 * Runs one of several deferred actions; caseIndex selects which one and how the
 * four arguments are interpreted.
 */
public final class DispatchRunnable implements Runnable {


    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Values 0 to 7 pick a branch; any other value runs the default branch.
     */
    public final int caseIndex;

    @Override
    public final void run() {
        switch (caseIndex) {
            /* Left out: copies ACRA internals (ReportSender is out of the build); nothing creates kind 0.
            case 0 -> {
                Collector collector = (Collector) first;
                ReportSender reportSender = (ReportSender) second;
                var config = (ReportBuilder) third;
                var reportData = (CrashReportData) fourth;
                // Only the collector is null-checked; the other three are cast without checks.
                NullChecks.checkNotNullParameter("$collector", collector);
                // Collector failures are logged and swallowed, so none escapes to the thread
                // running this.
                try {
                    ACRALog log = ACRA.log;
                    collector.collect(reportSender.application, reportSender.config, config, reportData);
                } catch (CollectorException e) {
                    ACRA.log.w("a", "", e);
                } catch (Throwable t) {
                    ACRA.log.w("a", NullChecks.stringPlus("Error in collector ", collector.getClass().getSimpleName()), t);
                }
            }
            */
            case 1 -> {
                MapViewHolder mapViewHolder = (MapViewHolder) first;
                ServiceModel serviceModel = (ServiceModel) second;
                ServiceModel serviceModel2 = (ServiceModel) third;
                TripAdapter2 tripAdapter = (TripAdapter2) fourth;
                TripItemBinding tripItemBinding = mapViewHolder.binding;
                // Shows the loading child and starts the animation before the request is sent.
                tripItemBinding.viewFlipper.setDisplayedChild(1);
                tripItemBinding.loadingView.start();
                AppComponent app = new AppComponent(24);
                // The id comes from serviceModel2, the other fields from serviceModel; a
                // non-numeric serviceId throws before any request.
                app.requestService(serviceModel.id, serviceModel.serviceTypeId, Integer.parseInt(serviceModel2.price), serviceModel.carType, new io.sentry.internal.debugmeta.b_2(2, tripAdapter, mapViewHolder));
            }
            /* Left out: copies ACRA JobSenderService and Sentry internals (private fields); nothing creates kinds 2-5.
            case 2 -> {
                JobService jobService = (JobSenderService) first;
                var config = (CoreConfiguration) second;
                PersistableBundle persistableBundle = (PersistableBundle) third;
                var params = (JobParameters) fourth;
                int i = JobSenderService.a;
                NullChecks.checkNotNullParameter("this$0", jobService);
                NullChecks.checkNotNullParameter("$extras", persistableBundle);
                NullChecks.checkNotNullParameter("$params", params);
                // jobFinished runs only after sendReports returns; false asks for no reschedule,
                // and an exception here skips it.
                new SendingConductor(jobService, config).sendReports(false, new Bundle(persistableBundle));
                jobService.jobFinished(params, false);
            }
            case 3 -> {
                EnvelopeFileObserverIntegration envelopeFileObserverIntegration = (EnvelopeFileObserverIntegration) first;
                var scopes = (IScopes) second;
                c2_2 c2_2 = (c2_2) third;
                String str = (String) fourth;
                // The token is closed on both paths; a close failure during an exception is added
                // as suppressed, so the first exception is rethrown.
                io.sentry.util.a_2 token = envelopeFileObserverIntegration.d.a();
                try {
                    if (!envelopeFileObserverIntegration.c) {
                        envelopeFileObserverIntegration.a(scopes, c2_2, str);
                    }
                } catch (Throwable th) {
                    try {
                        token.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                token.close();
            }
            case 4 -> {
                ScreenshotEventProcessor screenshotEventProcessor = (ScreenshotEventProcessor) first;
                AtomicReference atomicReference = (AtomicReference) second;
                Activity activity = (Activity) third;
                CountDownLatch countDownLatch = (CountDownLatch) fourth;
                // Throws NullPointerException on a null processor before anything else runs.
                screenshotEventProcessor.getClass();
                try {
                    atomicReference.set(screenshotEventProcessor.a(activity));
                } finally {
                    countDownLatch.countDown();
                }
            }
            case 5 -> {
                Window window = (Window) first;
                Window.Callback callback = (Window.Callback) second;
                Runnable runnable = (Runnable) third;
                var provider = (F_2) fourth;
                View peekDecorView = window.peekDecorView();
                // Without a decor view the callback is not installed and nothing happens.
                if (peekDecorView != null) {
                    window.setCallback(callback);
                    io.sentry.android.core.internal.util.i_2.b(peekDecorView, runnable, provider);
                }
            }
            */
            case 6 -> {
                View view = (View) first;
                Canvas canvas = (Canvas) second;
                ILogger iLogger = (ILogger) third;
                CountDownLatch countDownLatch2 = (CountDownLatch) fourth;
                // A draw failure is logged and swallowed; the latch is counted down once on every
                // path, even when logging throws.
                try {
                    view.draw(canvas);
                } catch (Throwable th3) {
                    try {
                        iLogger.log(SentryLevel.ERROR, "Taking screenshot failed (view.draw).", th3);
                    } catch (Throwable th4) {
                        countDownLatch2.countDown();
                        throw th4;
                    }
                }
                countDownLatch2.countDown();
            }
            case 7 -> {
                OrderFragment orderFragment = (OrderFragment) first;
                String mobile = (String) second;
                String name = (String) third;
                String description = (String) fourth;
                BundleFactory.prepare();
                var orderViewModel = (OrderViewModel) orderFragment.rideViewModel.getValue();
                // These checks run after the view model is fetched.
                NullChecks.checkNotNullParameter("mobile", mobile);
                NullChecks.checkNotNullParameter("name", name);
                NullChecks.checkNotNullParameter("description", description);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(orderViewModel), null, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, cont) -> new SubmitOrderJob(orderViewModel, mobile, name, description).run(cont), 3);
            }
            /* Left out: calls Neshan SDK internals (OfflineOnlineDataSource); nothing creates other kinds.
            // fourth is passed on uncast.
            default ->
                    OfflineOnlineDataSource.a((OfflineOnlineDataSource) first, (TileData[]) second, (MapTile) third, fourth);
            */
        }
    }

    public DispatchRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.caseIndex = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }
}
