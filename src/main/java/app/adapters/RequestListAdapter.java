/*
 * Shows one row per StationModel in a RecyclerView. Rows are made by inflating one layout and
 * checking its five views. They are bound with three styled lines built from code and name,
 * countService and driverRegisteredCount. The accept and reject buttons each get a
 * MapActionListener built from the adapter and the model, passed in opposite orders to pick
 * different constructors. Item count and binding read visibleItems, a copy taken in the
 * constructor, so later changes to the original list do not show here.
 */
package app.adapters;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogBinding;
import app.callback.AppSetupProvider;
import app.callback.DispatchingFunction1;
import app.di.VehicleDocumentApi;
import model.StationModel;
import app.ui.helper.CrashLogger;
import app.util.DbUtils;

import ir.cybevik.taxi.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

public final class RequestListAdapter extends RecyclerView.Adapter {
    public final AppSetupProvider onCancel;
    public final DispatchingFunction1 onSelect;
    /**
     * The list as given; rows are read from visibleItems instead.
     */
    public final List items;
    /**
     * Mutable copy made once in the constructor; getItemCount and onBindViewHolder use only this
     * copy.
     */
    public final ArrayList visibleItems;

    public RequestListAdapter(List list, DispatchingFunction1 dispatchingFunction1, AppSetupProvider appSetupProvider) {
        items = list;
        onSelect = dispatchingFunction1;
        onCancel = appSetupProvider;
        visibleItems = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) list);
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder always returns a RelativeItemHolder.
        RelativeItemHolder itemHolder = (RelativeItemHolder) viewHolder;
        StationModel requestModel = (StationModel) visibleItems.get(i);
        DialogBinding dialogBinding = itemHolder.binding;
        TextView textView = (TextView) dialogBinding.limitText;
        // The builder starts with a fixed prefix, so the code's styled range begins after it.
        // Example: code 15 adds two digits that are bold and coloured, then " : " and the name
        // follow unstyled.
        SpannableStringBuilder builder = CrashLogger.builderOf("\u0645\u062d\u062f\u0648\u062f\u0647 ");
        int color = androidx.core.content.ContextCompat.getColor(VehicleDocumentApi.getContext(), 2131034163);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        int length = builder.length();
        StyleSpan styleSpan = new StyleSpan(1);
        int length2 = builder.length();
        builder.append(DbUtils.toPersianDigits(String.valueOf(requestModel.code)));
        // Both spans cover the same range because nothing is appended between the two length
        // reads; 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        builder.setSpan(styleSpan, length2, builder.length(), 17);
        builder.setSpan(foregroundColorSpan, length, builder.length(), 17);
        builder.append(" : ");
        builder.append(DbUtils.toPersianDigits(requestModel.name));
        textView.setText(new SpannedString(builder));
        TextView textView2 = (TextView) dialogBinding.customerText;
        // This builder starts empty, so the styled count begins at index 0. Example: countService
        // 3 styles one character, then a space and a fixed label follow unstyled.
        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        int color2 = androidx.core.content.ContextCompat.getColor(VehicleDocumentApi.getContext(), 2131034163);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color2);
        int length3 = builder2.length();
        StyleSpan styleSpan2 = new StyleSpan(1);
        int length4 = builder2.length();
        builder2.append(DbUtils.toPersianDigits(String.valueOf(requestModel.countService)));
        builder2.setSpan(styleSpan2, length4, builder2.length(), 17);
        builder2.setSpan(foregroundColorSpan2, length3, builder2.length(), 17);
        builder2.append(" ");
        builder2.append("\u0645\u0634\u062a\u0631\u06cc - \u0627\u0646\u062a\u0638\u0627\u0631");
        textView2.setText(new SpannedString(builder2));
        TextView textView3 = (TextView) dialogBinding.driverText;
        SpannableStringBuilder builder3 = new SpannableStringBuilder();
        int color3 = androidx.core.content.ContextCompat.getColor(VehicleDocumentApi.getContext(), 2131034163);
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(color3);
        int length5 = builder3.length();
        StyleSpan styleSpan3 = new StyleSpan(1);
        int length6 = builder3.length();
        // Same pattern for driverRegisteredCount, ending with its own fixed label.
        builder3.append(DbUtils.toPersianDigits(String.valueOf(requestModel.driverRegisteredCount)));
        builder3.setSpan(styleSpan3, length6, builder3.length(), 17);
        builder3.setSpan(foregroundColorSpan3, length5, builder3.length(), 17);
        builder3.append(" ");
        builder3.append("\u0631\u0627\u0646\u0646\u062f\u0647 - \u0641\u0639\u0627\u0644");
        textView3.setText(new SpannedString(builder3));
        ((Button) dialogBinding.acceptButton).setOnClickListener(new MapActionListener(this, requestModel));
        ((Button) dialogBinding.rejectButton).setOnClickListener(new MapActionListener(requestModel, this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = MyApplication.context;
        // Inflated through the current activity with the parent supplied for layout params but not
        // attached. The viewType argument is not read, so every row uses this one layout.
        View view = LayoutInflater.from(VehicleDocumentApi.getCurrentActivity()).inflate(2131427471, viewGroup, false);
        // Each lookup records its id first so a missing view can be reported by name.
        int missingId = 2131230855;
        Button button = (Button) android.support.v4.media.session.e_2.s(view, 2131230855);
        if (button != null) {
            missingId = 2131230856;
            Button button2 = (Button) android.support.v4.media.session.e_2.s(view, 2131230856);
            if (button2 != null) {
                missingId = 2131231683;
                TextView textView = (TextView) android.support.v4.media.session.e_2.s(view, 2131231683);
                if (textView != null) {
                    missingId = 2131231684;
                    TextView textView2 = (TextView) android.support.v4.media.session.e_2.s(view, 2131231684);
                    if (textView2 != null) {
                        missingId = 2131231798;
                        TextView textView3 = (TextView) android.support.v4.media.session.e_2.s(view, 2131231798);
                        if (textView3 != null) {
                            // All five views were found; the root must be a RelativeLayout for
                            // this cast.
                            RelativeLayout relativeLayout = (RelativeLayout) view;
                            DialogBinding dialogBinding = new DialogBinding(relativeLayout, button, button2, textView, textView2, textView3);
                            android.support.v4.media.session.e_2.J(relativeLayout, VehicleDocumentApi.getMediumTypeface());
                            return new RelativeItemHolder(dialogBinding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id of the first
        // missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
