/*
 * One click listener serves many rows and dialogs: the kind code fixed at construction picks the
 * branch in onClick, and target and payload are cast to whatever types that branch expects.
 * Several kinds hand a model to a listener held by a MultiViewAdapter. The others do one of these:
 * remove a row from a trip list, confirm a cancellation with text chosen from preferences and
 * service counters, send a chat message, build a complaint dialog, open a browser URI, or check a
 * form before a confirmation dialog. App-wide state comes from VehicleDocumentApi (preferences,
 * current activity, typeface). Passing objects that do not match the kind fails only as a
 * ClassCastException when the view is clicked.
 */
package app.adapters;

import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.sentry.E1;

import ir.cybevik.taxi.app.MyApplication;
import ir.cybevik.taxi.custom_view.CustomLottieView;

import java.util.ArrayList;
import java.util.List;

import app.callback.ClickHandler;
import app.callback.DispatchingFunction1;
import app.holder.AppComponent;
import app.di.VehicleDocumentApi;
import app.dispatch.AppUpdateCallback;
import app.fragment.BannerClickHandler;
import app.checks.NullChecks;
import app.model.ComplaintModel;
import app.model.DriverVehicleModel;
import app.model.Holder;
import app.model.ServiceModel;
import app.nearby.ServicesCallback;
import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;
import app.room.Chat;
import app.room.ClubCartItem;
import app.service.ui.ButtonModel;
import app.service.ui.DialogController;
import app.service.ui.FormClickListener;
import app.service.ui.GeneralDialog;
import app.service.ui.HireRequestTask;
import app.club.model.BannerItem;
import app.club.model.CategoryItem;
import app.club.model.ClubSellerModel;
import app.club.model.ProductItem;
import app.ui.helper.CrashLogger;
import app.util.DbUtils;
import app.ui.binding.DefenseBinding;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 12 have their own cases and any other value runs
     * the default form check.
     */
    public final int kind;
    /**
     * The object acted on; its type depends on kind, e.g. a MultiViewAdapter for kinds 0 and 4 to
     * 9, a view holder for 1, a String for 12.
     */
    public final Object target;
    /**
     * Data for the action, also typed by kind; for kind 1 it is the list adapter itself, for kind
     * 10 the complaint row's holder.
     */
    public final Object payload;

    public AdapterClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (i) {
            case 0:
                ServiceModel serviceModel = (ServiceModel) payload;
                ((ServicesCallback) ((MultiViewAdapter) target).listener).invoke(serviceModel);
                return;
            case 1:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) target;
                TripAdapter2 dispatchTask = (TripAdapter2) payload;
                // Returns -1 (RecyclerView.NO_POSITION) when the holder no longer maps to an
                // adapter position, e.g. during a pending update, and the tap is then ignored.
                int position = viewHolder.getBindingAdapterPosition();
                if (position != -1) {
                    List currentList = dispatchTask.getCurrentList();
                    NullChecks.checkNotNullExpressionValue("getCurrentList(...)", currentList);
                    // Removal works on a fresh mutable copy, so the adapter receives a new list
                    // instance rather than the one it holds. Example: three items and a tap on
                    // position 1 submit a list of two.
                    ArrayList newList = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) currentList);
                    newList.remove(position);
                    dispatchTask.submitList(newList);
                    // Only a removal that leaves the list empty notifies primaryListener with
                    // TRUE, e.g. tapping the sole row of a one-item list.
                    if (newList.isEmpty()) {
                        ((DispatchingFunction1) dispatchTask.primaryListener).invoke(Boolean.TRUE);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Holder holder = (Holder) target;
                LongClickHandler longClickHandler = (LongClickHandler) payload;
                // Holder id 12 gets a fixed confirmation text and a first button built with mode
                // 0; every other id goes on to the penalty-based text below and mode 1.
                if (holder.id == 12) {
                    GeneralDialog generalDialog = new GeneralDialog();
                    generalDialog.message = "\u0622\u06cc\u0627 \u0628\u0627 \u0645\u0647\u0645\u0627\u0646 \u062a\u0645\u0627\u0633 \u06af\u0631\u0641\u062a\u0647 \u0648 \u0645\u0637\u0645\u0626\u0646 \u0634\u062f\u0647\u200c\u0627\u06cc\u062f \u062d\u0636\u0648\u0631 \u0646\u062f\u0627\u0631\u062f \u0648 \u062d\u062f\u0627\u0642\u0644 \u06f6 \u062f\u0642\u06cc\u0642\u0647 \u0645\u0646\u062a\u0638\u0631 \u0645\u0627\u0646\u062f\u0647\u200c\u0627\u06cc\u062f\u061f \u062f\u0631 \u0635\u0648\u0631\u062a \u062a\u0645\u0627\u0633 \u0628\u06cc\u200c\u0645\u0648\u0631\u062f \u0648 \u062b\u0628\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06a9\u0646\u0633\u0644\u06cc \u0628\u062f\u0648\u0646 \u0647\u0645\u0627\u0647\u0646\u06af\u06cc\u060c \u0645\u0634\u0645\u0648\u0644 \u062c\u0631\u06cc\u0645\u0647 \u062e\u0648\u0627\u0647\u06cc\u062f \u0634\u062f. \u0628\u0627 \u0627\u06cc\u0646 \u0634\u0631\u0627\u06cc\u0637\u060c \u0647\u0645\u0686\u0646\u0627\u0646 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062a\u0645\u0627\u0633 \u0634\u0631\u06a9\u062a \u0628\u0627 \u0645\u0647\u0645\u0627\u0646 \u0631\u0627 \u062f\u0627\u0631\u06cc\u062f\u061f\n";
                    generalDialog.firstButton = new ButtonModel(new ProcessRunnable(longClickHandler, holder, 0), "\u0644\u063a\u0648 \u06a9\u0631\u062f\u0646");
                    generalDialog.secondButton = new ButtonModel(new E1(), "\u0645\u0646\u0635\u0631\u0641 \u0634\u062f\u0645");
                    generalDialog.show();
                    return;
                }
                ServiceModel serviceModel2 = longClickHandler.service;
                String str;
                String str2;
                String str3;
                String str4;
                // Both preference reads default to 0, so a missing companyId never matches 4 and
                // falls to the monthly-count branch; in this branch the count is ignored and the
                // text always quotes punishmentPrice.
                if (((SharedPreferences) VehicleDocumentApi.getPrefs().sharedPreferences).getInt("companyId", 0) == 4
                        && ((SharedPreferences) VehicleDocumentApi.getPrefs().sharedPreferences).getInt("cityId", 0) != 96) {
                    str2 = DbUtils.toPersianDigits(DbUtils.formatPrice(String.valueOf(serviceModel2.punishmentPrice)));
                    str3 = "\u0628\u0647 \u062f\u0644\u06cc\u0644 \u0632\u0645\u0627\u0646 \u062f\u0627\u0631 \u0646\u0645\u0648\u062f\u0646 \u0627\u06cc\u0646 \u0633\u0631\u0648\u06cc\u0633 \u0648 \u0627\u06cc\u062c\u0627\u062f \u0646\u0627\u0631\u0636\u0627\u06cc\u062a\u06cc \u0628\u0631\u0627\u06cc \u0645\u0634\u062a\u0631\u06cc\u060c \u0628\u0627 \u0644\u063a\u0648 \u0627\u06cc\u0646 \u0633\u0631\u0648\u06cc\u0633 \u0645\u0628\u0644\u063a ";
                    str4 = " \u062a\u0648\u0645\u0627\u0646 \u062c\u0631\u06cc\u0645\u0647 \u0628\u0647 \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u0627\u0639\u0645\u0627\u0644 \u0645\u06cc\u06af\u0631\u062f\u062f.\n ";
                    // The message is the three parts joined, with the formatted amount in the
                    // middle.
                    str = CrashLogger.joinParts(str3, str2, str4);
                } else {
                    // The count gives three outcomes: zero or less with a nonzero price quotes the
                    // price, zero or less with price 0 shows a fixed question, and a positive
                    // count quotes the count. Example: count 2 takes the last branch; count 0 and
                    // price 50000 takes the first.
                    int remainingCancels = serviceModel2.countCancelThisMonth;
                    int cancelAmount;
                    if (remainingCancels <= 0 && (cancelAmount = serviceModel2.punishmentPrice) != 0) {
                        str2 = DbUtils.toPersianDigits(DbUtils.formatPrice(String.valueOf(cancelAmount)));
                        str3 = "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0647\u0627\u06cc \u0634\u0645\u0627 \u0628\u0631\u0627\u06cc \u0644\u063a\u0648 \u0633\u0631\u0648\u06cc\u0633 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0631\u062f \u0634\u062f\u0647 \u0627\u0633\u062a. \u062f\u0631\u0635\u0648\u0631\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0644\u063a\u0648 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0633\u0631\u0648\u06cc\u0633 \u0645\u0628\u0644\u063a ";
                        str4 = " \u062a\u0648\u0645\u0627\u0646 \u062c\u0631\u06cc\u0645\u0647 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc \u06af\u06cc\u0631\u062f";
                        str = CrashLogger.joinParts(str3, str2, str4);
                    } else if (remainingCancels <= 0) {
                        str = "\u0627\u0632 \u0644\u063a\u0648 \u06a9\u0631\u062f\u0646 \u0633\u0631\u0648\u06cc\u0633 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f";
                    } else {
                        str2 = DbUtils.toPersianDigits(String.valueOf(remainingCancels));
                        str3 = "\u0634\u0645\u0627 \u0641\u0642\u0637 \u0645\u062c\u0627\u0632 \u0628\u0647 \u0644\u063a\u0648 ";
                        str4 = " \u0633\u0631\u0648\u06cc\u0633 \u062f\u06cc\u06af\u0631 \u062f\u0631 \u0627\u06cc\u0646 \u0645\u0627\u0647 \u0647\u0633\u062a\u06cc\u062f \u062f\u0631 \u0635\u0648\u0631\u062a \u06af\u0630\u0631 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0645\u0634\u0645\u0648\u0644 \u062c\u0631\u06cc\u0645\u0647 \u0645\u06cc\u0634\u0648\u06cc\u062f";
                        str = CrashLogger.joinParts(str3, str2, str4);
                    }
                }
                GeneralDialog generalDialog2 = new GeneralDialog();
                generalDialog2.setMessage(str);
                // Same two-button layout as the id 12 dialog, but the first button's runnable is
                // built with mode 1.
                generalDialog2.firstButton = new ButtonModel(new ProcessRunnable(longClickHandler, holder, 1), "\u0644\u063a\u0648 \u06a9\u0631\u062f\u0646");
                generalDialog2.secondButton = new ButtonModel(new E1(), "\u0645\u0646\u0635\u0631\u0641 \u0634\u062f\u0645");
                generalDialog2.show();
                return;
            case 3:
                ChatMessageSender homeFragment = (ChatMessageSender) target;
                String message = ((Chat) payload).message;
                // The flipper's second child and the animation are shown before the request goes
                // out. The result goes to the sender's own callback, which has to be assigned
                // before send().
                homeFragment.flipper.setDisplayedChild(1);
                homeFragment.lottieView.show();
                RequestBuilder requestBuilder = RequestBuilder.create(ApiEndpoints.SEND_MESSAGE);
                requestBuilder.callback = homeFragment.callback;
                requestBuilder.addParam("message", message);
                requestBuilder.send();
                return;
            case 4:
                ((BannerClickHandler) ((MultiViewAdapter) target).listener).invoke((BannerItem) payload);
                return;
            case 5:
                ClubCartItem clubCartItem = (ClubCartItem) payload;
                ((DispatchingFunction1) ((MultiViewAdapter) target).listener).invoke(clubCartItem);
                return;
            case 6:
                ((BannerClickHandler) ((MultiViewAdapter) target).listener).invoke((CategoryItem) payload);
                return;
            case 7:
                ((BannerClickHandler) ((MultiViewAdapter) target).listener).invoke((ProductItem) payload);
                return;
            case 8:
                ProductItem productItem = (ProductItem) payload;
                ((DispatchingFunction1) ((MultiViewAdapter) target).listener).invoke(productItem);
                return;
            case 9:
                ClubSellerModel orderItem = (ClubSellerModel) payload;
                ((DispatchingFunction1) ((MultiViewAdapter) target).listener).invoke(orderItem);
                return;
            case 10:
                ComplaintModel complaintModel = (ComplaintModel) target;
                ItemViewHolder complaintCallback = (ItemViewHolder) payload;
                // The controller wraps the complaint row's holder in a ResultCallback; the dialog
                // is built on the current activity rather than on the application context.
                DialogController dialogController = new DialogController(new ResultCallback(0, complaintCallback), 3);
                int complaintId = complaintModel.id;
                Context context = MyApplication.context;
                Activity activity = VehicleDocumentApi.getCurrentActivity();
                dialogController.dialog = new Dialog(activity);
                Window window = dialogController.getDialog().getWindow();
                if (window != null) {
                    // Feature 1 is Window.FEATURE_NO_TITLE. Android requires requestFeature before
                    // any content is set, which is why it comes before setContentView below.
                    window.requestFeature(1);
                }
                // The layout is inflated without a parent. The card, animation view, input layout
                // and flipper are only checked for presence, while the binding keeps the root,
                // button, image and edit text.
                View viewInflate = LayoutInflater.from(dialogController.getDialog().getContext()).inflate(2131427393, null, false);
                // Each lookup records its id first so a missing view can be reported by name.
                int i2 = 2131230857;
                Button button = (Button) android.support.v4.media.session.e_2.s(viewInflate, 2131230857);
                if (button != null) {
                    i2 = 2131230879;
                    if (((CardView) android.support.v4.media.session.e_2.s(viewInflate, 2131230879)) != null) {
                        i2 = 2131231098;
                        ImageView imageView = (ImageView) android.support.v4.media.session.e_2.s(viewInflate, 2131231098);
                        if (imageView != null) {
                            i2 = 2131231308;
                            if (((CustomLottieView) android.support.v4.media.session.e_2.s(viewInflate, 2131231308)) != null) {
                                i2 = 2131231609;
                                if (((TextInputLayout) android.support.v4.media.session.e_2.s(viewInflate, 2131231609)) != null) {
                                    i2 = 2131231691;
                                    TextInputEditText textInputEditText = (TextInputEditText) android.support.v4.media.session.e_2.s(viewInflate, 2131231691);
                                    if (textInputEditText != null) {
                                        i2 = 2131231862;
                                        if (((ViewFlipper) android.support.v4.media.session.e_2.s(viewInflate, 2131231862)) != null) {
                                            LinearLayout linearLayout = (LinearLayout) viewInflate;
                                            dialogController.binding = new DefenseBinding(linearLayout, button, imageView, textInputEditText, 2);
                                            Dialog dialog = dialogController.getDialog();
                                            DefenseBinding complaintDialogBinding = (DefenseBinding) dialogController.binding;
                                            // The binding was assigned just above, so this check
                                            // and the later ones pass on this path.
                                            if (complaintDialogBinding == null) {
                                                NullChecks.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            dialog.setContentView((LinearLayout) complaintDialogBinding.root);
                                            DefenseBinding complaintDialogBinding2 = (DefenseBinding) dialogController.binding;
                                            if (complaintDialogBinding2 == null) {
                                                NullChecks.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            android.support.v4.media.session.e_2.J((LinearLayout) complaintDialogBinding2.root, VehicleDocumentApi.getMediumTypeface());
                                            Window window2 = dialogController.getDialog().getWindow();
                                            if (window2 != null) {
                                                // A transparent ColorDrawable replaces the default
                                                // window background.
                                                window2.setBackgroundDrawable(new ColorDrawable(0));
                                            }
                                            Window window3 = dialogController.getDialog().getWindow();
                                            // The attributes are edited in place and then written
                                            // back with setAttributes so they take effect: centred
                                            // (17 is Gravity.CENTER), background dimmed to 0.8,
                                            // full width (-1 is MATCH_PARENT), with a custom
                                            // animation style.
                                            WindowManager.LayoutParams attributes = window3 != null ? window3.getAttributes() : null;
                                            if (attributes != null) {
                                                attributes.gravity = 17;
                                            }
                                            if (attributes != null) {
                                                attributes.dimAmount = 0.8f;
                                            }
                                            if (attributes != null) {
                                                attributes.width = -1;
                                            }
                                            if (attributes != null) {
                                                attributes.windowAnimations = 2131886384;
                                            }
                                            Window window4 = dialogController.getDialog().getWindow();
                                            if (window4 != null) {
                                                window4.setAttributes(attributes);
                                            }
                                            // Not cancelable, so a back press or an outside tap
                                            // does not dismiss the dialog.
                                            dialogController.getDialog().setCancelable(false);
                                            DefenseBinding complaintDialogBinding3 = (DefenseBinding) dialogController.binding;
                                            if (complaintDialogBinding3 == null) {
                                                NullChecks.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((ImageView) complaintDialogBinding3.closeButton).setOnClickListener(new ClickHandler(12, dialogController));
                                            // The close image gets ClickHandler kind 12 and the
                                            // submit button a FormClickListener carrying the
                                            // complaint id, both bound to the same controller.
                                            DefenseBinding complaintDialogBinding4 = (DefenseBinding) dialogController.binding;
                                            if (complaintDialogBinding4 == null) {
                                                NullChecks.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((Button) complaintDialogBinding4.submitButton).setOnClickListener(new FormClickListener(complaintId, 1, dialogController));
                                            dialogController.getDialog().show();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returns null; i2 then names the first missing view,
                // and no dialog is shown.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
            case 11:
                DriverVehicleModel driverVehicleModel = (DriverVehicleModel) target;
                TripItemAdapter documentsViewModel = (TripItemAdapter) payload;
                // Rows with a pending activation ignore taps; otherwise the vehicle goes to
                // onEditClick.
                if (!driverVehicleModel.pendingSetActive) {
                    documentsViewModel.onEditClick.invoke(driverVehicleModel);
                    return;
                }
                return;
            case 12:
                String str5 = (String) target;
                AppUpdateCallback appUpdateCallback = (AppUpdateCallback) payload;
                try {
                    // The URI is the stored onlineUrl, then the encoded target string, a slash and
                    // the user id. Example: base B, string s and user 7 give B followed by the
                    // encoded s and "/7".
                    Uri uri = Uri.parse(((SharedPreferences) VehicleDocumentApi.getPrefs().sharedPreferences).getString("onlineUrl", "") + DbUtils.urlEncode(str5) + "/" + VehicleDocumentApi.getPrefs().getUserId());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    VehicleDocumentApi.getCurrentActivity().startActivity(intent);
                } catch (Exception e2) {
                    // Any failure while building the URI or starting the activity, such as no app
                    // handling the VIEW intent, is logged instead of propagating.
                    CrashLogger.logError(e2, e2);
                }
                // onDone runs whether or not the browser opened.
                appUpdateCallback.onDone();
                return;
            default:
                // Any kind outside 0 to 12 lands here and expects an AppComponent and a
                // DispatchingFunction1.
                AppComponent appComponent = (AppComponent) target;
                DispatchingFunction1 dispatchingFunction12 = (DispatchingFunction1) payload;
                CharSequence text = ((EditText) appComponent.getBinding().nameInput).getText();
                NullChecks.checkNotNullExpressionValue("getText(...)", text);
                // Only an empty field is rejected, and the name is checked first. With both fields
                // empty, only the name message is posted and only the name field gets focus.
                if (text.length() == 0) {
                    VehicleDocumentApi.postOnMain(0, "\u0646\u0627\u0645 \u0645\u062a\u0642\u0627\u0636\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                    ((EditText) appComponent.getBinding().nameInput).requestFocus();
                    return;
                } else {
                    CharSequence text2 = ((EditText) appComponent.getBinding().mobileInput).getText();
                    NullChecks.checkNotNullExpressionValue("getText(...)", text2);
                    if (text2.length() == 0) {
                        VehicleDocumentApi.postOnMain(0, "\u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u062a\u0642\u0627\u0636\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                        ((EditText) appComponent.getBinding().mobileInput).requestFocus();
                        return;
                    } else {
                        GeneralDialog generalDialog3 = new GeneralDialog();
                        generalDialog3.message = "\u0622\u06cc\u0627 \u0627\u0632 \u062b\u0628\u062a \u0645\u062a\u0642\u0627\u0636\u06cc \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f";
                        // The confirmation appears only after both fields are non-empty; its first
                        // button runs a HireRequestTask built with the component and the function.
                        generalDialog3.firstButton = new ButtonModel(new HireRequestTask(appComponent, dispatchingFunction12, 0), "\u0628\u0644\u0647");
                        generalDialog3.secondButton = new ButtonModel(new E1(), "\u062e\u06cc\u0631");
                        generalDialog3.show();
                        return;
                    }
                }
        }
    }

    /**
     * Shortcut for kind 0: the adapter becomes the target and the service the payload, as case 0
     * expects.
     */
    public AdapterClickListener(MultiViewAdapter target, int i, ServiceModel payload) {
        kind = 0;
        this.target = target;
        this.payload = payload;
    }
}
