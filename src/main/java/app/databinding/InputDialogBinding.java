/*
 * Holds the views of two different card layouts in one type. Each constructor fills only the
 * fields of its own card and leaves the rest null, and getRoot returns whichever root it was
 * given. A holder from the first constructor has null nameText, codeText and address fields. A
 * holder from the second has null image, titleText, dateText and the other news-card views. Only
 * root, subtitleText and priceText are set by both, so callers must read only the fields of the
 * form they built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the news card of ItemAdapter and the address card of MultiViewAdapter.
 */
public final class InputDialogBinding implements ViewBinding {
    /**
     * Typed as View so that both the CardView root of the first constructor and the plain root of
     * the second fit in one field.
     */
    public View root;
    public ImageView image;
    public TextView titleText;
    public ImageView linkIcon;
    public LinearLayout subtitleLayout;
    public LinearLayout extrasLayout;
    public TextView dateText;
    public TextView noteText;
    public TextView locationButton;
    public TextView websiteText;
    public TextView priceText;
    public TextView subtitleText;
    public LinearLayout infoLayout;
    public LinearLayout priceLayout;
    public LinearLayout secondAddressLayout;
    public LinearLayout thirdAddressLayout;
    public TextView nameText;
    public TextView codeText;
    public TextView firstAddressText;
    public TextView secondAddressText;
    public TextView thirdAddressText;

    /**
     * The news-card form: twelve views, of which subtitleText and priceText are also filled by the
     * address form.
     */
    public InputDialogBinding(CardView root, ImageView image, TextView titleText, ImageView linkIcon, LinearLayout subtitleLayout, LinearLayout extrasLayout, TextView dateText, TextView noteText, TextView locationButton, TextView websiteText, TextView priceText, TextView subtitleText) {
        this.root = root;
        this.image = image;
        this.titleText = titleText;
        this.linkIcon = linkIcon;
        this.subtitleLayout = subtitleLayout;
        this.extrasLayout = extrasLayout;
        this.dateText = dateText;
        this.noteText = noteText;
        this.locationButton = locationButton;
        this.websiteText = websiteText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
    }

    /**
     * The address-card form; here the root may be any View, not only a CardView, and every
     * news-card field stays null.
     */
    public InputDialogBinding(View root, LinearLayout infoLayout, LinearLayout priceLayout, LinearLayout secondAddressLayout, LinearLayout thirdAddressLayout, TextView nameText, TextView codeText, TextView subtitleText, TextView priceText, TextView firstAddressText, TextView secondAddressText, TextView thirdAddressText) {
        this.root = root;
        this.infoLayout = infoLayout;
        this.priceLayout = priceLayout;
        this.secondAddressLayout = secondAddressLayout;
        this.thirdAddressLayout = thirdAddressLayout;
        this.nameText = nameText;
        this.codeText = codeText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.firstAddressText = firstAddressText;
        this.secondAddressText = secondAddressText;
        this.thirdAddressText = thirdAddressText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
