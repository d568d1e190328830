/*
 * Receives the outcome of a network call made for the verification screen and hands the follow-up
 * to the handler from VehicleDocumentApi rather than doing it inline. The mode given at
 * construction picks the variant. On failure, mode 0 posts a TaskRunnable built with 4 and the
 * fragment, and other modes post an E1. On success, both modes post a ServiceObserverLambda.
 */
package app.login.listeners;

import app.checks.NullChecks;
import app.di.VehicleDocumentApi;

import app.lottie.TaskRunnable;

import io.sentry.E1;

import ir.cybevik.taxi.fragment.login.CheckVerificationFragment;

public final class ReCallCallback extends app.base.FontParser {
    public final int mode;
    public final CheckVerificationFragment fragment;

    public ReCallCallback(CheckVerificationFragment checkVerificationFragment, int i) {
        this.mode = i;
        this.fragment = checkVerificationFragment;
    }

    @Override
    public final void onFailure(TaskRunnable reCall, Exception e) {
        int i = this.mode;
        // Both arguments are checked for null before anything is posted; onSuccess checks only
        // reCall, so params may be empty.
        NullChecks.checkParameter("reCall", reCall);
        NullChecks.checkParameter("e", e);
        switch (i) {
            case 0:
                VehicleDocumentApi.getHandler().post(new TaskRunnable(4, this.fragment));
                break;
            default:
                VehicleDocumentApi.getHandler().post(new E1());
                break;
        }
    }

    @Override
    public final void onSuccess(TaskRunnable reCall, Object... params) {
        int i = this.mode;
        CheckVerificationFragment checkVerificationFragment = this.fragment;
        NullChecks.checkParameter("reCall", reCall);
        switch (i) {
            case 0:
                VehicleDocumentApi.getHandler().post(new ServiceObserverLambda(checkVerificationFragment, params));
                break;
            default:
                // The swapped argument order selects a different ServiceObserverLambda constructor
                // overload from the one used for mode 0.
                VehicleDocumentApi.getHandler().post(new ServiceObserverLambda(params, checkVerificationFragment));
                break;
        }
    }
}
