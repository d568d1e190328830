/*
 * Builds, shows and dismisses dialogs on the activity returned by
 * VehicleDocumentApi.getCurrentActivity(). showSettingsDialog inflates a layout, null-checks each
 * required child view, wraps the kept ones in a SettingsDialogBinding, sets six mute switches from
 * shared preferences and attaches listeners. showInputDialog does the same with a plain Dialog and
 * an InputDialogBinding, whose confirm button gets a FormClickListener built with the caller's
 * mode. Both store their results in the shared dialog and binding fields, which getDialog and
 * dismiss read later. A show method must therefore run before those readers, or they end in
 * NullChecks.throwUninitialized; the type field picks which field and binding class the readers
 * use.
 */
package app.service.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.media.session.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.di.VehicleDocumentApi;
import app.ui.base.CommonUtils;

import io.sentry.Sentry;

import ir.cybevik.taxi.app.MyApplication;
import ir.cybevik.taxi.custom_view.CustomLottieView;

import kotlin.jvm.functions.Function2;

import app.checks.NullChecks;
import bindings.DialogBinding;
import databinding.InputDialogBinding;
import databinding.SettingsDialogBinding;
import androidx.appcompat.app.AlertDialog;
import app.ui.binding.DefenseBinding;
import app.callback.ClickHandler;
import app.ui.view.ViewUtils;

public final class DialogController {
    /**
     * Holds the Dialog once a show method has run: an AlertDialog from showSettingsDialog, a plain
     * Dialog from showInputDialog. It stays null until then, and getDialog reads it for every type
     * except 1.
     */
    public Object dialog;
    /**
     * Read as the Dialog by getDialog when type is 1. The two-argument constructor stores its
     * Function2 here; the one-argument constructor leaves it null.
     */
    public Object aux;
    /**
     * Holds the view binding of the most recent show call: a SettingsDialogBinding after
     * showSettingsDialog, an InputDialogBinding after showInputDialog. dismiss casts it by type
     * (InputDialogBinding for 2, DefenseBinding otherwise) to reach the root view it hides the
     * keyboard from.
     */
    public Object binding;
    /**
     * Declared volatile, so a write to this static slot from one thread is visible to reads on
     * other threads.
     */
    public static volatile DialogController instance;

    /**
     * Keeps the given function in aux and i as the variant that getDialog and dismiss switch on.
     */
    public DialogController(Function2 function, int i) {
        this.type = i;
        this.aux = function;
    }

    /**
     * Variant selector fixed at construction. Values 1 and 2 have their own branches in getDialog
     * and dismiss; 0 and every other value take the default branch.
     */
    public final int type;
    /**
     * One shared VehicleDocumentApi, created with argument 11 when the class is initialised and
     * held for the life of the class.
     */
    public static final VehicleDocumentApi helper = new VehicleDocumentApi(11);

    /**
     * Leaves aux null, so a type-1 controller built with this constructor always reaches the
     * uninitialised-dialog error in getDialog.
     */
    public DialogController(int i) {
        this.type = i;
    }

    /**
     * Returns the stored Dialog and never creates one. Type 1 reads aux; every other type reads
     * dialog. When the chosen field is null, NullChecks.throwUninitialized("dialog") runs. The
     * throw null after it gives the method an ending the compiler accepts, and it would raise a
     * NullPointerException if that call ever returned.
     */
    public final Dialog getDialog() {
        switch (this.type) {
            case 1:
                Object auxValue = this.aux;
                if (auxValue != null) {
                    return (Dialog) auxValue;
                }
                break;
            case 2:
                Object dialogValue = this.dialog;
                if (dialogValue != null) {
                    return (Dialog) dialogValue;
                }
                break;
            // Type 0 and any value other than 1 or 2 end up here and read the same dialog field as
            // type 2.
            default:
                Object defaultValue = this.dialog;
                if (defaultValue != null) {
                    return (Dialog) defaultValue;
                }
                break;
        }
        NullChecks.throwUninitialized("dialog");
        throw null;
    }

    public final DialogBinding getBinding() {
        Object obj = this.dialog;
        if (obj != null) {
            return (DialogBinding) obj;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    /**
     * Closes the dialog according to type and never lets an Exception escape. Each branch catches
     * any Exception, prints its stack trace, reports it to Sentry and logs it through
     * CommonUtils.logError with a label, then returns. Types 2 and default also hide the soft
     * keyboard from the binding's root after dismissing.
     */
    public final void dismiss() {
        switch (this.type) {
            case 1:
                try {
                    // Does nothing while the current activity is finishing. Otherwise the dialog
                    // is dismissed only if it is still showing, so calling dismiss twice in a row
                    // closes it once.
                    if (!VehicleDocumentApi.getCurrentActivity().isFinishing()) {
                        // fails early when the dialog was never created
                        getDialog();
                        if (getDialog().isShowing()) {
                            getDialog().dismiss();
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Sent to the Sentry scopes current at the time of the failure, alongside the
                    // local stack trace printed above.
                    Sentry.getCurrentScopes().captureException(e);
                    CommonUtils.logError(e, "K".concat(" , dismiss"));
                    return;
                }
            case 2:
                try {
                    // Dismisses before touching the binding. If binding is null, the dialog has
                    // still closed, and the uninitialised error raised after it goes to this
                    // branch's catch when it is an Exception.
                    getDialog().dismiss();
                    InputDialogBinding inputBinding = (InputDialogBinding) this.binding;
                    if (inputBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // The inflated root is the reference view for hiding the keyboard. By this
                    // point the dialog that held it has already been dismissed.
                    CommonUtils.hideKeyboardFrom((LinearLayout) inputBinding.root);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Sentry.getCurrentScopes().captureException(e2);
                    CommonUtils.logError(e2, "InputDialog class, dismiss method");
                    return;
                }
            default:
                try {
                    getDialog().dismiss();
                    // The default branch treats binding as a DefenseBinding, although the show
                    // methods here store a SettingsDialogBinding or an InputDialogBinding. Its log
                    // label is the same text as type 2's.
                    DefenseBinding formBinding = (DefenseBinding) this.binding;
                    if (formBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    CommonUtils.hideKeyboardFrom((LinearLayout) formBinding.root);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    Sentry.getCurrentScopes().captureException(e3);
                    CommonUtils.logError(e3, "InputDialog class, dismiss method");
                    return;
                }
        }
    }

    /**
     * Inflates the settings layout against the current activity and null-checks every required
     * child view. It then builds a non-cancelable AlertDialog around the layout and shows it,
     * unless the activity is destroyed or finishing. If a child is missing, the method ends with a
     * NullPointerException that names that child's resource, and neither binding nor dialog is
     * assigned.
     */
    public final void showSettingsDialog() {
        // With a null parent and attachToRoot false, inflate returns the layout's own root. That
        // root is later cast to LinearLayout and becomes the dialog content.
        View view = LayoutInflater.from(VehicleDocumentApi.getCurrentActivity()).inflate(2131427389, null, false);
        // id of the view checked last, reported when it is missing
        int missingId = 2131230872;
        // Before each e_2.s call, missingId is set to the id being checked. If a result is null,
        // the nesting is left with missingId naming that view, and the exception at the end
        // reports it. Example: if this first card check fails, missingId still holds its initial
        // value.
        if ((CardView) e_2.s(view, 2131230872) != null) {
            missingId = 2131230953;
            if ((ConstraintLayout) e_2.s(view, 2131230953) != null) {
                missingId = 2131230962;
                // Results kept from here on are passed to the SettingsDialogBinding constructor in
                // the order they are checked. The card and constraint layout above are checked but
                // not kept.
                View divider1 = e_2.s(view, 2131230962);
                if (divider1 != null) {
                    missingId = 2131230963;
                    View divider2 = e_2.s(view, 2131230963);
                    if (divider2 != null) {
                        missingId = 2131230964;
                        View divider3 = e_2.s(view, 2131230964);
                        if (divider3 != null) {
                            missingId = 2131230965;
                            View divider4 = e_2.s(view, 2131230965);
                            if (divider4 != null) {
                                missingId = 2131230966;
                                View divider5 = e_2.s(view, 2131230966);
                                if (divider5 != null) {
                                    missingId = 2131231073;
                                    // These four image checks, the card, the constraint layout and
                                    // the final TextView only confirm that the view exists. Their
                                    // results are not stored anywhere.
                                    if ((ImageView) e_2.s(view, 2131231073) != null) {
                                        missingId = 2131231074;
                                        if ((ImageView) e_2.s(view, 2131231074) != null) {
                                            missingId = 2131231075;
                                            if ((ImageView) e_2.s(view, 2131231075) != null) {
                                                missingId = 2131231076;
                                                if ((ImageView) e_2.s(view, 2131231076) != null) {
                                                    missingId = 2131231077;
                                                    if ((ImageView) e_2.s(view, 2131231077) != null) {
                                                        missingId = 2131231078;
                                                        // The sixth image and the close image are the only
                                                        // ImageViews passed to the binding. Listeners later
                                                        // reach the close image through the binding's
                                                        // closeImage field.
                                                        ImageView iconImage = (ImageView) e_2.s(view, 2131231078);
                                                        if (iconImage != null) {
                                                            missingId = 2131231098;
                                                            ImageView closeImage = (ImageView) e_2.s(view, 2131231098);
                                                            if (closeImage != null) {
                                                                missingId = 2131231581;
                                                                // Six switches are checked in a row. The binding
                                                                // later exposes switch fields named messageSwitch,
                                                                // cancelServiceSwitch, newServiceSwitch,
                                                                // freeServiceSwitch, onlinePaymentSwitch and
                                                                // editServiceSwitch.
                                                                SwitchMaterial muteSwitch1 = (SwitchMaterial) e_2.s(view, 2131231581);
                                                                if (muteSwitch1 != null) {
                                                                    missingId = 2131231582;
                                                                    SwitchMaterial muteSwitch2 = (SwitchMaterial) e_2.s(view, 2131231582);
                                                                    if (muteSwitch2 != null) {
                                                                        missingId = 2131231583;
                                                                        SwitchMaterial muteSwitch3 = (SwitchMaterial) e_2.s(view, 2131231583);
                                                                        if (muteSwitch3 != null) {
                                                                            missingId = 2131231584;
                                                                            SwitchMaterial muteSwitch4 = (SwitchMaterial) e_2.s(view, 2131231584);
                                                                            if (muteSwitch4 != null) {
                                                                                missingId = 2131231585;
                                                                                SwitchMaterial muteSwitch5 = (SwitchMaterial) e_2.s(view, 2131231585);
                                                                                if (muteSwitch5 != null) {
                                                                                    missingId = 2131231586;
                                                                                    SwitchMaterial muteSwitch6 = (SwitchMaterial) e_2.s(view, 2131231586);
                                                                                    if (muteSwitch6 != null) {
                                                                                        missingId = 2131231628;
                                                                                        // This is the last check. Once it passes, every
                                                                                        // required view exists, so the binding can be built
                                                                                        // from views that are all non-null.
                                                                                        if ((TextView) e_2.s(view, 2131231628) != null) {
                                                                                            LinearLayout root = (LinearLayout) view;
                                                                                            this.binding = new SettingsDialogBinding(root,
                                                                                                    divider1, divider2, divider3, divider4, divider5,
                                                                                                    iconImage, closeImage, muteSwitch1, muteSwitch2,
                                                                                                    muteSwitch3, muteSwitch4, muteSwitch5,
                                                                                                    muteSwitch6);
                                                                                            NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
                                                                                            ViewUtils.applyFont(root, VehicleDocumentApi.getMediumTypeface());
                                                                                            AlertDialog.Builder builder = new AlertDialog.Builder(VehicleDocumentApi.getCurrentActivity());
                                                                                            SettingsDialogBinding rootBinding = (SettingsDialogBinding) this.binding;
                                                                                            // binding was assigned just above, so the null
                                                                                            // branch does not arise here. contentView is the
                                                                                            // same root that was inflated at the start.
                                                                                            LinearLayout contentView = rootBinding != null
                                                                                                    ? (LinearLayout) rootBinding.root : null;
                                                                                            // The inflated root becomes the dialog content, and
                                                                                            // setCancelable(false) is applied before create so the
                                                                                            // dialog is built with it.
                                                                                            builder.setView(contentView);
                                                                                            builder.setCancelable(false);
                                                                                            Dialog createdDialog = builder.create();
                                                                                            // Stored before any listener is attached, so later
                                                                                            // reads of this.dialog in this method, and any code
                                                                                            // holding this controller, see the new dialog.
                                                                                            this.dialog = createdDialog;
                                                                                            Window window = createdDialog.getWindow();
                                                                                            if (window != null) {
                                                                                                // A ColorDrawable built from colour value 0 replaces
                                                                                                // the window's default background, so only the
                                                                                                // layout's own views are drawn inside it.
                                                                                                window.setBackgroundDrawable(new ColorDrawable(0));
                                                                                            }
                                                                                            SettingsDialogBinding loadedBinding = (SettingsDialogBinding) this.binding;
                                                                                            // Each switch starts from its own preference key and
                                                                                            // defaults to true when the key was never written,
                                                                                            // so on a fresh install all six show as checked.
                                                                                            // This seeding runs before the change listeners are
                                                                                            // attached, so setChecked here does not reach the
                                                                                            // mute handler.
                                                                                            if (loadedBinding != null) {
                                                                                                ((SwitchMaterial) loadedBinding.messageSwitch)
                                                                                                        .setChecked(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences)
                                                                                                        .getBoolean("messageMute", true));
                                                                                                ((SwitchMaterial) loadedBinding.cancelServiceSwitch)
                                                                                                        .setChecked(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences)
                                                                                                        .getBoolean("cancelServiceMute", true));
                                                                                                ((SwitchMaterial) loadedBinding.newServiceSwitch)
                                                                                                        .setChecked(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences)
                                                                                                        .getBoolean("newServiceMute", true));
                                                                                                ((SwitchMaterial) loadedBinding.freeServiceSwitch)
                                                                                                        .setChecked(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences)
                                                                                                        .getBoolean("freeServiceMute", true));
                                                                                                ((SwitchMaterial) loadedBinding.onlinePaymentSwitch)
                                                                                                        .setChecked(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences)
                                                                                                        .getBoolean("onlinePaymentMute", true));
                                                                                                ((SwitchMaterial) loadedBinding.editServiceSwitch)
                                                                                                        .setChecked(((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences)
                                                                                                        .getBoolean("editServiceMute", true));
                                                                                            }
                                                                                            Dialog settingsDialog = (AlertDialog) this.dialog;
                                                                                            if (settingsDialog == null) {
                                                                                                NullChecks.throwUninitialized("dialog");
                                                                                                throw null;
                                                                                            }
                                                                                            // The dismiss listener is set on the dialog cast
                                                                                            // from this.dialog as AlertDialog,
                                                                                            // the type builder.create returned above.
                                                                                            settingsDialog.setOnDismissListener(new DismissListener(this));
                                                                                            // checkNotNull is used here in place of the
                                                                                            // throwUninitialized pattern; both stop before a
                                                                                            // null binding would be dereferenced.
                                                                                            SettingsDialogBinding clickBinding = (SettingsDialogBinding) this.binding;
                                                                                            NullChecks.checkNotNull(clickBinding);
                                                                                            ((ImageView) clickBinding.closeImage)
                                                                                                    .setOnClickListener(new ClickHandler(11, this));
                                                                                            // When driverPayOnline is stored as false, the
                                                                                            // online-payment switch, its icon and its divider
                                                                                            // are set to GONE and take no space. A missing key
                                                                                            // defaults to true and leaves all three visible. The
                                                                                            // hidden switch still gets its listener below.
                                                                                            if (!((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences)
                                                                                                    .getBoolean("driverPayOnline", true)) {
                                                                                                SettingsDialogBinding paySwitchBinding = (SettingsDialogBinding) this.binding;
                                                                                                NullChecks.checkNotNull(paySwitchBinding);
                                                                                                ((SwitchMaterial) paySwitchBinding.onlinePaymentSwitch).setVisibility(View.GONE);
                                                                                                SettingsDialogBinding payIconBinding = (SettingsDialogBinding) this.binding;
                                                                                                NullChecks.checkNotNull(payIconBinding);
                                                                                                ((ImageView) payIconBinding.onlinePaymentIcon).setVisibility(View.GONE);
                                                                                                SettingsDialogBinding payDividerBinding = (SettingsDialogBinding) this.binding;
                                                                                                NullChecks.checkNotNull(payDividerBinding);
                                                                                                ((View) payDividerBinding.onlinePaymentDivider).setVisibility(View.GONE);
                                                                                            }
                                                                                            // A single BranchingFunction, built with action 1
                                                                                            // and this controller, is shared by all six switch
                                                                                            // listeners. The only thing that differs between the
                                                                                            // listeners is the index 0 to 5 passed to each
                                                                                            // MuteSwitchListener, in the order message,
                                                                                            // cancelService, newService, freeService,
                                                                                            // onlinePayment, editService.
                                                                                            BranchingFunction muteHandler = new BranchingFunction(1, this);
                                                                                            SettingsDialogBinding messageBinding = (SettingsDialogBinding) this.binding;
                                                                                            NullChecks.checkNotNull(messageBinding);
                                                                                            ((SwitchMaterial) messageBinding.messageSwitch)
                                                                                                    .setOnCheckedChangeListener(new MuteSwitchListener(muteHandler,
                                                                                                    0));
                                                                                            SettingsDialogBinding cancelBinding = (SettingsDialogBinding) this.binding;
                                                                                            NullChecks.checkNotNull(cancelBinding);
                                                                                            ((SwitchMaterial) cancelBinding.cancelServiceSwitch)
                                                                                                    .setOnCheckedChangeListener(new MuteSwitchListener(muteHandler,
                                                                                                    1));
                                                                                            SettingsDialogBinding newServiceBinding = (SettingsDialogBinding) this.binding;
                                                                                            NullChecks.checkNotNull(newServiceBinding);
                                                                                            ((SwitchMaterial) newServiceBinding.newServiceSwitch)
                                                                                                    .setOnCheckedChangeListener(new MuteSwitchListener(muteHandler,
                                                                                                    2));
                                                                                            SettingsDialogBinding freeBinding = (SettingsDialogBinding) this.binding;
                                                                                            NullChecks.checkNotNull(freeBinding);
                                                                                            ((SwitchMaterial) freeBinding.freeServiceSwitch)
                                                                                                    .setOnCheckedChangeListener(new MuteSwitchListener(muteHandler,
                                                                                                    3));
                                                                                            SettingsDialogBinding paymentBinding = (SettingsDialogBinding) this.binding;
                                                                                            NullChecks.checkNotNull(paymentBinding);
                                                                                            ((SwitchMaterial) paymentBinding.onlinePaymentSwitch)
                                                                                                    .setOnCheckedChangeListener(new MuteSwitchListener(muteHandler,
                                                                                                    4));
                                                                                            SettingsDialogBinding editBinding = (SettingsDialogBinding) this.binding;
                                                                                            NullChecks.checkNotNull(editBinding);
                                                                                            ((SwitchMaterial) editBinding.editServiceSwitch)
                                                                                                    .setOnCheckedChangeListener(new MuteSwitchListener(muteHandler,
                                                                                                    5));
                                                                                            // Shows the dialog only while the current activity
                                                                                            // is neither destroyed nor finishing. Otherwise the
                                                                                            // dialog and binding stay stored but nothing
                                                                                            // appears, and the method returns normally without
                                                                                            // an error.
                                                                                            if (!VehicleDocumentApi.getCurrentActivity().isDestroyed()
                                                                                                    && !VehicleDocumentApi.getCurrentActivity().isFinishing()) {
                                                                                                Dialog shownDialog = (AlertDialog) this.dialog;
                                                                                                if (shownDialog == null) {
                                                                                                    NullChecks.throwUninitialized("dialog");
                                                                                                    throw null;
                                                                                                }
                                                                                                shownDialog.show();
                                                                                                return;
                                                                                            }
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when an e_2.s result was null. getResourceName turns the id held in
        // missingId into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The name PaymentDialogRunnable uses for showInputDialog. */
    public final void open(int i) {
        // Passes the mode through unchanged, so both entry points behave the same for every value
        // of i.
        showInputDialog(i);
    }

    /**
     * Creates a plain Dialog on the current activity, inflates the input layout against the
     * dialog's context and null-checks each required child view. It then builds an
     * InputDialogBinding, configures the window and shows a non-cancelable dialog. The mode i
     * picks the subtitle flipper's child and is also given to the confirm button's
     * FormClickListener. Unlike showSettingsDialog, the dialog field is set before the layout is
     * checked, so a missing view leaves a new Dialog stored that was never shown.
     */
    public final void showInputDialog(int i) {
        Context context = MyApplication.context;
        Activity activity = VehicleDocumentApi.getCurrentActivity();
        // Must be stored first, because the getDialog calls that follow read this field. Any
        // dialog stored by an earlier show call is overwritten here.
        this.dialog = new Dialog(activity);
        Window window = getDialog().getWindow();
        if (window != null) {
            // requestFeature has to come before setContentView further down; the platform throws
            // if it is requested after the content has been set.
            window.requestFeature(1);
        }
        // Inflates with the dialog's context rather than the activity, so the views are created
        // under the dialog's theme.
        View inflate = LayoutInflater.from(getDialog().getContext()).inflate(2131427386, null, false);
        // id of the view checked last, reported when it is missing
        int missingId = 2131230857;
        // The same chained check as in showSettingsDialog: missingId is moved to the next id
        // before each e_2.s call, and a null result jumps to the exception at the end, which names
        // that view.
        Button confirmButton = (Button) e_2.s(inflate, 2131230857);
        if (confirmButton != null) {
            missingId = 2131230879;
            // This card, the CustomLottieView, three TextViews and the first ViewFlipper are only
            // checked for presence. None of them is passed to the binding.
            if ((CardView) e_2.s(inflate, 2131230879) != null) {
                missingId = 2131230880;
                TextInputLayout firstLayout = (TextInputLayout) e_2.s(inflate, 2131230880);
                if (firstLayout != null) {
                    missingId = 2131230986;
                    EditText firstEditText = (EditText) e_2.s(inflate, 2131230986);
                    if (firstEditText != null) {
                        missingId = 2131230987;
                        EditText secondEditText = (EditText) e_2.s(inflate, 2131230987);
                        if (secondEditText != null) {
                            missingId = 2131231071;
                            TextInputLayout secondLayout = (TextInputLayout) e_2.s(inflate, 2131231071);
                            if (secondLayout != null) {
                                missingId = 2131231098;
                                ImageView closeImage = (ImageView) e_2.s(inflate, 2131231098);
                                if (closeImage != null) {
                                    missingId = 2131231308;
                                    if ((CustomLottieView) e_2.s(inflate, 2131231308) != null) {
                                        missingId = 2131231354;
                                        TextInputLayout thirdLayout = (TextInputLayout) e_2.s(inflate, 2131231354);
                                        if (thirdLayout != null) {
                                            missingId = 2131231667;
                                            TextInputEditText firstInput = (TextInputEditText) e_2.s(inflate, 2131231667);
                                            if (firstInput != null) {
                                                missingId = 2131231715;
                                                if ((TextView) e_2.s(inflate, 2131231715) != null) {
                                                    missingId = 2131231719;
                                                    TextInputEditText secondInput = (TextInputEditText) e_2.s(inflate, 2131231719);
                                                    if (secondInput != null) {
                                                        missingId = 2131231722;
                                                        if ((TextView) e_2.s(inflate, 2131231722) != null) {
                                                            missingId = 2131231725;
                                                            if ((TextView) e_2.s(inflate, 2131231725) != null) {
                                                                missingId = 2131231733;
                                                                TextInputEditText thirdInput = (TextInputEditText) e_2.s(inflate, 2131231733);
                                                                if (thirdInput != null) {
                                                                    missingId = 2131231862;
                                                                    if ((ViewFlipper) e_2.s(inflate, 2131231862) != null) {
                                                                        missingId = 2131231867;
                                                                        // Only this second flipper is kept. Later, the mode
                                                                        // i decides which of its children is displayed.
                                                                        ViewFlipper subtitleFlipper = (ViewFlipper) e_2.s(inflate, 2131231867);
                                                                        if (subtitleFlipper != null) {
                                                                            LinearLayout root = (LinearLayout) inflate;
                                                                            this.binding = new InputDialogBinding(root, confirmButton, firstLayout,
                                                                                    firstEditText, secondEditText, secondLayout, closeImage,
                                                                                    thirdLayout, firstInput, secondInput, thirdInput,
                                                                                    subtitleFlipper);
                                                                            // setContentView runs here, after the requestFeature
                                                                            // call above, which is the order the window
                                                                            // requires.
                                                                            Dialog dialog2 = getDialog();
                                                                            InputDialogBinding contentBinding = (InputDialogBinding) this.binding;
                                                                            if (contentBinding == null) {
                                                                                NullChecks.throwUninitialized("binding");
                                                                                throw null;
                                                                            }
                                                                            dialog2.setContentView((LinearLayout) contentBinding.root);
                                                                            InputDialogBinding fontBinding = (InputDialogBinding) this.binding;
                                                                            if (fontBinding == null) {
                                                                                NullChecks.throwUninitialized("binding");
                                                                                throw null;
                                                                            }
                                                                            // Receives the root and the medium typeface, the
                                                                            // same arguments that showSettingsDialog passes to
                                                                            // ViewUtils.applyFont.
                                                                            e_2.J((LinearLayout) fontBinding.root,
                                                                                    VehicleDocumentApi.getMediumTypeface());
                                                                            Window window2 = getDialog().getWindow();
                                                                            if (window2 != null) {
                                                                                window2.setBackgroundDrawable(new ColorDrawable(0));
                                                                            }
                                                                            // Edits the LayoutParams object returned by
                                                                            // getAttributes, and setAttributes further down
                                                                            // applies the changes to the window. Gravity 17,
                                                                            // width -1 and the animation style id are passed as
                                                                            // they stand; dimAmount 0.8 sets how strongly the
                                                                            // area behind the dialog is dimmed.
                                                                            Window window3 = getDialog().getWindow();
                                                                            WindowManager.LayoutParams attributes;
                                                                            if (window3 != null) {
                                                                                attributes = window3.getAttributes();
                                                                            } else {
                                                                                attributes = null;
                                                                            }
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
                                                                            Window window4 = getDialog().getWindow();
                                                                            if (window4 != null) {
                                                                                // If the window was null, attributes stayed null as
                                                                                // well, so this call is skipped together with the
                                                                                // four assignments above.
                                                                                window4.setAttributes(attributes);
                                                                            }
                                                                            // Non-cancelable, so neither the back key nor a
                                                                            // touch outside the dialog closes it.
                                                                            getDialog().setCancelable(false);
                                                                            // Maps the mode to the subtitle flipper: 0 shows
                                                                            // child 0, 1 shows child 1 and 2 shows child 2. Any
                                                                            // other value, such as 3, matches no branch and
                                                                            // leaves the displayed child unchanged, but it is
                                                                            // still passed to FormClickListener.
                                                                            if (i != 0) {
                                                                                if (i != 1) {
                                                                                    if (i == 2) {
                                                                                        InputDialogBinding flipperBinding = (InputDialogBinding) this.binding;
                                                                                        if (flipperBinding == null) {
                                                                                            NullChecks.throwUninitialized("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ((ViewFlipper) flipperBinding.subtitleFlipper).setDisplayedChild(2);
                                                                                    }
                                                                                } else {
                                                                                    InputDialogBinding flipperBinding = (InputDialogBinding) this.binding;
                                                                                    if (flipperBinding == null) {
                                                                                        NullChecks.throwUninitialized("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    ((ViewFlipper) flipperBinding.subtitleFlipper).setDisplayedChild(1);
                                                                                }
                                                                            } else {
                                                                                InputDialogBinding flipperBinding = (InputDialogBinding) this.binding;
                                                                                if (flipperBinding == null) {
                                                                                    NullChecks.throwUninitialized("binding");
                                                                                    throw null;
                                                                                }
                                                                                ((ViewFlipper) flipperBinding.subtitleFlipper).setDisplayedChild(0);
                                                                            }
                                                                            // Each of the three text inputs gets a
                                                                            // FieldErrorClearWatcher built with its index (0, 1
                                                                            // or 2) and this controller. The index is the only
                                                                            // thing that differs between the watchers.
                                                                            InputDialogBinding firstInputBinding = (InputDialogBinding) this.binding;
                                                                            if (firstInputBinding == null) {
                                                                                NullChecks.throwUninitialized("binding");
                                                                                throw null;
                                                                            }
                                                                            ((TextInputEditText) firstInputBinding.firstInput)
                                                                                    .addTextChangedListener(new FieldErrorClearWatcher(0, this));
                                                                            InputDialogBinding secondInputBinding = (InputDialogBinding) this.binding;
                                                                            if (secondInputBinding == null) {
                                                                                NullChecks.throwUninitialized("binding");
                                                                                throw null;
                                                                            }
                                                                            ((TextInputEditText) secondInputBinding.secondInput)
                                                                                    .addTextChangedListener(new FieldErrorClearWatcher(1, this));
                                                                            InputDialogBinding thirdInputBinding = (InputDialogBinding) this.binding;
                                                                            if (thirdInputBinding == null) {
                                                                                NullChecks.throwUninitialized("binding");
                                                                                throw null;
                                                                            }
                                                                            ((TextInputEditText) thirdInputBinding.thirdInput)
                                                                                    .addTextChangedListener(new FieldErrorClearWatcher(2, this));
                                                                            // The close image gets ClickHandler action 9 here,
                                                                            // while the settings dialog's close image uses
                                                                            // action 11.
                                                                            InputDialogBinding closeBinding = (InputDialogBinding) this.binding;
                                                                            if (closeBinding == null) {
                                                                                NullChecks.throwUninitialized("binding");
                                                                                throw null;
                                                                            }
                                                                            ((ImageView) closeBinding.closeImage)
                                                                                    .setOnClickListener(new ClickHandler(9, this));
                                                                            // FormClickListener is built with the same mode i
                                                                            // that chose the subtitle, together with this
                                                                            // controller.
                                                                            InputDialogBinding buttonBinding = (InputDialogBinding) this.binding;
                                                                            if (buttonBinding == null) {
                                                                                NullChecks.throwUninitialized("binding");
                                                                                throw null;
                                                                            }
                                                                            ((Button) buttonBinding.confirmButton)
                                                                                    .setOnClickListener(new FormClickListener(i, this));
                                                                            // Shown only after every listener is attached. No
                                                                            // check on the activity's state is made before
                                                                            // showing, unlike in showSettingsDialog.
                                                                            getDialog().show();
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed check. The message names the missing view's resource.
        // Because this.dialog was assigned at the start, that Dialog stays stored but is never
        // shown.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        throw nullPointerException;
    }
}
