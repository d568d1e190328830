/*
 * Handles many unrelated click actions with one View.OnClickListener. The constructor stores an
 * integer selector and an untyped target, and onClick casts the target to the type that selector
 * expects, then acts on it. The actions include leaving the cancel screen for MainActivity,
 * expanding or collapsing a history panel, and opening help list or detail fragments with a
 * "model" argument. Others dismiss dialogs, pop fragments through the back-press dispatcher,
 * toggle password visibility, and validate a mobile number before sending a verification request.
 * Any selector outside 0 to 28 goes to the default branch, which expects a ServiceListFragment.
 */
package app.callback;

import kotlin.text.StringsKt;
import app.adapters.SimpleItemHolder;

import app.databinding.SimpleItemBinding;

import app.service.ui.DialogController;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import app.driver.info.SortFilterFragment;

import com.google.android.material.textfield.TextInputEditText;

import io.sentry.android.core.SentryUserFeedbackForm;
import io.sentry.Sentry;

import ir.cybevik.taxi.R;
import ir.cybevik.taxi.activity.CancelServiceActivity;
import ir.cybevik.taxi.activity.MainActivity;
import ir.cybevik.taxi.app.MyApplication;
import ir.cybevik.taxi.custom_view.CustomLottieView;

import java.lang.ref.WeakReference;

import app.model.HelpCategory;
import app.model.SupportContentModel;
import app.model.ServiceModel;
import app.adapters.TripAdapter2;
import app.floatwindow.ActionHandler;
import app.dispatch.AppUpdateCallback;
import app.holder.AppComponent;
import kotlin.Pair;
import app.ui.ShimmerListFragment;
import app.ui.ContentDetailFragment;
import timer.FragmentLauncher;
import app.util.BundleFactory;
import app.service.ui.AvailableServiceDialogFragment;
import app.fragment.OnboardingFragment;
import app.fragment.CategoryProductsFragment;
import app.fragment.SellersFragment;
import app.fragment.ProductDetailFragment;
import app.textfield.DropdownMenu;
import app.textfield.DropdownField;
import dropdown.PasswordField;
import app.lottie.SecondLottieFragment;
import app.lottie.HistoryFragment;
import app.login.listeners.MobileNumberFragment;
import app.ui.news.NewsListHelper;
import app.request.StatsFragment;
import referral.ServiceListFragment;
import app.di.VehicleDocumentApi;
import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;
import app.checks.NullChecks;
import app.ui.base.CommonUtils;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Picks the branch in onClick. Nothing checks that it agrees with the runtime type of target,
     * so a wrong pairing fails with ClassCastException only when the view is clicked.
     */
    public final int actionId;
    /**
     * The object the chosen action works on. It is held as Object so one listener class can serve
     * every action, and each branch casts it to the type it needs.
     */
    public final Object target;

    public ClickHandler(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }


    @Override
    public final void onClick(View it) {
        // Each case reads target for its own use, and nothing after the switch runs. So a branch
        // that returns instead of breaking has the same effect.
        switch (actionId) {
            case 0: {
                // Starts MainActivity from the shared application context and then finishes the
                // cancel screen, which removes it from the back stack.
                CancelServiceActivity activity = (CancelServiceActivity) target;
                int i = CancelServiceActivity.NONE;
                Context context = VehicleDocumentApi.getContext();
                activity.startActivity(new Intent(context, MainActivity.class));
                activity.finish();
                break;
            }
            case 1: {
                ServiceModel service = (ServiceModel) target;
                // Passes the service's source latitude and longitude to a new instance built with
                // arguments 4 and false.
                new io.sentry.internal.debugmeta.b_2(4, false).o(service.sourceLat, service.sourceLong);
                break;
            }
            case 2: {
                TripAdapter2 trip = (TripAdapter2) target;
                // The flag is written with commit(), which is synchronous. It is therefore stored
                // before the MainActivity start below is issued.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) VehicleDocumentApi.getPrefManager().editor;
                editor.putBoolean("IsFromGetServiceActivity", true);
                editor.commit();
                Context context = VehicleDocumentApi.getContext();
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(268435456);
                // The start goes through the application context, not an activity, and passes a
                // null options bundle.
                Context context2 = VehicleDocumentApi.getContext();
                context2.startActivity(intent, null);
                // Only after navigation has been started does the adapter's primaryListener
                // receive Boolean.TRUE.
                ActionHandler cancelLambda = (ActionHandler) trip.primaryListener;
                cancelLambda.invoke(Boolean.TRUE);
                break;
            }
            case 3: {
                SimpleItemBinding holder = ((SimpleItemHolder) target).binding;
                View details = holder.details;
                TextView title = holder.title;
                // Only VISIBLE counts as open. A panel that is GONE or INVISIBLE is made VISIBLE,
                // and a VISIBLE one becomes GONE. The title always names the next action:
                // show_history when the panel is hidden, hide_history when it is shown. Both
                // strings are read from the current activity's resources.
                if (details.getVisibility() == View.VISIBLE) {
                    details.setVisibility(View.GONE);
                    Context context = MyApplication.context;
                    Activity currentActivity = VehicleDocumentApi.getCurrentActivity();
                    Resources resources = currentActivity.getResources();
                    title.setText(resources.getString(R.string.show_history));
                } else {
                    details.setVisibility(View.VISIBLE);
                    Activity currentActivity2 = VehicleDocumentApi.getCurrentActivity();
                    Resources resources2 = currentActivity2.getResources();
                    title.setText(resources2.getString(R.string.hide_history));
                }
                break;
            }
            case 4: {
                HelpCategory helpCategory = (HelpCategory) target;
                Activity currentActivity = VehicleDocumentApi.getCurrentActivity();
                Fragment listFragment = new ShimmerListFragment();
                // The list fragment receives the category under the key "model". Case 5 uses the
                // same key for its content model, so both fragments read their argument the same
                // way.
                Bundle bundle = BundleFactory.createBundle(new Pair("model", helpCategory));
                listFragment.setArguments(bundle);
                // Launches on the activity that is current at click time, not on one captured
                // earlier.
                FragmentLauncher.create(currentActivity, listFragment).launch();
                break;
            }
            case 5: {
                SupportContentModel supportContentModel = (SupportContentModel) target;
                Activity currentActivity = VehicleDocumentApi.getCurrentActivity();
                Fragment detailFragment = new ContentDetailFragment();
                Bundle bundle = BundleFactory.createBundle(new Pair("model", supportContentModel));
                detailFragment.setArguments(bundle);
                FragmentLauncher.create(currentActivity, detailFragment).launch();
                break;
            }
            case 6: {
                DialogFragment fragment = (AvailableServiceDialogFragment) target;
                WeakReference weakReference = AvailableServiceDialogFragment.dialogRef;
                // dismissAllowingStateLoss still dismisses after the host has saved its state,
                // where dismiss() would throw IllegalStateException.
                fragment.dismissAllowingStateLoss();
                break;
            }
            case 7: {
                ((io.sentry.internal.debugmeta.b_2) target).e();
                break;
            }
            case 8: {
                ((AppUpdateCallback) target).proceed();
                break;
            }
            // Cases 9 and 12 make the same dismiss call on a DialogController.
            case 9: {
                ((DialogController) target).dismiss();
                break;
            }
            case 10: {
                ((AppComponent) target).dismissDialog();
                break;
            }
            case 11: {
                DialogController controller = (DialogController) target;
                // Unlike cases 9 and 12, this reads the controller's dialog field directly. If the
                // field is null, its name "dialog" is reported as uninitialized, and the throw
                // null after it makes sure the branch never finishes normally.
                AlertDialog dialog = (AlertDialog) controller.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                NullChecks.throwUninitialized("dialog");
                throw null;
            }
            case 12: {
                ((DialogController) target).dismiss();
                break;
            }
            case 13: {
                AppComponent component = (AppComponent) target;
                try {
                    Activity currentActivity = VehicleDocumentApi.getCurrentActivity();
                    // Dismissing is skipped when the current activity is finishing or destroyed,
                    // or when the dialog is not showing.
                    if (!(currentActivity.isFinishing() || currentActivity.isDestroyed()) && component.getDialog().isShowing()) {
                        Window window = component.getDialog().getWindow();
                        // The token stays null when there is no window or decor view, and then the
                        // dialog is left as it is.
                        IBinder windowToken = null;
                        if (window != null) {
                            View decorView = window.getDecorView();
                            if (decorView != null) {
                                windowToken = decorView.getWindowToken();
                            }
                        }
                        // only dismiss while the dialog is still attached to a window
                        if (windowToken != null) {
                            component.getDialog().dismiss();
                        }
                    }
                } catch (Exception e) {
                    // Every exception in this branch, including one from a null current activity
                    // or dialog, is printed, sent to Sentry, and logged with the label "b ,
                    // dismiss". The click handler itself never throws.
                    e.printStackTrace();
                    Sentry.getCurrentScopes().captureException(e);
                    CommonUtils.logError(e, "b".concat(" , dismiss"));
                }
                break;
            }
            case 14: {
                SortFilterFragment sortFilterFragment = (SortFilterFragment) target;
                // Sends a back press through the host activity's dispatcher. Cases 16 to 19, 23,
                // 24, 27, 28 and the default work the same way. requireActivity throws
                // IllegalStateException if the fragment is not attached.
                sortFilterFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 15: {
/* Left out: copies MaterialDatePicker's header toggle (its private fields and methods); nothing creates kind 15.
                MaterialDatePicker materialDatePicker = (MaterialDatePicker) target;
                // The confirm button is enabled only when the current selection is complete.
                materialDatePicker.P.setEnabled(materialDatePicker.j().isSelectionComplete());
                materialDatePicker.N.toggle();
                // Flips the input mode between 0 and 1 before the toggle and the views are
                // refreshed.
                materialDatePicker.C = materialDatePicker.C == 1 ? 0 : 1;
                materialDatePicker.n(materialDatePicker.N);
                materialDatePicker.m();
*/
                break;
            }
            case 16: {
                OnboardingFragment onboardingFragment = (OnboardingFragment) target;
                onboardingFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 17: {
                CategoryProductsFragment categoryProductsFragment = (CategoryProductsFragment) target;
                categoryProductsFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 18: {
                SellersFragment sellersFragment = (SellersFragment) target;
                sellersFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 19: {
                ProductDetailFragment productDetailsFragment = (ProductDetailFragment) target;
                productDetailsFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 20: {
                DropdownMenu dropdownMenu = (DropdownMenu) target;
                // Clears the text in place rather than replacing the Editable. A null editText
                // does nothing, while a null Editable still leads to a refresh.
                EditText editText = dropdownMenu.editText;
                if (editText != null) {
                    Editable editableText = editText.getText();
                    if (editableText != null) {
                        editableText.clear();
                    }
                    dropdownMenu.refresh();
                }
                break;
            }
            case 21: {
                DropdownField dropdownLayout = (DropdownField) target;
                dropdownLayout.showOptions();
                break;
            }
            case 22: {
                PasswordField passwordField = (PasswordField) target;
                TextView passwordView = passwordField.passwordView;
                if (passwordView != null) {
                    // Keeps the cursor end so it can be put back once the transformation has
                    // changed. A value of -1, meaning no selection, is not restored.
                    int selectionEnd = passwordView.getSelectionEnd();
                    TextView passwordView2 = passwordField.passwordView;
                    // Toggles visibility. Masked text is shown as plain text, and any other state,
                    // including no transformation, becomes masked.
                    if (passwordView2 != null && passwordView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordField.passwordView.setTransformationMethod(null);
                    } else {
                        passwordField.passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordField.passwordView.setSelection(selectionEnd);
                    }
                    passwordField.updateState();
                    break;
                } else {
                    // A field without a passwordView ends the click at once and skips updateState.
                    return;
                }
            }
            case 23: {
                SecondLottieFragment secondLottieFragment = (SecondLottieFragment) target;
                secondLottieFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 24: {
                HistoryFragment historyFragment = (HistoryFragment) target;
                historyFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 25: {
                MobileNumberFragment fragment = (MobileNumberFragment) target;
                TextInputEditText editText = (TextInputEditText) fragment.getBinding().phoneInput;
                // Stores the raw input on the fragment first, so the checks below read it through
                // getMobileNumber.
                fragment.mobileNumber = String.valueOf(editText.getText());
                // Empty input shows the first error message on the phone field, and nothing is
                // sent.
                if (fragment.getMobileNumber().length() == 0) {
                    ((TextInputEditText) fragment.getBinding().phoneInput).setError("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.");
                } else {
                    // Traced examples: "09123456789" loses its first zero to "9123456789", which
                    // is ten digits and passes. "9123456789" passes as it is. "0912345678" leaves
                    // nine digits and gets the second error. Only one leading zero is removed, so
                    // "00123456789" becomes "0123456789" and passes.
                    String number = fragment.getMobileNumber();
                    // a valid number has ten digits after an optional leading zero
                    if (!number.isEmpty() ? !(number.substring(0, 1).equals("0") ? number.substring(1) : number).matches("[0-9]{10}$")
                            : true) {
                        ((TextInputEditText) fragment.getBinding().phoneInput).setError("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0645\u06cc\u0628\u0627\u0634\u062f.");
                    } else {
                        String etText;
                        // Normalises to a leading zero. For example, "9123456789" is stored as
                        // "09123456789", and input that already starts with 0 is kept as is.
                        if (StringsKt.startsWith(fragment.getMobileNumber(), "0", false)) {
                            etText = fragment.getMobileNumber();
                        } else {
                            etText = "0".concat(fragment.getMobileNumber());
                        }
                        NullChecks.checkNotNullParam("<set-?>", etText);
                        fragment.mobileNumber = etText;
                        // Before the request goes out, the keyboard is hidden, the flipper moves
                        // to child 1 and the loading animation starts.
                        CommonUtils.hideKeyboard();
                        String mobileNumberText = fragment.getMobileNumber();
                        ((ViewFlipper) fragment.getBinding().viewFlipper).setDisplayedChild(1);
                        ((CustomLottieView) fragment.getBinding().loadingView).playAnimation();
                        String baseUrl = ApiEndpoints.baseUrl;
                        // Posts the normalised number, the app's package name as "domain" and the
                        // fixed scope "taxi". The fragment's buttonCallback is attached before
                        // send() so it receives the result.
                        RequestBuilder request = RequestBuilder.create(ApiEndpoints.phoneVerificationUrl);
                        request.addParam("phoneNumber", mobileNumberText);
                        request.addParam("domain", VehicleDocumentApi.getContext().getPackageName());
                        request.addParam("scope", "taxi");
                        request.callback = fragment.buttonCallback;
                        request.send();
                    }
                }
                break;
            }
            // Cancels the Sentry user feedback form held as target.
            case 26: {
                ((SentryUserFeedbackForm) target).cancel();
                break;
            }
            case 27: {
                NewsListHelper newsListFragment = (NewsListHelper) target;
                newsListFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 28: {
                StatsFragment pageFragment = (StatsFragment) target;
                pageFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            default: {
                // Any selector not listed above lands here and expects a ServiceListFragment.
                ServiceListFragment serviceListFragment = (ServiceListFragment) target;
                serviceListFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
        }
    }
}
