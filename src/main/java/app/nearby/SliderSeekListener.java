/*
 * When the user lets go of the slider, seeks a MediaPlayer held in a shared static field to the
 * slider's position; touch start only checks its parameter.
 */
package app.nearby;

import app.checks.NullChecks;

import android.media.MediaPlayer;

import com.google.android.material.slider.Slider;

public final class SliderSeekListener implements Slider.OnSliderTouchListener {
    public final void onStartTrackingTouch(Slider slider) {
        NullChecks.checkNotNullParameter("slider", slider);
    }

    public final void onStopTrackingTouch(Slider slider) {
        NullChecks.checkNotNullParameter("slider", slider);
        // The fraction is dropped, so 12345.8 becomes 12345, which seekTo takes as milliseconds.
        // If no player is held, the release is ignored.
        int value = (int) slider.getValue();
        okhttp3.c_2.a().getClass();
        if (okhttp3.c_2.f.b_3 != null) {
            ((MediaPlayer) okhttp3.c_2.f.b_3).seekTo(value);
        }
    }
}
