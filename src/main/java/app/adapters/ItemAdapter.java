/*
 * Binds the rows of a RecyclerView list in which one integer, fixed at construction, chooses both
 * the row layout and the model class: AccountReportModel for 0, ClubOrderHistoryModel for 1,
 * FinishedModel for 2, PaymentReportModel for 3, ReferredModel for 4, CountModel for 5,
 * HelpCategory for 6 and SupportContentModel for any other value. onCreateViewHolder inflates the
 * layout for that type, checks that each required child view exists, and wraps the children in a
 * binding and a holder. onBindViewHolder then casts the holder and the list element back to the
 * matching classes and fills the views. The type and the list are final fields read by both steps,
 * so one adapter shows a single kind of row. Text goes through the DbUtils helpers, and most
 * colours and inflation go through the current activity from VehicleDocumentApi.
 */
package app.adapters;

import kotlin.text.StringsKt;
import android.content.Context;
import android.support.v4.media.session.e_2;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a0_2;

import app.callback.ClickHandler;
import app.viewbinding.BindingContent;
import app.databinding.DialogBinding;
import app.databinding.FragmentFilterBinding;
import app.databinding.InputDialogBinding;
import app.databinding.TextBinding;
import app.di.VehicleDocumentApi;
import app.club.model.ClubOrderHistoryModel;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.model.AccountReportModel;
import app.model.CountModel;
import app.model.FinishedModel;
import app.model.HelpCategory;
import app.model.PaymentReportModel;
import app.model.ReferredModel;
import app.model.SupportContentModel;
import app.ui.base.CommonUtils;
import app.ui.helper.CrashLogger;
import app.util.DbUtils;
import app.ui.view.ViewUtils;
import app.views.SummaryBinding;

import ir.cybevik.taxi.app.MyApplication;

import java.util.ArrayList;
import java.util.Date;


import org.json.JSONArray;

/**
 * Each instance serves one kind of row. The viewType field decides both the inflated layout and
 * the casts applied during binding, not RecyclerView's per-position view type. The list must
 * therefore hold only objects of the model class that matches that value.
 */
public final class ItemAdapter extends RecyclerView.Adapter {

    /**
     * Selects the kind of row. Values 0 to 6 have their own branches in both onCreateViewHolder
     * and onBindViewHolder, and every other value falls to the default branches, which build
     * EmptyViewHolder and bind SupportContentModel rows.
     */
    public final int viewType;
    /**
     * Holds the model objects shown by position. The list is raw, so an element of the wrong class
     * surfaces only as a ClassCastException when its row is bound. The reference is stored exactly
     * as the caller passed it, and every count and bind reads from that same list.
     */
    public final ArrayList items;

    /**
     * Stores the row kind and the caller's list reference without copying it.
     */
    public ItemAdapter(int type, ArrayList arrayList, boolean flag) {
        this.viewType = type;
        this.items = arrayList;
    }

    /**
     * Every branch returns the list size, so the count never depends on the row kind. For example,
     * a list of 12 PaymentReportModel objects with type 3 gives 12 rows, and an empty list gives
     * zero rows, so no bind takes place.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0: return this.items.size();
            case 1: return this.items.size();
            case 2: return this.items.size();
            case 3: return this.items.size();
            case 4: return this.items.size();
            case 5: return this.items.size();
            case 6: return this.items.size();
            default: return this.items.size();
        }
    }

    /**
     * Reads the element at the given position and casts both it and the holder to the classes for
     * this adapter's type, so the holder must come from this adapter's onCreateViewHolder.
     * RecyclerView reuses holders between positions. For that reason the branches hide views and
     * clear click listeners in their else paths, so that state set for an earlier row does not
     * show on the current one.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assigned only in the type 1 branch: either the fixed free label, or the formatted price
        // built with a string resource.
        String priceLabel;
        ImageView imageView;
        final ArrayList items = this.items;
        switch (this.viewType) {
            // AccountReportModel rows show a date, the payment type name, a signed bold amount and
            // an optional description row.
            case 0:
                final ItemViewHolder3 holder2 = (ItemViewHolder3) holder;
                Object obj = items.get(position);
                final AccountReportModel item = (AccountReportModel) obj;
                final String description = item.description;
                final DialogBinding binding = holder2.binding;
                final TextView tvDate = (TextView) binding.secondView;
                LinearLayout layoutDescriptionRow = (LinearLayout) binding.fourthView;
                // saveDate is parsed with a null second argument, then formatted and passed
                // through toPersianDigits for display.
                Date saveDate = DbUtils.parseDate(item.saveDate, null);
                tvDate.setText(DbUtils.toPersianDigits(DbUtils.formatDate(saveDate)));
                TextView tvReason = (TextView) binding.fifthView;
                tvReason.setText(item.paymentTypeName);
                final TextView tvAmount = (TextView) binding.thirdView;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // A type of 1 gets a leading plus sign and the first colour below. Every other
                // type gets no sign and the second colour, so the sign and the colour always
                // agree.
                int type = item.type;
                spannableStringBuilder.append(type == 1 ? "+ " : "");
                StyleSpan styleSpan = new StyleSpan(1);
                // The length is taken after the optional prefix, so the bold span starts at the
                // price and the plus sign stays regular. For type 1 the builder already holds two
                // characters, so the span runs from index 2 to the end of the price text; for
                // other types it starts at 0.
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append((CharSequence) DbUtils.toPersianDigits(DbUtils.formatPrice(item.price).toString()));
                // The unit suffix is appended only after the span has been set, so it stays
                // outside the bold range.
                spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
                spannableStringBuilder.append((CharSequence) " تومان ");
                // The builder is wrapped in a SpannedString, so the view receives a fixed copy of
                // the styled text rather than the mutable builder.
                tvAmount.setText(new SpannedString(spannableStringBuilder));
                if (type == 1) {
                    // The colour is resolved through the current activity, so binding needs a
                    // live activity.
                    tvReason.setTextColor(VehicleDocumentApi.getCurrentActivity().getResources().getColor(2131034170));
                } else {
                    tvReason.setTextColor(VehicleDocumentApi.getCurrentActivity().getResources().getColor(2131034183));
                }
                // The description is measured through CrashLogger.lengthOf. A zero result hides
                // the whole description row instead of showing an empty one; any other length
                // shows the row and fills its text.
                if (CrashLogger.lengthOf(description) == 0) {
                    layoutDescriptionRow.setVisibility(View.GONE);
                } else {
                    layoutDescriptionRow.setVisibility(View.VISIBLE);
                    ((TextView) binding.sixthView).setText(DbUtils.toPersianDigits(description));
                }
                break;
            // ClubOrderHistoryModel rows show a title, an optional image, a price, a date, a note,
            // a link icon, a subtitle with an optional location button, and website text.
            case 1:
                InfoViewHolder holder3 = (InfoViewHolder) holder;
                Object obj2 = items.get(position);
                final ClubOrderHistoryModel item2 = (ClubOrderHistoryModel) obj2;
                String website = item2.website;
                String subtitle = item2.subtitle;
                String imageUrl = item2.imageUrl;
                String date = item2.date;
                InputDialogBinding binding2 = holder3.binding;
                TextView tvTitle = (TextView) binding2.titleText;
                LinearLayout layoutSubtitle = (LinearLayout) binding2.subtitleLayout;
                ImageView imgPicture = (ImageView) binding2.image;
                TextView tvMessageDate = (TextView) binding2.dateText;
                TextView tvNote = (TextView) binding2.noteText;
                ImageView imgLink = (ImageView) binding2.linkIcon;
                final TextView tvAddress = (TextView) binding2.locationButton;
                TextView tvWebsite = (TextView) binding2.websiteText;
                tvTitle.setText(DbUtils.toPersianDigits(item2.title));
                final String note = item2.note;
                // Whether the note and the link are blank is computed once and reused below, both
                // for the shared extras layout and for each part on its own.
                boolean noteBlank = StringsKt.isBlank(note);
                TextView link = tvWebsite;
                boolean linkBlank = StringsKt.isBlank(item2.link);
                LinearLayout layoutExtras = (LinearLayout) binding2.extrasLayout;
                // The extras layout is hidden (8, GONE) only when both the note and the link are
                // blank. For example, a blank note with a present link gives 0 (VISIBLE) for the
                // layout, while the note text itself is hidden two lines later.
                int visibility = (noteBlank && linkBlank) ? 8 : 0;
                layoutExtras.setVisibility(visibility);
                tvNote.setText(note);
                boolean hasNote = !noteBlank;
                tvNote.setVisibility(hasNote ? 0 : 8);
                TextView tvPrice = (TextView) binding2.priceText;
                long price = item2.price;
                // A price of exactly zero shows the fixed free label instead of a number. Any
                // other value is formatted, passed through toPersianDigits, and combined with a
                // string resource to build the label.
                if (price == 0) {
                    priceLabel = "رایگان";
                } else {
                    String formattedPrice = DbUtils.toPersianDigits(DbUtils.formatPrice(String.valueOf(price)));
                    priceLabel = a0_2.f(formattedPrice, " ", VehicleDocumentApi.getContext().getString(2131820699));
                }
                tvPrice.setText(priceLabel);
                String dateLabel;
                // A blank date yields an empty label, and the date view is hidden just after it is
                // set.
                if (StringsKt.isBlank(date)) {
                    dateLabel = "";
                } else {
                    try {
                        // The date is parsed with an explicit pattern that includes milliseconds.
                        // When parsing returns null or throws, the raw string is shown through
                        // toPersianDigits instead, so an unexpected format still produces some
                        // text rather than failing the bind.
                        Date parsedDate = DbUtils.parseDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSS");
                        if (parsedDate != null) {
                            dateLabel = DbUtils.toPersianDigits(DbUtils.formatDate(parsedDate));
                        } else {
                            dateLabel = DbUtils.toPersianDigits(date);
                        }
                    } catch (Exception unused) {
                        dateLabel = DbUtils.toPersianDigits(date);
                    }
                }
                tvMessageDate.setText(dateLabel);
                // Visibility depends on the raw date string, not on whether parsing succeeded, so
                // an unparsed but non-blank date stays visible.
                tvMessageDate.setVisibility(StringsKt.isBlank(date) ? 8 : 0);
                // The same drawable serves as placeholder, error image and blank-URL image, so a
                // row without a URL looks like a failed load. Setting it directly in the else
                // branch also replaces any picture left over from a reused row.
                if (!StringsKt.isBlank(imageUrl)) {
                    ImageRequest imageRequest = ImageLoader.get().load(imageUrl);
                    imageRequest.placeholderResId = 2131165475;
                    imageRequest.errorResId = 2131165475;
                    imageRequest.noFade = true;
                    imageRequest.centerCrop();
                    imageRequest.into(imgPicture);
                } else {
                    imgPicture.setImageResource(2131165475);
                }
                // The link icon gets a listener only when the link is non-blank. That listener
                // receives this adapter, the model and action code 0.
                if (!linkBlank) {
                    imageView = imgLink;
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setOnClickListener(new ActionClickListener(this, item2, 0));
                } else {
                    imageView = imgLink;
                    imageView.setVisibility(View.GONE);
                    imageView.setOnClickListener(null);
                }
                // The location button depends on the subtitle: when the subtitle is blank, the
                // button is hidden whatever the coordinates are.
                if (!StringsKt.isBlank(subtitle)) {
                    layoutSubtitle.setVisibility(View.VISIBLE);
                    ((TextView) binding2.subtitleText).setText(subtitle);
                    // A coordinate of exactly 0.0 in either field hides the button. Only when both
                    // are non-zero is the button shown, with a listener that receives action code
                    // 1.
                    if (item2.latitude == 0.0d || item2.longitude == 0.0d) {
                        tvAddress.setVisibility(View.GONE);
                        tvAddress.setOnClickListener(null);
                    } else {
                        tvAddress.setVisibility(View.VISIBLE);
                        tvAddress.setOnClickListener(new ActionClickListener(this, item2, 1));
                    }
                } else {
                    layoutSubtitle.setVisibility(View.GONE);
                    tvAddress.setVisibility(View.GONE);
                    tvAddress.setOnClickListener(null);
                }
                TextView tvLink = link;
                // The website is trimmed twice with the same result. trimmedWebsite decides
                // visibility and is handed to the listener; websiteUrl is used only for the scheme
                // test.
                String trimmedWebsite = StringsKt.trim(website).toString();
                if (!StringsKt.isBlank(trimmedWebsite)) {
                    tvLink.setVisibility(View.VISIBLE);
                    String websiteUrl = StringsKt.trim(website).toString();
                    // The scheme check is case-sensitive because the ignore-case flag is false, so
                    // an address starting with upper-case HTTP fails it and is shown as plain text
                    // with no listener. A matching address is replaced on screen by a string
                    // resource label and passed to LinkClickListener in its trimmed form.
                    if (StringsKt.startsWith(websiteUrl, "http://", false) || StringsKt.startsWith(websiteUrl, "https://", false)) {
                        tvLink.setText(VehicleDocumentApi.getContext().getString(2131820676));
                        tvLink.setOnClickListener(new LinkClickListener(this, trimmedWebsite, 0));
                    } else {
                        tvLink.setText(trimmedWebsite);
                        tvLink.setOnClickListener(null);
                    }
                } else {
                    tvLink.setVisibility(View.GONE);
                    tvLink.setOnClickListener(null);
                }
                break;
            // FinishedModel rows show a date, the destination, the customer name, the id, the
            // source address, the price and a status badge.
            case 2:
                LayoutViewHolder holder4 = (LayoutViewHolder) holder;
                BindingContent binding3 = holder4.binding;
                Object obj3 = items.get(position);
                FinishedModel item3 = (FinishedModel) obj3;
                String cancelDate = item3.cancelDate;
                String finishDate = item3.finishDate;
                // The all-zero timestamp marks a date that was never set. The finish date is used
                // when it is set, otherwise the cancel date; when both hold the marker, the fixed
                // not-registered label is shown. finishDate must be non-null, and cancelDate must
                // also be non-null whenever finishDate holds the marker, because equals is called
                // on them.
                if (!finishDate.equals("0000-00-00 00:00:00")) {
                    StringBuilder sb = new StringBuilder();
                    // The same string is parsed twice, once for formatDay and once for formatTime.
                    // The two parts are joined by a single space before toPersianDigits.
                    Date finishDay = DbUtils.parseDate(finishDate, null);
                    sb.append(DbUtils.formatDay(finishDay));
                    sb.append(" ");
                    Date finishTime = DbUtils.parseDate(finishDate, null);
                    sb.append(DbUtils.formatTime(finishTime));
                    String finishText = sb.toString();
                    binding3.dateText.setText(DbUtils.toPersianDigits(finishText));
                } else if (cancelDate.equals("0000-00-00 00:00:00")) {
                    binding3.dateText.setText("ثبت نشده");
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    Date cancelDay = DbUtils.parseDate(cancelDate, null);
                    sb2.append(DbUtils.formatDay(cancelDay));
                    sb2.append(" ");
                    Date cancelTime = DbUtils.parseDate(cancelDate, null);
                    sb2.append(DbUtils.formatTime(cancelTime));
                    String cancelText = sb2.toString();
                    binding3.dateText.setText(DbUtils.toPersianDigits(cancelText));
                }
                TextView tvDestination = (TextView) binding3.destinationText;
                String destinationJson = item3.destinationAddress;
                // This default text for a service without a destination survives both an empty
                // JSON array and any parse failure, because the catch leaves it untouched.
                String destinationText = "مقصدی برای این سرویس ثبت نشده";
                try {
                    JSONArray jSONArray = new JSONArray(destinationJson);
                    if (jSONArray.length() == 0) {
                        destinationText = "مقصدی برای این سرویس ثبت نشده";
                    } else {
                        // Only the first destination's address field is shown. For an array of two
                        // objects with addresses A and B, the row shows A. A first element without
                        // an address key makes getString throw, and the default text stays.
                        String address = jSONArray.getJSONObject(0).getString("address");
                        destinationText = DbUtils.toPersianDigits(address);
                    }
                } catch (Exception unused2) {
                }
                tvDestination.setText(destinationText);
                binding3.customerNameText.setText(item3.customerName);
                ((TextView) binding3.idText).setText(DbUtils.toPersianDigits(String.valueOf(item3.id)));
                ((TextView) binding3.sourceAddressText).setText(DbUtils.toPersianDigits(item3.sourceAddress));
                // The price of this row is written by CommonUtils.setPriceText, not by the inline
                // span building used in the account and payment rows.
                CommonUtils.setPriceText((TextView) binding3.priceText, item3.price);
                ((TextView) binding3.statusText).setText(item3.statusDes);
                LinearLayout layoutStatus = (LinearLayout) binding3.statusLayout;
                int status = item3.status;
                // A status of 2 gets one background drawable, and every other status gets the
                // other.
                layoutStatus.setBackgroundResource(status == 2 ? 2131165659 : 2131165657);
                break;
            // PaymentReportModel rows show a date, the formatted card number, a bold amount, and a
            // review status with a matching icon and colour.
            case 3:
                RelativeCardHolder holder5 = (RelativeCardHolder) holder;
                Object obj4 = items.get(position);
                PaymentReportModel item4 = (PaymentReportModel) obj4;
                DialogBinding binding4 = holder5.binding;
                TextView tvDate2 = (TextView) binding4.sixthView;
                ImageView imageStatus = (ImageView) binding4.thirdView;
                TextView tvStatus = (TextView) binding4.fifthView;
                Date paymentDate = DbUtils.parseDate(item4.saveDate, null);
                tvDate2.setText(DbUtils.toPersianDigits(DbUtils.formatDate(paymentDate)));
                ((TextView) binding4.secondView).setText(DbUtils.toPersianDigits(DbUtils.formatCardNumber(item4.cardNumber)));
                TextView tvAmount2 = (TextView) binding4.fourthView;
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                StyleSpan styleSpan2 = new StyleSpan(1);
                // The builder is still empty here, so length2 is 0 and the bold span covers the
                // whole formatted price. The unit suffix appended afterwards stays regular.
                int length2 = spannableStringBuilder2.length();
                spannableStringBuilder2.append((CharSequence) DbUtils.toPersianDigits(DbUtils.formatPrice(item4.price).toString()));
                spannableStringBuilder2.setSpan(styleSpan2, length2, spannableStringBuilder2.length(), 17);
                spannableStringBuilder2.append((CharSequence) " تومان ");
                int replyStatus = item4.replyStatus;
                // These are the defaults for status 0 and any unknown value. Only statuses 1 and 2
                // replace the label and the icon, while every case sets its own colour.
                String statusLabel = "در حال بررسی";
                int iconRes = 2131165514;
                int colorRes;
                switch (replyStatus) {
                    case 0:
                        colorRes = 2131034162;
                        break;
                    case 1:
                        statusLabel = "تایید شده";
                        iconRes = 2131165454;
                        colorRes = 2131034170;
                        break;
                    case 2:
                        colorRes = 2131034176;
                        statusLabel = "رد شده";
                        iconRes = 2131165442;
                        break;
                    default:
                        // Unknown statuses keep the under-review label, icon and colour.
                        colorRes = 2131034162;
                        break;
                }
                tvStatus.setText(statusLabel);
                imageStatus.setImageResource(iconRes);
                // One colour resource tints the icon and colours the status text, so the two
                // always match. Like the account rows, it is resolved through the current
                // activity.
                imageStatus.setColorFilter(VehicleDocumentApi.getCurrentActivity().getResources().getColor(colorRes));
                tvStatus.setTextColor(VehicleDocumentApi.getCurrentActivity().getResources().getColor(colorRes));
                // The amount is set last, after the status views, but it is independent of them.
                tvAmount2.setText(new SpannedString(spannableStringBuilder2));
                break;
            // ReferredModel rows show a date, a name, the remaining services, the remaining days,
            // two reward amounts, and a hire-status block with four state layouts and a coloured
            // background.
            case 4:
                PlainItemHolder holder6 = (PlainItemHolder) holder;
                Object obj5 = items.get(position);
                final ReferredModel item5 = (ReferredModel) obj5;
                // This starts as the model's status text. A hireStatus of 4 swaps in
                // statusReferringStr, and any unlisted hireStatus clears it to an empty string.
                String statusReferringStr = item5.status;

                FragmentFilterBinding binding5 = holder6.binding;
                TextView tvDate3 = binding5.dateText;
                TextView tvTimeLeft = (TextView) binding5.remainingTimeText;
                LinearLayout layoutState1 = (LinearLayout) binding5.layoutState1;
                LinearLayout layoutState2 = (LinearLayout) binding5.layoutState2;
                LinearLayout layoutState3 = (LinearLayout) binding5.layoutState3;
                LinearLayout layoutState4 = (LinearLayout) binding5.layoutState4;

                tvDate3.setText(DbUtils.toPersianDigits(DbUtils.formatDate(DbUtils.parseDate(item5.date, null))));
                ((TextView) binding5.nameText).setText(item5.name);

                TextView tvRemainingServices = binding5.remainingServicesText;
                SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder();
                StyleSpan styleSpan3 = new StyleSpan(1);
                int length3 = spannableStringBuilder3.length();
                int remainingColor = ContextCompat.getColor(VehicleDocumentApi.getContext(), 2131034163);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(remainingColor);
                int length4 = spannableStringBuilder3.length();
                // The remaining services are countServiceReferred minus countAllService. For
                // example, with 10 and 7 the row shows 3 before the fixed trailing sentence.
                spannableStringBuilder3.append((CharSequence) DbUtils.toPersianDigits(String.valueOf(item5.countServiceReferred - item5.countAllService)));
                spannableStringBuilder3.setSpan(foregroundColorSpan, length4, spannableStringBuilder3.length(), 17);
                // Both spans start at offset 0 and end after the number, so the number is bold and
                // coloured, while the sentence appended next carries neither style.
                spannableStringBuilder3.setSpan(styleSpan3, length3, spannableStringBuilder3.length(), 17);
                spannableStringBuilder3.append((CharSequence) " سرویس دیگر باقی مانده است .");
                tvRemainingServices.setText(new SpannedString(spannableStringBuilder3));

                int remainingDays = item5.reminDayReferred;
                // Zero or negative days replace the whole sentence with the fixed time-over text.
                // Only a positive count gets the styled number followed by its sentence; for
                // example, 5 shows a bold coloured 5 and then the suffix.
                if (remainingDays <= 0) {
                    tvTimeLeft.setText("زمان به پایان رسیده است.");
                } else {
                    SpannableStringBuilder spannableStringBuilder4 = new SpannableStringBuilder();
                    StyleSpan styleSpan4 = new StyleSpan(1);
                    int length5 = spannableStringBuilder4.length();
                    int daysColor = ContextCompat.getColor(VehicleDocumentApi.getContext(), 2131034163);
                    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(daysColor);
                    int length6 = spannableStringBuilder4.length();
                    spannableStringBuilder4.append((CharSequence) DbUtils.toPersianDigits(String.valueOf(remainingDays)));
                    spannableStringBuilder4.setSpan(foregroundColorSpan2, length6, spannableStringBuilder4.length(), 17);
                    spannableStringBuilder4.setSpan(styleSpan4, length5, spannableStringBuilder4.length(), 17);
                    spannableStringBuilder4.append((CharSequence) " روز دیگر طرح به پایان میرسد .");
                    tvTimeLeft.setText(new SpannedString(spannableStringBuilder4));
                }

                TextView tvPriceFor = (TextView) binding5.priceForNewDriverText;
                SpannableStringBuilder spannableStringBuilder5 = new SpannableStringBuilder();
                StyleSpan styleSpan5 = new StyleSpan(1);
                int length7 = spannableStringBuilder5.length();
                int newDriverColor = ContextCompat.getColor(VehicleDocumentApi.getContext(), 2131034170);
                ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(newDriverColor);
                int length8 = spannableStringBuilder5.length();
                // priceForReferred and priceForReferral below are styled the same way:
                // formatPrice, then toPersianDigits, then bold plus the same colour resource. They
                // differ only in the field and the trailing sentence.
                spannableStringBuilder5.append((CharSequence) DbUtils.toPersianDigits(DbUtils.formatPrice(item5.priceForReferred)));
                spannableStringBuilder5.setSpan(foregroundColorSpan3, length8, spannableStringBuilder5.length(), 17);
                spannableStringBuilder5.setSpan(styleSpan5, length7, spannableStringBuilder5.length(), 17);
                spannableStringBuilder5.append((CharSequence) " تومان به راننده جدید تعلق گرفت.");
                tvPriceFor.setText(new SpannedString(spannableStringBuilder5));

                TextView layoutPriceYou = (TextView) binding5.priceForYouText;
                SpannableStringBuilder spannableStringBuilder6 = new SpannableStringBuilder();
                StyleSpan styleSpan6 = new StyleSpan(1);
                int length9 = spannableStringBuilder6.length();
                int priceYouColor = ContextCompat.getColor(VehicleDocumentApi.getContext(), 2131034170);
                ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(priceYouColor);
                int length10 = spannableStringBuilder6.length();
                spannableStringBuilder6.append((CharSequence) DbUtils.toPersianDigits(DbUtils.formatPrice(item5.priceForReferral)));
                spannableStringBuilder6.setSpan(foregroundColorSpan4, length10, spannableStringBuilder6.length(), 17);
                spannableStringBuilder6.setSpan(styleSpan6, length9, spannableStringBuilder6.length(), 17);
                spannableStringBuilder6.append((CharSequence) " تومان به شما تعلق گرفت.");
                layoutPriceYou.setText(new SpannedString(spannableStringBuilder6));

                int stateColor;
                // hireStatus values 0 to 3 share one colour and hide all four state layouts. Value
                // 5 hides them too but takes the colour that statusReferring 3 uses. Value 4 hands
                // the layout choice to statusReferring, and any other value leaves colour 0 with
                // empty text.
                switch (item5.hireStatus) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        stateColor = ContextCompat.getColor(VehicleDocumentApi.getContext(), 2131034189);
                        layoutState1.setVisibility(View.GONE);
                        layoutState4.setVisibility(View.GONE);
                        layoutState3.setVisibility(View.GONE);
                        layoutState2.setVisibility(View.GONE);
                        break;
                    case 4:
                        // For hireStatus 4, layouts 1 and 4 are shown first, and each
                        // statusReferring branch then hides what it does not need: -1 hides all
                        // four, 1 keeps 1 and 4, 2 shows 2 and 3 instead, and 3 keeps only layout
                        // 1.
                        statusReferringStr = item5.statusReferringStr;
                        layoutState1.setVisibility(View.VISIBLE);
                        layoutState4.setVisibility(View.VISIBLE);
                        int statusReferring = item5.statusReferring;
                        if (statusReferring == -1) {
                            stateColor = ContextCompat.getColor(VehicleDocumentApi.getContext(), 2131034163);
                            layoutState1.setVisibility(View.GONE);
                            layoutState4.setVisibility(View.GONE);
                            layoutState3.setVisibility(View.GONE);
                            layoutState2.setVisibility(View.GONE);
                        } else if (statusReferring == 1) {
                            stateColor = ContextCompat.getColor(VehicleDocumentApi.getContext(), 2131034163);
                            layoutState3.setVisibility(View.GONE);
                            layoutState2.setVisibility(View.GONE);
                        } else if (statusReferring == 2) {
                            stateColor = ContextCompat.getColor(VehicleDocumentApi.getContext(), 2131034170);
                            layoutState3.setVisibility(View.VISIBLE);
                            layoutState2.setVisibility(View.VISIBLE);
                            layoutState1.setVisibility(View.GONE);
                            layoutState4.setVisibility(View.GONE);
                        } else if (statusReferring == 3) {
                            stateColor = ContextCompat.getColor(VehicleDocumentApi.getContext(), 2131034184);
                            layoutState3.setVisibility(View.GONE);
                            layoutState2.setVisibility(View.GONE);
                            layoutState4.setVisibility(View.GONE);
                        } else {
                            // An unlisted statusReferring gives colour 0, which Android treats as
                            // fully transparent, while layouts 1 and 4 stay visible from the step
                            // above.
                            stateColor = 0;
                        }
                        break;
                    case 5:
                        stateColor = ContextCompat.getColor(VehicleDocumentApi.getContext(), 2131034184);
                        layoutState1.setVisibility(View.GONE);
                        layoutState4.setVisibility(View.GONE);
                        layoutState3.setVisibility(View.GONE);
                        layoutState2.setVisibility(View.GONE);
                        break;
                    default:
                        statusReferringStr = "";
                        stateColor = 0;
                        break;
                }

                // Both values are applied after the switch, so every hire status writes the
                // background colour and the status text, including the cleared values from the
                // default case.
                binding5.stateBackground.setBackgroundColor(stateColor);
                binding5.statusText.setText(statusReferringStr);
                break;
            // CountModel rows: the count goes through toPersianDigits, the label is shown as
            // given, and the total is shown with plain String.valueOf without any digit
            // conversion.
            case 5:
                LinearRowHolder holder7 = (LinearRowHolder) holder;
                CountModel item6 = (CountModel) items.get(position);
                SummaryBinding binding6 = holder7.binding;
                ((TextView) binding6.fourthView)
                        .setText(DbUtils.toPersianDigits(String.valueOf(item6.count)));
                ((TextView) binding6.thirdView)
                        .setText(item6.label);
                ((TextView) binding6.secondView)
                        .setText(String.valueOf(item6.total));
                break;
            // HelpCategory rows show a title and an optional description; the whole row is
            // clickable through ClickHandler with code 4 and the category.
            case 6:
                FooterViewHolder holder8 = (FooterViewHolder) holder;
                Object obj6 = items.get(position);
                final HelpCategory item7 = (HelpCategory) obj6;
                TextBinding binding7 = holder8.binding;
                binding7.thirdView.setText(item7.title);
                TextView tvDescription = binding7.secondView;
                String description2 = item7.description;
                tvDescription.setText(description2);
                // An empty description hides its view so that the title stands alone. The
                // description must be non-null because its length is read.
                if (description2.length() == 0) {
                    tvDescription.setVisibility(View.GONE);
                } else {
                    tvDescription.setVisibility(View.VISIBLE);
                }
                holder8.itemView.setOnClickListener(new ClickHandler(4, item7));
                break;
            // Every type outside 0 to 6 binds SupportContentModel rows here. An isNew value of 1
            // shows the marker view and any other value hides it, and the row click goes to
            // ClickHandler with code 5 and the model.
            default:
                EmptyViewHolder holder9 = (EmptyViewHolder) holder;
                final TextBinding binding8 = holder9.binding;
                Object obj7 = items.get(position);
                SupportContentModel item8 = (SupportContentModel) obj7;
                if (item8.isNew == 1) {
                    binding8.secondView.setVisibility(View.VISIBLE);
                } else {
                    binding8.secondView.setVisibility(View.GONE);
                }
                binding8.thirdView.setText(DbUtils.toPersianDigits(item8.title));
                holder9.itemView.setOnClickListener(new ClickHandler(5, item8));
                break;
        }
    }

    /**
     * Inflates the layout for this adapter's type without attaching it to parent, then looks up
     * the required children one by one. The viewType argument is not consulted; the field decides
     * which branch runs, so every holder this adapter creates has the same class.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // id of the first required view that was not found, for the error message
        int missingId;
        switch (this.viewType) {
            case 0:
                Context context = MyApplication.appContext;
                // The layout is inflated through the current activity's LayoutInflater, so a live
                // activity is needed when holders are created, just as it is during binding.
                View viewInflate = LayoutInflater.from(VehicleDocumentApi.getCurrentActivity()).inflate(2131427441, parent, false);
                missingId = 2131231203;
                LinearLayout linearLayout = (LinearLayout) e_2.s(viewInflate, 2131231203);
                if (linearLayout != null) {
                    missingId = 2131231276;
                    // This child is checked for presence only and is not passed to the binding.
                    if (((LinearLayout) e_2.s(viewInflate, 2131231276)) != null) {
                        missingId = 2131231689;
                        TextView textView = (TextView) e_2.s(viewInflate, 2131231689);
                        if (textView != null) {
                            missingId = 2131231730;
                            TextView textView2 = (TextView) e_2.s(viewInflate, 2131231730);
                            if (textView2 != null) {
                                missingId = 2131231760;
                                TextView textView3 = (TextView) e_2.s(viewInflate, 2131231760);
                                if (textView3 != null) {
                                    missingId = 2131231815;
                                    TextView textView4 = (TextView) e_2.s(viewInflate, 2131231815);
                                    if (textView4 != null) {
                                        // The root view is cast to CardView, so the layout's root
                                        // must be one, or a ClassCastException is thrown after all
                                        // the lookups have passed.
                                        CardView cardView = (CardView) viewInflate;
                                        final DialogBinding dialogBinding = new DialogBinding(cardView, linearLayout, textView, textView2, textView3, textView4);
                                        e_2.J(cardView, VehicleDocumentApi.getMediumTypeface());
                                        return new ItemViewHolder3(dialogBinding);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns the numeric id
                // into its resource name, so the message names the view that is missing.
                String resourceName = viewInflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                // This layout needs eleven children. All of them are passed to InputDialogBinding
                // in the same order as they were looked up, and the root must be a CardView.
                View viewInflate2 = LayoutInflater.from(VehicleDocumentApi.getCurrentActivity()).inflate(2131427454, parent, false);
                missingId = 2131230832;
                ImageView imageView = (ImageView) e_2.s(viewInflate2, 2131230832);
                if (imageView != null) {
                    missingId = 2131230854;
                    TextView textView5 = (TextView) e_2.s(viewInflate2, 2131230854);
                    if (textView5 != null) {
                        missingId = 2131231116;
                        ImageView imageView2 = (ImageView) e_2.s(viewInflate2, 2131231116);
                        if (imageView2 != null) {
                            missingId = 2131231270;
                            LinearLayout linearLayout2 = (LinearLayout) e_2.s(viewInflate2, 2131231270);
                            if (linearLayout2 != null) {
                                missingId = 2131231271;
                                LinearLayout linearLayout3 = (LinearLayout) e_2.s(viewInflate2, 2131231271);
                                if (linearLayout3 != null) {
                                    missingId = 2131231710;
                                    TextView textView6 = (TextView) e_2.s(viewInflate2, 2131231710);
                                    if (textView6 != null) {
                                        missingId = 2131231762;
                                        TextView textView7 = (TextView) e_2.s(viewInflate2, 2131231762);
                                        if (textView7 != null) {
                                            missingId = 2131231766;
                                            TextView textView8 = (TextView) e_2.s(viewInflate2, 2131231766);
                                            if (textView8 != null) {
                                                missingId = 2131231780;
                                                TextView textView9 = (TextView) e_2.s(viewInflate2, 2131231780);
                                                if (textView9 != null) {
                                                    missingId = 2131231791;
                                                    TextView textView10 = (TextView) e_2.s(viewInflate2, 2131231791);
                                                    if (textView10 != null) {
                                                        missingId = 2131231793;
                                                        TextView textView11 = (TextView) e_2.s(viewInflate2, 2131231793);
                                                        if (textView11 != null) {
                                                            CardView cardView2 = (CardView) viewInflate2;
                                                            final InputDialogBinding inputDialogBinding = new InputDialogBinding(cardView2, imageView, textView5, imageView2, linearLayout2, linearLayout3, textView6, textView7, textView8, textView9, textView10, textView11);
                                                            e_2.J(cardView2, VehicleDocumentApi.getMediumTypeface());
                                                            return new InfoViewHolder(inputDialogBinding);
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
                String resourceName2 = viewInflate2.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            case 2:
                // Eight children plus the RelativeLayout root make up BindingContent, again in
                // lookup order.
                View viewInflate3 = LayoutInflater.from(VehicleDocumentApi.getCurrentActivity()).inflate(2131427467, parent, false);
                missingId = 2131231276;
                LinearLayout linearLayout4 = (LinearLayout) e_2.s(viewInflate3, 2131231276);
                if (linearLayout4 != null) {
                    missingId = 2131231687;
                    TextView textView12 = (TextView) e_2.s(viewInflate3, 2131231687);
                    if (textView12 != null) {
                        missingId = 2131231689;
                        TextView textView13 = (TextView) e_2.s(viewInflate3, 2131231689);
                        if (textView13 != null) {
                            missingId = 2131231713;
                            TextView textView14 = (TextView) e_2.s(viewInflate3, 2131231713);
                            if (textView14 != null) {
                                missingId = 2131231745;
                                TextView textView15 = (TextView) e_2.s(viewInflate3, 2131231745);
                                if (textView15 != null) {
                                    missingId = 2131231760;
                                    TextView textView16 = (TextView) e_2.s(viewInflate3, 2131231760);
                                    if (textView16 != null) {
                                        missingId = 2131231788;
                                        TextView textView17 = (TextView) e_2.s(viewInflate3, 2131231788);
                                        if (textView17 != null) {
                                            missingId = 2131231801;
                                            TextView textView18 = (TextView) e_2.s(viewInflate3, 2131231801);
                                            if (textView18 != null) {
                                                RelativeLayout relativeLayout = (RelativeLayout) viewInflate3;
                                                final BindingContent bindingContent = new BindingContent(relativeLayout, linearLayout4, textView12, textView13, textView14, textView15, textView16, textView17, textView18);
                                                e_2.J(relativeLayout, VehicleDocumentApi.getMediumTypeface());
                                                return new LayoutViewHolder(bindingContent);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName3 = viewInflate3.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            case 3:
                // DialogBinding is built here with a RelativeLayout root instead of the CardView
                // used for type 0. The LinearLayout lookup is only a presence check.
                View viewInflate4 = LayoutInflater.from(VehicleDocumentApi.getCurrentActivity()).inflate(2131427462, parent, false);
                missingId = 2131231124;
                ImageView imageView3 = (ImageView) e_2.s(viewInflate4, 2131231124);
                if (imageView3 != null) {
                    missingId = 2131231276;
                    if (((LinearLayout) e_2.s(viewInflate4, 2131231276)) != null) {
                        missingId = 2131231667;
                        TextView textView19 = (TextView) e_2.s(viewInflate4, 2131231667);
                        if (textView19 != null) {
                            missingId = 2131231689;
                            TextView textView20 = (TextView) e_2.s(viewInflate4, 2131231689);
                            if (textView20 != null) {
                                missingId = 2131231760;
                                TextView textView21 = (TextView) e_2.s(viewInflate4, 2131231760);
                                if (textView21 != null) {
                                    missingId = 2131231801;
                                    TextView textView22 = (TextView) e_2.s(viewInflate4, 2131231801);
                                    if (textView22 != null) {
                                        RelativeLayout relativeLayout2 = (RelativeLayout) viewInflate4;
                                        final DialogBinding dialogBinding2 = new DialogBinding(relativeLayout2, imageView3, textView19, textView20, textView21, textView22);
                                        e_2.J(relativeLayout2, VehicleDocumentApi.getMediumTypeface());
                                        return new RelativeCardHolder(dialogBinding2);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName4 = viewInflate4.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
            case 4:
                // This layout needs twelve children, five LinearLayouts and seven TextViews, which
                // FragmentFilterBinding takes in lookup order with a LinearLayout root.
                View viewInflate5 = LayoutInflater.from(VehicleDocumentApi.getCurrentActivity()).inflate(2131427464, parent, false);
                missingId = 2131231217;
                LinearLayout linearLayout5 = (LinearLayout) e_2.s(viewInflate5, 2131231217);
                if (linearLayout5 != null) {
                    missingId = 2131231248;
                    LinearLayout linearLayout6 = (LinearLayout) e_2.s(viewInflate5, 2131231248);
                    if (linearLayout6 != null) {
                        missingId = 2131231249;
                        LinearLayout linearLayout7 = (LinearLayout) e_2.s(viewInflate5, 2131231249);
                        if (linearLayout7 != null) {
                            missingId = 2131231252;
                            LinearLayout linearLayout8 = (LinearLayout) e_2.s(viewInflate5, 2131231252);
                            if (linearLayout8 != null) {
                                missingId = 2131231265;
                                LinearLayout linearLayout9 = (LinearLayout) e_2.s(viewInflate5, 2131231265);
                                if (linearLayout9 != null) {
                                    missingId = 2131231689;
                                    TextView textView23 = (TextView) e_2.s(viewInflate5, 2131231689);
                                    if (textView23 != null) {
                                        missingId = 2131231702;
                                        TextView textView24 = (TextView) e_2.s(viewInflate5, 2131231702);
                                        if (textView24 != null) {
                                            missingId = 2131231712;
                                            TextView textView25 = (TextView) e_2.s(viewInflate5, 2131231712);
                                            if (textView25 != null) {
                                                missingId = 2131231734;
                                                TextView textView26 = (TextView) e_2.s(viewInflate5, 2131231734);
                                                if (textView26 != null) {
                                                    missingId = 2131231767;
                                                    TextView textView27 = (TextView) e_2.s(viewInflate5, 2131231767);
                                                    if (textView27 != null) {
                                                        missingId = 2131231768;
                                                        TextView textView28 = (TextView) e_2.s(viewInflate5, 2131231768);
                                                        if (textView28 != null) {
                                                            missingId = 2131231771;
                                                            TextView textView29 = (TextView) e_2.s(viewInflate5, 2131231771);
                                                            if (textView29 != null) {
                                                                LinearLayout linearLayout10 = (LinearLayout) viewInflate5;
                                                                final FragmentFilterBinding fragmentFilterBinding = new FragmentFilterBinding(linearLayout10, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, textView23, textView24, textView25, textView26, textView27, textView28, textView29);
                                                                e_2.J(linearLayout10, VehicleDocumentApi.getMediumTypeface());
                                                                return new PlainItemHolder(fragmentFilterBinding);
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
                String resourceName5 = viewInflate5.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
            case 5:
                // Unlike the other types, this one inflates with the parent's context rather than
                // the current activity, and it casts the root before any lookup.
                View viewInflate6 = LayoutInflater.from(parent.getContext()).inflate(2131427470, parent, false);
                LinearLayout linearLayout11 = (LinearLayout) viewInflate6;
                missingId = 2131231676;
                TextView textView30 = (TextView) e_2.s(viewInflate6, 2131231676);
                if (textView30 != null) {
                    missingId = 2131231735;
                    TextView textView31 = (TextView) e_2.s(viewInflate6, 2131231735);
                    if (textView31 != null) {
                        missingId = 2131231761;
                        TextView textView32 = (TextView) e_2.s(viewInflate6, 2131231761);
                        if (textView32 != null) {
                            final SummaryBinding summaryBinding = new SummaryBinding(linearLayout11, textView30, textView31, textView32, 6);
                            ViewUtils.prepareRoot(linearLayout11);
                            // Only the third text view gets the medium typeface in this layout.
                            ViewUtils.setTypeface(textView32, VehicleDocumentApi.getMediumTypeface());
                            return new LinearRowHolder(summaryBinding);
                        }
                    }
                }
                String resourceName6 = viewInflate6.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
            case 6:
                View viewInflate7 = LayoutInflater.from(VehicleDocumentApi.getCurrentActivity()).inflate(2131427472, parent, false);
                missingId = 2131231093;
                // In this layout and the default one, the image view is checked for presence only.
                // The binding keeps just the root and the two text views.
                if (((ImageView) e_2.s(viewInflate7, 2131231093)) != null) {
                    missingId = 2131231692;
                    TextView textView33 = (TextView) e_2.s(viewInflate7, 2131231692);
                    if (textView33 != null) {
                        missingId = 2131231812;
                        TextView textView34 = (TextView) e_2.s(viewInflate7, 2131231812);
                        if (textView34 != null) {
                            LinearLayout linearLayout12 = (LinearLayout) viewInflate7;
                            final TextBinding textBinding = new TextBinding(linearLayout12, textView33, textView34, 1);
                            e_2.I(linearLayout12);
                            e_2.J(textView34, VehicleDocumentApi.getMediumTypeface());
                            return new FooterViewHolder(textBinding);
                        }
                    }
                }
                // Same failure path as the other types: the resource name of the first missing
                // child goes into the NullPointerException message.
                String resourceName7 = viewInflate7.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
            default:
                // The layout for every type outside 0 to 6, paired with the SupportContentModel
                // binding in the default branch of onBindViewHolder.
                View viewInflate8 = LayoutInflater.from(VehicleDocumentApi.getCurrentActivity()).inflate(2131427474, parent, false);
                missingId = 2131231093;
                if (((ImageView) e_2.s(viewInflate8, 2131231093)) != null) {
                    missingId = 2131231737;
                    TextView textView35 = (TextView) e_2.s(viewInflate8, 2131231737);
                    if (textView35 != null) {
                        missingId = 2131231812;
                        TextView textView36 = (TextView) e_2.s(viewInflate8, 2131231812);
                        if (textView36 != null) {
                            LinearLayout linearLayout13 = (LinearLayout) viewInflate8;
                            final TextBinding textBinding2 = new TextBinding(linearLayout13, textView35, textView36, 2);
                            e_2.I(linearLayout13);
                            e_2.J(textView36, VehicleDocumentApi.getMediumTypeface());
                            return new EmptyViewHolder(textBinding2);
                        }
                    }
                }
                String resourceName8 = viewInflate8.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName8));
        }
    }

    /**
     * This second constructor takes the list first. Every branch assigns the same list, and
     * because items is final, each path must assign it exactly once for the class to compile.
     */
    public ItemAdapter(ArrayList arrayList, int type) {
        this.viewType = type;
        switch (type) {
            case 1:
                this.items = arrayList;
                break;
            case 2:
                this.items = arrayList;
                break;
            case 3:
                this.items = arrayList;
                break;
            case 6:
                this.items = arrayList;
                break;
            case 7:
                this.items = arrayList;
                break;
            default:
                this.items = arrayList;
                break;
        }
    }
}
