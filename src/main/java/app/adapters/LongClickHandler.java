/*
 * Adapter that inflates one radio-button row per reason in items. mode records the last picked
 * position. On a tap, the click handler first updates mode and rebinds the old and new rows so
 * only one radio shows checked, then runs the confirmation listener for that row's reason. After
 * confirmation, process sends the cancel request for service.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.dispatch.TaggedDispatcher;
import app.model.Holder;
import app.model.ServiceModel;
import app.service.ui.CancelListenerImpl;
import ir.cybevik.taxi.R;

/**
 * The cancel-reason list of the cancel dialog (ServiceActionClickListener 7), built from the
 * reasons in pref "cancelReason". Tapping a reason checks its row and asks for confirmation
 * (AdapterClickListener 2); once confirmed, process cancels the service with the reason's id as
 * the request type, and listener hears how it ended.
 */
public final class LongClickHandler extends RecyclerView.Adapter<LongClickHandler.ReasonHolder> {
    /**
     * Every element is cast to Holder when bound, so the list must hold only Holder objects.
     */
    public final ArrayList items;
    public final ServiceModel service;
    public final CancelListenerImpl listener;
    /** The position of the reason picked last, -1 before any. */
    public int mode = -1;

    public LongClickHandler(ArrayList items, ServiceModel service, CancelListenerImpl listener) {
        this.items = items;
        this.service = service;
        this.listener = listener;
    }

    /**
     * Cancels the service for the confirmed reason; position is the row it was picked from. The
     * reply reaches listener through TaggedDispatcher.cancel, which also closes the message
     * dialog.
     */
    public final void process(Holder reason, int position) {
        // Only the reason's id and the service id are sent; position is not used here.
        new io.sentry.internal.debugmeta.b_2(24).c(this.service.id, reason.id, new TaggedDispatcher(24, this));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final ReasonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cancel_reason, parent, false);
        return new ReasonHolder(view, view.findViewById(R.id.reasonButton));
    }

    @Override
    public final void onBindViewHolder(ReasonHolder holder, int position) {
        // Rebinding sets checked from mode for every row, so a recycled view never keeps a
        // previous row's check.
        Holder reason = (Holder) this.items.get(position);
        holder.reasonButton.setText(reason.name);
        holder.reasonButton.setChecked(position == this.mode);
        // Created per bind, so it is tied to the reason at this position when bound.
        AdapterClickListener confirm = new AdapterClickListener(2, reason, this);
        holder.itemView.setOnClickListener(view -> {
            // The position is read at click time because the bound position can be stale.
            // NO_POSITION means the row is being removed or laid out, so the tap is ignored.
            int picked = holder.getBindingAdapterPosition();
            if (picked == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = this.mode;
            this.mode = picked;
            // Rebinding the previous row clears its check. With mode still -1 there is no earlier
            // row to clear.
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(picked);
            confirm.onClick(view);
        });
    }

    public static final class ReasonHolder extends RecyclerView.ViewHolder {
        public final RadioButton reasonButton;

        public ReasonHolder(View itemView, RadioButton reasonButton) {
            super(itemView);
            this.reasonButton = reasonButton;
        }
    }
}
