/*
 * Maps two row layouts onto the same six positional fields, so what each field holds depends on
 * which constructor built the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of two four-text rows of ItemAdapter: a CardView row with a LinearLayout and a RelativeLayout row with an icon.
 */
public final class DialogBinding implements ViewBinding {
    public View root;
    public View secondView;
    public View thirdView;
    public View fourthView;
    public TextView fifthView;
    public TextView sixthView;

    /** The account report row: date, amount, the description row, reason and description (ids in order). */
    public DialogBinding(CardView root, LinearLayout descriptionRow, TextView date, TextView reason, TextView amount, TextView description) {
        this.root = root;
        this.secondView = date;
        this.thirdView = amount;
        this.fourthView = descriptionRow;
        this.fifthView = reason;
        this.sixthView = description;
    }

    /** The payment report row: card number, status icon, amount, status and date (ids in order). */
    public DialogBinding(RelativeLayout root, ImageView statusIcon, TextView cardNumber, TextView date, TextView amount, TextView status) {
        this.root = root;
        this.secondView = cardNumber;
        this.thirdView = statusIcon;
        this.fourthView = amount;
        this.fifthView = status;
        this.sixthView = date;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
