/*
 * Binds one client identity to a service through the shared ServiceHost and passes connection
 * events on to every ServiceConnection in the connections map. bind sets state to binding and
 * starts the bind with StrictMode relaxed. On success it posts a timeout message keyed by the
 * client identity. The connect and disconnect callbacks cancel that message under the host's lock,
 * update binder and component, notify listeners, then set the final state. A failed bind returns
 * state to disconnected and unbinds immediately.
 */
package app.service2;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import com.google.android.gms.common.internal.zzt;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ServiceBindingConnection implements ServiceConnection, zzt {
    public final ClientIdentity clientIdentity;
    public final ServiceHost serviceHost;
    /**
     * Its values are the ServiceConnections notified on every connect and disconnect; the keys are
     * not read here.
     */
    public final HashMap connections;
    // 1 = connected, 2 = disconnected, 3 = binding
    public int state;
    public boolean bound;
    public IBinder binder;
    public ComponentName componentName;

    public ServiceBindingConnection(ServiceHost serviceHost, ClientIdentity clientIdentity) {
        this.serviceHost = serviceHost;
        this.clientIdentity = clientIdentity;
        this.connections = new HashMap();
        this.state = 2;
    }

    public final void bind(String callerName, Executor executor) {
        this.state = 3;
        // The current policy is saved so it can be restored on both the normal and the exception
        // path. On API 31 and later it is widened to permit unsafe intent launches, but only while
        // the bind call runs.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(vmPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            ServiceHost host = this.serviceHost;
            this.bound = host.connectionTracker.bindSafely(host.context, callerName, this.clientIdentity.createIntent(host.context), this, executor);
            if (this.bound) {
                // Times the binding out unless the service connects first
                Message obtainMessage = this.serviceHost.handler.obtainMessage(1, this.clientIdentity);
                ServiceHost timeoutHost = this.serviceHost;
                timeoutHost.handler.sendMessageDelayed(obtainMessage, timeoutHost.bindTimeoutMillis);
            } else {
                this.state = 2;
                // An IllegalArgumentException from unbinding is ignored, so a failed bind still
                // ends with state 2 and without an exception.
                try {
                    ServiceHost unbindHost = this.serviceHost;
                    unbindHost.connectionTracker.unbindSafely(unbindHost.context, this);
                } catch (IllegalArgumentException ignored) {
                }
            }
            StrictMode.setVmPolicy(vmPolicy);
        } catch (Throwable th) {
            StrictMode.setVmPolicy(vmPolicy);
            throw th;
        }
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        onServiceDisconnected(componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Object lock = this.serviceHost.lock;
        synchronized (lock) {
            // Removing message 1 for this identity cancels the pending bind timeout, since the
            // connection has arrived.
            this.serviceHost.handler.removeMessages(1, this.clientIdentity);
            this.binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceConnected(componentName, iBinder);
            }
            // State becomes connected only after every listener has run, still inside the lock.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Object lock = this.serviceHost.lock;
        synchronized (lock) {
            this.serviceHost.handler.removeMessages(1, this.clientIdentity);
            // The binder is cleared but the component name is kept, so the last known component
            // stays readable after a disconnect.
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
