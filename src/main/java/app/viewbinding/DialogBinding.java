/*
 * Holds the views of two different layouts, one per constructor. The first is a dialog with a
 * confirm button, search field, list, close button and title. The second is a message row with a
 * layout, an animation, date and message texts and a flipper. Only root is shared and final; the
 * fields belonging to the other layout stay null.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of two layouts: the amount search dialog of SearchFieldController (layout 2131427421;
 * PaymentClickHandler reads its field as editText) and a chat message row of ChatMessageSender
 * (layout 2131427447).
 */
public final class DialogBinding implements ViewBinding {
    public final LinearLayout root;
    public Button confirmButton;
    public EditText searchField, editText;
    public RecyclerView recyclerView;
    public LinearLayout closeButton;
    public TextView titleView;
    public LinearLayout messageLayout;
    public CustomLottieView lottieView;
    public TextView textDate, textMessage;
    public ViewFlipper flipper;

    public DialogBinding(LinearLayout root, Button confirmButton, EditText searchField, RecyclerView recyclerView, LinearLayout closeButton, TextView titleView) {
        this.root = root;
        this.confirmButton = confirmButton;
        // The chained assignment makes searchField and editText point at the same EditText, so
        // either name reaches that one field.
        this.searchField = this.editText = searchField;
        this.recyclerView = recyclerView;
        this.closeButton = closeButton;
        this.titleView = titleView;
    }

    /**
     * An instance built this way has confirmButton, searchField, editText, recyclerView,
     * closeButton and titleView all null.
     */
    public DialogBinding(LinearLayout root, LinearLayout messageLayout, CustomLottieView lottieView, TextView textDate, TextView textMessage, ViewFlipper flipper) {
        this.root = root;
        this.messageLayout = messageLayout;
        this.lottieView = lottieView;
        this.textDate = textDate;
        this.textMessage = textMessage;
        this.flipper = flipper;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
