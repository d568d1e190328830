/*
 * Builds and runs a dialog that describes a service's discount and holds a price field with a
 * calculate button. onCreateView inflates the layout, looks up each required child view and wraps
 * them in a BindingContent stored in binding. onViewCreated builds the description from the
 * ServiceModel discount fields and hides the explanation block when there is no discount. It also
 * wires a text-change flow, the close icon and the calculate button. onStart styles the window
 * each time the dialog starts, and onDestroyView clears binding, so binding is set only between
 * onCreateView and onDestroyView.
 */
package app.service.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.media.session.e_2;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.di.VehicleDocumentApi;
import app.flow.FlowProvider;
import app.model.ServiceModel;
import app.nearby.ServiceDetailsCallback;
import app.ui.base.CommonUtils;
import app.ui.helper.CrashLogger;

import app.coroutines.CoroutineLauncher;

import kotlinx.coroutines.channels.BufferOverflow;

import app.checks.NullChecks;

import ir.cybevik.taxi.R;
import ir.cybevik.taxi.custom_view.CustomLottieView;

import kotlin.coroutines.EmptyCoroutineContext;

import app.util.DbUtils;

import app.viewbinding.BindingContent;

public final class DiscountDialogFragment extends DialogFragment {
    /**
     * Assigned in onCreateView and set to null in onDestroyView; every use in this class first
     * passes it to NullChecks.checkNotNull.
     */
    public BindingContent binding;
    /**
     * Supplies discount, discountType and discountCeiling to onViewCreated; the constructor checks
     * it for null.
     */
    public final ServiceModel serviceModel;
    /**
     * Stored as given at construction; unlike serviceModel it is not null-checked.
     */
    public final ServiceDetailsCallback repository;

    public DiscountDialogFragment(ServiceModel serviceModel, ServiceDetailsCallback serviceDetailsAdapter) {
        super();
        NullChecks.checkParameter("serviceModel", serviceModel);
        this.serviceModel = serviceModel;
        this.repository = serviceDetailsAdapter;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameter("inflater", layoutInflater);
        // attachToRoot is false because the dialog attaches the view itself; the parent is passed
        // only so the layout params resolve.
        View inflate = layoutInflater.inflate(R.layout.fragment_discount_dialog, viewGroup, false);
        // i always holds the id being looked up, so the exception at the end names the first view
        // that was missing. For example, if etPrice is absent, the message carries R.id.etPrice's
        // resource name.
        int i = R.id.btnCalculate;
        Button button = (Button) e_2.s(inflate, R.id.btnCalculate);
        if (button != null) {
            i = R.id.etPrice;
            EditText editText = (EditText) e_2.s(inflate, R.id.etPrice);
            if (editText != null) {
                i = R.id.ivClose;
                ImageView imageView = (ImageView) e_2.s(inflate, R.id.ivClose);
                if (imageView != null) {
                    i = R.id.linear;
                    LinearLayout linearLayout = (LinearLayout) e_2.s(inflate, R.id.linear);
                    if (linearLayout != null) {
                        i = R.id.lottieProgressBar;
                        CustomLottieView customLottieView = (CustomLottieView) e_2.s(inflate, R.id.lottieProgressBar);
                        if (customLottieView != null) {
                            i = R.id.tvDescription;
                            TextView textView = (TextView) e_2.s(inflate, R.id.tvDescription);
                            if (textView != null) {
                                i = R.id.tvDiscountedPrice;
                                TextView textView2 = (TextView) e_2.s(inflate, R.id.tvDiscountedPrice);
                                if (textView2 != null) {
                                    i = R.id.viewFlipper;
                                    ViewFlipper viewFlipper = (ViewFlipper) e_2.s(inflate, R.id.viewFlipper);
                                    if (viewFlipper != null) {
                                        // The cast requires the layout's top element to be a
                                        // LinearLayout.
                                        LinearLayout rootLayout = (LinearLayout) inflate;
                                        this.binding = new BindingContent(rootLayout, button, editText, imageView, linearLayout, customLottieView, textView, textView2, viewFlipper);
                                        e_2.J(rootLayout, VehicleDocumentApi.getMediumTypeface());
                                        BindingContent bindingContent = this.binding;
                                        NullChecks.checkNotNull(bindingContent);
                                        return (LinearLayout) bindingContent.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id left in i identifies which one.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // The keyboard is hidden from the root while binding still refers to it. Only then is
        // binding cleared, and it must not be used again until the next onCreateView.
        super.onDestroyView();
        BindingContent bindingContent = this.binding;
        NullChecks.checkNotNull(bindingContent);
        CommonUtils.hideKeyboardFrom((LinearLayout) bindingContent.root);
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 makes the window background transparent. Width -1 is MATCH_PARENT,
                // height -2 is WRAP_CONTENT, and gravity 17 is Gravity.CENTER.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -2);
                window.setGravity(17);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The dim change only takes effect once the attributes are set back on the window.
                attributes.dimAmount = 0.8f;
                window.setAttributes(attributes);
                Dialog dialog2 = getDialog();
                if (dialog2 != null) {
                    // After this, touches outside the dialog no longer cancel it.
                    dialog2.setCanceledOnTouchOutside(false);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        CharSequence description;
        NullChecks.checkParameter("view", view);
        super.onViewCreated(view, bundle);
        ServiceModel serviceModel = this.serviceModel;
        // A discount of zero or less gives an empty description, which hides the linear block
        // below.
        if (serviceModel.discount > 0) {
            // discountType 1 builds a text that also includes discountCeiling; any other type
            // gives a text with the discount amount only.
            if (serviceModel.discountType == 1) {
                SpannableStringBuilder builder = CrashLogger.spannableOf("\u0631\u0627\u0646\u0646\u062f\u0647 \u06af\u0631\u0627\u0645\u06cc \u0627\u06cc\u0646 \u0633\u0631\u0648\u06cc\u0633 \u062f\u0627\u0631\u0627\u06cc ");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(VehicleDocumentApi.getContext(), R.color.colorPrimary));
                // Both start indexes are read at the same point, so the bold span and the colour
                // span cover exactly the appended number. StyleSpan 1 is Typeface.BOLD, and flag
                // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                int length = builder.length();
                StyleSpan styleSpan = new StyleSpan(1);
                int length3 = builder.length();
                // The number is formatted, then its digits are localized, before it is appended.
                // For a discount of 10 on a prefix of length L, the spans run from L to L+2.
                builder.append(DbUtils.localizeDigits(DbUtils.formatAmount(String.valueOf(serviceModel.discount))));
                builder.setSpan(styleSpan, length3, builder.length(), 17);
                builder.setSpan(foregroundColorSpan, length, builder.length(), 17);
                builder.append(" \u062f\u0631\u0635\u062f \u062a\u062e\u0641\u06cc\u0641 \u062a\u0627 \u0633\u0642\u0641 ");
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(VehicleDocumentApi.getContext(), R.color.colorPrimary));
                int length4 = builder.length();
                StyleSpan styleSpan2 = new StyleSpan(1);
                int length6 = builder.length();
                // The ceiling gets the same bold, primary-coloured span as the discount number.
                builder.append(DbUtils.localizeDigits(DbUtils.formatAmount(serviceModel.discountCeiling)));
                builder.setSpan(styleSpan2, length6, builder.length(), 17);
                builder.setSpan(foregroundColorSpan2, length4, builder.length(), 17);
                builder.append(" \u062a\u0648\u0645\u0627\u0646 \u0645\u06cc\u0628\u0627\u0634\u062f\u060c \u0645\u0628\u0644\u063a \u0646\u0647\u0627\u06cc\u06cc \u0628\u0627 \u0645\u062d\u0627\u0633\u0628\u0647 \u062a\u062e\u0641\u06cc\u0641 \u062f\u0631 \u0632\u06cc\u0631 \u0628\u0647 \u0634\u0645\u0627 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc\u0634\u0648\u062f: ");
                // Wrapped in a SpannedString so the shown text no longer depends on the mutable
                // builder.
                description = new SpannedString(builder);
            } else {
                // Same prefix and styling as the branch above, but without the ceiling part.
                SpannableStringBuilder builder = CrashLogger.spannableOf("\u0631\u0627\u0646\u0646\u062f\u0647 \u06af\u0631\u0627\u0645\u06cc \u0627\u06cc\u0646 \u0633\u0631\u0648\u06cc\u0633 \u062f\u0627\u0631\u0627\u06cc ");
                ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(ContextCompat.getColor(VehicleDocumentApi.getContext(), R.color.colorPrimary));
                int length7 = builder.length();
                StyleSpan styleSpan3 = new StyleSpan(1);
                int length9 = builder.length();
                builder.append(DbUtils.localizeDigits(DbUtils.formatAmount(String.valueOf(serviceModel.discount))));
                builder.setSpan(styleSpan3, length9, builder.length(), 17);
                builder.setSpan(foregroundColorSpan3, length7, builder.length(), 17);
                builder.append(" \u062a\u0648\u0645\u0627\u0646 \u062a\u062e\u0641\u06cc\u0641 \u0627\u0633\u062a. \u0645\u0628\u0644\u063a \u0646\u0647\u0627\u06cc\u06cc \u0628\u0627 \u0645\u062d\u0627\u0633\u0628\u0647 \u062a\u062e\u0641\u06cc\u0641 \u062f\u0631 \u0632\u06cc\u0631 \u0628\u0647 \u0634\u0645\u0627 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc\u0634\u0648\u062f: ");
                description = new SpannedString(builder);
            }
        } else {
            description = "";
        }
        // The description is empty in the no-discount case. The linear block is then hidden, while
        // tvDescription still receives the empty text.
        boolean z = description.length() == 0;
        if (z) {
            BindingContent bindingContent = this.binding;
            NullChecks.checkNotNull(bindingContent);
            ((LinearLayout) bindingContent.linear).setVisibility(View.GONE);
        }
        BindingContent bindingContent2 = this.binding;
        NullChecks.checkNotNull(bindingContent2);
        bindingContent2.tvDescription.setText(description);
        // TextChangeProducer feeds a FlowProvider that is given -2 and BufferOverflow.SUSPEND as
        // buffer settings (in kotlinx.coroutines, -2 is Channel.BUFFERED). SearchFlowSuspendLambda
        // collects the resulting flow.
        TextChangeProducer producer = new TextChangeProducer(this);
        BufferOverflow overflow = BufferOverflow.SUSPEND;
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        FlowProvider flowProvider = new FlowProvider(producer, emptyContext, -2, overflow);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        NullChecks.checkExpression("getViewLifecycleOwner(...)", viewLifecycleOwner);
        // The collection runs in the view lifecycle scope, so it is cancelled when the fragment's
        // view is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new SearchFlowSuspendLambda(flowProvider, this), 3);
        // The second FragmentClickListener argument selects its action: 0 for the close icon here,
        // 1 for the calculate button below.
        BindingContent bindingContent3 = this.binding;
        NullChecks.checkNotNull(bindingContent3);
        ((ImageView) bindingContent3.ivClose).setOnClickListener(new FragmentClickListener(this, 0));
        // Focus is given to the price field so typing can start at once.
        BindingContent bindingContent4 = this.binding;
        NullChecks.checkNotNull(bindingContent4);
        ((EditText) bindingContent4.etPrice).requestFocus();
        BindingContent bindingContent5 = this.binding;
        NullChecks.checkNotNull(bindingContent5);
        EditText editText = (EditText) bindingContent5.etPrice;
        // The watcher is given the same EditText it is attached to.
        editText.addTextChangedListener(new alerts.FormattingTextWatcher(editText, 0));
        BindingContent bindingContent6 = this.binding;
        NullChecks.checkNotNull(bindingContent6);
        ((Button) bindingContent6.btnCalculate).setOnClickListener(new FragmentClickListener(this, 1));
    }
}
