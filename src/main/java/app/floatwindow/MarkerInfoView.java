/*
 * Shows a chart marker whose label is the highlighted entry's y value as a formatted integer
 * followed by a fixed suffix, in the regular typeface. The label view is looked up once in the
 * constructor from the marker_info layout, and each refresh rebuilds its text.
 */
package app.floatwindow;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import ir.cybevik.taxi.R;

import org.jetbrains.annotations.NotNull;

import app.di.VehicleDocumentApi;
import app.checks.NullChecks;
import app.util.DbUtils;

public final class MarkerInfoView extends MarkerView {
    public final TextView valueLabel;

    public MarkerInfoView(Context context) {
        super(context, R.layout.marker_info);
        View findViewById = findViewById(R.id.txtInfo);
        NullChecks.checkExpressionNotNull("findViewById(...)", findViewById);
        this.valueLabel = (TextView) findViewById;
    }

    @Override
    public final void refreshContent(Entry e, Highlight highlight) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(
                DbUtils.formatNumber(String.valueOf(e != null ? Integer.valueOf((int) e.getY()) : null)));
        spannableStringBuilder.append(" سرویس");
        SpannedString spannedString = new SpannedString(spannableStringBuilder);
        this.valueLabel.setText(spannedString);
        this.valueLabel.setTypeface(VehicleDocumentApi.getRegularTypeface());
        super.refreshContent(e, highlight);
    }

    @NotNull
    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so a 100x40 view
        // gets (-50, -40) and sits centred above the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
