/*
 * Reads and writes app settings through one of two backends chosen by the constructor. The
 * no-argument constructor opens a private SharedPreferences file named by the application info of
 * MyApplication.appContext and keeps one editor; getters read storage as SharedPreferences and
 * setters write through accessor and commit synchronously. The Context constructor instead keeps
 * the Context and a wrapped DataStore data flow, which backs the active service count getters and
 * updateActiveServiceCount. Each method casts storage or accessor to its own backend's type, so an
 * instance serves only the methods of the mode it was built in. The short methods at the end each
 * delegate to one accessor above.
 */
package app.prefs;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.checks.NullChecks;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;

import com.google.android.gms.maps.model.LatLng;

import kotlin.coroutines.Continuation;
import kotlin.properties.ReadOnlyProperty;

import ir.cybevik.taxi.app.MyApplication;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.Flow;

public final class AppPreferences {

    // SharedPreferences and its editor, or a Context and its DataStore flow, depending on the constructor
    public final Object storage;
    public final Object accessor;

    // The same SharedPreferences and editor under the names the callers read (null in DataStore
    // mode), and the active service count flow (null in SharedPreferences mode).
    public SharedPreferences preferences, sharedPreferences, prefs, value, a;
    public SharedPreferences.Editor editor, b;
    public Object editorOrFlow;
    public Flow<Integer> editOrFlow;

    /**
     * The count is read and written through this one key in the store named dataStore;
     * ActiveServiceCountWriter writes it.
     */
    public static final Preferences.Key<Integer> ACTIVE_SERVICE_COUNT_KEY =
            PreferencesKeys.intKey("active_service_count");

    public AppPreferences() {
        // MyApplication.appContext must already be set, as it is used at once.
        Context context = MyApplication.appContext;
        String name = context.getApplicationInfo().name;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sp = context.getSharedPreferences(name, 0);
        NullChecks.checkNotNullValue("getSharedPreferences(...)", sp);
        this.storage = sp;
        // One editor is shared by every setter, and each setter commits before returning, so no
        // staged change waits for a later call.
        SharedPreferences.Editor edit = ((SharedPreferences) this.storage).edit();
        NullChecks.checkNotNullValue("edit(...)", edit);
        this.accessor = edit;
        // All alias fields hold the same SharedPreferences, and the editor fields the same editor.
        preferences = sharedPreferences = prefs = value = a = sp;
        editor = b = edit;
        editorOrFlow = edit;
    }

    /**
     * Here the SharedPreferences alias fields stay null and storage is the Context, which
     * updateActiveServiceCount needs.
     */
    public AppPreferences(Context context) {
        NullChecks.checkNotNullArgument("context", context);
        this.storage = context;
        KProperty[] kPropertyArray = DataStoreProperties.delegatedProperties;
        KProperty kProperty = kPropertyArray[0];
        ReadOnlyProperty delegate = DataStoreProperties.dataStoreDelegate;
        // The preferencesDataStore delegate returns one DataStore per process, so all instances
        // built this way share the same store.
        Object store = delegate.getValue(context, kProperty);
        Flow flow = ((DataStore) store).getData();
        // Nothing is read yet: every collection of the wrapper collects the DataStore data flow
        // afresh through a new KeyValueCollector.
        this.accessor = new CollectorWrapperFlow(flow);
        editOrFlow = (Flow<Integer>) this.accessor;
    }

    /** The stored active service count, 0 while none is stored (DataStore mode). */
    public final Flow<Integer> getActiveServiceCount() {
        return editOrFlow;
    }

    /**
     * Returns the same flow object as getActiveServiceCount; null in SharedPreferences mode.
     */
    public final Flow<Integer> getFlow() {
        return editOrFlow;
    }

    public final String getIbanNumber() {
        // Returns "" when no IBAN has been saved.
        return String.valueOf(((SharedPreferences) this.storage).getString("IBANNumber", ""));
    }

    public final boolean isManualLocationActive() {
        return ((SharedPreferences) this.storage).getBoolean("isManualLocationActive", false);
    }

    public final void setManualLocationActive(boolean mapEnabled) {
        // commit writes synchronously, so the new value is on disk when the method returns.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.accessor;
        editor.putBoolean("isManualLocationActive", mapEnabled);
        editor.commit();
    }

    public final boolean isDarkMode() {
        return ((SharedPreferences) this.storage).getBoolean("isDarkMode", false);
    }

    public final LatLng getLastLocation() {
        SharedPreferences getLng = (SharedPreferences) this.storage;
        // Latitude comes from lastLat and longitude from lastLang, the keys setLastLocation
        // writes; with neither saved the result is LatLng(0.0, 0.0).
        return new LatLng(getLng.getFloat("lastLat", 0.0f), getLng.getFloat("lastLang", 0.0f));
    }

    public final String getUserName() {
        return ((SharedPreferences) this.storage).getString("userName", "");
    }

    public final void setAppStatus(boolean status) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.accessor;
        editor.putBoolean("AppStatus", status);
        editor.commit();
    }

    public final boolean isDriverOnline() {
        return ((SharedPreferences) this.storage).getBoolean("driverStatus", false);
    }

    public final void setDriverStatus(boolean mapEnabled) {
        SharedPreferences.Editor cachePrefs = (SharedPreferences.Editor) this.accessor;

        // Going offline first clears cacheWaitingService and commits that on its own, then commits
        // driverStatus; going online leaves the cache untouched.
        if (!mapEnabled) {
            cachePrefs.putString("cacheWaitingService", "");
            cachePrefs.commit();
        }

        cachePrefs.putBoolean("driverStatus", mapEnabled);
        cachePrefs.commit();
    }

    public final void setLastLocation(LatLng latLng) {
        NullChecks.checkNotNullArgument("location", latLng);
        SharedPreferences.Editor cachePrefs = (SharedPreferences.Editor) this.accessor;
        // Both coordinates are narrowed to float; near a latitude of 35 the float step is about
        // 0.0000038 degrees, so saved values can differ slightly from the input.
        float lng = (float) latLng.longitude;
        cachePrefs.putFloat("lastLang", lng);
        double lat = latLng.latitude;
        cachePrefs.putFloat("lastLat", (float) lat);
        cachePrefs.commit();
    }

    public final int getSendServiceType() {
        // Defaults to 1 when unset, as getCarClassId does; getDriverId and getPricing default to
        // 0.
        return ((SharedPreferences) this.storage).getInt("sendServiceType", 1);
    }

    public final int getCarClassId() {
        return ((SharedPreferences) this.storage).getInt("carClassId", 1);
    }

    public final int getDriverId() {
        return ((SharedPreferences) this.storage).getInt("driverId", 0);
    }

    public final int getPricing() {
        return ((SharedPreferences) this.storage).getInt("pricing", 0);
    }

    public final boolean isStationRegistered() {
        return ((SharedPreferences) this.storage).getBoolean("stationRegisterStatus", false);
    }

    public final void setStationRegisterStatus(boolean mapEnabled) {
        SharedPreferences.Editor cachePrefs = (SharedPreferences.Editor) this.accessor;
        cachePrefs.putBoolean("stationRegisterStatus", mapEnabled);
        cachePrefs.commit();
    }

    /**
     * Needs the Context constructor, as storage is cast to Context. The writer is made without a
     * continuation because edit invokes it, and invoke builds a bound copy through create.
     */
    public final Object updateActiveServiceCount(int count, Continuation lambda) {
        Context context = (Context) this.storage;

        KProperty[] kPropertyArray = DataStoreProperties.delegatedProperties;
        KProperty<?> kProperty = kPropertyArray[0];

        NullChecks.checkNotNullArgument("<this>", context);

        Object value = DataStoreProperties.dataStoreDelegate.getValue(context, kProperty);
        DataStore ds = (DataStore) value;

        // edit runs the writer inside a DataStore transaction and suspends until the new data is
        // persisted.
        Object stateFlow = PreferencesKt.edit(ds, new ActiveServiceCountWriter(count, null), lambda);

        // COROUTINE_SUSPENDED is returned while the write is pending; any other result is reported
        // as Unit.
        if (stateFlow != CoroutineSingletons.COROUTINE_SUSPENDED) {
            stateFlow = Unit.INSTANCE;
        }

        return stateFlow;
    }

    // The names the callers use for the accessors above.
    public final LatLng lastLocation() { return getLastLocation(); }
    public final LatLng getLocation() { return getLastLocation(); }
    public final LatLng getSavedLocation() { return getLastLocation(); }
    public final LatLng getCurrent() { return getLastLocation(); }
    public final LatLng getDriverLocation() { return getLastLocation(); }
    public final boolean isOnline() { return isDriverOnline(); }
    public final boolean isActive() { return isDriverOnline(); }
    public final void setActive(boolean online) { setDriverStatus(online); }
    public final boolean isDarkTheme() { return isDarkMode(); }
    public final void setForeground(boolean foreground) { setAppStatus(foreground); }
    public final boolean hasLocation() { return isManualLocationActive(); }
    public final void setHasLocation(boolean active) { setManualLocationActive(active); }
    public final void setLocationEnabled(boolean active) { setManualLocationActive(active); }
    public final boolean isRangeEnabled() { return isStationRegistered(); }
    public final boolean isServiceActive() { return isStationRegistered(); }
    public final boolean isServiceRunning() { return isStationRegistered(); }
    public final boolean isSelected() { return isStationRegistered(); }
    public final boolean isMoving() { return isStationRegistered(); }
    public final void setRegistered(boolean registered) { setStationRegisterStatus(registered); }
    public final void setServiceActive(boolean registered) { setStationRegisterStatus(registered); }
    public final void setServiceRunning(boolean registered) { setStationRegisterStatus(registered); }
    public final void setPendingReset(boolean registered) { setStationRegisterStatus(registered); }
    public final void setConfirmed(boolean registered) { setStationRegisterStatus(registered); }
    public final int getStatus() { return getSendServiceType(); }
    public final int getServiceType() { return getSendServiceType(); }
    public final int getDriverType() { return getSendServiceType(); }
    public final int getListMode() { return getSendServiceType(); }
    public final int getVehicleType() { return getCarClassId(); }
    public final int getType() { return getCarClassId(); }
    public final int getPricingMode() { return getPricing(); }
    public final int getFinishType() { return getPricing(); }
    public final int getUserId() { return getDriverId(); }
    public final int getCode() { return getDriverId(); }
    public final int getLineCode() { return getDriverId(); }
    public final String getUsername() { return getUserName(); }
    public final String getName() { return getUserName(); }
    public final String getDriverName() { return getUserName(); }
    public final String getFullName() { return getUserName(); }
    public final String displayName() { return getUserName(); }
    public final String getIban() { return getIbanNumber(); }

    /** The access token is cleared when a refresh fails, so an empty one has expired. */
    public final boolean hasValidToken() {
        // Reads the key authorixation with default "", so a token never saved counts as invalid,
        // as does one saved as empty.
        return !((SharedPreferences) this.storage).getString("authorixation", "").isEmpty();
    }
}
