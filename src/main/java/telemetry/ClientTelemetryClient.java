/*
 * Telemetry-logging API client. A static Api descriptor is built once when the class loads. Each
 * log call wraps its TelemetryData in a call object and builds a request that requires the
 * telemetry feature and has auto-resolution turned off. The request is then handed to the
 * inherited d method with code 2.
 */
package telemetry;

import base.Features;

import app.callback.ActionCallback;
import app.sheet.BottomSheetSettleTask;
import app.availability.NamedVersion;

import android.content.Context;

import clients.ClientBuilder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.tasks.Task;

import service.TelemetryData;

import settings.ApiSettings;

public final class ClientTelemetryClient extends GoogleApi implements TelemetryLoggingClient {
   public static final Api API;

   static {
      ActionCallback clientKey = new ActionCallback();
      ClientBuilder clientBuilder = new ClientBuilder(3);
      API = new Api("ClientTelemetry.API", clientBuilder, clientKey);
   }

   @Override
   public final Task log(TelemetryData data) {
      BottomSheetSettleTask builder = BottomSheetSettleTask.builder();
      builder.features = new NamedVersion[] { Features.TELEMETRY };
      builder.autoResolve = false;
      // The call object captures the data, so the built request carries this log entry.
      builder.call = new io.sentry.android.replay.b_2(data);
      return d(2, builder.build());
   }

   public ClientTelemetryClient(Context context, Api api, Api.ApiOptions.NotRequiredOptions options, ApiSettings settings) {
      super(context, api, options, settings);
   }
}
