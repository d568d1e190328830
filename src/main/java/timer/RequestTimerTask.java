/*
 * Periodic timer job that sends one of two throttled network requests, chosen by mode. Mode 0
 * posts project and user ids to a URL stored in the AvaService preferences, and any other mode
 * reports the driver's location. Each branch checks a stored timestamp, then records and commits
 * the current time before building its request. So each branch sends at most one request per 5
 * seconds, even when a send fails.
 */
package timer;

import android.content.SharedPreferences;

import app.network.RequestBuilder;

import app.prefs.ApiEndpoints;

import ir.cybevik.taxi.app.MyApplication;
import ir.cybevik.taxi.push.AvaService;

import java.util.Calendar;
import java.util.TimerTask;

import app.util.BundleFactory;

public final class RequestTimerTask extends TimerTask {

    /**
     * Selects the branch in run: 0 for the stored-URL request, anything else for the location
     * update.
     */
    public final int mode;
    public final AvaService service;


    public RequestTimerTask(final AvaService service, int n) {
        mode = n;
        this.service=service;

    }

    @Override
    public final void run() {
        // Arrow cases do not fall through, so exactly one branch runs per tick.
        switch (mode){
            case 0 -> {
                // at most one request every 5 seconds
                if (((SharedPreferences) service.preferenceStore.preferences).getLong("ApiRequestTime", 0L) + 5000L <= Calendar.getInstance().getTimeInMillis()) {
                    // The check above passes when last+5000 <= now. A missing timestamp reads as 0
                    // and always passes. With a last time of 10000 ms, a tick at 14999 is skipped
                    // and one at 15000 proceeds.
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) service.preferenceStore.editor;
                    editor.putLong("ApiRequestTime", timeInMillis);
                    editor.commit();
                    // Without a stored URL nothing is sent, but the timestamp has still been
                    // updated.
                    if (((SharedPreferences) service.preferenceStore.preferences).getString("MissingApiUrl", null) != null) {
                        RequestBuilder request = RequestBuilder.create(((SharedPreferences) service.preferenceStore.preferences).getString("MissingApiUrl", null));
                        request.addParam("projectId", ((SharedPreferences) service.preferenceStore.preferences).getInt("projectID", 0));
                        request.addStringParam("userId", ((SharedPreferences) service.preferenceStore.preferences).getString("userID", "0"));
                        request.listener = service.missingApiListener;
                        request.send();
                    }
                }
            }

            default -> {
                // at most one location request every 5 seconds
                if (((SharedPreferences) MyApplication.appPrefs.preferences).getLong("requestTime", 0L) + 5000L <= Calendar.getInstance().getTimeInMillis()) {
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) MyApplication.appPrefs.editor;
                    editor.putLong("requestTime", timeInMillis);
                    editor.commit();
                    final RequestBuilder request = RequestBuilder.create(ApiEndpoints.UPDATE_LOCATION);
                    request.showLoading = false;
                    request.listener = service.locationListener;
                    // When no location is available, -1 coordinates and zero speed and bearing are
                    // sent instead of stored values.
                    if (!BundleFactory.isLocationAvailable()) {
                        request.addParam("lat", Integer.valueOf(-1));
                        request.addParam("lng", Integer.valueOf(-1));
                        request.addParam("speed", Integer.valueOf(0));
                        request.addParam("bearing", Integer.valueOf(0));
                    } else {
                        request.addParam("lat", MyApplication.appPrefs.getLocation().latitude);
                        request.addParam("lng", MyApplication.appPrefs.getLocation().longitude);
                        request.addParam("speed", ((SharedPreferences) MyApplication.appPrefs.preferences).getFloat("driverSpeed", 0.0F));
                        request.addParam("bearing", ((SharedPreferences) MyApplication.appPrefs.preferences).getFloat("bearing", 0.0F));
                    }
                    request.send();
                }

            }

        }

    }


}
