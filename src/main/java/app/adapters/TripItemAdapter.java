/*
 * Shows vehicle entries as two row kinds: a request row built on a LinearLayout and held by
 * ItemViewHolder2, and a vehicle card held by CardViewHolder. getItemViewType picks the kind from
 * the ListItem subtype, onCreateViewHolder inflates and checks the matching layout, and
 * onBindViewHolder fills the shared ButtonBinding, whose fields stand for different views in each
 * kind. The two static checks decide whether the year and plate lines appear. Clicks on request
 * rows go back to the constructor's callbacks through ActionClickListener, and clicks on vehicle
 * cards go to an AdapterClickListener.
 */
package app.adapters;

import kotlin.text.StringsKt;
import android.support.v4.media.session.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.text.StringsKt;

import databinding.ButtonBinding;
import app.di.VehicleDocumentApi;
import app.driver.info.VehicleActionFunction;
import kotlin.NoWhenBranchMatchedException;
import app.model.DriverVehicleModel;
import app.model.ListItem;
import app.model.PendingReview;
import app.model.Vehicle;
import app.model.VehicleActiveRequestModel;
import app.util.DbUtils;

/**
 * Shows two row kinds: PendingReview items (view type 0) and Vehicle items (view type 1). Any
 * other ListItem throws NoWhenBranchMatchedException in both getItemViewType and onBindViewHolder.
 */
public final class TripItemAdapter extends ListAdapter {

    /**
     * The three callbacks stay fixed for the adapter's life. Holders keep a reference to this
     * adapter so that listeners created at bind time can call them.
     */
    public TripItemAdapter(VehicleActionFunction onEditClick, VehicleActionFunction onDeleteClick, VehicleActionFunction onDetailClick) {
        super(new ItemDiffCallback(2));

        this.onEditClick = onEditClick;
        this.onDeleteClick = onDeleteClick;
        this.onDetailClick = onDetailClick;
    }

    public final VehicleActionFunction onEditClick;

    /**
     * ActionClickListener's default branch calls this. The request row's root uses mode 1, which
     * lands there.
     */
    public final VehicleActionFunction onDeleteClick;

    /**
     * ActionClickListener mode 0 calls this one, and the request row's tap-to-edit link uses that
     * mode.
     */
    public final VehicleActionFunction onDetailClick;

    // The last two parts only count when at least one of them is filled in.
    public static final boolean hasRequiredFields(TripItemAdapter adapter, String plaquePart1, String plaquePart2, String plaquePart3, String plaquePart4) {
        // Parts 1 and 2 must each be non-blank and must not be the text "null". Example: ("12",
        // "B", "", "") is true, but ("12", "B", "345", "") is false, because once either later
        // part is set all four must pass.
        if (StringsKt.isBlank(plaquePart3) && StringsKt.isBlank(plaquePart4)) {
            return !StringsKt.isBlank(plaquePart1) && !plaquePart1.equals("null") &&
                    !StringsKt.isBlank(plaquePart2) && !plaquePart2.equals("null");
        }
        return !StringsKt.isBlank(plaquePart1) && !plaquePart1.equals("null") &&
                !StringsKt.isBlank(plaquePart2) && !plaquePart2.equals("null") &&
                !StringsKt.isBlank(plaquePart3) && !plaquePart3.equals("null") &&
                !StringsKt.isBlank(plaquePart4) && !plaquePart4.equals("null");
    }

    /**
     * Accepts non-blank text other than "null" unless it parses to the integer zero; text that is
     * not an integer at all also passes. Examples: "1399" is true, "0" and "00" are false, "abc"
     * is true, and "" and "null" are false.
     */
    public static final boolean isValidNumber(TripItemAdapter adapter, String value) {
        if (!StringsKt.isBlank(value) && !value.equals("null")) {
            Integer number = StringsKt.toIntOrNull(value);
            if (number == null || number.intValue() != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getItemViewType(int i) {
        // The view type must agree with the holder cast in onBindViewHolder: 0 pairs with
        // ItemViewHolder2 and 1 with CardViewHolder. A ListItem that is neither subtype throws
        // here before any holder is created.
        Object item = this.getItem(i);

        ListItem it = (ListItem) item;
        if (it instanceof PendingReview) {
            return 0;
        } else if (!(it instanceof Vehicle)) {
            throw new NoWhenBranchMatchedException();
        } else {
            return 1;
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only 0 picks the request layout; every other view type, not just 1, builds a vehicle
        // card.
        if (viewType == 0) {
            View view0 = inflater.inflate(2131427479, parent, false);
            LinearLayout root0 = (LinearLayout) view0;
            // id tracks the view being checked, so the exception after the chain names the first
            // missing one; every lookup in the chain is required.
            int id = 2131231663;
            TextView tvCarClass0 = (TextView) e_2.s(view0, 2131231663);
            if (tvCarClass0 != null) {
                id = 2131231677;
                TextView tvColor0 = (TextView) e_2.s(view0, 2131231677);
                if (tvColor0 != null) {
                    id = 2131231742;
                    TextView tvPlaque0 = (TextView) e_2.s(view0, 2131231742);
                    if (tvPlaque0 != null) {
                        id = 2131231752;
                        // This view must exist, but it is not kept in the binding.
                        if ((TextView) e_2.s(view0, 2131231752) != null) {
                            id = 2131231758;
                            TextView tvRejectReasons0 = (TextView) e_2.s(view0, 2131231758);
                            if (tvRejectReasons0 != null) {
                                id = 2131231763;
                                TextView tvStatusText0 = (TextView) e_2.s(view0, 2131231763);
                                if (tvStatusText0 != null) {
                                    id = 2131231769;
                                    TextView tvTapToEdit0 = (TextView) e_2.s(view0, 2131231769);
                                    if (tvTapToEdit0 != null) {
                                        id = 2131231801;
                                        TextView tvYear0 = (TextView) e_2.s(view0, 2131231801);
                                        if (tvYear0 != null) {
                                            // ItemViewHolder2 casts the binding's layout field to
                                            // LinearLayout, so that field has to hold this row's
                                            // root.
                                            ButtonBinding binding2 = new ButtonBinding(root0, tvCarClass0, tvColor0, tvPlaque0, tvRejectReasons0, tvStatusText0, tvTapToEdit0, tvYear0, 6);
                                            e_2.J(root0, VehicleDocumentApi.getMediumTypeface());
                                            ItemViewHolder2 holder0 = new ItemViewHolder2(this, binding2);
                                            return holder0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a failed lookup; the saved id is turned into a resource name for
            // the message.
            String missingId0 = view0.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId0));

        } else {
            View view = inflater.inflate(2131427458, parent, false);
            int id = 2131231654;
            TextView carClassView = (TextView) e_2.s(view, 2131231654);
            if (carClassView != null) {
                id = 2131231663;
                TextView colorView = (TextView) e_2.s(view, 2131231663);
                if (colorView != null) {
                    id = 2131231665;
                    TextView plaqueView = (TextView) e_2.s(view, 2131231665);
                    if (plaqueView != null) {
                        id = 2131231677;
                        TextView productionView = (TextView) e_2.s(view, 2131231677);
                        if (productionView != null) {
                            id = 2131231758;
                            TextView statusView = (TextView) e_2.s(view, 2131231758);
                            if (statusView != null) {
                                id = 2131231763;
                                TextView typeNameView = (TextView) e_2.s(view, 2131231763);
                                if (typeNameView != null) {
                                    id = 2131231834;
                                    LinearLayout linearLayout = (LinearLayout) e_2.s(view, 2131231834);
                                    if (linearLayout != null) {
                                        CardView cardView;
                                        // The inflated view itself is the card root.
                                        // CardViewHolder casts the binding's classOrCardView back
                                        // to CardView, so the layout's top element must be a
                                        // CardView.
                                        ButtonBinding binding = new ButtonBinding(cardView = (CardView) view, carClassView, colorView, plaqueView, productionView, statusView, typeNameView, linearLayout);
                                        e_2.J(cardView, VehicleDocumentApi.getMediumTypeface());
                                        CardViewHolder holder = new CardViewHolder(this, binding);

                                        return holder;

                                    }
                                }
                            }
                        }
                    }
                }
            }
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = this.getItem(position);

        ListItem it = (ListItem) item;
        // The holder cast relies on getItemViewType having mapped PendingReview to 0, a type that
        // onCreateViewHolder answered with an ItemViewHolder2.
        if (it instanceof PendingReview) {
            ItemViewHolder2 holder0 = (ItemViewHolder2) holder;
            VehicleActiveRequestModel model = ((PendingReview) it).request;

            List rejectReasons = model.rejectReasons;
            String productionDate = model.productionDate;
            String statusText = model.statusText;
            String color = model.color;
            ButtonBinding binding = holder0.binding;
            TripItemAdapter adapter = holder0.adapter;
            // In this row kind the binding fields hold text views, and each generic field name is
            // read by its request-row meaning; the vehicle branch casts the same fields to
            // different views.
            TextView carClassTxt = (TextView) binding.classOrCardView;
            TextView colorTxt = (TextView) binding.colorOrStatusText;
            TextView reasonsTxt = (TextView) binding.reasonsOrPlaqueText;
            TextView plaqueTxt = (TextView) binding.plaqueOrTypeText;
            TextView yearTxt = (TextView) binding.yearOrColorText;
            TextView statusTxt = (TextView) binding.statusOrYearText;
            TextView tapToEditTxt = (TextView) binding.editOrClassText;
            View root = (LinearLayout) binding.layout;
            String className = model.carClassName;
            // A blank class name falls back to a string resource, so the title line is never
            // empty.
            if (StringsKt.isBlank(className)) {
                className = root.getContext().getString(2131821068);
            }

            carClassTxt.setText(className);
            // The status is passed as the argument of a formatted string resource; a blank status
            // hides the line instead.
            if (!StringsKt.isBlank(statusText)) {
                statusTxt.setText(root.getContext().getString(2131820991, statusText));
                statusTxt.setVisibility(View.VISIBLE);
            } else {
                statusTxt.setVisibility(View.GONE);
            }

            // The year and plate lines show only when the static checks pass. Each branch also
            // sets visibility, so a recycled row does not keep an old line; for example,
            // productionDate "0" hides the year.
            if (isValidNumber(adapter, productionDate)) {
                yearTxt.setText("سال تولید: " + DbUtils.formatForDisplay(productionDate));
                yearTxt.setVisibility(View.VISIBLE);
            } else {
                yearTxt.setVisibility(View.GONE);
            }

            if (hasRequiredFields(adapter, model.plaquePart1, model.plaquePart2, model.plaquePart3, model.plaquePart4)) {
                // The check looks at the four parts, but the text shown is the combined plaque
                // field.
                plaqueTxt.setText("پلاک: " + DbUtils.formatForDisplay(model.plaque));
                plaqueTxt.setVisibility(View.VISIBLE);
            } else {
                plaqueTxt.setVisibility(View.GONE);
            }

            // Visibility codes 0 and 8 are View.VISIBLE and View.GONE. A blank color clears the
            // text and hides the line.
            colorTxt.setText(!StringsKt.isBlank(color) ? "رنگ: ".concat(color) : "");
            colorTxt.setVisibility(!StringsKt.isBlank(color) ? 0 : 8);
            // Builds a header line, then one bulleted line per reason, each ending in a newline,
            // so the text ends with a newline that the scan below deals with. Example: reasons "a"
            // and "b" give the header, "• a" and "• b" on three lines.
            if (!rejectReasons.isEmpty()) {
                StringBuilder reasonsBuilder = new StringBuilder();
                reasonsBuilder.append(root.getContext().getString(2131820990)).append("\n");

                for (String reason : (List<String>) rejectReasons) {
                    reasonsBuilder.append("• ").append(reason).append("\n");
                }

                String reasons = reasonsBuilder.toString();

                // Drop trailing whitespace only
                CharSequence trimmed = "";
                // Scans back from the end for the last character that e_2.E rejects and keeps the
                // text up to and including it. If every character is accepted, trimmed stays
                // empty.
                for (int index = reasons.length() - 1; index >= 0; index--) {
                    if (!e_2.E(reasons.charAt(index))) {
                        trimmed = reasons.subSequence(0, index + 1);
                        break;
                    }
                }

                reasonsTxt.setText(trimmed.toString());
                reasonsTxt.setVisibility(View.VISIBLE);
            } else {
                reasonsTxt.setVisibility(View.GONE);
            }

            // Only status 2 makes the row editable.
            boolean editable = model.status == 2;
            tapToEditTxt.setVisibility(editable ? 0 : 8);
            // The editable row underlines the link with paint flag 8, which is
            // Paint.UNDERLINE_TEXT_FLAG, and only the link leads to mode 0; the root loses its
            // listener and clickability, so taps elsewhere do nothing. Otherwise the link loses
            // its listener and the whole row leads to mode 1. Both branches reset both views
            // because holders are recycled.
            if (editable) {
                tapToEditTxt.setPaintFlags(tapToEditTxt.getPaintFlags() | 8);
                tapToEditTxt.setOnClickListener(new ActionClickListener(adapter, model, 0));
                root.setOnClickListener(null);
                root.setClickable(false);
            } else {
                tapToEditTxt.setOnClickListener(null);
                root.setOnClickListener(new ActionClickListener(adapter, model, 1));
                root.setClickable(true);
            }
        } else {
            // A ListItem of any third subtype fails here, matching getItemViewType.
            if (!(it instanceof Vehicle)) {
                throw new NoWhenBranchMatchedException();
            }

            CardViewHolder holder1 = (CardViewHolder) holder;
            DriverVehicleModel vehicle = ((Vehicle) it).vehicle;

            String productionDate = vehicle.productionDate;
            String color = vehicle.color;
            ButtonBinding binding = holder1.binding;
            TripItemAdapter adapter = holder1.adapter;
            // For a vehicle card the same binding fields are cast to other views than in the
            // request row, so the field names do not describe these views.
            TextView typeNameTxt = (TextView) binding.plaqueOrTypeText;
            TextView colorTxt = (TextView) binding.yearOrColorText;
            View card = (CardView) binding.classOrCardView;
            TextView plaqueTxt = (TextView) binding.reasonsOrPlaqueText;
            TextView yearTxt = (TextView) binding.statusOrYearText;
            TextView carClassTxt = (TextView) binding.editOrClassText;
            TextView activeStatusTxt = (TextView) binding.colorOrStatusText;
            View registrationLayout = (LinearLayout) binding.layout;
            typeNameTxt.setText(vehicle.carTypeName);
            String carClassName = vehicle.carClassName;
            // The class is shown only when it is non-blank and not the text "null", the same guard
            // the plate parts use.
            if (!StringsKt.isBlank(carClassName) && !carClassName.equals("null")) {
                carClassTxt.setText("کلاس: ".concat(carClassName));
                carClassTxt.setVisibility(View.VISIBLE);
            } else {
                carClassTxt.setVisibility(View.GONE);
            }

            if (isValidNumber(adapter, productionDate)) {
                yearTxt.setText("سال تولید: " + DbUtils.formatForDisplay(productionDate));
                yearTxt.setVisibility(View.VISIBLE);
            } else {
                yearTxt.setVisibility(View.GONE);
            }

            if (hasRequiredFields(adapter, vehicle.plaquePart1, vehicle.plaquePart2, vehicle.plaquePart3, vehicle.plaquePart4)) {
                plaqueTxt.setText("پلاک: " + DbUtils.formatForDisplay(vehicle.plaque));
                plaqueTxt.setVisibility(View.VISIBLE);
            } else {
                plaqueTxt.setVisibility(View.GONE);
            }

            colorTxt.setText(!StringsKt.isBlank(color) ? "رنگ: ".concat(color) : "");
            colorTxt.setVisibility(!StringsKt.isBlank(color) ? 0 : 8);
            // isActive wins over pendingSetActive. Active and pending rows both show the status
            // text at full opacity, each with its own background and string; any other row uses
            // the pending background, fades to 0.6 alpha and hides the status. Alpha is set in
            // every branch, so a recycled card never keeps the faded look.
            if (vehicle.isActive) {
                registrationLayout.setBackgroundResource(2131165350);
                activeStatusTxt.setVisibility(View.VISIBLE);
                registrationLayout.setAlpha(1.0F);
                activeStatusTxt.setText(card.getContext().getString(2131820593));
            } else if (vehicle.pendingSetActive) {
                registrationLayout.setBackgroundResource(2131165351);
                activeStatusTxt.setVisibility(View.VISIBLE);
                registrationLayout.setAlpha(1.0F);
                activeStatusTxt.setText(card.getContext().getString(2131820964));
            } else {
                registrationLayout.setBackgroundResource(2131165351);
                registrationLayout.setAlpha(0.6F);
                activeStatusTxt.setVisibility(View.GONE);
            }

            // The card click goes to an AdapterClickListener built with code 11, the vehicle and
            // this adapter. A new one is attached on each bind, so it holds the current vehicle.
            card.setOnClickListener(new AdapterClickListener(11, vehicle, adapter));

        }

    }
}
