package app.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


import ir.cybevik.taxi.activity.TaximeterActivity;


import app.checks.NullChecks;

/**
 * Receiver shared across targets by kind: 0 takes trip updates, 1 notifies an A_2, and 2 forwards
 * airplane mode and connectivity changes to an image dispatcher.
 */
public final class TripBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public TripBroadcastReceiver(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i;
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                TaximeterActivity taximeterActivity = (TaximeterActivity) obj;
                NullChecks.checkParameterNotNull("context", context);
                NullChecks.checkParameterNotNull("intent", intent);
                if (NullChecks.areEqual(intent.getAction(), "taximeter-trip-data-update")) {
                    // Each missing extra falls back to a zero placeholder, so the screen never
                    // shows null.
                    String stringExtra = intent.getStringExtra("durationText");
                    if (stringExtra == null) {
                        stringExtra = "00:00:00";
                    }
                    taximeterActivity.durationText = stringExtra;
                    String stringExtra2 = intent.getStringExtra("stopTimeText");
                    taximeterActivity.stopTimeText = stringExtra2 != null ? stringExtra2 : "00:00:00";
                    String stringExtra3 = intent.getStringExtra("distanceText");
                    if (stringExtra3 == null) {
                        stringExtra3 = "0.00 km";
                    }
                    taximeterActivity.distanceText = stringExtra3;
                    String stringExtra4 = intent.getStringExtra("priceText");
                    if (stringExtra4 == null) {
                        stringExtra4 = "0 تومان";
                    }
                    taximeterActivity.priceText = stringExtra4;
                    String stringExtra5 = intent.getStringExtra("speedText");
                    if (stringExtra5 == null) {
                        stringExtra5 = "0";
                    }
                    taximeterActivity.speedText = stringExtra5;
                    // Values are still stored while updates are paused, but the screen is
                    // refreshed only when updates are on.
                    if (taximeterActivity.isUpdating) {
                        taximeterActivity.refreshTripInfo();
                    }
                }
                break;
/* Left out: kind 1 is AppCompat's auto night mode receiver (AppCompatDelegateImpl internals), kind 2 Picasso's network receiver (Dispatcher internals); nothing creates either.
            case 1:
                ((A_2) obj).e();
                break;
            default:
                ImageDispatcher dispatcher = (ImageDispatcher) obj;
                if (intent != null) {
                    String action = intent.getAction();
                    if ("android.intent.action.AIRPLANE_MODE".equals(action)) {
                        // An airplane mode intent without a state extra is ignored.
                        if (intent.hasExtra("state")) {
                            if (intent.getBooleanExtra("state", false)) {
                                i = 1;
                            } else {
                                i = 0;
                            }
                            // Message 10: airplane mode changed
                            Handler handler = dispatcher.handler;
                            // The state travels as arg1: 1 for on, 0 for off.
                            handler.sendMessage(handler.obtainMessage(10, i, 0));
                            break;
                        }
                    } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                        StringBuilder keyBuilder = ImageUtils.keyBuilder;
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                        // Message 9: network state changed
                        Handler handler2 = dispatcher.handler;
                        // The active network info may be null when no network is connected; it is
                        // passed along as is.
                        handler2.sendMessage(handler2.obtainMessage(9, activeNetworkInfo));
                        break;
                    }
                }
                break;
*/
        }
    }

    /**
     * This constructor fixes kind 2, the dispatcher branch.
     */
/* Left out: builds kind 2 (Picasso's Dispatcher internals); nothing calls it.
    public TripBroadcastReceiver(ImageDispatcher dispatcher) {
        super();
        this.kind = 2;
        this.target = dispatcher;
    }
*/
}
