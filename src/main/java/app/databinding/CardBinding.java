/*
 * Holds the complaint card's views in final fields. The share button, defense layout and defense
 * text are each stored under two names, so readers using either spelling get the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the complaint card of RideAdapter (layout 2131427457): share button, defense and
 * status panels and the complaint's texts. ResultCallback reads the defense views under the
 * spelling "defence".
 */
public final class CardBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button shareButton, defenceButton;
    public final LinearLayout defenseLayout, defenceLayout;
    public final LinearLayout statusLayout;
    public final TextView dateText, defenseText, defenceText, titleText, destinationText, originText, statusText, resultText;

    /**
     * The arguments are not null-checked; the caller passes views it has already found in the
     * card.
     */
    public CardBinding(LinearLayout root, Button shareButton, LinearLayout defenseLayout, LinearLayout statusLayout, TextView dateText, TextView defenseText, TextView titleText, TextView destinationText, TextView resultText, TextView originText, TextView statusText) {
        this.root = root;
        // Chained assignment: shareButton and defenceButton are one Button, so a listener set
        // through either name acts on the same view. The same holds for the two layout fields and
        // the two text fields below.
        this.shareButton = this.defenceButton = shareButton;
        this.defenseLayout = this.defenceLayout = defenseLayout;
        this.statusLayout = statusLayout;
        this.dateText = dateText;
        this.defenseText = this.defenceText = defenseText;
        this.titleText = titleText;
        this.destinationText = destinationText;
        this.resultText = resultText;
        this.originText = originText;
        this.statusText = statusText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
