/*
 * Turns an incoming push text into work on the main thread: handle() makes a fresh handler, and
 * its h() posts a PushTask that carries the text and the handler. The static helpers serve that
 * push path. They tell whether the app is visible, either from the stored AppStatus flag or from
 * the ActivityManager. They pick out the JSON object that carries pushType, and they turn a
 * service push into a ServiceModel through one shared field reader. They share no state beyond the
 * app preferences.
 */
package messaging;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import app.model.ServiceModel;
import app.push.PushTask;
import ir.cybevik.taxi.app.MyApplication;

/**
 * Handles one push message (a JSON text), whether it came from the push service's broadcast
 * (OnMessageReceiver), the socket, or the missed-push request of the push service: PushTask kind
 * 10 plays its sound and shows its dialog, notification or float window. The handler itself is
 * handed to PushTask, which reads the app state through it.
 */
public final class PushDataHandler {

    public static void handle(Context context, String pushData) {
        // Each call makes a new handler, so nothing carries over from one push to the next.
        new PushDataHandler().h(context, pushData);
    }

    /** The push is handled on the main thread, whichever thread it came on (socket, missed-push reply). */
    public final void h(Context context, String pushData) {
        MyApplication.handler.post(new PushTask(context, pushData, this, 10));
    }

    /** Whether a dialog can be shown: an activity of the app is in the foreground ("AppStatus"). */
    public static boolean a() {
        // This reads only the stored flag, so it is as current as the last write of AppStatus. An
        // app that never wrote the flag counts as not showing.
        return ((SharedPreferences) MyApplication.appPrefs.preferences).getBoolean("AppStatus", false);
    }

    /** Whether the app's process is in the foreground. */
    public static boolean d(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Finds this process among the running ones by pid. When the process is not listed, the
        // loop ends and the result is false.
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == android.os.Process.myPid()) {
                // Only IMPORTANCE_FOREGROUND counts. A process that is visible but not in front
                // reports a lower importance and gives false.
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * The push's own data: the message itself when it names a pushType, else the JSON object (or
     * JSON text) under "data" when that does; null for anything else, which is dropped.
     */
    public static JSONObject i(JSONObject json) {
        // A top-level pushType wins even when data also has one: {"pushType":2,"data":{...}}
        // returns the outer object itself.
        if (json.has("pushType")) {
            return json;
        }
        // data may arrive as a nested object or as JSON text. optJSONObject gives null for text,
        // so the text is parsed next.
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            try {
                data = new JSONObject(json.optString("data", ""));
            } catch (Exception e) {
                // Any data that does not parse as a JSON object ends here with null.
                return null;
            }
        }
        // pushType is looked for only one level down: {"data":{"id":4}} returns null, while
        // {"data":{"pushType":5}} returns the inner object.
        return data.has("pushType") ? data : null;
    }

    /** The new service of a pushType 2 push, as the float window and the service dialog show it. */
    public static ServiceModel j(JSONObject json) {
        return service(json);
    }

    /** The offered service of a pushType 5 push. */
    public static ServiceModel k(JSONObject json) {
        return service(json);
    }

    /** Reads the service's fields under the names the waiting-services list uses. */
    private static ServiceModel service(JSONObject json) {
        ServiceModel s = new ServiceModel();
        // Missing number keys read as 0 and missing text keys as the given defaults, so a partial
        // push still builds a full model.
        s.id = json.optInt("id");
        s.customerId = json.optInt("customerId");
        s.description = json.optString("description", "");
        s.carType = json.optInt("carType");
        s.price = json.optString("price", "0");
        s.customerName = json.optString("customerName", "");
        s.fixedMessage = json.optString("fixedMessage", "");
        s.sourceAddress = json.optString("sourceAddress", "");
        s.destinationAddress = json.optString("destinationAddress", "");
        s.serviceTypeId = json.optInt("serviceTypeId");
        s.returnBack = json.optInt("returnBack");
        s.serviceTypeStr = json.optString("serviceTypeStr", "");
        s.carTypeName = json.optString("carTypeName", "");
        // Some JSON keys differ from the field names (cargoTypeName, weight, estimatedDuration
        // below), so the key strings must stay as the server sends them.
        s.cargoName = json.optString("cargoTypeName", "");
        s.saveDate = json.optString("saveDate", "");
        // The location is taken only when both keys exist. Otherwise sourceHasLocation, sourceLat
        // and sourceLong keep whatever ServiceModel starts them at.
        if (json.has("lat") && json.has("long")) {
            s.sourceHasLocation = 1;
            s.sourceLat = json.optDouble("lat");
            s.sourceLong = json.optDouble("long");
        }
        s.estimateDuration = json.optInt("estimatedDuration");
        s.estimateDistance = json.optDouble("estimateDistance", 0.0);
        s.inputServiceType = json.optInt("inputServiceType");
        s.stopTime = json.optInt("stopTime");
        s.weightName = json.optString("weight", "");
        s.carrierName = json.optString("carrierName", "");
        s.packagingName = json.optString("packagingName", "");
        s.isReserved = json.optInt("isReserved", 0);
        s.reserveDate = json.optString("reserveDate", "");
        return s;
    }
}
