/*
 * Dispatches clicks on the main activity's menu and drawer items, using an integer selector fixed
 * at construction and the one MainActivity it holds. Most selectors swap in a new fragment through
 * showFragment. Others dial the support number, show confirmation messages, reload nearby data,
 * flip the availability switch, start the logout flow or hide the floating window. Selectors 6, 7
 * and 11 check for a valid token first and show a token_expire error dialog when it is missing.
 * Any selector not handled explicitly opens SortFilterFragment.
 */
package app.callback;

import app.service.ui.DialogController;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.SwitchCompat;

import app.order.OrderFragment;
import app.driver.info.SortFilterFragment;
import app.driver.info.DriverInfoFragment;
import app.driver.info.TripSummaryFragment;
import app.fragment.HomeFragment;
import app.nearby.NearbyFragment;
import app.nearby.ServiceCategoryFragment;
import app.availability.DynamicColorHelper;
import app.service.ui.ActionButtonModel;
import app.settings.NearbyViewModel;
import app.lottie.IbanForm;
import app.di.VehicleDocumentApi;
import callbacks.ActivityCallback;
import app.request.StatsFragment;
import app.fragment.ProductDetailFragment;
import referral.ReferralFragment;
import app.ui.news.NewsListHelper;
import app.floatwindow.FloatWindowManager;

import ir.cybevik.taxi.R;
import ir.cybevik.taxi.activity.MainActivity;
import ir.cybevik.taxi.app.MyApplication;

import app.checks.NullChecks;
import app.util.BundleFactory;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Chooses the menu action. It is set once per listener, so each menu view gets its own
     * instance.
     */
    public final int actionId;
    /**
     * The activity that every branch acts on, whether through fragments, its binding, its view
     * model or its fragment manager.
     */
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }


    @Override
    public final void onClick(View it) {
        int mode = MainActivity.NONE;
        switch (actionId) {
            case 0:
                activity.showFragment(new NewsListHelper());
                break;

            case 1:
                activity.showFragment(new ReferralFragment());
                break;

            case 2:
                activity.showFragment(new HomeFragment());
                break;

            case 3:
                activity.showFragment(new StatsFragment());
                break;

            case 4: {
                Context context = MyApplication.context;
                // Dials the supportNumber stored in preferences, passing an empty string if none
                // is saved, and then closes the drawer.
                BundleFactory.dial(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getString("supportNumber", ""));
                activity.getBinding().drawerLayout.closeDrawers();
                break;
            }
            case 5: {
                // Builds a message whose primary button runs MainActivityAction with selector 2.
                // It goes through createMessageWithDefaults with no second button model and the
                // argument 4, and is shown under the fragment tag "s".
                String message = activity.getString(2131820734);
                NullChecks.checkNotNull("getString(...)", message);
                String btnText = activity.getString(2131820951);
                NullChecks.checkNotNull("getString(...)", btnText);
                MainActivityAction listener = new MainActivityAction(activity, 2);
                ActionButtonModel primaryButton = new ActionButtonModel(btnText, listener);
                DynamicColorHelper.createMessageWithDefaults(message, primaryButton, null, 4).show(activity.getSupportFragmentManager(), "s");
                break;
            }
            case 6: {
                // Without a valid token, an error dialog is shown and the drawer stays open. With
                // one, the nearby data is reloaded and the drawer closes.
                if (!VehicleDocumentApi.getPrefManager().hasValidToken()) {
                    String authError = activity.getString(R.string.token_expire);
                    NullChecks.checkNotNull("getString(...)", authError);
                    activity.showErrorDialog(authError);
                } else {
                    NearbyViewModel nearbyViewModel = (NearbyViewModel) activity.viewModel.getValue();
                    nearbyViewModel.reload();
                    activity.getBinding().drawerLayout.closeDrawers();
                }
                break;
            }
            case 7: {
                if (!VehicleDocumentApi.getPrefManager().hasValidToken()) {
                    String authError = activity.getString(R.string.token_expire);
                    NullChecks.checkNotNull("getString(...)", authError);
                    activity.showErrorDialog(authError);
                } else {
                    activity.showFragment(new NearbyFragment());
                }
                break;
            }
            case 8:
                activity.showFragment(new IbanForm());
                break;

            case 9: {
                activity.getBinding().drawerLayout.closeDrawers();
                SwitchCompat availabilityToggle = activity.getBinding().availabilityToggle;
                boolean isActive = VehicleDocumentApi.getPrefManager().isActive();
                // The switch is set to the opposite of the stored active flag, not of its own
                // state. For example, a stored active value of true leaves the switch unchecked.
                // Case 17 inverts the switch's current checked state instead.
                availabilityToggle.setChecked(!isActive);
                break;
            }

            case 10:
                activity.showFragment(new TripSummaryFragment());
                break;

            case 11: {
                if (!VehicleDocumentApi.getPrefManager().hasValidToken()) {
                    String authError = activity.getString(R.string.token_expire);
                    NullChecks.checkNotNull("getString(...)", authError);
                    activity.showErrorDialog(authError);
                } else {
                    activity.showFragment(new OrderFragment());
                }
                break;
            }
            case 12: {
                // Plays the bounce animation on the logout button, then hands a new
                // ActivityCallback for this activity to a new instance built with 25.
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bounce_item);
                activity.getBinding().logoutButton.startAnimation(animation);
                new io.sentry.internal.debugmeta.b_2(25).p(new ActivityCallback(activity));
                break;
            }
            case 13:
                activity.showFragment(new DriverInfoFragment());
                break;

            case 14:
                activity.showFragment(new ProductDetailFragment());
                break;

            case 15: {
                String message = activity.getString(2131820823);
                NullChecks.checkNotNull("getString(...)", message);
                String btnText = activity.getString(R.string.stop_service);
                NullChecks.checkNotNull("getString(...)", btnText);
                // Both buttons get their own AppSetupProvider(0). The primary one is labelled
                // stop_service, and the two-button message is shown under the tag "s".
                AppSetupProvider primaryListener = new AppSetupProvider(0);
                ActionButtonModel primaryButton = new ActionButtonModel(btnText, primaryListener);
                String btnText1 = activity.getString(2131820939);
                NullChecks.checkNotNull("getString(...)", btnText1);
                AppSetupProvider secondListener = new AppSetupProvider(0);
                DynamicColorHelper.createMessage(message, primaryButton, new ActionButtonModel(btnText1, secondListener)).show(activity.getSupportFragmentManager(), "s");
                break;
            }
            case 16:
                activity.showFragment(new ServiceCategoryFragment());
                break;

            case 17: {
                SwitchCompat availabilityToggle = activity.getBinding().availabilityToggle;
                boolean isChecked = activity.getBinding().availabilityToggle.isChecked();
                availabilityToggle.setChecked(!isChecked);
                break;
            }
            case 18:
                activity.getBinding().drawerLayout.closeDrawers();
                // Closes the drawer before hiding the floating window.
                FloatWindowManager.hide();
                break;

            default:
                // Any selector other than 0 to 18 opens SortFilterFragment.
                activity.showFragment(new SortFilterFragment());
                break;
        }

    }
}
