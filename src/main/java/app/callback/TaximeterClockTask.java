/*
 * Runs as a self-reposting one-second task on TaximeterActivity: kind 0 keeps the clock label
 * current and any other kind refreshes the trip info. Each run posts itself again 1000 ms later on
 * its handler until the activity's flags tell it to stop, so the loop needs only one initial post
 * to keep going.
 */
package app.callback;

import android.widget.TextView;

import ir.cybevik.taxi.activity.TaximeterActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import databinding.ReplayOverlayHolder;
import app.checks.NullChecks;
import app.util.DbUtils;

public final class TaximeterClockTask implements Runnable {
    public final int kind;
    public final TaximeterActivity activity;

    public TaximeterClockTask(TaximeterActivity taximeterActivity, int i) {
        this.kind = i;
        this.activity = taximeterActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        TaximeterActivity taximeterActivity = this.activity;
        switch (i) {
            case 0:
                // Once the trip is finished, the label shows the finished text and any pending
                // copy of this task is removed, which ends the loop.
                if (taximeterActivity.isTripFinished) {
                    ReplayOverlayHolder replayOverlayHolder = taximeterActivity.binding;
                    if (replayOverlayHolder == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextView) replayOverlayHolder.clockView).setText("پایان یافته");
                    taximeterActivity.clockHandler.removeCallbacks(this);
                    break;
                } else {
                    // The current time is formatted as 24-hour HH:mm:ss with US digits (for
                    // example 14:05:09) and passed through localizeDigits before display.
                    String format = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
                    ReplayOverlayHolder replayOverlayHolder2 = taximeterActivity.binding;
                    if (replayOverlayHolder2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextView) replayOverlayHolder2.clockView).setText(DbUtils.localizeDigits(format));
                    taximeterActivity.clockHandler.postDelayed(this, 1000L);
                    break;
                }
            default:
                // When isUpdating is false the task neither refreshes nor posts itself again, so
                // the update loop stays stopped until something posts it anew.
                if (taximeterActivity.isUpdating) {
                    taximeterActivity.refreshTripInfo();
                    taximeterActivity.updateHandler.postDelayed(this, 1000L);
                    break;
                }
                break;
        }
    }
}
