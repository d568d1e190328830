/*
 * Binder proxy for the telemetry service that passes its binder, descriptor and flags to
 * BaseProxy.
 */
package telemetry;

import android.os.IBinder;

import base.BaseProxy;

public final class ClientTelemetryProxy extends BaseProxy {
   public ClientTelemetryProxy(IBinder iBinder, String interfaceDescriptor, int flags){
      super(iBinder, interfaceDescriptor, flags);
   }

}
