/*
 * Shows a list of Chat records in a RecyclerView using two row layouts: one for records whose
 * currentUser flag is 1 and one for all others. getItemViewType picks the layout for each record,
 * onCreateViewHolder inflates it and checks that every required child view exists, and
 * onBindViewHolder fills in the date and text. Stable ids come from each record's id. Each
 * own-message row bound with non-blank text also stores its flipper and lottie view in the
 * adapter's shared fields, so those fields point at the last such row bound.
 */
package app.adapters;

import kotlin.text.StringsKt;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.ChatViewModel;
import app.checks.NullChecks;
import app.di.VehicleDocumentApi;
import app.room.Chat;
import app.util.DbUtils;
import app.ui.view.ViewUtils;
import app.viewbinding.DialogBinding;
import app.viewbinding.OtherBinding;
import ir.cybevik.taxi.R;
import ir.cybevik.taxi.app.MyApplication;
import ir.cybevik.taxi.custom_view.CustomLottieView;

import java.util.ArrayList;
import java.util.Date;

public final class ChatMessageSender extends RecyclerView.Adapter {
    /**
     * An ArgumentCallback of kind 0 aimed at this adapter, so its results and errors come back as
     * tasks posted with this adapter as target.
     */
    public final ArgumentCallback callback;
    public final ChatViewModel chatVm;
    /**
     * The caller's list is stored without copying or a null check, so every lookup uses it
     * directly and a null list fails on first use.
     */
    public ArrayList items;
    /**
     * Replaced on each bind of an own-message row with non-blank text. Before any such bind it
     * holds the placeholder created in the constructor.
     */
    public CustomLottieView lottieView;
    /**
     * Row type values are 1 for records whose currentUser is 1 and 2 for all others;
     * getItemViewType and onCreateViewHolder must agree on them.
     */
    public final int myMessageType;
    public final int otherMessageType;
    public ViewFlipper flipper;

    public ChatMessageSender(ArrayList items, ChatViewModel chatVm) {
        NullChecks.checkParameter("chatVm", chatVm);
        this.chatVm = chatVm;
        this.items = items;
        this.myMessageType = 1;
        this.otherMessageType = 2;
        Context context = MyApplication.appContext;
        context = VehicleDocumentApi.getContext();
        this.flipper = new ViewFlipper(context);
        // The placeholder views are built from VehicleDocumentApi.getContext() so that flipper and
        // lottieView are non-null before any row is bound.
        context = VehicleDocumentApi.getContext();
        this.lottieView = new CustomLottieView(context);
        // With stable ids on, getItemId must return an id that is distinct for each Chat and does
        // not change while the item stays in the list.
        this.setHasStableIds(true);
        this.callback = new ArgumentCallback(0, this);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Object item = this.items.get(position);
        NullChecks.checkExpression("get(...)", item);
        final Chat chat = (Chat)item;
        // chat.date is read as epoch milliseconds, since Date(long) takes that unit.
        long timestamp = chat.date;
        String msg = chat.message;
        if (holder.getItemViewType() == this.myMessageType) {
            final ListViewHolder listViewHolder = (ListViewHolder)holder;
            ChatMessageSender adapter = listViewHolder.adapter;
            DialogBinding binding = listViewHolder.binding;
            Log.i("TAG", "bind: " + chat.seen);
            String trimmed = StringsKt.trim(msg).toString();
            // A blank or whitespace-only message skips every view update, so a recycled row keeps
            // the date, text, flipper state and click listener of the record it showed before.
            if (!NullChecks.areEqual(trimmed, "")) {
                Date date = new Date(timestamp);
                String dateText = DbUtils.formatDate(date);
                TextView timeText = (TextView)binding.textDate;
                TextView text = (TextView)binding.textMessage;
                ViewFlipper fp = (ViewFlipper)binding.flipper;
                timeText.setText(dateText);
                text.setText(msg);
                // The flipper is shown only for messages marked for resending
                if (chat.resend == 1) {
                    fp.setVisibility(View.VISIBLE);
                } else {
                    fp.setVisibility(View.GONE);
                }

                // Each bind overwrites these adapter-wide fields, so after scrolling they refer to
                // the most recently bound row, not necessarily the newest message.
                adapter.flipper = fp;
                adapter.lottieView = (CustomLottieView)binding.lottieView;
                LinearLayout linearLayout = (LinearLayout)binding.messageLayout;
                // The listener captures the adapter and this row's Chat, so a click acts on the
                // record that was bound at that moment.
                AdapterClickListener listener = new AdapterClickListener(3, adapter, chat);
                fp.setOnClickListener(listener);

            }
        } else if (holder.getItemViewType() == this.otherMessageType) {

            BindingViewHolder bindingViewHolder = (BindingViewHolder)holder;
            OtherBinding binding = bindingViewHolder.binding;
            // Other-message rows are filled even when the text is blank, unlike own-message rows.
            binding.textMessage.setText(msg);
            Date date = new Date(timestamp);
            String t = DbUtils.formatDate(date);
            binding.textDate.setText(t);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        String resourceName;
        DialogBinding binding;
        if (viewType == this.myMessageType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(2131427447, parent, false);
            // i tracks the resource id being looked up, so the exception below can name the first
            // child view that was not found.
            int i = 2131231256;
            LinearLayout root = (LinearLayout)android.support.v4.media.session.e_2.s(v, 2131231256);
            if (root != null) {
                i = 2131231293;
                CustomLottieView lottie = (CustomLottieView)android.support.v4.media.session.e_2.s(v, 2131231293);
                if (lottie != null) {
                    i = 2131231732;
                    TextView textDate = (TextView)android.support.v4.media.session.e_2.s(v, 2131231732);
                    if (textDate != null) {
                        i = 2131231811;
                        TextView textMessage = (TextView)android.support.v4.media.session.e_2.s(v, 2131231811);
                        if (textMessage != null) {
                            i = 2131231858;
                            ViewFlipper viewFlipper2 = (ViewFlipper)android.support.v4.media.session.e_2.s(v, 2131231858);
                            if (viewFlipper2 != null) {
                                LinearLayout rootLayout = (LinearLayout)v;
                                binding = new DialogBinding(rootLayout, root, lottie, textDate, textMessage, viewFlipper2);
                                NullChecks.checkExpression("getRoot(...)", rootLayout);
                                // The style is applied once when the row is created, not on each
                                // bind.
                                ViewUtils.applyStyle(rootLayout);
                                return new ListViewHolder(this, binding);
                            }
                        }
                    }
                }
            }

            // Reached only when a lookup returned null; i still holds that lookup's id, which
            // getResourceName turns into the name shown in the message.
            resourceName = v.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (viewType == this.otherMessageType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(2131427448, parent, false);
            int i = 2131231732;
            TextView textDate = (TextView)android.support.v4.media.session.e_2.s(v, 2131231732);
            if (textDate != null) {
                i = 2131231811;
                TextView textMessage = (TextView)android.support.v4.media.session.e_2.s(v, 2131231811);
                if (textMessage != null) {
                    LinearLayout rootLayout = (LinearLayout)v;
                    OtherBinding binding2 = new OtherBinding(rootLayout, textDate, textMessage, 0);
                    NullChecks.checkExpression("getRoot(...)", rootLayout);
                    ViewUtils.applyStyle(rootLayout);
                    return new BindingViewHolder(binding2);
                }
            }

            resourceName = v.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // Unreachable through getItemViewType, which only returns the two known types.
            throw new IllegalArgumentException("Unsupported layout");
        }
    }


    @Override
    public int getItemViewType(int position) {
        Object item = this.items.get(position);
        NullChecks.checkExpression("get(...)", item);
        // Any currentUser value other than 1 selects the other-message layout.
        return ((Chat)item).currentUser == 1 ? this.myMessageType : this.otherMessageType;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return ((Chat)this.items.get(position)).id;
    }

}
