package app.prefs;

import concurrency.CoroutineContextFactory;
import concurrency.CoroutineLauncher;
import concurrency.DispatcherHolder;
import concurrency.JobHandle;

import datastore.DataStoreDelegate;
import datastore.DefaultMigrations;

import internal.NoReceiver;
import internal.PropertyReference;
import internal.Reflection;

import kotlin.coroutines.CoroutineContext;
import kotlin.reflect.KProperty;

import scheduler.IoDispatcher;

import scopes.ContextScope;

/**
 * Holds the single app-wide DataStore delegate behind the dataStore property on Context.
 */
public abstract class DataStoreProperties {

    public static final KProperty[] delegatedProperties;
    public static final DataStoreDelegate dataStoreDelegate;

    static {
        // Property reference used only as the key for the delegate's getValue.
        PropertyReference dataStore = new PropertyReference(
                NoReceiver.INSTANCE,
                DataStoreProperties.class,
                "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;",
                1
        );

        Reflection.factory.getClass();

        delegatedProperties = new KProperty[]{dataStore};
        IoDispatcher dispatcherTemporaryOrMain = DispatcherHolder.io;

        // The supervisor job keeps one failed DataStore task from cancelling the scope.
        JobHandle unconfinedOrSwing = CoroutineLauncher.newSupervisorJob();
        dispatcherTemporaryOrMain.getClass();

        CoroutineContext root = kotlin.coroutines.e_2.d(dispatcherTemporaryOrMain, unconfinedOrSwing);
        ContextScope ioQueue = CoroutineContextFactory.createScope(root);

        // All DataStore I/O runs in this scope on the IO dispatcher.
        dataStoreDelegate = new DataStoreDelegate(DefaultMigrations.INSTANCE, ioQueue);
    }
}
