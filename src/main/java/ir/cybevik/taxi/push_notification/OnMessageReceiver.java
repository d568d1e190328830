/*
 * Takes a broadcast's "PUSH_DATA" extra, checks that it parses as JSON and hands the text to
 * PushDataHandler.handle with the receiver's context; any JSONException stops delivery and is
 * logged.
 */
package ir.cybevik.taxi.push_notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import messaging.PushDataHandler;

import io.sentry.Sentry;

import org.json.JSONException;
import org.json.JSONObject;

public class OnMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            BaseBundle bundle = intent.getExtras();
            String serverMessageJSONObject = bundle == null ? null : bundle.getString("PUSH_DATA");
            // A missing bundle and a missing key both arrive here as null, so one throw covers
            // both.
            if (serverMessageJSONObject == null) {
                throw new JSONException("PUSH_DATA missing");
            }
            bundle.getInt("BroadCastType");
            // Malformed text fails here; the handler gets the re-serialized object, not the raw
            // extra.
            JSONObject jsonObject = new JSONObject(serverMessageJSONObject);
            new PushDataHandler();
            PushDataHandler.handle(context, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // Parse failures are also sent to Sentry besides the stack trace.
            Sentry.getCurrentScopes().captureException(e);
        }
    }
}
