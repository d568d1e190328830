/*
 * Runs availability checks on a Looper thread. A message whose what is 1 checks availability
 * against the required version from AvailabilityCodes. For status 1, 2, 3 or 9 it asks the checker
 * for a resolution intent and posts an error notification. Any other message code is logged and
 * ignored.
 */
package app.availability;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import io.sentry.android.core.Q_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AvailabilityHandler extends handlers.LooperHandler {
    public final AvailabilityChecker availability;

    public final Context appContext;

    public AvailabilityHandler(AvailabilityChecker availability, Context context) {
        // Binds to the calling thread's Looper, or to the main Looper when the calling thread has
        // none, so the handler can be built on any thread.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.availability = availability;
        // Keeps the application context instead of the context passed in, so the handler never
        // holds a shorter-lived context.
        this.appContext = context.getApplicationContext();
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i != 1) {
            Q_2.q("GoogleApiAvailability", "Don't know how to handle this message: " + i);
            return;
        }
        int requiredVersion = AvailabilityCodes.requiredVersion;
        AvailabilityChecker availabilityChecker = this.availability;
        Context context = this.appContext;
        int status = availabilityChecker.checkAvailability(context, requiredVersion);
        AtomicBoolean atomicBoolean = AvailabilityState.flag;
        // Only these four statuses lead to a notification; any other status, including success,
        // ends the message with no visible effect.
        if (status == 1 || status == 2 || status == 3 || status == 9) {
            Intent intent = availabilityChecker.getErrorResolutionIntent(context, status, "n");
            // A null intent still posts the notification, but with a null PendingIntent. 134217728
            // is PendingIntent.FLAG_UPDATE_CURRENT, OR-ed with the immutable flag from
            // PendingIntentFlags.
            availabilityChecker.showErrorNotification(context, status, intent == null ? null : PendingIntent.getActivity(context, 0, intent, flags.PendingIntentFlags.immutable | 134217728));
        }
    }
}
