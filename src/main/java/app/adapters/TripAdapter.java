/*
 * Shows waiting trip requests as RecyclerView rows. onCreateViewHolder inflates the row layout,
 * checks that each required child view exists and wraps them in a TripItemBinding2 held by a
 * TripViewHolder. onBindViewHolder fills that binding from a WaitingServiceModel: it builds chips
 * through createChip, parses the destination JSON through parseAddresses, and sets the date,
 * description, reserve notice, duration and distance summary, addresses, price and loading state.
 * Rows are recycled, so each optional view is either given new content or hidden again on every
 * bind. The action button forwards to ClickHandler with the row's position at tap time.
 */
package app.adapters;

import kotlin.text.StringsKt;
import android.content.SharedPreferences;
import android.support.v4.media.session.e_2;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.ShapeAppearanceModel;
import bindings.TripItemBinding2;
import app.checks.NullChecks;
import app.binding.FileUploader;
import app.di.VehicleDocumentApi;
import app.ui.helper.CrashLogger;
import kotlin.math.MathKt;
import app.model.AddressModel;
import app.model.ServiceModel;
import app.model.WaitingServiceModel;
import app.ui.base.CommonUtils;
import app.util.DbUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import io.sentry.Sentry;

import ir.cybevik.taxi.custom_view.CustomLottieView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A ListAdapter whose rows are compared by the ItemDiffCallback passed to the base class; items
 * are held by the base and read back with getItem.
 */
public final class TripAdapter extends ListAdapter {
    /** Called with (WaitingServiceModel, position) when a row's accept button is tapped. */
    public final kotlin.jvm.functions.Function2 callback, listener;

    /**
     * Both fields hold the same listener instance.
     */
    public TripAdapter(kotlin.jvm.functions.Function2 listener) {
        super(new ItemDiffCallback(4));
        this.callback = this.listener = listener;
    }

    /**
     * Builds one read-only chip for the row's chip group. The text is passed through
     * toLocalDigits, clicking and checking are turned off, and all corners get size 10. Text and
     * background colours are resolved from resources through the row's context, and the chip's
     * root view is then passed to e_2.J together with the regular typeface.
     */
    public static final Chip createChip(TripAdapter tripAdapter, TripViewHolder tripViewHolder, String str) {
        tripAdapter.getClass();
        TripItemBinding2 tripItemBinding2 = tripViewHolder.binding;
        Chip chip = new Chip(tripItemBinding2.root.getContext(), null);
        chip.setText(DbUtils.toLocalDigits(str));
        chip.setClickable(false);
        chip.setCheckable(false);
        ShapeAppearanceModel.Builder shapeBuilder = chip.getShapeAppearanceModel().toBuilder();
        shapeBuilder.setAllCornerSizes(10.0f);
        chip.setShapeAppearanceModel(shapeBuilder.build());
        chip.setTextColor(ContextCompat.getColor(tripItemBinding2.root.getContext(), 2131034247));
        chip.setChipBackgroundColor(ContextCompat.getColorStateList(tripItemBinding2.root.getContext(), 2131034251));
        View rootView = chip.getRootView();
        e_2.J(rootView, VehicleDocumentApi.getRegularTypeface());
        return chip;
    }

    /**
     * Turns each object of the destination array into an AddressModel from its address, lat and
     * long keys, keeping the array order; an empty array gives an empty list. A missing key or a
     * wrong type makes org.json throw JSONException, and the catch hands any throwable to
     * sneakyThrow, which rethrows it unchanged so the caller's catch (Exception) receives it.
     */
    public static final ArrayList parseAddresses(TripAdapter tripAdapter, JSONArray jSONArray) {
        try {
            ArrayList arrayList = new ArrayList();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jSONArray.getJSONObject(i);
                String string = jsonObject.getString("address");
                NullChecks.checkNotNullExpression("getString(...)", string);
                double d = jsonObject.getDouble("lat");
                double d2 = jsonObject.getDouble("long");
                LatLng latLng = new LatLng(d, d2);
                arrayList.add(new AddressModel(string, latLng));
            }
            return arrayList;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Fills one row from the WaitingServiceModel at position i. Model fields and binding views are
     * first read into locals. The order is chips first, then date, description, service type,
     * reserve notice, distance card, addresses, source, price and finally the loader and button.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final TripViewHolder tripViewHolder = (TripViewHolder) viewHolder;
        Object item = getItem(i);
        NullChecks.checkNotNull(item);
        final WaitingServiceModel waitingServiceModel = (WaitingServiceModel) item;
        TripAdapter adapter = tripViewHolder.adapter;
        int estimateDuration = waitingServiceModel.estimateDuration;
        int isReserved = waitingServiceModel.isReserved;
        String packagingName = waitingServiceModel.packagingName;
        String carrierName = waitingServiceModel.carrierName;
        String cargoTypeName = waitingServiceModel.cargoTypeName;
        String carTypeName = waitingServiceModel.carTypeName;
        String saveDate = waitingServiceModel.saveDate;
        int serviceTypeId = waitingServiceModel.serviceTypeId;
        String fixedMessage = waitingServiceModel.fixedMessage;
        String description = waitingServiceModel.description;
        TripItemBinding2 tripItemBinding2 = tripViewHolder.binding;
        ViewGroup viewGroup = tripItemBinding2.chipGroup;
        CustomLottieView customLottieView = tripItemBinding2.loadingView;
        ViewAnimator viewAnimator = tripItemBinding2.buttonFlipper;
        View viewAddressLast = tripItemBinding2.lastAddressLayout;
        View viewAddress2 = tripItemBinding2.secondAddressLayout;
        View view = tripItemBinding2.descriptionLayout;
        TextView textView = tripItemBinding2.dateText;
        TextView textView2 = tripItemBinding2.firstDestinationText;
        FileUploader fileUploader = tripItemBinding2.distanceCard;
        View view2 = (CardView) fileUploader.childView;
        TextView textView3 = tripItemBinding2.serviceTypeText;
        TextView textView4 = tripItemBinding2.descriptionText;
        // The row may be recycled, so chips left from the previous item are removed first; new
        // chips then appear in the order they are added below.
        viewGroup.removeAllViews();
        // Only when the stored companyId preference equals 80 (0 is read when it is unset) does a
        // chip with the formatted save time lead the group.
        if (((SharedPreferences) VehicleDocumentApi.getPrefManager().preferences).getInt("companyId", 0) == 80) {
            viewGroup.addView(createChip(adapter, tripViewHolder, "ساعت ثبت: ".concat(DbUtils.formatTime(DbUtils.parseDate(saveDate, null)))));
        }
        // A car type containing the "unknown" placeholder is skipped, so it gets no chip.
        if (!StringsKt.contains(carTypeName, "نامشخص", false)) {
            viewGroup.addView(createChip(adapter, tripViewHolder, carTypeName));
        }
        int stopTime = waitingServiceModel.stopTime;
        if (stopTime > 0) {
            // The chain of comparisons gives each of 5, 10, 20, 30, 40, 50, 60, 90, 120, 150 and
            // 180 its own label; any other value, for example 45, falls through to an empty
            // string.
            String str = stopTime != 5 ? stopTime != 10 ? stopTime != 20 ? stopTime != 30 ? stopTime != 40 ? stopTime != 50 ? stopTime != 60 ? stopTime != 90 ? stopTime != 120 ? stopTime != 150 ? stopTime != 180 ? "" : "۳ ساعت توقف" : "۲.۵ ساعت توقف" : "۲ ساعت توقف" : "۱.۵ ساعت توقف" : "۱ ساعت توقف" : "۵۰ دقیقه توقف" : "۴۰ دقیقه توقف" : "۳۰ دقیقه توقف" : "۲۰ دقیقه توقف" : "۱۰ دقیقه توقف" : "۵ دقیقه توقف";
            viewGroup.addView(createChip(adapter, tripViewHolder, str));
        }
        // returnBack must be exactly 1 for this chip to be added.
        if (waitingServiceModel.returnBack == 1) {
            viewGroup.addView(createChip(adapter, tripViewHolder, "بازگشت به مبدا دارد"));
        }
        // Cargo type, carrier and packaging names each get a chip only when safeLength reports
        // text.
        if (CrashLogger.safeLength(cargoTypeName) > 0) {
            viewGroup.addView(createChip(adapter, tripViewHolder, cargoTypeName));
        }
        if (CrashLogger.safeLength(carrierName) > 0) {
            viewGroup.addView(createChip(adapter, tripViewHolder, carrierName));
        }
        if (CrashLogger.safeLength(packagingName) > 0) {
            viewGroup.addView(createChip(adapter, tripViewHolder, packagingName));
        }
        // Weight gets a chip only when it has text and is not the literal "0".
        if (CrashLogger.safeLength(waitingServiceModel.weight) > 0 && !NullChecks.areEqual(waitingServiceModel.weight, "0")) {
            viewGroup.addView(createChip(adapter, tripViewHolder, waitingServiceModel.weight));
        }
        // List mode 1 puts the customer's name in the date slot; any other mode shows the parsed
        // save date, formatted and converted to local digits.
        if (VehicleDocumentApi.getPrefManager().getListMode() != 1) {
            textView.setText(DbUtils.toLocalDigits(DbUtils.formatDate(DbUtils.parseDate(saveDate, null))));
        } else {
            textView.setText(waitingServiceModel.customerName);
        }
        // Both texts are compared after trimming, so whitespace-only text counts as empty. Both
        // empty hides the section, both present joins them with a separator, and otherwise
        // whichever one has text is shown.
        if (NullChecks.areEqual(StringsKt.trim(description).toString(), "") && NullChecks.areEqual(StringsKt.trim(fixedMessage).toString(), "")) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            if (!NullChecks.areEqual(StringsKt.trim(description).toString(), "") && !NullChecks.areEqual(StringsKt.trim(fixedMessage).toString(), "")) {
                textView4.setText(DbUtils.toLocalDigits(description + " و " + fixedMessage));
            } else if (!NullChecks.areEqual(StringsKt.trim(description).toString(), "")) {
                textView4.setText(DbUtils.toLocalDigits(description));
            } else if (!NullChecks.areEqual(StringsKt.trim(fixedMessage).toString(), "")) {
                textView4.setText(DbUtils.toLocalDigits(fixedMessage));
            }
        }
        // Service type 1 hides the type line, type 2 shows a fixed text, and any other type shows
        // the model's serviceTypeStr.
        if (serviceTypeId == 1) {
            textView3.setVisibility(View.GONE);
        } else {
            textView3.setVisibility(View.VISIBLE);
            textView3.setText(serviceTypeId == 2 ? "دراختیار، مبلغ در انتها بروز میشود." : waitingServiceModel.serviceTypeStr);
        }
        TextView textView5 = tripItemBinding2.reserveText;
        String reserveDate = waitingServiceModel.reserveDate;
        // The reserve notice appears only when isReserved equals 1 and formatReserveDate returns a
        // non-empty string; in every other case it is hidden.
        if (isReserved != 1) {
            textView5.setVisibility(View.GONE);
        } else {
            String reserveDateStr = DbUtils.formatReserveDate(reserveDate);
            if (reserveDateStr.length() == 0) {
                textView5.setVisibility(View.GONE);
            } else {
                textView5.setVisibility(View.VISIBLE);
                textView5.setText(DbUtils.toLocalDigits("رزرو برای " + reserveDateStr + " — لطفا راس ساعت در مبدأ باشید"));
            }
        }
        double estimateDistance = waitingServiceModel.estimateDistance;
        // The card is hidden for service type 2, for reserved trips, and when both the distance
        // and the duration are zero. The distance is truncated to int for this test, so 0.7 counts
        // as zero.
        if ((((int) estimateDistance) == 0 && estimateDuration == 0) || serviceTypeId == 2 || isReserved == 1) {
            view2.setVisibility(View.GONE);
        } else {
            // The distance is divided by 1000 and rounded further down, so 12,400 becomes 12.4 and
            // is shown as 12.
            double d = estimateDistance / 1000;
            view2.setVisibility(View.VISIBLE);
            TextView textView6 = (TextView) fileUploader.textView;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The summary is assembled as label, duration, label, rounded distance, label. Each
            // number is padded with a space on both sides and carries a colour span and a bold
            // span.
            spannableStringBuilder.append(VehicleDocumentApi.getContext().getString(2131820789));
            // StyleSpan(1) is Typeface.BOLD.
            StyleSpan styleSpan = new StyleSpan(1);
            // Nothing is appended between this length and length2, so the bold and colour spans
            // start together and cover the same padded number.
            int length = spannableStringBuilder.length();
            int color = ContextCompat.getColor(VehicleDocumentApi.getContext(), 2131034188);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            int length2 = spannableStringBuilder.length();
            spannableStringBuilder.append(" " + DbUtils.toLocalDigits(String.valueOf(estimateDuration)) + " ");
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            spannableStringBuilder.setSpan(foregroundColorSpan, length2, spannableStringBuilder.length(), 17);
            spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
            spannableStringBuilder.append(VehicleDocumentApi.getContext().getString(2131820788));
            StyleSpan styleSpan2 = new StyleSpan(1);
            int length3 = spannableStringBuilder.length();
            int color2 = ContextCompat.getColor(VehicleDocumentApi.getContext(), 2131034188);
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color2);
            int length4 = spannableStringBuilder.length();
            spannableStringBuilder.append(" " + DbUtils.toLocalDigits(String.valueOf(MathKt.roundToInt(d))) + " ");
            spannableStringBuilder.setSpan(foregroundColorSpan2, length4, spannableStringBuilder.length(), 17);
            spannableStringBuilder.setSpan(styleSpan2, length3, spannableStringBuilder.length(), 17);
            spannableStringBuilder.append(VehicleDocumentApi.getContext().getString(2131820790));
            textView6.setText(new SpannedString(spannableStringBuilder));
        }
        // Both extra address rows are hidden first because the loop below only ever reveals them.
        // Without this, a recycled row would keep showing an earlier trip's addresses.
        viewAddress2.setVisibility(View.GONE);
        viewAddressLast.setVisibility(View.GONE);
        try {
            // A destinationAddress that is not a JSON array, or an entry that lacks address, lat
            // or long, ends in the catch below.
            ArrayList addresses = parseAddresses(adapter, new JSONArray(waitingServiceModel.destinationAddress));
            if (addresses.isEmpty()) {
                textView2.setText("مقصدی برای این سرویس ثبت نشده");
            } else {
                // Only the first three destinations are shown. Index 0 goes to the first
                // destination text, index 1 to the second address row and index 2 to the last
                // address row; any entries after that are skipped.
                int index = 0;
                for (Object obj : addresses) {
                    int nextIndex = index + 1;
                    // Throws if the counter has wrapped past Integer.MAX_VALUE into negative
                    // values.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    AddressModel addressModel = (AddressModel) obj;
                    if (index == 0) {
                        textView2.setText(DbUtils.toLocalDigits(DbUtils.formatAddress(addressModel.address)));
                    } else if (index != 1) {
                        if (index == 2) {
                            viewAddressLast.setVisibility(View.VISIBLE);
                            tripItemBinding2.lastAddressText.setText(DbUtils.toLocalDigits(DbUtils.formatAddress(addressModel.address)));
                        }
                    } else {
                        viewAddress2.setVisibility(View.VISIBLE);
                        tripItemBinding2.secondAddressText.setText(DbUtils.toLocalDigits(DbUtils.formatAddress(addressModel.address)));
                    }
                    index = nextIndex;
                }
            }
        } catch (Exception e) {
            // Any parse failure shows the same message as an empty list, prints the stack trace
            // and reports the exception through Sentry's current scopes.
            textView2.setText("مقصدی برای این سرویس ثبت نشده");
            e.printStackTrace();
            Sentry.getCurrentScopes().captureException(e);
        }
        tripItemBinding2.sourceText.setText(DbUtils.toLocalDigits(DbUtils.formatAddress(waitingServiceModel.sourceAddress)));
        // applyDiscount receives the service price text view and returns the ServiceModel that the
        // action button later hands to ClickHandler.
        final ServiceModel serviceModel = CommonUtils.applyDiscount(e_2.G(waitingServiceModel), tripItemBinding2.serviceText);
        // isLoading picks the flipper child. Child 1 shows the loading animation and starts it;
        // child 0 shows the button and stops the animation, so a recycled row does not keep
        // animating.
        if (waitingServiceModel.isLoading) {
            viewAnimator.setDisplayedChild(1);
            customLottieView.startLoading();
        } else {
            viewAnimator.setDisplayedChild(0);
            customLottieView.stopAnimation();
        }
        // The position is read when the button is tapped, so clicks stay correct after list
        // changes that do not rebind the row.
        tripItemBinding2.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION is returned while the row has been removed or its position is
                // pending an update, and the tap is then ignored.
                int position = tripViewHolder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    new ClickHandler(adapter, serviceModel, position, 3).onClick(v);
                }
            }
        });
    }

    /**
     * Inflates the row layout without attaching it, then looks up each required child in turn.
     * viewId always holds the id being looked up, so if any lookup returns null the exception
     * names that view. The card child is wrapped with FileUploader.bind, and the root must be a
     * RelativeLayout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427480, viewGroup, false);
        int viewId = 2131230905;
        ChipGroup chipGroup = (ChipGroup) e_2.s(inflate, 2131230905);
        if (chipGroup != null) {
            viewId = 2131231021;
            View cardView = e_2.s(inflate, 2131231021);
            if (cardView != null) {
                FileUploader cardBinding = FileUploader.bind(cardView);
                viewId = 2131231203;
                LinearLayout linearLayout = (LinearLayout) e_2.s(inflate, 2131231203);
                if (linearLayout != null) {
                    viewId = 2131231263;
                    LinearLayout linearLayout2 = (LinearLayout) e_2.s(inflate, 2131231263);
                    if (linearLayout2 != null) {
                        viewId = 2131231281;
                        LinearLayout linearLayout3 = (LinearLayout) e_2.s(inflate, 2131231281);
                        if (linearLayout3 != null) {
                            viewId = 2131231289;
                            CustomLottieView customLottieView = (CustomLottieView) e_2.s(inflate, 2131231289);
                            if (customLottieView != null) {
                                viewId = 2131231652;
                                TextView textView = (TextView) e_2.s(inflate, 2131231652);
                                if (textView != null) {
                                    viewId = 2131231690;
                                    TextView textView2 = (TextView) e_2.s(inflate, 2131231690);
                                    if (textView2 != null) {
                                        viewId = 2131231692;
                                        TextView textView3 = (TextView) e_2.s(inflate, 2131231692);
                                        if (textView3 != null) {
                                            viewId = 2131231713;
                                            TextView textView4 = (TextView) e_2.s(inflate, 2131231713);
                                            if (textView4 != null) {
                                                viewId = 2131231745;
                                                TextView textView5 = (TextView) e_2.s(inflate, 2131231745);
                                                if (textView5 != null) {
                                                    viewId = 2131231760;
                                                    TextView textView6 = (TextView) e_2.s(inflate, 2131231760);
                                                    if (textView6 != null) {
                                                        viewId = 2131231775;
                                                        TextView textView7 = (TextView) e_2.s(inflate, 2131231775);
                                                        if (textView7 != null) {
                                                            viewId = 2131231781;
                                                            TextView textView8 = (TextView) e_2.s(inflate, 2131231781);
                                                            if (textView8 != null) {
                                                                viewId = 2131231789;
                                                                TextView textView9 = (TextView) e_2.s(inflate, 2131231789);
                                                                if (textView9 != null) {
                                                                    viewId = 2131231809;
                                                                    TextView textView10 = (TextView) e_2.s(inflate, 2131231809);
                                                                    if (textView10 != null) {
                                                                        viewId = 2131231837;
                                                                        ViewFlipper viewFlipper = (ViewFlipper) e_2.s(inflate, 2131231837);
                                                                        if (viewFlipper != null) {
                                                                            // Every lookup succeeded. The views are passed to
                                                                            // TripItemBinding2 in this fixed order, which has to
                                                                            // match its constructor's parameter order.
                                                                            return new TripViewHolder(this, new TripItemBinding2((RelativeLayout) inflate, chipGroup, cardBinding, linearLayout, linearLayout2, linearLayout3, customLottieView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, viewFlipper));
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the throw needs no throws clause even for
        // checked exceptions such as JSONException; the method never returns normally.
        throw (T) thrown;
    }
}
