/*
 * Handles submit taps for three dialog actions, chosen by kind. For kind 0 it validates one field
 * group of the payment-info form picked by step and shows errors on the form. On success it passes
 * the trimmed values to the controller's Function2 in aux and dismisses the controller. Kind 1 and
 * every other kind open a GeneralDialog asking for confirmation, whose first button runs a task
 * built from target and step. FieldErrorClearWatcher clears the field errors set here once the
 * user types again.
 */
package app.service.ui;

import kotlin.text.StringsKt;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.sentry.E1;

import ir.cybevik.taxi.app.MyApplication;

import kotlin.jvm.functions.Function2;

import app.databinding.PaymentInfoBinding;
import app.dispatch.AppUpdateCallback;
import app.di.VehicleDocumentApi;
import app.network.callback.ConfirmTask;
import app.ui.binding.DefenseBinding;
import app.checks.NullChecks;

public final class FormClickListener implements View.OnClickListener {
    /**
     * kind selects the branch in onClick; step is the form section for kind 0 and is passed on to
     * the confirmation task for the other kinds.
     */
    public final int kind;
    public final int step;
    /**
     * target's type depends on kind: a DialogController for 0 and 1, and an AppUpdateCallback
     * otherwise; a mismatch fails with ClassCastException at click time.
     */
    public final Object target;

    /**
     * Arguments arrive step first, then kind; swapping them would select a different branch.
     */
    public FormClickListener(int step, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.step = step;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        CharSequence charSequence = null;
        int step = this.step;
        Object target = this.target;
        switch (kind) {
            case 0:
                DialogController controller = (DialogController) target;
                // aux is cast before any check and receives (value, extra): the trimmed value plus
                // an empty string, or for the card step the holder's full name.
                Function2 function2 = (Function2) controller.aux;
                int selectedStep = this.step;
                if (selectedStep == 0) {
                    PaymentInfoBinding binding = (PaymentInfoBinding) controller.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    Editable shebaText = ((TextInputEditText) binding.shebaInput).getText();
                    NullChecks.checkNotNull(shebaText);
                    // trim drops leading and trailing whitespace before the length checks, so "
                    // 1234 " counts as 4 characters.
                    String sheba = StringsKt.trim(shebaText).toString();
                    // Empty input gets a required-field error and input under 24 characters a
                    // too-short error; either way the dialog stays open and nothing is passed on.
                    if (sheba.length() == 0) {
                        PaymentInfoBinding binding2 = (PaymentInfoBinding) controller.binding;
                        if (binding2 != null) {
                            ((TextInputLayout) binding2.shebaLayout).setError("لطفا شماره شبا را وارد کنید، این فیلد نمیتواند خالی باشد.");
                            return;
                        } else {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                    } else if (sheba.length() < 24) {
                        PaymentInfoBinding binding3 = (PaymentInfoBinding) controller.binding;
                        if (binding3 != null) {
                            ((TextInputLayout) binding3.shebaLayout).setError("تعداد ارقام شماره شبا کمتر از ۲۴ است، لطفا آنرا اصلاح کنید.");
                            return;
                        } else {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        // Only input of 24 or more trimmed characters reaches this line; longer
                        // input is not rejected, so 30 characters also pass.
                        function2.invoke(sheba, "");
                        controller.dismiss();
                        return;
                    }
                } else if (selectedStep == 1) {
                    PaymentInfoBinding binding4 = (PaymentInfoBinding) controller.binding;
                    if (binding4 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    Editable cardText = ((TextInputEditText) binding4.cardNumberInput).getText();
                    NullChecks.checkNotNull(cardText);
                    // All three fields are read before any check, so each binding lookup must
                    // succeed even when only the card number is wrong.
                    String cardNumber = StringsKt.trim(cardText).toString();
                    PaymentInfoBinding binding5 = (PaymentInfoBinding) controller.binding;
                    if (binding5 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    Editable firstNameText = ((EditText) binding5.firstNameInput).getText();
                    NullChecks.checkNotNull(firstNameText);
                    String firstName = StringsKt.trim(firstNameText).toString();
                    PaymentInfoBinding binding6 = (PaymentInfoBinding) controller.binding;
                    if (binding6 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    Editable lastNameText = ((EditText) binding6.lastNameInput).getText();
                    NullChecks.checkNotNull(lastNameText);
                    String lastName = StringsKt.trim(lastNameText).toString();
                    // Checks run in this order: card empty, card under 16, first name empty, last
                    // name empty. The first failure returns, so with an empty card and empty names
                    // only the card error appears.
                    if (cardNumber.length() == 0) {
                        PaymentInfoBinding binding7 = (PaymentInfoBinding) controller.binding;
                        if (binding7 != null) {
                            ((TextInputLayout) binding7.cardNumberLayout).setError("لطفا شماره کارت را وارد کنید، این فیلد نمیتواند خالی باشد.");
                            return;
                        } else {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                    } else if (cardNumber.length() < 16) {
                        PaymentInfoBinding binding8 = (PaymentInfoBinding) controller.binding;
                        if (binding8 != null) {
                            ((TextInputLayout) binding8.cardNumberLayout).setError("تعداد ارقام شماره کارت کمتر از ۱۶ است، لطفا آنرا اصلاح کنید.");
                            return;
                        } else {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                    } else if (firstName.length() == 0) {
                        // Missing names get no field error; the message goes through
                        // VehicleDocumentApi.postOnMain with 1, so FieldErrorClearWatcher has
                        // nothing to clear for these fields.
                        Context context = MyApplication.a;
                        VehicleDocumentApi.postOnMain(1, "لطفا نام صاحب کارت را وارد کنید");
                        return;
                    } else if (lastName.length() == 0) {
                        Context context2 = MyApplication.a;
                        VehicleDocumentApi.postOnMain(1, "لطفا نام خانوادگی صاحب کارت را وارد کنید");
                        return;
                    } else {
                        // The holder's name is joined with one space: first name "A" and last name
                        // "B" give "A B" as the second argument.
                        function2.invoke(cardNumber, firstName + " " + lastName);
                        controller.dismiss();
                        return;
                    }
                } else if (selectedStep == 2) {
                    PaymentInfoBinding binding9 = (PaymentInfoBinding) controller.binding;
                    if (binding9 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    Editable mobileText = ((TextInputEditText) binding9.mobileInput).getText();
                    NullChecks.checkNotNull(mobileText);
                    String mobile = StringsKt.trim(mobileText).toString();
                    // For example, "0912345678" trimmed is 10 characters, under 11, so the
                    // too-short error is shown; 11 or more characters pass.
                    int length = mobile.length();
                    if (length == 0) {
                        PaymentInfoBinding binding10 = (PaymentInfoBinding) controller.binding;
                        if (binding10 != null) {
                            ((TextInputLayout) binding10.mobileLayout).setError("لطفا شماره موبایل را وارد کنید، این فیلد نمیتواند خالی باشد.");
                            return;
                        } else {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                    } else if (length < 11) {
                        PaymentInfoBinding binding11 = (PaymentInfoBinding) controller.binding;
                        if (binding11 != null) {
                            ((TextInputLayout) binding11.mobileLayout).setError("تعداد ارقام شماره موبایل کمتر از ۱۱ است، لطفا آنرا اصلاح کنید.");
                            return;
                        } else {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        function2.invoke(mobile, "");
                        controller.dismiss();
                        return;
                    }
                } else {
                    // Any step other than 0, 1 or 2 does nothing and leaves the dialog open.
                    return;
                }
            case 1:
                // The defense text is trimmed but not validated; the first button runs a
                // DefenseTask with the controller, the text and step, and the second button's body
                // is an E1.
                DialogController defenseController = (DialogController) target;
                DefenseBinding defenseBinding = (DefenseBinding) defenseController.binding;
                if (defenseBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                Editable defenseText = ((TextInputEditText) defenseBinding.defenseInput).getText();
                if (defenseText != null) {
                    charSequence = StringsKt.trim(defenseText);
                }
                String valueOf = String.valueOf(charSequence);
                GeneralDialog generalDialog = new GeneralDialog();
                generalDialog.message = "از ثبت دفاعیه اطمینان دارید؟";
                generalDialog.firstButton = new ButtonModel(new DefenseTask(defenseController, valueOf, step), "بله");
                generalDialog.secondButton = new ButtonModel(new E1(), "خیر");
                // show2 shows the dialog only when an activity is available that is neither
                // finishing nor destroyed; otherwise nothing appears and the task never runs.
                generalDialog.show2();
                return;
            default:
                // For the default kind, the first button's ConfirmTask receives step, the value 2
                // and the callback.
                AppUpdateCallback callback = (AppUpdateCallback) target;
                GeneralDialog generalDialog2 = new GeneralDialog();
                generalDialog2.message = "شما درخواست امنیت سفر ثبت کرده اید. آیا تأیید میکنید؟ لطفاً این گزینه را فقط در صورت نیاز واقعی استفاده کنید، زیرا استفاده نادرست ممکن است موجب مسدودی حساب شما شود.";
                generalDialog2.firstButton = new ButtonModel(new ConfirmTask(step, 2, callback), "بله");
                generalDialog2.secondButton = new ButtonModel(new E1(), "خیر");
                generalDialog2.show2();
                return;
        }
    }

    /**
     * Shorthand for kind 0: builds a payment-form listener for the given step.
     */
    public FormClickListener(int step, DialogController dialogController) {
        this.kind = 0;
        this.step = step;
        this.target = dialogController;
    }
}
