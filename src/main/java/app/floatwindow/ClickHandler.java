/*
 * Handles clicks through one listener class whose integer kind, fixed at construction, picks the
 * action: hiding the floating window, showing or replacing fragments in the current activity
 * through FragmentLauncher, opening a web page, calling BundleFactory.open or dialling the support
 * number. Kind 8 ignores the click, and kinds outside 0 to 8 dial.
 */
package app.floatwindow;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import app.di.VehicleDocumentApi;
import app.driver.info.VehicleListFragment;
import app.lottie.HistoryFragment;
import app.lottie.SecondLottieFragment;
import app.login.listeners.MobileNumberFragment;
import app.prefs.ApiEndpoints;

import ir.cybevik.taxi.R;

import timer.FragmentLauncher;

import app.util.BundleFactory;

public final class ClickHandler implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                BundleFactory.open();
                return;
            case 7: {
                // The value returned by of() is only null-checked; the next lines configure the
                // shared FragmentLauncher.instance, which then adds the fragment over
                // android.R.id.content without a back-stack entry.
                FragmentLauncher.of(VehicleDocumentApi.getCurrentActivity(), new MobileNumberFragment()).getClass();
                FragmentLauncher launcher = FragmentLauncher.instance;
                launcher.addToBackStack = false;
                launcher.containerId = android.R.id.content;
                launcher.add();
                return;
            }
            case 8:
                return;
            case 5: {
                FragmentLauncher.of(VehicleDocumentApi.getCurrentActivity(), new SecondLottieFragment())
                        .replace();
                return;
            }
            case 0:
                FloatWindowManager.hide();
                return;
            case 1:
                android.support.v4.media.session.e_2.n();
                return;
            case 4: {
                // Same pattern as kind 7, but the shared launcher replaces into bct_fragment and
                // addToBackStack is left as it is.
                FragmentLauncher.of(VehicleDocumentApi.getCurrentActivity(), new HistoryFragment()).getClass();
                FragmentLauncher launcher = FragmentLauncher.instance;
                launcher.containerId = R.id.bct_fragment;
                launcher.replace();
                return;
            }
            case 3: {
                FragmentLauncher.of(VehicleDocumentApi.getCurrentActivity(), new VehicleListFragment())
                        .replace();
                return;
            }
            case 6: {
                Intent intent = new Intent("android.intent.action.VIEW");
                String str = ApiEndpoints.baseUrl;
                // startActivity throws ActivityNotFoundException when no installed app handles
                // this VIEW intent.
                intent.setData(Uri.parse("https://app.example/rule/taxi"));
                VehicleDocumentApi.getCurrentActivity().startActivity(intent);
                return;
            }
            default: {
                // An unset supportNumber is read as an empty string and still passed on to
                // dialNumber.
                BundleFactory.dialNumber(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences)
                        .getString("supportNumber", ""));
            }
        }
    }

    private final void publicationDetails(View view) {
    }

    public final int kind;

    public ClickHandler(int i) {
        this.kind = i;
    }
}
