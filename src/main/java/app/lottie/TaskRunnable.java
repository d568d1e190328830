/*
 * Each kind casts target to one fixed type and performs one step on it; there is no shared state
 * beyond the error text. The screen kinds only flip views, so they must run on the main thread.
 * The callback kinds 23 and 29 pass the same error text onward instead of touching views.
 */
package app.lottie;

import android.widget.ViewFlipper;

import app.callback.DispatchingFunction1;
import app.holder.AppComponent;
import app.login.listeners.MobileNumberFragment;
import app.model.ErrorResult;
import app.nearby.ServiceCategoryFragment;
import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;
import app.service.ui.ResponseCallback;
import app.ui.ContentDetailFragment;
import app.ui.news.NewsListHelper;
import ir.cybevik.taxi.custom_view.CustomLottieView;
import ir.cybevik.taxi.fragment.login.CheckVerificationFragment;
import ir.cybevik.taxi.fragment.login.LoginWithCallFragment;
import ir.cybevik.taxi.webServices.AcceptService;
import referral.ReferralFragment;

/**
 * A task chosen by kind. Kind 1 is the reCall handle a request gives its callback: running it
 * sends the same request again. Kinds 0, 2, 3, 4, 20, 23, 24, 25 and 29 are the failed-request
 * screens ArgumentCallback (kind 4: ReCallCallback) posts: the list screens stop loading and show
 * their flipper's error child (2), the login forms go back to the form (child 0), the callbacks
 * hear a connection error.
 * Kind 26 sends the support request of a help article.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; a kind not listed there throws.
     */
    public final int kind;
    /**
     * Its type must match the kind, otherwise run fails with a ClassCastException.
     */
    public final Object target;

    /**
     * One text shared by kinds 23 and 29.
     */
    private static final String CONNECTION_ERROR = "\u062e\u0637\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631.";

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // History and the list screens use child 2 as the error view, unlike the login
                // forms, which use child 0.
                HistoryFragment fragment = (HistoryFragment) this.target;
                fragment.binding.lottieView.stopLoading();
                fragment.binding.flipper.setDisplayedChild(2);
                break;
            }
            case 1:
                ((RequestBuilder) this.target).recall();
                break;
            case 2: {
                // Kinds 2, 3 and 4 do the same two steps on different login fragments: the loader
                // stops and the form child returns, so the driver can try again.
                LoginWithCallFragment fragment = (LoginWithCallFragment) this.target;
                ((CustomLottieView) fragment.getBinding().lottieView).c();
                ((ViewFlipper) fragment.getBinding().viewFlipper).setDisplayedChild(0);
                break;
            }
            case 3: {
                MobileNumberFragment fragment = (MobileNumberFragment) this.target;
                fragment.getBinding().lottieView.c();
                fragment.getBinding().viewFlipper.setDisplayedChild(0);
                break;
            }
            case 4: {
                CheckVerificationFragment fragment = (CheckVerificationFragment) this.target;
                fragment.getBinding().lottieView.c();
                fragment.getBinding().viewFlipper.setDisplayedChild(0);
                break;
            }
            case 20: {
                NewsListHelper helper = (NewsListHelper) this.target;
                helper.binding.loadingView.hideLoading();
                helper.binding.stateFlipper.setDisplayedChild(2);
                break;
            }
            case 23:
                ((DispatchingFunction1) this.target).invoke(new ErrorResult(CONNECTION_ERROR, null));
                break;
            case 24: {
                ReferralFragment fragment = (ReferralFragment) this.target;
                ((CustomLottieView) fragment.binding.loadingView).hideLoading();
                ((ViewFlipper) fragment.binding.stateFlipper).setDisplayedChild(2);
                break;
            }
            case 25: {
                ServiceCategoryFragment fragment = (ServiceCategoryFragment) this.target;
                ((CustomLottieView) fragment.binding.loadingView).hideLoading();
                ((ViewFlipper) fragment.binding.stateFlipper).setDisplayedChild(2);
                break;
            }
            case 26: {
                // The article's title is sent as the driver's support message; the reply is shown
                // in a message dialog once the loader hides.
                ContentDetailFragment fragment = (ContentDetailFragment) this.target;
                // A fresh request is built on each run, so running this twice sends the message
                // twice.
                RequestBuilder request = RequestBuilder.create(ApiEndpoints.SEND_MESSAGE);
                request.showProgress = true;
                // The title is read at run time from getDetails, not captured when the runnable
                // was made.
                request.addParam("message", fragment.getDetails().title);
                request.callback = new ResponseCallback(0);
                request.send();
                break;
            }
            case 29:
                ((AcceptService.Listener) ((AppComponent) this.target).getListener()).onFailure(CONNECTION_ERROR);
                break;
            default:
                throw new IllegalStateException("TaskRunnable kind " + this.kind);
        }
    }
}
