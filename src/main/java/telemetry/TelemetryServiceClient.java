/*
 * Supplies the binding details for the client telemetry service through overrides of
 * ServiceClient: start action, interface descriptor, required features, minimum APK version and
 * sign-in requirement. A received binder is wrapped in a ClientTelemetryProxy.
 */
package telemetry;

import base.Features;

import binding.ButtonBinding;

import app.availability.NamedVersion;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import listeners.ConnectionListener;

import service.ServiceClient;
import service.TelemetryOptions;

public final class TelemetryServiceClient extends ServiceClient {
   public final TelemetryOptions settings;

   @Override
   public final IInterface createServiceInterface(IBinder iBinder) {
      // A null binder yields null instead of a proxy.
      if (iBinder == null) return null;
      IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");

      // A local interface is reused only if it is already a ClientTelemetryProxy. Otherwise,
      // including when no local object exists, a new proxy wraps the remote binder with flags 0.
      return (iInterface instanceof ClientTelemetryProxy) ? (ClientTelemetryProxy) iInterface : new ClientTelemetryProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
   }

   @Override
   public final NamedVersion[] getRequiredFeatures() {
      return Features.REQUIRED;
   }

   @Override
   public final Bundle getGetServiceRequestExtraArgs() {
      // Dereferencing settings makes a null settings object fail here with a NullPointerException.
      // The extra-args bundle is always empty.
      this.settings.getClass();
      return new Bundle();
   }

   @Override
   public final String getServiceDescriptor() {
      return "com.google.android.gms.common.internal.service.IClientTelemetryService";
   }

   @Override
   public final String getStartServiceAction() {
      return "com.google.android.gms.common.telemetry.service.START";
   }

   @Override
   public final boolean requiresSignIn() {
      return true;
   }

   @Override
   public final int getMinApkVersion() {
      return 203400000;
   }

   public TelemetryServiceClient(Context context, Looper looper, ButtonBinding clientSettings, TelemetryOptions settings, ConnectionListener connectionListener, ConnectionListener failureListener) {
      super(context, looper, 270, clientSettings, connectionListener, failureListener);
      this.settings = settings;
   }
}
