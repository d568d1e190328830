/*
 * Maps voice download and playback callbacks, plus the reached-origin update result, onto the
 * ServiceDetailsFragment's bindings. The voice flipper shows child 0 for error, paused, finished
 * and init states, child 1 while downloading, and child 2 while playing or when the file already
 * exists. The slider follows the MediaPlayer read from c_2.f.b_3, with a() called before each
 * read. Every callback reaches through fragment.binding.
 */
package app.nearby;

import android.media.MediaPlayer;
import android.util.Log;

import com.google.android.material.slider.Slider;

import io.sentry.E1;

import ir.cybevik.taxi.fragment.services.ServiceDetailsFragment;
import ir.cybevik.taxi.utils.VoiceHelper;
import ir.cybevik.taxi.webServices.UpdateReachedOrigin;

import com.downloader.Progress;
import app.service.ui.ButtonModel;
import app.service.ui.GeneralDialog;

/**
 * Combines two listeners:
 *   - VoiceHelper.OnVoiceListener   (voice download / playback events)
 *   - UpdateReachedOrigin.UpdateReachedOriginListener  (result of the reached-origin update)
 */
public final class ServiceVoiceListener
        implements VoiceHelper.OnVoiceListener,
                   UpdateReachedOrigin.UpdateReachedOriginListener {

    public final ServiceDetailsFragment fragment;

    public ServiceVoiceListener(ServiceDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownload404Error() {
        // All three download failures (404, 401 and other) reset the views the same way; only the
        // 404 case also logs.
        fragment.binding.voiceFlipper.setDisplayedChild(0);
        fragment.binding.voiceAnimation.c();
        Log.i("onDownload404Error", "onDownload404Error");
    }

    @Override
    public void onDownload401Error() {
        fragment.binding.voiceFlipper.setDisplayedChild(0);
        fragment.binding.voiceAnimation.c();
    }

    @Override
    public void onDownloadError() {
        fragment.binding.voiceFlipper.setDisplayedChild(0);
        fragment.binding.voiceAnimation.c();
    }

    @Override
    public void onStartDownload() {
        // Downloading and playing call d on the animation, while the idle and error states call c.
        fragment.binding.voiceFlipper.setDisplayedChild(1);
        fragment.binding.voiceAnimation.d();
    }

    @Override
    public void onDuringInit() {
        fragment.binding.voiceFlipper.setDisplayedChild(0);
        fragment.binding.voiceAnimation.c();
    }

    @Override
    public void onPauseVoice() {
        fragment.binding.voiceFlipper.setDisplayedChild(0);
        fragment.binding.voiceAnimation.c();
    }

    @Override
    public void onDownloadCompleted() {
        fragment.binding.voiceFlipper.setDisplayedChild(0);
        fragment.binding.voiceAnimation.c();
    }

    @Override
    public void onPlayVoice() {
        fragment.binding.voiceFlipper.setDisplayedChild(2);
        fragment.binding.voiceAnimation.d();
    }

    /**
     * Clamps the player position to [0, duration] before updating the slider.
     */
    @Override
    public void onTimerTask(int currentPlayerTime) {
        // The player is read twice, once for the duration and once for the position, with a()
        // called before each read; a null player gives 0 for either value.
        okhttp3.c_2.a();
        MediaPlayer player = (MediaPlayer) okhttp3.c_2.f.b_3;
        float duration = player != null ? player.getDuration() : 0f;
        okhttp3.c_2.a();
        MediaPlayer positionPlayer = (MediaPlayer) okhttp3.c_2.f.b_3;
        float pos = positionPlayer != null ? positionPlayer.getCurrentPosition() : 0f;
        // A negative duration has no valid range to clamp into, so this throws;
        // MediaPlayer.getDuration returns -1 when no duration is available.
        if (0f > duration) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + duration
                    + " is less than minimum 0.0.");
        }
        // With duration 60000, position 61200 clamps to 60000, a negative position gives 0, and
        // 30000 stays 30000.
        float clamped = 0f;
        if (!(pos < 0f)) {
            clamped = pos > duration ? duration : pos;
        }
        fragment.binding.voiceSlider.setValue(clamped);
    }

    @Override
    public void onEndOfInit(int totalDuration) {
        okhttp3.c_2.a();
        MediaPlayer player = (MediaPlayer) okhttp3.c_2.f.b_3;
        // The range runs from 0 to the player's duration in milliseconds, or 0 to 0 with no
        // player; step size 0 makes the slider continuous, and the thumb starts at 0.
        int duration = player != null ? player.getDuration() : 0;
        Slider slider = fragment.binding.voiceSlider;
        slider.setValueFrom(0f);
        slider.setValueTo(duration);
        slider.setStepSize(0f);
        slider.setValue(0f);
    }

    @Override
    public void onFileExist() {
        fragment.binding.voiceFlipper.setDisplayedChild(2);
        fragment.binding.voiceAnimation.c();
    }

    @Override
    public void onProgressDownload(Progress p) {
        // The percentage is computed in double and then truncated, so 512 of 2048 bytes logs 25; a
        // totalBytes of 0 gives NaN or infinity, which the int cast turns into 0 or
        // Integer.MAX_VALUE.
        Log.i("ServiceDetailsFragment",
                "onProgress: " + (int) (((double) p.currentBytes / p.totalBytes) * 100.0d));
    }

    @Override
    public void onVoipIdEqual0() {
        // Only the VoIP flipper changes; the voice views keep their current state.
        fragment.binding.voipFlipper.setDisplayedChild(1);
    }

    @Override
    public void onUpdateReachedOriginResult(boolean success, String userMessage) {
        // Runs before the success check, so the action area returns to its first child on both
        // outcomes.
        fragment.binding.actionFlipper.setDisplayedChild(0);
        fragment.binding.actionProgress.c();

        if (success) {
            // reachedOrigin is set before the refreshes so they see the new state.
            fragment.serviceModel.reachedOrigin = 1;
            fragment.updateServiceInfo();
            fragment.updateActionButtons();
        } else {
            GeneralDialog dlg = new GeneralDialog();
            // A fixed message is used when the server gave none.
            dlg.message = userMessage != null ? userMessage : "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a. \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.";
            dlg.secondButton = new ButtonModel(new E1(), "\u0628\u0627\u0634\u0647");
            dlg.show2();
        }
    }
}
