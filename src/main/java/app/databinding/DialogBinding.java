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

    public DialogBinding(CardView root, LinearLayout secondView, TextView thirdView, TextView fourthView, TextView fifthView, TextView sixthView) {
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }

    public DialogBinding(RelativeLayout root, ImageView secondView, TextView thirdView, TextView fourthView, TextView fifthView, TextView sixthView) {
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
