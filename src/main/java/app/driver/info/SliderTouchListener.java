/*
 * Sends a new station request only when the driver lets go of the distance slider. It passes the
 * chosen whole number to fetchTrips, and the slider's maximum of 3000 is sent as 0.
 */
package app.driver.info;

import com.google.android.material.slider.Slider;

import app.checks.NullChecks;

public final class SliderTouchListener implements Slider.OnSliderTouchListener {
    public final SortFilterFragment fragment;

    public SliderTouchListener(SortFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
        // Nothing happens when a drag starts; only releasing the slider triggers a request.
        NullChecks.checkNotNullParameter("slider", slider);
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        NullChecks.checkNotNullParameter("slider", slider);
        // The value is truncated toward zero like the label, so 1250.7 becomes 1250.
        int value = (int) slider.getValue();
        // the slider maximum is sent as 0, meaning no distance limit
        if (value == 3000) {
            value = 0;
        }
        fragment.fetchTrips(value);
    }
}
