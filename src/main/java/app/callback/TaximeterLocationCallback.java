/*
 * Receives location fixes for TaximeterService and turns each one into trip measures kept on the
 * service: distance travelled, current speed, and time spent stopped. Each fix is compared with
 * the service's previous fix, filtered by a minimum move and by accuracy and jump limits, and then
 * stored as the new previous fix. After every fix the service publishes its trip data and the raw
 * location is broadcast locally under "taximeter-location-update".
 */
package app.callback;

import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;

import ir.cybevik.taxi.activity.TaximeterService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.location.LocationCallback;
import app.checks.NullChecks;

public final class TaximeterLocationCallback extends LocationCallback {
    public final TaximeterService service;

    public TaximeterLocationCallback(TaximeterService taximeterService) {
        this.service = taximeterService;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        NullChecks.checkParameterNotNull("locationResult", locationResult);
        // Only the newest location in the result is used; a result without one is ignored
        // completely, leaving distance, stop state and the previous fix unchanged.
        Location location = locationResult.getLastLocation();
        if (location != null) {
            TaximeterService taximeterService = this.service;
            double minDistance = taximeterService.minMoveDistance;
            long currentTimeMillis = System.currentTimeMillis();
            // Speed is in metres per second as the Location reports it; a fix without speed sets
            // it to 0.
            taximeterService.currentSpeed = location.hasSpeed() ? location.getSpeed() : 0.0F;
            Location previous = taximeterService.lastLocation;
            if (previous != null) {
                // The gap in milliseconds comes from the two fixes' own timestamps and is clamped
                // to 0 when the new fix is older.
                long time = location.getTime() - previous.getTime();
                if (time < 0L) {
                    time = 0L;
                }
                double distanceTo = location.distanceTo(previous);
                // Moves shorter than minMoveDistance add nothing; for example, with a 5 m minimum
                // a 3 m move is not counted.
                if (!(distanceTo < minDistance)) {
                    // Fixes with poor accuracy are ignored; fixes without accuracy use their own jump limit.
                    boolean hasAccuracy = location.hasAccuracy();
                    if (hasAccuracy && location.getAccuracy() <= taximeterService.maxAccuracy
                            ? distanceTo <= taximeterService.maxJumpWithAccuracy
                            : !hasAccuracy && distanceTo <= taximeterService.maxJumpWithoutAccuracy) {
                        // Example: with maxAccuracy 20, a 40 m move from a fix with accuracy 10 is
                        // added only if 40 is within maxJumpWithAccuracy, while a fix with
                        // accuracy 30 adds nothing.
                        taximeterService.totalDistance += distanceTo;
                    }
                }
                // A positive stopSpeedKmh wins over stopSpeed and is converted, so 3 km/h becomes
                // about 0.83 m/s; otherwise stopSpeed is used as it is.
                double stopSpeedKmh = taximeterService.stopSpeedKmh;
                // km/h to m/s
                double stopSpeed = stopSpeedKmh > 0.0 ? stopSpeedKmh * 0.2777777777777778 : taximeterService.stopSpeed;
                boolean z;
                // The vehicle counts as stopped when it is below the stop speed on a fix with
                // speed, or else when it moved less than the minimum distance.
                if (location.hasSpeed() ? taximeterService.currentSpeed < stopSpeed : distanceTo < minDistance) {
                    z = true;
                } else {
                    z = false;
                }
                if (1L <= time && time <= taximeterService.maxUpdateGap) {
                    if (z) {
                        // Entering a stop records its start only if none is pending, so several
                        // stopped fixes in a row keep the first start time.
                        if (!taximeterService.isStopped) {
                            if (taximeterService.stopStartTime == 0L) {
                                taximeterService.stopStartTime = currentTimeMillis;
                            }
                            taximeterService.isStopped = true;
                        }
                    } else if (taximeterService.isStopped) {
                        long stopStartTime = taximeterService.stopStartTime;
                        if (stopStartTime > 0L) {
                            // Leaving a stop adds the elapsed wall time to totalStopTime; for
                            // example, a stop starting at 10000 ms and ending at 25000 ms adds
                            // 15000 ms, and then the start is cleared.
                            taximeterService.totalStopTime = currentTimeMillis - stopStartTime + taximeterService.totalStopTime;
                            taximeterService.stopStartTime = 0L;
                        }
                        taximeterService.isStopped = false;
                    }
                } else if (z) {
                    if (!taximeterService.isStopped) {
                        if (taximeterService.stopStartTime == 0L) {
                            taximeterService.stopStartTime = currentTimeMillis;
                        }
                        taximeterService.isStopped = true;
                    }
                } else if (taximeterService.isStopped) {
                    long stopStartTime = taximeterService.stopStartTime;
                    if (stopStartTime > 0L) {
                        taximeterService.totalStopTime = currentTimeMillis - stopStartTime + taximeterService.totalStopTime;
                        taximeterService.stopStartTime = 0L;
                    }
                    taximeterService.isStopped = false;
                }
            } else {
                // The first fix has nothing to compare with, so tracking begins in the stopped
                // state with the stop start set to now if it was unset.
                if (taximeterService.stopStartTime == 0L) {
                    taximeterService.stopStartTime = currentTimeMillis;
                }
                taximeterService.isStopped = true;
            }
            // The fix becomes the baseline for the next one even when its distance was rejected,
            // and trip data is published before the location is broadcast.
            taximeterService.lastLocation = location;
            taximeterService.publishTripData();
            Intent intent = new Intent("taximeter-location-update");
            intent.putExtra("location", location);
            LocalBroadcastManager.getInstance(taximeterService.getApplicationContext()).sendBroadcast(intent);
            return;
        }
    }
}
