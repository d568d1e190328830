/*
 * Shows complaint records as cards in a list diffed by the callback given to the constructor.
 * onCreateViewHolder inflates the card layout, checks that each required child view exists, and
 * wraps them in a CardBinding held by an ItemViewHolder. onBindViewHolder then fills that binding
 * from the ComplaintModel at the position: title, date and time, driver defense, origin and first
 * destination, status badge, result text and a share button. The share button's visibility depends
 * on both the defense and the status, so the last of those checks decides its final state.
 */
package app.adapters;

import kotlin.text.StringsKt;
import android.support.v4.media.session.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import io.sentry.Sentry;



import org.json.JSONArray;

import app.databinding.CardBinding;
import app.di.VehicleDocumentApi;
import app.ui.helper.CrashLogger;
import app.model.ComplaintModel;
import app.util.DbUtils;

public final class RideAdapter extends ListAdapter {
    public RideAdapter(DiffUtil.ItemCallback config) {
        super(config);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both casts assume each holder comes from onCreateViewHolder below and each list item is
        // a ComplaintModel; anything else throws ClassCastException.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        Object item = getItem(position);

        ComplaintModel complaint = (ComplaintModel) item;

        CardBinding binding = itemHolder.binding;
        TextView titleTxt = binding.titleText;
        TextView destTxt = (TextView) binding.destinationText;
        TextView noteTxt = (TextView) binding.defenseText;
        Button shareButton = (Button) binding.shareButton;

        titleTxt.setText(complaint.complaintType);

        TextView statusTxt = (TextView) binding.statusText;
        statusTxt.setText(complaint.statusStr);

        String serviceDate = complaint.serviceDate;
        // The service date string is parsed twice with a null second argument, once for the date
        // part and once for the time part. The two are joined with a space before formatting for
        // display.
        String date = DbUtils.formatDate(DbUtils.parseDate(serviceDate, null));
        String time = DbUtils.formatTime(DbUtils.parseDate(serviceDate, null));
        ((TextView) binding.dateText).setText(DbUtils.formatForDisplay(date + " " + time));

        String defense = complaint.driverDefense;
        // An empty defense hides its layout, puts a fixed placeholder in the note view and shows
        // the share button; otherwise the trimmed defense is shown and sharing is hidden. Both
        // branches set all three views, so a recycled card never keeps the previous complaint's
        // state.
        if (CrashLogger.lengthOf(defense) == 0) {
            ((LinearLayout) binding.defenseLayout).setVisibility(View.GONE);
            noteTxt.setText("ثبت نشده است.");
            shareButton.setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) binding.defenseLayout).setVisibility(View.VISIBLE);
            noteTxt.setText(StringsKt.trim(defense).toString());
            shareButton.setVisibility(View.GONE);
        }

        ((TextView) binding.originText).setText(DbUtils.formatForDisplay(complaint.originAddress));

        try {
            // destinationAddress is read as a JSON array of objects, and only the first object's
            // "address" is shown. An empty array gives the fixed no-destination text. Invalid
            // JSON, a missing key or a non-object element throws, shows the same text, and is also
            // sent to Sentry.
            JSONArray destinations = new JSONArray(complaint.destinationAddress);
            if (destinations.length() == 0) {
                destTxt.setText("مقصدی برای این سرویس ثبت نشده");
            } else {
                destTxt.setText(DbUtils.formatForDisplay(destinations.getJSONObject(0).getString("address")));
            }
        } catch (Exception e) {
            destTxt.setText("مقصدی برای این سرویس ثبت نشده");
            e.printStackTrace();
            Sentry.getCurrentScopes().captureException(e);
        }

        int backgroundRes;
        String statusText;
        // Status 4 hides the share button even when the defense block has just shown it, so
        // sharing is offered only for a card with no defense whose status is not 4. Every other
        // status value gets the second label and background.
        if (complaint.status == 4) {
            shareButton.setVisibility(View.GONE);
            statusText = "اتمام یافته";
            backgroundRes = 2131165659;
        } else {
            statusText = "در حال بررسی";
            backgroundRes = 2131165657;
        }

        // This replaces the statusStr text set earlier with the label chosen from the numeric
        // status.
        statusTxt.setText(statusText);
        ((LinearLayout) binding.statusLayout).setBackgroundResource(backgroundRes);

        String result = "";
        // Result codes 0 to 5 map to fixed labels; any other value sets an empty result text, so
        // the previous card's text is not kept.
        switch (complaint.typeResult) {
            case 1: result = "حق با راننده بود"; break;
            case 2: result = "حق با مهمان بود"; break;
            case 3: result = "شکایت بی مورد ثبت شده"; break;
            case 4: result = "سایر موارد"; break;
            case 5: result = "مهمان پاسخگو نبود"; break;
            case 0: result = "درحال بررسی"; break;
            default: break;
        }

        binding.resultText.setText(result);

        // A new listener is attached on each bind so that it carries the complaint now at this
        // position, not the one the holder showed before.
        shareButton.setOnClickListener(new AdapterClickListener(10, complaint, itemHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131427457, parent, false);
        // i always holds the ID of the view being checked, so when a lookup comes back null the
        // exception below names exactly that view's resource.
        int i = 2131230851;
        Button shareButton = (Button) e_2.s(view, 2131230851);
        if (shareButton != null) {
            i = 2131231201;
            LinearLayout bgLayout = (LinearLayout) e_2.s(view, 2131231201);
            if (bgLayout != null) {
                i = 2131231217;
                LinearLayout bottomLayout1 = (LinearLayout) e_2.s(view, 2131231217);
                if (bottomLayout1 != null) {
                    i = 2131231680;
                    TextView dateTxt = (TextView) e_2.s(view, 2131231680);
                    if (dateTxt != null) {
                        i = 2131231681;
                        TextView defenseTxt = (TextView) e_2.s(view, 2131231681);
                        if (defenseTxt != null) {
                            i = 2131231689;
                            TextView destKey = (TextView) e_2.s(view, 2131231689);
                            if (destKey != null) {
                                i = 2131231691;
                                TextView destValue = (TextView) e_2.s(view, 2131231691);
                                if (destValue != null) {
                                    i = 2131231713;
                                    TextView noteTxt = (TextView) e_2.s(view, 2131231713);
                                    if (noteTxt != null) {
                                        i = 2131231745;
                                        TextView originKey = (TextView) e_2.s(view, 2131231745);
                                        if (originKey != null) {
                                            i = 2131231801;
                                            TextView originValue = (TextView) e_2.s(view, 2131231801);
                                            if (originValue != null) {
                                                // Reached only when all ten required children were
                                                // found. The inflated view itself becomes the root,
                                                // so the layout's top element must be a
                                                // LinearLayout.
                                                LinearLayout root;
                                                CardBinding binding = new CardBinding(root = (LinearLayout) view, shareButton, bgLayout, bottomLayout1, dateTxt, defenseTxt, destKey, destValue, noteTxt, originKey, originValue);
                                                e_2.J(root, VehicleDocumentApi.getMediumTypeface());
                                                return new ItemViewHolder(binding);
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
        // Reached only after a failed lookup; getResourceName turns the saved ID into its resource
        // name for the message.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
