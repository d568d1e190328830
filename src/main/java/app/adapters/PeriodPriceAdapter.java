/*
 * Shows each RewardCondition of a RewardPlanModel as one row of styled text with a status icon.
 * The constructor reads the plan once and stores its amount form, reward type and count type.
 * onBindViewHolder uses these three values to choose between rewardText, fixedCommissionText and
 * percentCommissionText, or an empty text. Each builder highlights the numbers it is given with
 * accentColor and a bold span. A row is dimmed and given a different icon once the plan's counter
 * reaches that condition's period.
 */
package app.adapters;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.checks.NullChecks;
import app.databinding.PriceRowBinding;
import app.di.VehicleDocumentApi;
import app.model.RewardCondition;
import app.model.RewardPlanModel;
import app.util.DbUtils;
import app.ui.helper.CrashLogger;
import ir.cybevik.taxi.app.MyApplication;

import java.util.ArrayList;

public final class PeriodPriceAdapter extends RecyclerView.Adapter {
    /**
     * The colour of every highlighted number span in the three text builders.
     */
    public final int accentColor;
    /**
     * Taken from the plan's type. Only 0 and 1 produce text, and any other value leaves the row
     * empty.
     */
    public final int countType;
    /**
     * Chosen from rewardAmountForm, where 0 gives one suffix and every other value the other. It
     * is used only as the commission unit in percentCommissionText.
     */
    public final String unitSuffix;
    /**
     * One RewardCondition per row, stored as the caller's list without a copy. onBindViewHolder
     * casts each element.
     */
    public final ArrayList items;
    /**
     * Taken from the plan's rewardType. 0 leads to rewardText, 1 leads to a commission text, and
     * any other value gives an empty row.
     */
    public final int periodType;
    /**
     * Read at bind time for counter, recurringCondition and scopeName.
     */
    public final RewardPlanModel settings;
    /**
     * Same source value as unitSuffix. When periodType is 1, a value of 0 selects
     * fixedCommissionText, 1 selects percentCommissionText, and anything else gives empty text.
     */
    public final int unitType;

    /**
     * The list must be non-null, which NullChecks.checkParam enforces. The plan is dereferenced
     * directly, so a null plan fails on the next lines.
     */
    public PeriodPriceAdapter(RewardPlanModel rewardPlanModel, ArrayList arrayList, int accentColor) {
        super();
        NullChecks.checkParam("list", arrayList);
        this.settings = rewardPlanModel;
        this.accentColor = accentColor;
        this.items = arrayList;
        int rewardType = rewardPlanModel.rewardAmountForm;
        this.unitSuffix = rewardType == 0 ? " \u062a\u0648\u0645\u0627\u0646" : " \u062f\u0631\u0635\u062f";
        this.unitType = rewardType;
        this.periodType = rewardPlanModel.rewardType;
        this.countType = rewardPlanModel.type;
    }

    // Commission text where the commission is shown with the unit suffix and an optional cap
    public final SpannedString percentCommissionText(String prefix, String amount, String unit, String commission, String commissionUnit, RewardCondition rewardCondition) {
        // Appended only when it is above zero.
        int cap = rewardCondition.cap;
        boolean equals = commission.equals("\u06f0");
        int accentColor = this.accentColor;
        if (equals) {
            SpannableStringBuilder spannableStringBuilder = CrashLogger.createBuilder(prefix);
            StyleSpan styleSpan = new StyleSpan(1);
            // Both start offsets are taken before the amount is appended, so the colour and bold
            // spans cover exactly the amount. Example: a prefix of length 5 and an amount "20"
            // give the span range [5, 7).
            int length = spannableStringBuilder.length();
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(accentColor);
            int length2 = spannableStringBuilder.length();
            spannableStringBuilder.append(amount);
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, and StyleSpan(1) is Typeface.BOLD.
            spannableStringBuilder.setSpan(foregroundColorSpan, length2, spannableStringBuilder.length(), 17);
            spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
            spannableStringBuilder.append(" " + unit + "\u060c ");
            spannableStringBuilder.append("\u06a9\u0645\u06cc\u0633\u06cc\u0648\u0646\u06cc \u067e\u0631\u062f\u0627\u062e\u062a \u0646\u06a9\u0646\u06cc\u062f.");
            return new SpannedString(spannableStringBuilder);
        }
        SpannableStringBuilder spannableStringBuilder = CrashLogger.createBuilder(prefix);
        StyleSpan styleSpan = new StyleSpan(1);
        int length = spannableStringBuilder.length();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(accentColor);
        int length2 = spannableStringBuilder.length();
        spannableStringBuilder.append(amount);
        spannableStringBuilder.setSpan(foregroundColorSpan, length2, spannableStringBuilder.length(), 17);
        spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
        spannableStringBuilder.append(" " + unit + "\u060c ");
        spannableStringBuilder.append("\u0641\u0642\u0637 ");
        StyleSpan styleSpan2 = new StyleSpan(1);
        // The same offset capture is repeated so that the commission number gets its own colour
        // and bold spans.
        int length3 = spannableStringBuilder.length();
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(accentColor);
        int length4 = spannableStringBuilder.length();
        spannableStringBuilder.append(commission);
        spannableStringBuilder.setSpan(foregroundColorSpan2, length4, spannableStringBuilder.length(), 17);
        spannableStringBuilder.setSpan(styleSpan2, length3, spannableStringBuilder.length(), 17);
        spannableStringBuilder.append(commissionUnit);
        spannableStringBuilder.append(" \u06a9\u0645\u06cc\u0633\u06cc\u0648\u0646");
        SpannedString capText;
        // A positive cap adds a phrase with the cap number passed through normalizeDigits and
        // toPersianDigits and highlighted. Zero or a negative cap appends an empty SpannedString,
        // so nothing is added.
        if (cap > 0) {
            SpannableStringBuilder capBuilder = CrashLogger.createBuilder(" \u062a\u0627 \u0633\u0642\u0641 ");
            StyleSpan styleSpan3 = new StyleSpan(1);
            int length5 = capBuilder.length();
            ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(accentColor);
            int length6 = capBuilder.length();
            capBuilder.append(DbUtils.toPersianDigits(DbUtils.normalizeDigits(String.valueOf(cap))));
            capBuilder.setSpan(foregroundColorSpan3, length6, capBuilder.length(), 17);
            capBuilder.setSpan(styleSpan3, length5, capBuilder.length(), 17);
            capBuilder.append(" \u062a\u0648\u0645\u0627\u0646");
            capText = new SpannedString(capBuilder);
        } else {
            SpannableStringBuilder capBuilder = new SpannableStringBuilder();
            capText = new SpannedString(capBuilder);
        }
        // Appending the Spanned cap text to the builder keeps its colour and bold spans.
        spannableStringBuilder.append(capText);
        spannableStringBuilder.append(" \u0628\u0631\u0627\u06cc \u0647\u0645\u0627\u0646 \u0633\u0631\u0648\u06cc\u0633 \u067e\u0631\u062f\u0627\u062e\u062a \u06a9\u0646\u06cc\u062f.");
        return new SpannedString(spannableStringBuilder);
    }

    // Commission text where the commission is shown in toman
    public final SpannedString fixedCommissionText(String prefix, String amount, String unit, String commission) {
        // Uses the same zero check as percentCommissionText, but has no cap and a single fixed
        // ending after the commission.
        boolean equals = commission.equals("\u06f0");
        int accentColor = this.accentColor;
        if (equals) {
            SpannableStringBuilder spannableStringBuilder = CrashLogger.createBuilder(prefix);
            StyleSpan styleSpan = new StyleSpan(1);
            int length = spannableStringBuilder.length();
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(accentColor);
            int length2 = spannableStringBuilder.length();
            spannableStringBuilder.append(amount);
            spannableStringBuilder.setSpan(foregroundColorSpan, length2, spannableStringBuilder.length(), 17);
            spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
            spannableStringBuilder.append(" " + unit + "\u060c ");
            spannableStringBuilder.append("\u06a9\u0645\u06cc\u0633\u06cc\u0648\u0646\u06cc \u067e\u0631\u062f\u0627\u062e\u062a \u0646\u06a9\u0646\u06cc\u062f.");
            return new SpannedString(spannableStringBuilder);
        }
        SpannableStringBuilder spannableStringBuilder = CrashLogger.createBuilder(prefix);
        StyleSpan styleSpan = new StyleSpan(1);
        int length = spannableStringBuilder.length();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(accentColor);
        int length2 = spannableStringBuilder.length();
        spannableStringBuilder.append(amount);
        spannableStringBuilder.setSpan(foregroundColorSpan, length2, spannableStringBuilder.length(), 17);
        spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
        spannableStringBuilder.append(" " + unit + "\u060c ");
        spannableStringBuilder.append("\u0641\u0642\u0637 ");
        StyleSpan styleSpan2 = new StyleSpan(1);
        int length3 = spannableStringBuilder.length();
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(accentColor);
        int length4 = spannableStringBuilder.length();
        spannableStringBuilder.append(commission);
        spannableStringBuilder.setSpan(foregroundColorSpan2, length4, spannableStringBuilder.length(), 17);
        spannableStringBuilder.setSpan(styleSpan2, length3, spannableStringBuilder.length(), 17);
        spannableStringBuilder.append(" \u062a\u0648\u0645\u0627\u0646 \u06a9\u0645\u06cc\u0633\u06cc\u0648\u0646 \u0628\u0631\u0627\u06cc \u0647\u0645\u0627\u0646 \u0633\u0631\u0648\u06cc\u0633 \u067e\u0631\u062f\u0627\u062e\u062a \u06a9\u0646\u06cc\u062f.");
        return new SpannedString(spannableStringBuilder);
    }

    // Reward text where the reward is shown in toman
    public final SpannedString rewardText(String prefix, String amount, String unit, String reward) {
        // Highlights two numbers, the amount and the reward. Unlike the commission builders, it
        // has no special case for a zero value.
        SpannableStringBuilder spannableStringBuilder = CrashLogger.createBuilder(prefix);
        StyleSpan styleSpan = new StyleSpan(1);
        int length = spannableStringBuilder.length();
        int accentColor = this.accentColor;
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(accentColor);
        int length2 = spannableStringBuilder.length();
        spannableStringBuilder.append(amount);
        spannableStringBuilder.setSpan(foregroundColorSpan, length2, spannableStringBuilder.length(), 17);
        spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
        spannableStringBuilder.append(" " + unit + "\u060c ");
        StyleSpan styleSpan2 = new StyleSpan(1);
        int length3 = spannableStringBuilder.length();
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(accentColor);
        int length4 = spannableStringBuilder.length();
        spannableStringBuilder.append(reward);
        spannableStringBuilder.setSpan(foregroundColorSpan2, length4, spannableStringBuilder.length(), 17);
        spannableStringBuilder.setSpan(styleSpan2, length3, spannableStringBuilder.length(), 17);
        spannableStringBuilder.append(" \u062a\u0648\u0645\u0627\u0646 \u067e\u0627\u062f\u0627\u0634 \u0628\u06af\u06cc\u0631\u06cc\u062f.");
        return new SpannedString(spannableStringBuilder);
    }

    @Override
    public final int getItemCount() {
        // One row per condition, and an empty list shows no rows.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns PriceRowHolder.
        PriceRowHolder priceRowHolder = (PriceRowHolder) holder;
        Object obj = this.items.get(position);
        NullChecks.checkValue("get(...)", obj);
        RewardCondition rewardCondition = (RewardCondition) obj;
        int value = rewardCondition.value;
        int period = rewardCondition.period;
        RewardPlanModel rewardPlanModel = this.settings;
        // Compared with the condition's period after the text is set, to choose the icon and
        // alpha.
        int counter = rewardPlanModel.counter;
        // In every branch, a value of 1 selects the longer of the two prefixes and any other value
        // the shorter one.
        int recurringCondition = rewardPlanModel.recurringCondition;
        PriceRowBinding priceRowBinding = priceRowHolder.binding;
        TextView textView = priceRowBinding.title;
        ImageView imageView = priceRowBinding.icon;
        int countType = this.countType;
        String receivingEach = "\u0628\u0627 \u062f\u0631\u06cc\u0627\u0641\u062a \u0647\u0631 ";
        String forEach = "\u0628\u0631\u0627\u06cc \u0647\u0631 ";
        int periodType = this.periodType;
        SpannedString string;
        // Example: with periodType 1, unitType 1 and countType 0, the text comes from
        // percentCommissionText. Its prefix is chosen by recurringCondition, its amount joins the
        // period digits with a fixed word through a0_2.e, and its unit is the plan's scopeName.
        // Combinations outside the handled values fall through to an empty SpannedString.
        if (periodType != 0) {
            if (periodType != 1) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                string = new SpannedString(spannableStringBuilder);
            } else {
                int unitType = this.unitType;
                if (unitType != 0) {
                    if (unitType != 1) {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        string = new SpannedString(spannableStringBuilder);
                    } else if (countType != 0) {
                        if (countType != 1) {
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                            string = new SpannedString(spannableStringBuilder);
                        } else {
                            String prefix = recurringCondition == 1 ? "\u0628\u0627 \u062f\u0631\u06cc\u0627\u0641\u062a \u0647\u0631 "
                                    : "\u0628\u0627 \u062f\u0631\u06cc\u0627\u0641\u062a ";
                            String persianDigits = DbUtils.toPersianDigits(DbUtils.normalizeDigits(String.valueOf(period)));
                            NullChecks.checkValue("toPersianDigits(...)", persianDigits);
                            String persianDigits2 = DbUtils.toPersianDigits(DbUtils.normalizeDigits(String.valueOf(value)));
                            NullChecks.checkValue("toPersianDigits(...)", persianDigits2);
                            string = percentCommissionText(prefix, persianDigits, "\u062a\u0648\u0645\u0627\u0646 \u06a9\u0631\u0627\u06cc\u0647", persianDigits2, this.unitSuffix,
                                    rewardCondition);
                        }
                    } else {
                        String prefix = recurringCondition == 1 ? "\u0628\u0631\u0627\u06cc \u0647\u0631 " : "\u0628\u0631\u0627\u06cc ";
                        String amount = androidx.recyclerview.widget.a0_2.e(DbUtils.toPersianDigits(String.valueOf(period)),
                                "\u0645\u06cc\u0646");
                        String scopeName = rewardPlanModel.scopeName;
                        String persianDigits = DbUtils.toPersianDigits(DbUtils.normalizeDigits(String.valueOf(value)));
                        NullChecks.checkValue("toPersianDigits(...)", persianDigits);
                        string = percentCommissionText(prefix, amount, scopeName, persianDigits, this.unitSuffix, rewardCondition);
                    }
                } else if (countType != 0) {
                    if (countType != 1) {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        string = new SpannedString(spannableStringBuilder);
                    } else {
                        String prefix = recurringCondition != 1 ? "\u0628\u0627 \u062f\u0631\u06cc\u0627\u0641\u062a " : receivingEach;
                        String persianDigits = DbUtils.toPersianDigits(DbUtils.normalizeDigits(String.valueOf(period)));
                        NullChecks.checkValue("toPersianDigits(...)", persianDigits);
                        String persianDigits2 = DbUtils.toPersianDigits(DbUtils.normalizeDigits(String.valueOf(value)));
                        NullChecks.checkValue("toPersianDigits(...)", persianDigits2);
                        string = fixedCommissionText(prefix, persianDigits, "\u062a\u0648\u0645\u0627\u0646 \u06a9\u0631\u0627\u06cc\u0647", persianDigits2);
                    }
                } else {
                    String prefix = recurringCondition != 1 ? "\u0628\u0631\u0627\u06cc " : forEach;
                    String amount = androidx.recyclerview.widget.a0_2.e(DbUtils.toPersianDigits(String.valueOf(period)), "\u0645\u06cc\u0646");
                    String scopeName = rewardPlanModel.scopeName;
                    String persianDigits = DbUtils.toPersianDigits(DbUtils.normalizeDigits(String.valueOf(value)));
                    NullChecks.checkValue("toPersianDigits(...)", persianDigits);
                    string = fixedCommissionText(prefix, amount, scopeName, persianDigits);
                }
            }
        } else if (countType != 0) {
            if (countType != 1) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                string = new SpannedString(spannableStringBuilder);
            } else {
                String prefix = recurringCondition != 1 ? "\u0628\u0627 \u062f\u0631\u06cc\u0627\u0641\u062a " : receivingEach;
                String persianDigits = DbUtils.toPersianDigits(DbUtils.normalizeDigits(String.valueOf(period)));
                NullChecks.checkValue("toPersianDigits(...)", persianDigits);
                String persianDigits2 = DbUtils.toPersianDigits(DbUtils.normalizeDigits(String.valueOf(value)));
                NullChecks.checkValue("toPersianDigits(...)", persianDigits2);
                string = rewardText(prefix, persianDigits, "\u062a\u0648\u0645\u0627\u0646 \u06a9\u0631\u0627\u06cc\u0647", persianDigits2);
            }
        } else {
            // Only in this branch and the countType 0 commission branches is period converted
            // without normalizeDigits.
            String prefix = recurringCondition != 1 ? "\u0628\u0627 " : forEach;
            String persianDigits = DbUtils.toPersianDigits(String.valueOf(period));
            NullChecks.checkValue("toPersianDigits(...)", persianDigits);
            String scopeName = rewardPlanModel.scopeName;
            String persianDigits2 = DbUtils.toPersianDigits(DbUtils.normalizeDigits(String.valueOf(value)));
            NullChecks.checkValue("toPersianDigits(...)", persianDigits2);
            string = rewardText(prefix, persianDigits, scopeName, persianDigits2);
        }
        textView.setText(string);
        // Both branches set the image and the alpha because recycled holders keep the previous
        // row's state. Example: counter 5 with period 5 dims the row to 0.6, while counter 5 with
        // period 10 keeps it at full alpha.
        if (counter >= period) {
            imageView.setImageResource(2131165533);
            textView.setAlpha(0.6f);
        } else {
            imageView.setImageResource(2131165503);
            textView.setAlpha(1.0f);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = MyApplication.context;
        // The layout is inflated from the current activity returned by VehicleDocumentApi, with
        // attachToRoot false because RecyclerView attaches item views itself.
        View inflate = LayoutInflater.from(VehicleDocumentApi.getCurrentActivity()).inflate(2131427466, viewGroup, false);
        // Starts as the icon's id and changes to the title's id only after the icon is found, so
        // the exception names the first view that was not found.
        int missingId = 2131231100;
        ImageView imageView = (ImageView) android.support.v4.media.session.e_2.s(inflate, 2131231100);
        if (imageView != null) {
            int textId = 2131231754;
            TextView textView = (TextView) android.support.v4.media.session.e_2.s(inflate, 2131231754);
            if (textView != null) {
                // The row binding is built from the root LinearLayout, the icon and the title.
                PriceRowBinding priceRowBinding = new PriceRowBinding((LinearLayout) inflate, imageView, textView, 1);
                android.support.v4.media.session.e_2.J((LinearLayout) inflate, VehicleDocumentApi.getMediumTypeface());
                return new PriceRowHolder(priceRowBinding);
            }
            missingId = textId;
        }
        // Reached only when one of the two lookups returned null. The message gives that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
