/*
 * Keeps the reward plan row's views in final fields: four state rows, a background and seven
 * texts. All are passed in already found, with no lookup or null check here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a reward plan row of ItemAdapter: state rows, background and texts.
 */
public final class FragmentFilterBinding implements ViewBinding {
    /**
     * root is typed View although the constructor accepts only a LinearLayout, so getRoot returns
     * the row's LinearLayout as a plain View.
     */
    public final View root;
    /**
     * layoutState1 to layoutState4 are kept as separate fields, so the adapter can address each
     * state row on its own.
     */
    public final LinearLayout layoutState1;
    public final LinearLayout layoutState2;
    public final LinearLayout layoutState3;
    public final LinearLayout layoutState4;
    public final LinearLayout stateBackground;
    public final TextView dateText;
    public final TextView remainingTimeText;
    public final TextView nameText;
    public final TextView remainingServicesText;
    public final TextView priceForNewDriverText;
    public final TextView priceForYouText;
    public final TextView statusText;

    public FragmentFilterBinding(LinearLayout root, LinearLayout layoutState1, LinearLayout layoutState2, LinearLayout layoutState3, LinearLayout layoutState4, LinearLayout stateBackground, TextView dateText, TextView remainingTimeText, TextView nameText, TextView remainingServicesText, TextView priceForNewDriverText, TextView priceForYouText, TextView statusText) {
        this.root = root;
        this.layoutState1 = layoutState1;
        this.layoutState2 = layoutState2;
        this.layoutState3 = layoutState3;
        this.layoutState4 = layoutState4;
        this.stateBackground = stateBackground;
        this.dateText = dateText;
        this.remainingTimeText = remainingTimeText;
        this.nameText = nameText;
        this.remainingServicesText = remainingServicesText;
        this.priceForNewDriverText = priceForNewDriverText;
        this.priceForYouText = priceForYouText;
        this.statusText = statusText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
