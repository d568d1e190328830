/*
 * Network callback whose mode picks which part of the referral screen it feeds. Mode 0 handles
 * plan results or hides the plan card, and other modes handle the referred list or show its error
 * state. Every outcome is posted to the app handler instead of running on the calling thread.
 */
package app.driver.info;

import app.di.VehicleDocumentApi;
import app.base.FontParser;
import app.lottie.TaskRunnable;

public final class ReferralRequestCallback extends FontParser {
    public final int mode;

    public final TripSummaryFragment outer;

    public ReferralRequestCallback(TripSummaryFragment outer, int mode) {
        this.mode = mode;
        this.outer = outer;
    }

    @Override
    public final void onFailure(TaskRunnable task, Exception e) {
        switch (mode) {
            case 0:
                VehicleDocumentApi.getHandler().post(new VisibilityRunnable(outer, 0));
                break;

            default:
                VehicleDocumentApi.getHandler().post(new VisibilityRunnable(outer, 1));
                break;
        }
    }

    @Override
    public final void onSuccess(TaskRunnable task, Object... args) {
        switch (mode) {
            case 0:
                // Argument order selects ReferralResultRunnable's mode: args first gives mode 0,
                // fragment first gives mode 1.
                VehicleDocumentApi.getHandler().post(new ReferralResultRunnable(args, outer));
                break;

            default:
                VehicleDocumentApi.getHandler().post(new ReferralResultRunnable(outer, args));
                break;
        }
    }
}
