/*
 * Crash reporting is set up first, in attachBaseContext. onCreate then sets the contexts, the
 * main-thread handler, three fonts, the shared preferences wrapper, the storage root and the sound
 * prefix. Everything lives in the companion object as lateinit or lazy values, so nothing may read
 * them before onCreate has run, and the database is built only on first access. A preferences
 * listener keeps ACRA's custom data in step with the driver's settings.
 */
package ir.cybevik.taxi.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import androidx.room.Room
import app.prefs.ApiEndpoints
import app.prefs.AppPreferences
import ir.cybevik.taxi.room.MyDB
import org.acra.ACRA
import org.acra.ReportField
import org.acra.config.CoreConfigurationBuilder
import org.acra.config.HttpSenderConfigurationBuilder
import org.acra.data.StringFormat
import org.acra.sender.HttpSender

/**
 * The app's Application: it holds what the rest of the code reads at any time (contexts, the
 * activity on screen, the main thread's handler, the fonts, the preferences and the storage root),
 * all set up in onCreate before the first activity starts.
 */
class MyApplication : Application() {

    companion object {
        /**
         * Set to the application context in onCreate; reading any lateinit value here before it is
         * assigned throws UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context

        /** The same context; PushTask points it at the one it is handed. */
        lateinit var context: Context
        lateinit var a: Context

        /**
         * Neither is assigned in this class, so both stay unset until other code assigns them.
         */
        lateinit var currentActivity: Activity
        lateinit var mainActivity: Activity
        /**
         * Posts to the main thread; created in onCreate.
         */
        lateinit var handler: Handler

        /**
         * Each font is loaded once from the app's assets in onCreate.
         */
        lateinit var iranSansTF: Typeface
        lateinit var iranSansMediumTF: Typeface
        lateinit var iranSansBoldTF: Typeface

        /** One preferences wrapper, read under each of these names. */
        lateinit var settings: AppPreferences
        lateinit var prefManager: AppPreferences
        lateinit var prefs: AppPreferences
        lateinit var appPrefs: AppPreferences
        lateinit var preferences: AppPreferences
        lateinit var preferenceStore: AppPreferences

        /** The app's storage folder, ending in "/". */
        lateinit var DIR_ROOT: String

        /** Prefix of a notification sound's URI; the ringtone's raw resource name follows it. */
        @JvmField
        var SOUND: String? = null

        /**
         * The local database in file "MyDB", built on first use (Room finds MyDB_Impl then). The
         * DAOs are called on the main thread (the cart and chat screens), so Room allows that.
         */
        val database: MyDB by lazy {
            // Kotlin's lazy is synchronized by default, so threads racing for the database share
            // one instance; the first access must come after onCreate has set appContext.
            Room.databaseBuilder(appContext, MyDB::class.java, "MyDB").allowMainThreadQueries().build()
        }
    }

    /** The driver's data a crash report carries (as CommonUtils.reportCrash sends it), kept current. */
    private val crashData = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        ACRA.errorReporter.putCustomData("LineCode", settings.getLineCode().toString())
        // Any change, whatever its key, rewrites all three values; "AvaPID" falls back to 3 when
        // unset.
        ACRA.errorReporter.putCustomData("projectId", settings.preferences.getInt("AvaPID", 3).toString())
        ACRA.errorReporter.putCustomData("DriverName", settings.getDriverName())
    }

    /**
     * ACRA reports an uncaught error to the server's crash-report endpoint as JSON, with the fields
     * CommonUtils.reportCrash sends for a caught one; the system then ends the app as usual.
     */
    override fun attachBaseContext(base: Context) {
        // Runs before onCreate, so an error thrown during onCreate is already reported.
        super.attachBaseContext(base)
        ACRA.init(this, CoreConfigurationBuilder()
            .withReportFormat(StringFormat.JSON)
            .withReportContent(ReportField.APP_VERSION_CODE, ReportField.APP_VERSION_NAME, ReportField.PACKAGE_NAME,
                ReportField.PHONE_MODEL, ReportField.BRAND, ReportField.ANDROID_VERSION, ReportField.TOTAL_MEM_SIZE,
                ReportField.AVAILABLE_MEM_SIZE, ReportField.IS_SILENT, ReportField.CUSTOM_DATA, ReportField.STACK_TRACE,
                ReportField.INITIAL_CONFIGURATION, ReportField.USER_APP_START_DATE, ReportField.USER_CRASH_DATE,
                ReportField.DEVICE_FEATURES)
            .withAlsoReportToAndroidFramework(true)
            .withPluginConfigurations(HttpSenderConfigurationBuilder()
                .withEnabled(true)
                .withUri(ApiEndpoints.crashReportUrl)
                .withHttpMethod(HttpSender.Method.POST)
                .build()))
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        context = appContext
        a = appContext
        handler = Handler(Looper.getMainLooper())

        iranSansTF = Typeface.createFromAsset(assets, "fonts/IRANSans.otf")
        iranSansMediumTF = Typeface.createFromAsset(assets, "fonts/IRANSansMedium.otf")
        iranSansBoldTF = Typeface.createFromAsset(assets, "fonts/IRANSansBold.otf")

        // One instance under six names, so a change made through any name is seen through all of
        // them.
        val store = AppPreferences()
        settings = store
        prefManager = store
        prefs = store
        appPrefs = store
        preferences = store
        preferenceStore = store

        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files folder is used then.
        DIR_ROOT = (getExternalFilesDir(null) ?: filesDir).absolutePath + "/"
        SOUND = "android.resource://$packageName/raw/"

        // Called once by hand so the crash data is filled before any setting changes, then
        // registered for later changes.
        crashData.onSharedPreferenceChanged(store.preferences, null)
        // Kept as a field because SharedPreferences holds its listeners only weakly, and an
        // unreferenced listener could be collected.
        store.preferences.registerOnSharedPreferenceChangeListener(crashData)
    }
}
