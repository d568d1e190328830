/*
 * Receives the result of one home-section request and hands the work to the handler from
 * VehicleDocumentApi.getHandler() instead of touching views in the callback. A failure posts a
 * HomeLoadingHider and a success posts a HomeDataParser carrying the response arguments, both with
 * the same mode value as this callback. The posted task checks the fragment's binding itself when
 * it runs.
 */
package app.fragment;

import app.base.FontParser;
import app.di.VehicleDocumentApi;
import app.lottie.TaskRunnable;

// mode selects the home section: 0 banners, 1 categories, 2 products
public final class HomeRequestCallback extends FontParser {
    public final HomeFragment fragment;
    /**
     * Forwarded unchanged to HomeLoadingHider and HomeDataParser, which treat any value other than
     * 0 or 1 as products.
     */
    public final int mode;

    public HomeRequestCallback(HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.fragment = homeFragment;
    }

    @Override // app.base.FontParser
    public final void onFailure(TaskRunnable taskRunnable, Exception exc) {
        int mode = this.mode;
        HomeFragment homeFragment = this.fragment;
        switch (mode) {
            case 0:
                // Any failure hides the section. The exception is not inspected.
                VehicleDocumentApi.getHandler().post(new HomeLoadingHider(homeFragment, 0));
                return;
            case 1:
                VehicleDocumentApi.getHandler().post(new HomeLoadingHider(homeFragment, 1));
                return;
            default:
                VehicleDocumentApi.getHandler().post(new HomeLoadingHider(homeFragment, 2));
                return;
        }
    }

    @Override // app.base.FontParser
    public final void onSuccess(TaskRunnable taskRunnable, Object... objArr) {
        int mode = this.mode;
        HomeFragment homeFragment = this.fragment;
        switch (mode) {
            case 0:
                VehicleDocumentApi.getHandler().post(new HomeDataParser(homeFragment, objArr, 0));
                return;
            case 1:
                VehicleDocumentApi.getHandler().post(new HomeDataParser(homeFragment, objArr, 1));
                return;
            default:
                VehicleDocumentApi.getHandler().post(new HomeDataParser(homeFragment, objArr, 2));
                return;
        }
    }
}
