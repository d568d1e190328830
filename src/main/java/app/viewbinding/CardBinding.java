/*
 * A plain holder for the views of a statistics screen: a bar chart, an action layout, an animation
 * view, two radio buttons with their radio group, three value texts and a view flipper. It has no
 * inflate or bind method, so whoever builds it must find each view and pass it to the constructor.
 * Every field is final and is set once there.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;

import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the income statistics screen of StatsFragment (layout 2131427423): the bar chart,
 * the back action, the period radio buttons, the value texts and the loading flipper.
 */
public final class CardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BarChart chart;
    public final LinearLayout actionButton;
    public final CustomLottieView lottieView;
    public final RadioButton firstRadioButton, secondRadioButton;
    public final RadioGroup radioGroup;
    public final TextView firstValueText, secondValueText, mainValueText;
    public final ViewFlipper viewFlipper;

    /**
     * Stores the arguments as given, with no null checks. A null argument stays null and fails
     * only when a caller dereferences that field.
     */
    public CardBinding(ConstraintLayout root, BarChart chart, LinearLayout actionButton, CustomLottieView lottieView, RadioButton firstRadioButton, RadioButton secondRadioButton, RadioGroup radioGroup, TextView firstValueText, TextView secondValueText, TextView mainValueText, ViewFlipper viewFlipper) {
        this.root = root;
        this.chart = chart;
        this.actionButton = actionButton;
        this.lottieView = lottieView;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.radioGroup = radioGroup;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.mainValueText = mainValueText;
        this.viewFlipper = viewFlipper;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
