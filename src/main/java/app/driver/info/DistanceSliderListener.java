/*
 * Updates the distance label of the sort and filter screen while the slider moves. Above 2700 it
 * shows a fixed text for no distance limit; otherwise it shows the whole number of meters,
 * formatted by DbUtils, followed by a unit suffix. The new request is not sent from here:
 * SliderTouchListener sends it when the touch ends.
 */
package app.driver.info;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import app.checks.NullChecks;
import app.ui.helper.CrashLogger;
import app.util.DbUtils;

public final class DistanceSliderListener implements Slider.OnChangeListener {
    public final SortFilterFragment fragment;

    public DistanceSliderListener(SortFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        SpannedString spannedString;
        NullChecks.checkNotNullParameter("slider", slider);
        TextView textView = fragment.getBinding().distanceText;
        // The cast truncates toward zero, so 2700.9 becomes 2700 and still takes the numbered
        // branch.
        int distance = (int) value;
        // values near the slider maximum stand for no distance limit
        if (distance > 2700.0f) {
            SpannableStringBuilder spannableStringBuilder = CrashLogger.toSpannable("تمام محدوده ها");
            spannedString = new SpannedString(spannableStringBuilder);
        } else {
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
            // The number is made a string first so DbUtils can format it, for example 1250 before
            // the suffix is appended.
            spannableStringBuilder2.append((CharSequence) DbUtils.formatNumber(String.valueOf(distance)));
            spannableStringBuilder2.append((CharSequence) " متر");
            spannedString = new SpannedString(spannableStringBuilder2);
        }
        // Both branches wrap their builder in a SpannedString, so the TextView always gets styled
        // text.
        textView.setText(spannedString);
    }
}
