/*
 * Binds and unbinds service connections with guards. bindSafely refuses an explicit target whose
 * package is stopped; it then binds through an executor on Android 10 and later when one is given,
 * or through Context.bindService otherwise. unbindSafely drops the exceptions that unbinding can
 * throw.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.transition.I_2;

import io.sentry.android.core.Q_2;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

import connection.AwaitCloseContinuation;

import wrapper.AppContextWrapper;

public final class ConnectionTracker {

    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();

    /**
     * Swallows those exceptions and returns nothing, so callers cannot tell whether the connection
     * was still bound.
     */
    public final void unbindSafely(Context context, AwaitCloseContinuation awaitCloseContinuation) {
        try {
            context.unbindService(awaitCloseContinuation);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
            // Already disconnected — safe to ignore
        }
    }

    public final boolean bindSafely(Context context, String tag, Intent intent, AwaitCloseContinuation awaitCloseContinuation, Executor executor) {
        ComponentName component = intent.getComponent();
        // Implicit intents have no component and skip the stopped-package check.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            boolean stopped;
            try {
                // 0x200000: the target package is in the stopped state
                stopped = (AppContextWrapper.get(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 0x200000) != 0;
            } catch (PackageManager.NameNotFoundException unused) {
                // A package that cannot be found is treated as not stopped, and the bind is still
                // attempted.
                stopped = false;
            }
            if (stopped) {
                Q_2.q("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        if (executor == null) {
            executor = null;
        }
        // SDK 29 is Android 10; older versions, or a null executor, fall back to bindService.
        if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            return I_2.q(context, intent, executor, awaitCloseContinuation);
        }
        // Returns bindService's result, which is false when the system could not bind.
        return context.bindService(intent, awaitCloseContinuation, 4225);
    }
}
