/*
 * Holds the one preferences DataStore delegate used by AppPreferences, together with the property
 * reference its getValue takes. Both are built once in the static initializer, so every caller
 * shares them.
 */
package app.prefs;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;

import kotlin.coroutines.CoroutineContext;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class DataStoreProperties {

    public static final KProperty[] delegatedProperties;
    public static final ReadOnlyProperty dataStoreDelegate;

    static {
        // Describes a property named dataStore read from a Context; AppPreferences passes it as
        // the property argument of getValue.
        PropertyReference1Impl dataStore = new PropertyReference1Impl(
                CallableReference.NO_RECEIVER,
                DataStoreProperties.class,
                "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;",
                1
        );

        Reflection.property1(dataStore);

        delegatedProperties = new KProperty[]{dataStore};
        CoroutineDispatcher dispatcherTemporaryOrMain = Dispatchers.getIO();

        // A SupervisorJob keeps one failed child from cancelling the scope, so later store work
        // can still run on the IO dispatcher.
        CompletableJob unconfinedOrSwing = SupervisorKt.SupervisorJob(null);
        dispatcherTemporaryOrMain.getClass();

        CoroutineContext root = dispatcherTemporaryOrMain.plus(unconfinedOrSwing);
        CoroutineScope ioQueue = CoroutineScopeKt.CoroutineScope(root);

        // The file is named dataStore; null installs no corruption handler and the migrations
        // lambda returns an empty list, so nothing is migrated.
        dataStoreDelegate = PreferenceDataStoreDelegateKt.preferencesDataStore(
                "dataStore", null, context -> CollectionsKt.emptyList(), ioQueue);
    }
}
