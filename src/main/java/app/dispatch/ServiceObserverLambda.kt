/*
 * Bundles many unrelated callbacks into one class whose behavior is chosen by the kind given at
 * construction and by what the two untyped slots, value and extra, hold. Each interface method
 * casts those slots to the types it needs, so an instance gives correct results only for the
 * methods that match the constructor that built it; other methods may fail on a cast or act on the
 * wrong data. The roles cover the app-info request and its update, download and retry dialogs,
 * Sentry logging, debug-meta loading and a feature-flag buffer, Room chat queries and a raw SQL
 * query, Lottie network parsing, JTS node insertion, chart selection with a Persian date label,
 * ACRA report scheduling and location calls.
 */
package app.dispatch

import actions.RetryAction
import org.acra.config.CoreConfiguration as ReportConfig
import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.res.AssetManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.a0_2
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.viewbinding.ViewBinding
import app.di.VehicleDocumentApi as AppState
import holders.ServiceOptionsBinding as DialogBinding
import app.adapters.ArgumentCallback as ResponseCallback
import com.github.mikephil.charting.data.Entry as ChartEntry
import com.github.mikephil.charting.highlight.Highlight as ChartHighlight
import org.locationtech.jts.util.Assert
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.network.FileExtension
import com.airbnb.lottie.utils.Logger
import com.downloader.OnDownloadListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.location.zzdq
import com.google.android.gms.internal.location.zzec
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.location.LocationRequest
import app.nearby.DbStatementBlock as InsertChatTask
import app.service.ui.ButtonModel as DialogButton
import app.service.ui.GeneralDialog as MessageDialog
import app.callback.TaskRunnable as NoOpAction
import com.downloader.Error as DownloadError
import app.holder.AppComponent as UpdateDownloader
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import app.prefs.ApiEndpoints as Endpoints
import app.room.Chat
import app.room.InsertionAdapter as EntityConverter
import app.room.FilterPackageNamesTable as PackageEntry
import org.locationtech.jts.geom.Coordinate
import com.google.android.gms.common.GoogleApiAvailability as ApiAvailability
import com.google.android.gms.common.api.internal.ListenerHolder as LocationListenerHolder
import androidx.room.util.performBlocking
import helpers.Helpers
import app.request.StatsFragment as IncomeFragment
import app.model.PerformanceReportModel as IncomeItem
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.featureflags.IFeatureFlagBuffer
import io.sentry.internal.debugmeta.IDebugMetaLoader
import io.sentry.protocol.FeatureFlag
import io.sentry.protocol.FeatureFlags
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.util.AutoClosableReentrantLock
import ir.cybevik.taxi.app.MyApplication
import ir.cybevik.taxi.room.ChatDao
import ir.cybevik.taxi.room.MyDB_Impl
import ir.cybevik.taxi.webServices.GetAppInfo.AppInfoListener
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.ObjectOutputStream
import java.util.Collections
import java.util.Locale
import java.util.Properties
import java.util.TreeMap
import java.util.zip.ZipInputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformWhile
import app.ui.base.CommonUtils as ErrorLog
import app.login.listeners.MobileNumberFragment as LoginFragment
import timer.FragmentLauncher as FragmentNavigator
import org.locationtech.jts.noding.SegmentNode
import org.locationtech.jts.noding.NodedSegmentString as SegmentString
import org.acra.scheduler.SenderScheduler
import org.acra.sender.JobSenderService
import org.acra.sender.LegacySenderService
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.neshan.mapsdk.MapView
import app.floatwindow.ActionHandler as ChatQuery
import org.acra.sender.ReportSender
import org.acra.sender.SendingConductor as ReportManager
import app.network.RequestBuilder as ApiRequest
import requests.UpdateAction
import app.crash.TaskRunner
import app.ui.helper.CrashLogger as Support
import updates.LaterAction
import androidx.sqlite.db.SimpleSQLiteQuery as QueryArgs
import app.util.DbUtils as Utils

class AppUpdateCallback(val kind: Int, @JvmField var value: Any?, @JvmField var extra: Any?) :
    SenderScheduler, ViewBinding, OnDownloadListener, Flow<Any?>, RemoteCall<Any?, Any?>, zzdq,
    ILogger, IDebugMetaLoader, IFeatureFlagBuffer, OnChartValueSelectedListener, ChatDao, SupportSQLiteQuery {

    /**
     * Leaves both slots null; whichever role the caller uses must fill them before any method
     * reads them.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * Takes extra before value and swaps them when it calls the primary constructor, so the order
     * of arguments matters here.
     */
    constructor(extra: Any?, value: Any?, kind: Int, flag: Boolean) : this(kind, value, extra)

    /**
     * Fills the slots that each kind's methods will later cast; the primary constructor has
     * already set both slots to null.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            // Kind 21 starts with an empty SparseIntArray in value and the shared
            // GoogleApiAvailability instance in extra.
            21 -> {
                val availability = ApiAvailability.getInstance()
                value = SparseIntArray()
                extra = availability
            }

            // Kind 25 is the app-info role: callAppInfo casts extra back to this ResponseCallback,
            // which is given this instance so that the response can reach it.
            25 -> extra = ResponseCallback(21, this)

            else -> {
                value = null
                extra = AutoClosableReentrantLock()
            }
        }
    }

    /* Left out: copies ConstraintLayout's GoalVariableAccessor (SolverVariable internals); nothing creates kind 8.
    constructor(row: androidx.constraintlayout.core.f_2) : this(8, null, row)
    */

    /**
     * EmojiEditTextHelper adds its emoji text watcher to the EditText and sets its shared editable
     * factory, which tracks DynamicLayout's ChangeWatcher spans.
     */
    constructor(editText: EditText) : this(10, editText, EmojiEditTextHelper(editText))

    /**
     * A null extra is reported as an uninitialized lateinit binding rather than as a null-pointer
     * error, so callers see the same exception a lateinit property would give.
     */
    fun getBinding(): DialogBinding = extra as DialogBinding?
        ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")

    // The charge-confirm dialog's buttons (kind 6): both close the dialog, "pay" after opening the link.
    fun proceed() = dismiss()
    /**
     * Like proceed and notifyHost, this only delegates to dismiss, so every button path runs the
     * same closing logic for the current kind.
     */
    fun onDone() = dismiss()
    fun notifyHost() = dismiss()

    /**
     * Closes the dialog held in value, skipping the call while the activity is finishing so that a
     * dialog is not dismissed on a window that is being torn down.
     */
    fun dismiss() {
        when (kind) {
            // Kind 6 tolerates a null dialog and does nothing further after closing it.
            6 -> {
                try {
                    if (!AppState.activity().isFinishing) {
                        val dialog = value as Dialog?
                        dialog?.dismiss()
                    }
                } catch (e: Exception) {
                    // Errors are reported to both the crash helper and the error log and are not
                    // rethrown, so a failed dismiss never reaches the button handler.
                    Support.report(e, e)
                    ErrorLog.reportError(e, "DialogFinancialConfirmationBinding class, dismiss method")
                }
            }

            else -> {
                // Other kinds require a dialog: a null value throws, and the catch block below
                // reports it.
                try {
                    if (!AppState.activity().isFinishing) {
                        val dialog = value as Dialog?
                            ?: throw UninitializedPropertyAccessException("lateinit property dialog has not been initialized")
                        dialog.dismiss()
                        // After the dialog closes, a TaskRunner of kind 8 bound to this instance
                        // is posted to run 50 ms later instead of running right away.
                        AppState.handler().postDelayed(TaskRunner(8, this), 50L)
                    }
                } catch (e: Exception) {
                    Support.report(e, e)
                    ErrorLog.reportError(e, "ServiceOptionsDialog class, dismiss method")
                }
            }
        }
    }

    /**
     * Requires the kind 25 setup, because extra must already hold the ResponseCallback. The
     * listener is stored in value first so that getListener can return it while the response is
     * handled. The request goes out without waiting, so listener.isSuccess is called directly only
     * on the no-token path.
     */
    fun callAppInfo(listener: AppInfoListener) {
        val callback = extra as ResponseCallback
        value = listener
        try {
            // A missing refreshToken reads as the default empty string, so a first launch takes
            // the login branch below.
            val refreshToken = (AppState.preferences().value as SharedPreferences).getString("refreshToken", "")
            if (refreshToken == "") {
                Log.i("GetAppInfo", "callAppInfoAPI: refresh token is empty, and driver must login")
                // With no token, the login fragment replaces the content root without a back-stack
                // entry, and the listener is told false so that the caller stops its app-info
                // flow.
                FragmentNavigator.prepare(AppState.activity(), LoginFragment())
                val navigator = FragmentNavigator.instance
                navigator.addToBackStack = false
                navigator.containerId = android.R.id.content
                navigator.commit()
                listener.isSuccess(false)
                return
            }
            val android_id = Settings.Secure.getString(AppState.activity().contentResolver, "android_id")

            // Device details are gathered into one JSON object that is sent as deviceInfo with
            // either request form.
            val deviceInfo = JSONObject()
            deviceInfo.put("MODEL", Build.MODEL)
            deviceInfo.put("HARDWARE", Build.HARDWARE)
            deviceInfo.put("BRAND", Build.BRAND)
            deviceInfo.put("DISPLAY", Build.DISPLAY)
            deviceInfo.put("BOARD", Build.BOARD)
            deviceInfo.put("SDK_INT", Build.VERSION.SDK_INT)
            deviceInfo.put("BOOTLOADER", Build.BOOTLOADER)
            deviceInfo.put("DEVICE", Build.DEVICE)
            deviceInfo.put("DISPLAY_HEIGHT", Helpers.displaySize(AppState.activity()).height)
            deviceInfo.put("DISPLAY_WIDTH", Helpers.displaySize(AppState.activity()).width)
            // The physical diagonal comes from pixel size divided by the density on each axis. For
            // example, 1080 px at 400 xdpi is 2.7 in and 2340 px at 400 ydpi is 5.85 in, giving
            // sqrt(7.29 + 34.2225), about 6.44 in.
            val activity: Activity = AppState.activity()
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            // Screen diagonal in inches
            val widthSquared = Math.pow((Helpers.displaySize(activity).width / metrics.xdpi).toDouble(), 2.0)
            deviceInfo.put(
                "DISPLAY_SIZE",
                Math.sqrt(Math.pow((Helpers.displaySize(activity).height / metrics.ydpi).toDouble(), 2.0) + widthSquared)
            )
            deviceInfo.put("ANDROID_ID", android_id)

            // Both request forms share the same fields; the packages field is added only when the
            // installed-package list is non-empty.
            val listOfPackageName = Helpers.installedPackages()
            if (listOfPackageName.isEmpty()) {
                val request = ApiRequest.create(Endpoints.appInfo)
                // versionCode comes from this app's own PackageInfo, read with flags 0.
                request.put("versionCode", AppState.context().packageManager.getPackageInfo(AppState.context().packageName, 0).versionCode)
                request.put("deviceInfo", deviceInfo)
                request.putString("applicationId", AppState.context().packageName)
                request.callback = callback
                request.send()
                return
            }
            val request = ApiRequest.create(Endpoints.appInfo)
            request.put("versionCode", AppState.context().packageManager.getPackageInfo(AppState.context().packageName, 0).versionCode)
            request.put("deviceInfo", deviceInfo)
            request.putString("applicationId", AppState.context().packageName)
            request.put("packages", listOfPackageName)
            request.callback = callback
            request.send()
        } catch (e: Exception) {
            // Any failure while collecting data or building the request is only reported, so the
            // listener may never be called on that path.
            Support.report(e, e)
        }
    }

    /**
     * Returns the listener stored by callAppInfo and throws like an unset lateinit when
     * callAppInfo has not run yet.
     */
    fun getListener(): AppInfoListener = value as AppInfoListener?
        ?: throw UninitializedPropertyAccessException("lateinit property listener has not been initialized")

    // The names the callers use for callAppInfo, getListener and showUpdateDialog.
    fun execute(listener: AppInfoListener) = callAppInfo(listener)
    fun getCallback(): AppInfoListener = getListener()
    /**
     * The url argument becomes the first parameter of showUpdateDialog, which hands it on to
     * UpdateAction.
     */
    fun showUpdate(url: String, force: Boolean) = showUpdateDialog(url, force)

    /**
     * Only valid for an instance whose value holds the MapView that acts as the binding root.
     */
    override fun getRoot(): View =
        (value as MapView)

    /**
     * Adds a node at segment index i to the node map in value, for the segment string in extra.
     * The octant of the segment from point i to point i + 1 goes into the node key so that the map
     * can order nodes along the segment.
     */
    fun addNode(i: Int, item: Coordinate) {
        val ret = value as TreeMap<SegmentNode, SegmentNode>
        val currentInd = extra as SegmentString
        val points = currentInd.coordinates
        val n: Int = points.size

        //Calculation of octant
        var octant = 1
        // The last vertex has no following segment, so it gets octant -1.
        if (i == n - 1) {
            octant = -1
        } else {
            val pi = points[i]
            val pj = points[i + 1]
            // Equal consecutive points get octant 0 in the else branch below, so the two
            // zero-delta checks that follow are never reached from here.
            if (!pi.equals2D(pj)) {
                val dx = pj.x - pi.x
                val dy = pj.y - pi.y
                if (dx == 0.0 && dy == 0.0) {
                    throw IllegalArgumentException("Cannot compute the octant for two identical points $pi")
                }
                if (dx == 0.0 && dy == 0.0) {
                    throw IllegalArgumentException("Cannot compute the octant for point ( $dx, $dy )")
                }
                // The octant comes from the signs of dx and dy and from which of them is larger in
                // size. For example, dx = 3 and dy = -1 gives dx >= 0, dy < 0 and 3 >= 1, so the
                // octant is 7. When dx and dy are both non-negative and adx < ady, no branch sets
                // the octant and it stays at the default of 1.
                val adx = Math.abs(dx)
                val ady = Math.abs(dy)
                if (!(dx >= 0.0)) {
                    octant = if (dy >= 0.0) {
                        if (adx >= ady) 3 else 2
                    } else {
                        if (adx >= ady) 4 else 5
                    }
                } else if (!(dy >= 0.0)) {
                    octant = if (adx >= ady) 7 else 6
                } else if (adx >= ady) {
                    octant = 0
                }
            } else {
                octant = 0
            }
        }

        // The key is looked up by the map's ordering, so an existing node at the same place is
        // found even though it is a different object.
        val nodeKey = SegmentNode(currentInd, item, i, octant)
        val node = ret[nodeKey]
        // A duplicate must share its coordinate in 2D; in that case the first node stays and
        // nothing is added, otherwise the assertion fails.
        if (node != null) {
            Assert.isTrue(node.coordinate.equals2D(item), "Found equal nodes with different coordinates")
            return
        }
        // The key is stored as its own value, so the map acts as an ordered set of nodes.
        ret[nodeKey] = nodeKey
    }

    /**
     * value1 is the client and value2 the task to complete; the PendingIntent and LocationRequest
     * come from the slots set when the instance was built.
     */
    override fun accept(
        value1: Any,
        value2: Any
    ) {
        // In play-services-location 21.4.0 the client itself checks "location_updates_with_callback"
        // and sends the PendingIntent request the old or the new way (zzec.zzu).
        (value1 as zzec).zzu(value as PendingIntent, extra as LocationRequest, value2 as TaskCompletionSource<Void>)
    }

    /**
     * The application context is stored when it is available, so the asset reads in loadDebugMeta
     * do not hold on to a shorter-lived context.
     */
    constructor(context: Context, logger: ILogger) : this(15, context.applicationContext ?: context, logger)

    /**
     * Binds the argument array in extra to the program; argCount reports its length.
     */
    override fun bindTo(p: SupportSQLiteProgram) {
        QueryArgs.bind(p, extra as Array<Any?>?)
    }

    override val sql: String get() = value as String

    /**
     * A null argument array counts as zero arguments, as the single-string constructor below
     * leaves it.
     */
    override val argCount: Int get() = (extra as Array<*>?)?.size ?: 0

    /**
     * Kind 24 carries only SQL text with no bound arguments.
     */
    constructor(sql: String) : this(24, sql, null)

    /**
     * Parses a downloaded Lottie animation as JSON or ZIP. With a cache key, the stream is first
     * written to a temporary cache file, which is read back and, after a successful parse, renamed
     * to its final name. Without a key, the stream is parsed directly and no cache file is made.
     */
    @Throws(IOException::class)
    fun fromInputStream(context: Context, key: String, assetData: InputStream, extension: String?, cacheKey: String?): LottieResult<LottieComposition> {
        var extension = extension
        val cache = value as TaggedDispatcher
        // A missing content type is treated as JSON.
        if (extension == null) {
            extension = "application/json"
        }
        val fileExtension: FileExtension
        val result: LottieResult<LottieComposition>
        // A response is ZIP when its content type names a zip type or when the key, cut at the
        // first '?', ends in .lottie. For example, a key of anim.lottie?v=2 becomes anim.lottie
        // and takes the ZIP branch even with a JSON content type.
        if (!extension.contains("application/zip") && !extension.contains("application/x-zip") && !extension.contains(
                "application/x-zip-compressed"
            ) && !key.split(Regex("\\?"))[0].endsWith(".lottie")
        ) {
            Logger.debug("Received json response.")
            fileExtension = FileExtension.JSON
            if (cacheKey != null) {
                // The whole stream is written to the cache first, and the composition is parsed
                // from that file, read through Sentry's file-stream wrapper.
                val temp = cache.saveStreamToCache(key, assetData, fileExtension)
                val absolutePath = temp.absolutePath
                result = LottieCompositionFactory.fromJsonInputStreamSync(SentryFileInputStream.Factory.create(FileInputStream(absolutePath), absolutePath), key)
            } else {
                // With no cache key, null is passed as the composition's cache key, so the result
                // is not stored under a key.
                result = LottieCompositionFactory.fromJsonInputStreamSync(assetData, null)
            }
        } else {
            Logger.debug("Handling zip response.")
            fileExtension = FileExtension.ZIP
            if (cacheKey != null) {
                val temp = cache.saveStreamToCache(key, assetData, fileExtension)
                result = LottieCompositionFactory.fromZipStreamSync(
                    context,
                    ZipInputStream(SentryFileInputStream.Factory.create(FileInputStream(temp), temp)),
                    key
                )
            } else {
                // The raw stream is wrapped in a ZipInputStream directly, with nothing saved to
                // disk.
                result = LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(assetData), null)
            }
        }
        // The temporary file is promoted only when parsing produced a composition; a failed parse
        // leaves the temporary file as it is.
        if (cacheKey != null && result.value != null) {
            val cacheFile = File(cache.getCacheDirectory(), TaggedDispatcher.buildCacheFileName(key, fileExtension, true))
            // The final name is the temporary path with ".temp" removed, matching the temporary
            // name asked for by passing true to buildCacheFileName.
            val tempFile = File(cacheFile.absolutePath.replace(".temp", ""))
            val renamed: Boolean = cacheFile.renameTo(tempFile)
            Logger.debug("Copying temp file to real file (" + tempFile + ")")
            // A failed rename is only logged; the parsed result is still returned.
            if (!renamed) {
                Logger.warning("Unable to rename cache file " + cacheFile.absolutePath + " to " + tempFile.absolutePath + ".")
            }
        }
        return result
    }

    /**
     * Builds one of two dialogs. When appUpdateToShow is true, the first button runs UpdateAction
     * mode 1 and the second a NoOpAction of kind 22. When it is false, a different message is
     * shown, the first button runs UpdateAction mode 2 and the second a LaterAction bound to this
     * instance.
     */
    fun showUpdateDialog(errorMessage: String, appUpdateToShow: Boolean) {
        if (appUpdateToShow) {
            val dialog = MessageDialog()
            dialog.message = "\u0628\u0631\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f\u06cc \u0645\u0648\u062c\u0648\u062f \u0627\u0633\u062a \u0644\u0637\u0641\u0627 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u06a9\u0646\u06cc\u062f"
            val update = UpdateAction(errorMessage, 1)
            dialog.firstButton = DialogButton(update, "\u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc")
            val close = NoOpAction(22)
            dialog.secondButton = DialogButton(close, "\u0628\u0633\u062a\u0646")
            dialog.show()
            return
        }
        val dialog = MessageDialog()
        dialog.message = "\u0628\u0631\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f\u06cc \u0645\u0648\u062c\u0648\u062f \u0627\u0633\u062a \u062f\u0631 \u0635\u0648\u0631\u062a \u062a\u0645\u0627\u06cc\u0644 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u06a9\u0646\u06cc\u062f"
        val update = UpdateAction(errorMessage, 2)
        dialog.firstButton = DialogButton(update, "\u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc")
        val later = LaterAction(this, 0)
        dialog.secondButton = DialogButton(later, "\u0641\u0639\u0644\u0627 \u0646\u0647")
        dialog.show()
    }

    /**
     * Emits from the upstream flow in value through the predicate transform stored in extra.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val upstream = value as Flow<Any?>
        // Collection of upstream ends at the first value the transform answers false for.
        @Suppress("UNCHECKED_CAST")
        upstream.transformWhile(extra as suspend FlowCollector<Any?>.(Any?) -> Boolean).collect(collector)
    }

    //region FeatureFlagBuffer
    override fun getFeatureFlags(): FeatureFlags? {
        // The lock is held while the map is read; on an exception it is closed and any close
        // failure is attached as suppressed before the original error is rethrown.
        val lock = (extra as AutoClosableReentrantLock).acquire()
        var flagsValues: FeatureFlags? = null
        try {
            // A null or empty map yields null rather than an empty FeatureFlags, so callers can
            // tell that no flags were recorded.
            val featureFlags: LinkedHashMap<String, Boolean>? = value as LinkedHashMap<String, Boolean>?
            if (featureFlags != null && !featureFlags.isEmpty()) {
                // The copy keeps the map's insertion order, so flags appear in the order they were
                // first added.
                val flags = ArrayList<FeatureFlag>(featureFlags.size)
                for ((key, value) in featureFlags) {
                    flags.add(FeatureFlag(key, value))
                }
                flagsValues = FeatureFlags(flags)
            }
        } catch (th: Throwable) {
            try {
                lock.close()
            } catch (th2: Throwable) {
                th.addSuppressed(th2)
            }
            throw th
        }
        lock.close()
        return flagsValues
    }

    /**
     * Kind 16 takes the else branch of the kind constructor, so the clone starts with no flags and
     * its own new lock; the current flags are not copied.
     */
    override fun clone(): IFeatureFlagBuffer {
        return AppUpdateCallback(16)
    }

    /**
     * Records a flag under the lock and keeps at most MAX_FLAGS distinct keys.
     */
    override fun add(key: String?, value: Boolean?) {
        // A null key or value is ignored without taking the lock.
        if (key == null || value == null) {
            return
        }
        val autoClose = (extra as AutoClosableReentrantLock).acquire()
        try {
            // The map is created on first use, sized to the cap.
            if (this.value as LinkedHashMap<String, Boolean>? == null) {
                this.value = LinkedHashMap<String, Boolean>(MAX_FLAGS)
            }
            // New keys are accepted only while there is room, but existing keys can always be
            // updated. For example, with 10 keys stored, adding a new key is dropped while adding
            // an existing key replaces its value. LinkedHashMap keeps the key's original position.
            if ((this.value as LinkedHashMap<String, Boolean>).size < MAX_FLAGS || (this.value as LinkedHashMap<String, Boolean>)
                    .containsKey(key)
            ) {
                (this.value as LinkedHashMap<String, Boolean>)[key] = value
            }
        } catch (e: Throwable) {
            try {
                autoClose.close()
            } catch (throwable: Throwable) {
                e.addSuppressed(throwable)
            }
            throw e
        }
        autoClose.close()
    }

    override fun clear() {
        // Drops the whole map under the lock; the next add creates a new one.
        val autoClose = (extra as AutoClosableReentrantLock).acquire()
        try {
            value = null
        } catch (e: Throwable) {
            try {
                autoClose.close()
            } catch (throwable: Throwable) {
                e.addSuppressed(throwable)
            }
            throw e
        }
        autoClose.close()
    }
    //endregion

    //region charts
    override fun onValueSelected(e_1: ChartEntry?, h_1: ChartHighlight?) {
        // value must hold the fragment and extra its list of items, indexed by the chart entry's x
        // value.
        val fragment = value as IncomeFragment
        // The date line is made visible before the entry is checked, so it shows even when the
        // entry is null or out of range.
        fragment.binding.secondValueText.visibility = View.VISIBLE
        if (e_1 != null) {
            // x is truncated to an index, so 2.7 selects the third item; an index past the list
            // gives null and leaves the text unchanged.
            val item = (extra as List<IncomeItem>).getOrNull(e_1.x.toInt())
            if (item != null) {
                //Amount
                val amountText = fragment.binding.firstValueText
                // The amount line is a fixed prefix, the earnings formatted and passed through
                // localizeDigits, then a fixed suffix.
                val builder = Support.spannableOf("\u062f\u0631\u0622\u0645\u062f \u062e\u0627\u0644\u0635 \u0634\u0645\u0627 ")
                builder.append(Utils.localizeDigits(Utils.formatNumber(item.earnings.toString())))
                builder.append(" \u062a\u0648\u0645\u0627\u0646 ")
                amountText.text = SpannedString(builder)
                //Date
                val dateString = IncomeFragment.persianToGregorian(item.date)
                val dateText = fragment.binding.secondValueText
                val dateBuilder = SpannableStringBuilder()
                // Tab 0 gets a full label with weekday, day and month; any other tab gets only the
                // month name.
                val periodType = fragment.selectedTab
                // monthName starts as the name used for Persian month 1, which is why case 1 below
                // leaves it unchanged.
                var monthName = "\u0641\u0631\u0648\u0631\u062f\u064a\u0646"
                // shortMonthDay and persianDay start at 30 and 31, the last day of the 30-day and
                // 31-day months. A date whose remainder is 0 keeps them, so it lands on the last
                // day of the previous month.
                var shortMonthDay = 30
                var persianDay = 31
                var weekDayName = ""
                val label: String
                // Gregorian to Persian calendar conversion
                if (periodType == 0) {
                    // The parsed date stores the year offset by 1900 and a zero-based month, which
                    // indexes the cumulative day tables directly.
                    val date = Utils.parseDate(dateString, "yyyy-MM-dd")
                    val year = date.year + 1900
                    val month = date.month
                    val dayOfMonth = date.date
                    val weekDay = date.day
                    // Days before each Gregorian month in a common year and in a leap year; year %
                    // 4 picks the table.
                    val daysBefore = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
                    val daysBeforeLeap = intArrayOf(0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335)
                    val yearRemainder = year % 4
                    val persianMonth: Int
                    if (yearRemainder != 0) {
                        var dayOfYear = daysBefore[month] + dayOfMonth
                        // In a common year, day 79 is treated as the last day before the Persian
                        // new year. For example, 22 March 2023 is day 59 + 22 = 81, which is 2
                        // days in, so it becomes month 1, day 2.
                        if (dayOfYear > 79) {
                            val sinceNewYear = dayOfYear - 79
                            // The first 186 days after new year are six 31-day months.
                            // sinceNewYear = 31 gives remainder 0, so the month is 31 / 31 = 1 and
                            // the day stays at 31.
                            if (sinceNewYear <= 186) {
                                val remainder = sinceNewYear % 31
                                if (remainder != 0) {
                                    persianMonth = sinceNewYear / 31 + 1
                                    persianDay = remainder
                                } else {
                                    persianMonth = sinceNewYear / 31
                                }
                            } else {
                                // 265 is 79 + 186, so the rest counts days into the 30-day months
                                // from month 7. For example, 1 October 2023 is day 274, which
                                // gives 9, so it becomes month 7, day 9.
                                dayOfYear -= 265
                                val remainder = dayOfYear % 30
                                if (remainder != 0) {
                                    persianMonth = dayOfYear / 30 + 7
                                    shortMonthDay = remainder
                                } else {
                                    persianMonth = dayOfYear / 30 + 6
                                }
                                persianDay = shortMonthDay
                            }
                        } else {
                            // Dates before new year fall in months 10 to 12 of the previous
                            // Persian year, offset by 10 days, or by 11 when the year is after
                            // 1996 and year % 4 is 1. For example, 15 January 2021 gives 15 + 11 =
                            // 26, so it becomes month 10, day 26.
                            val shifted = dayOfYear + (if (year <= 1996 || yearRemainder != 1) 10 else 11)
                            val remainder = shifted % 30
                            if (remainder != 0) {
                                persianMonth = shifted / 30 + 10
                                shortMonthDay = remainder
                            } else {
                                persianMonth = shifted / 30 + 9
                            }
                            persianDay = shortMonthDay
                        }
                    } else {
                        // In a leap year, the new-year threshold is day 79 from 1996 onward and
                        // day 80 before. For example, 20 March 2024 is day 60 + 20 = 80, just past
                        // 79, so it becomes month 1, day 1.
                        var dayOfYear = daysBeforeLeap[month] + dayOfMonth
                        val newYearDay: Int = if (year >= 1996) {
                            79
                        } else {
                            80
                        }
                        if (dayOfYear > newYearDay) {
                            val sinceNewYear = dayOfYear - newYearDay
                            if (sinceNewYear <= 186) {
                                val remainder = sinceNewYear % 31
                                if (remainder != 0) {
                                    persianMonth = sinceNewYear / 31 + 1
                                    persianDay = remainder
                                } else {
                                    persianMonth = sinceNewYear / 31
                                }
                            } else {
                                // Days past the six 31-day months run through the 30-day months.
                                // rest = 30 gives remainder 0, so it becomes month 6 + 1 = 7 with
                                // the day kept at 30.
                                val rest = sinceNewYear - 186
                                val remainder = rest % 30
                                if (remainder == 0) {
                                    persianMonth = rest / 30 + 6
                                } else {
                                    persianMonth = rest / 30 + 7
                                    shortMonthDay = remainder
                                }
                                persianDay = shortMonthDay
                            }
                        } else {
                            // In a leap year, the days before new year always shift by 10. For
                            // example, 15 January 2024 gives 25, so it becomes month 10, day 25.
                            dayOfYear += 10
                            val remainder = dayOfYear % 30
                            if (remainder == 0) {
                                persianMonth = dayOfYear / 30 + 9
                            } else {
                                persianMonth = dayOfYear / 30 + 10
                                shortMonthDay = remainder
                            }
                            persianDay = shortMonthDay
                        }
                    }
                    // Any month outside 1 to 12 leaves an empty name instead of throwing.
                    when (persianMonth) {
                        1 -> {}
                        2 -> monthName = "\u0627\u0631\u062f\u064a\u0628\u0647\u0634\u062a"
                        3 -> monthName = "\u062e\u0631\u062f\u0627\u062f"
                        4 -> monthName = "\u062a\u064a\u0631"
                        5 -> monthName = "\u0645\u0631\u062f\u0627\u062f"
                        6 -> monthName = "\u0634\u0647\u0631\u064a\u0648\u0631"
                        7 -> monthName = "\u0645\u0647\u0631"
                        8 -> monthName = "\u0622\u0628\u0627\u0646"
                        9 -> monthName = "\u0622\u0630\u0631"
                        10 -> monthName = "\u062f\u064a"
                        11 -> monthName = "\u0628\u0647\u0645\u0646"
                        12 -> monthName = "\u0627\u0633\u0641\u0646\u062f"
                        else -> monthName = ""
                    }
                    // The parsed day of week is 0 for Sunday through 6 for Saturday, and each
                    // value picks a name.
                    when (weekDay) {
                        0 -> weekDayName = "\u064a\u06a9\u0634\u0646\u0628\u0647"
                        1 -> weekDayName = "\u062f\u0648\u0634\u0646\u0628\u0647"
                        2 -> weekDayName = "\u0633\u0647 \u0634\u0646\u0628\u0647"
                        3 -> weekDayName = "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647"
                        4 -> weekDayName = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647"
                        5 -> weekDayName = "\u062c\u0645\u0639\u0647"
                        6 -> weekDayName = "\u0634\u0646\u0628\u0647"
                        else -> {}
                    }
                    // Formats the weekday name, the day padded to two digits and the month name,
                    // then passes the text through localizeDigits. For example, day 9 is written
                    // as 09 before that step.
                    label = Utils.localizeDigits(
                        String.format(Locale("en_US"), "%s %02d %s", weekDayName, persianDay, monthName)
                    )
                } else {
                    // The same conversion as above, except that only the month number is kept,
                    // because other tabs label only the month.
                    val date = Utils.parseDate(dateString, "yyyy-MM-dd")
                    val year = date.year + 1900
                    val month = date.month
                    val dayOfMonth = date.date
                    date.day
                    val daysBefore = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
                    val daysBeforeLeap = intArrayOf(0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335)
                    val yearRemainder = year % 4
                    val persianMonth: Int
                    if (yearRemainder != 0) {
                        var dayOfYear = daysBefore[month] + dayOfMonth
                        if (dayOfYear <= 79) {
                            val shifted = dayOfYear + (if (year <= 1996 || yearRemainder != 1) 10 else 11)
                            persianMonth = if (shifted % 30 != 0) {
                                shifted / 30 + 10
                            } else {
                                shifted / 30 + 9
                            }
                        } else {
                            val sinceNewYear = dayOfYear - 79
                            if (sinceNewYear <= 186) {
                                persianMonth = if (sinceNewYear % 31 != 0) sinceNewYear / 31 + 1 else sinceNewYear / 31
                            } else {
                                dayOfYear -= 265
                                persianMonth = if (dayOfYear % 30 == 0) {
                                    dayOfYear / 30 + 6
                                } else {
                                    dayOfYear / 30 + 7
                                }
                            }
                        }
                    } else {
                        var newYearDay = 79
                        var dayOfYear = daysBeforeLeap[month] + dayOfMonth
                        if (year < 1996) {
                            newYearDay = 80
                        }
                        if (dayOfYear <= newYearDay) {
                            dayOfYear += 10
                            persianMonth = if (dayOfYear % 30 != 0) {
                                dayOfYear / 30 + 10
                            } else {
                                dayOfYear / 30 + 9
                            }
                        } else {
                            val sinceNewYear = dayOfYear - newYearDay
                            if (sinceNewYear <= 186) {
                                persianMonth = if (sinceNewYear % 31 != 0) {
                                    sinceNewYear / 31 + 1
                                } else {
                                    sinceNewYear / 31
                                }
                            } else {
                                val rest = sinceNewYear - 186
                                persianMonth = if (rest % 30 == 0) {
                                    rest / 30 + 6
                                } else {
                                    rest / 30 + 7
                                }
                            }
                        }
                    }
                    when (persianMonth) {
                        1 -> {}
                        2 -> monthName = "\u0627\u0631\u062f\u064a\u0628\u0647\u0634\u062a"
                        3 -> monthName = "\u062e\u0631\u062f\u0627\u062f"
                        4 -> monthName = "\u062a\u064a\u0631"
                        5 -> monthName = "\u0645\u0631\u062f\u0627\u062f"
                        6 -> monthName = "\u0634\u0647\u0631\u064a\u0648\u0631"
                        7 -> monthName = "\u0645\u0647\u0631"
                        8 -> monthName = "\u0622\u0628\u0627\u0646"
                        9 -> monthName = "\u0622\u0630\u0631"
                        10 -> monthName = "\u062f\u064a"
                        11 -> monthName = "\u0628\u0647\u0645\u0646"
                        12 -> monthName = "\u0627\u0633\u0641\u0646\u062f"
                        else -> monthName = ""
                    }
                    Locale("en_US")
                    // The month name alone becomes the label for tabs other than 0.
                    label = Utils.localizeDigits(monthName)
                }
                dateBuilder.append(label)
                dateText.text = SpannedString(dateBuilder)
            }
        }
    }

    override fun onNothingSelected() {
        // Clearing the selection puts a fixed prompt in the first line and hides the date line,
        // which onValueSelected makes visible again.
        val fragment = value as IncomeFragment
        fragment.binding.firstValueText.text =
            "\u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u062c\u0632\u06cc\u06cc\u0627\u062a\u060c \u06cc\u06a9\u06cc \u0627\u0632 \u0645\u06cc\u0644\u0647 \u0647\u0627\u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f"
        fragment.binding.secondValueText.visibility = View.GONE
    }
    //endregion

    override fun onDownloadComplete() {
        // value holds the download URL; the APK file name is derived from it, so it must match the
        // name the download was saved under.
        val activity: Activity = AppState.activity()
        val fileName = a0_2.e(android.support.v4.media.session.e_2.H(value as String), ".apk")
        // The file is looked for in the Download folder under the app's storage path.
        val file = File(AppState.storagePath() + "Download/" + fileName)
        Log.i("LOG", "install: " + file.path)
        if (file.exists()) {
            val intent = Intent("android.intent.action.VIEW")
            // From API 24, the APK is shared through the FileProvider authority built from the
            // package name plus ".provider"; older versions pass a file URI directly.
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setDataAndType(FileProvider.getUriForFile(activity, activity.packageName + ".provider", file), "application/vnd.android.package-archive")
                intent.addFlags(1)
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                intent.setFlags(268435456)
            }
            activity.startActivity(intent)
            return
        }
        // A missing file only shows a toast; no retry is offered from here.
        Toast.makeText(activity, "\u0651File not found!", 0).show()
    }

    /**
     * Shows a dialog whose first button runs a RetryAction of kind 4 for the same downloader in
     * extra and URL in value, and whose second runs a NoOpAction of kind 9.
     */
    override fun onError(error: DownloadError) {
        val dialog = MessageDialog()
        dialog.message = "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0647 \u0648\u062c\u0648\u062f \u0627\u0645\u062f \u0644\u0637\u0641\u0627 \u0628\u0639\u062f \u0627\u0632 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f"
        val downloader = extra as UpdateDownloader
        val url = value as String
        val retry = RetryAction(4, downloader, url)
        dialog.firstButton = DialogButton(retry, "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f")
        val close = NoOpAction(9)
        dialog.secondButton = DialogButton(close, "\u0641\u0639\u0644\u0627 \u0646\u0647")
        dialog.show()
    }

    /* Left out: copies okhttp's RealWebSocket connect callback (checkResponse and listener are package-private); nothing creates it.
    override fun onFailure(call: Call, e: IOException) {
        (extra as WebSocketClient).fail(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // A failed upgrade check reports the error to the client and closes the response, so its
        // connection is released.
        try {
            (extra as WebSocketClient).checkResponse(response)
        } catch (e: ProtocolException) {
            (extra as WebSocketClient).fail(e)
            Closer.closeQuietly(response)
            return
        }
        val allocation = (call as A_2).b.b
        // The connection is taken over by the socket and not reused for other calls.
        allocation.noNewStreams()
        val connection = allocation.connection()
        val streams = io.sentry.android.replay.util.h_2(connection.source, connection.sink, allocation)
        try {
            val listener = (extra as WebSocketClient).listener as SocketListener
            val headers = response.headers().toMultimap()
            // Response headers go to the socket listener on the task runner, before any frames are
            // read.
            TaskRunner.run(SupportTask(12, listener, headers))
            // The redacted URL keeps credentials out of the thread name.
            val name = "OkHttp WebSocket " + (value as Request).url().redact()
            (extra as WebSocketClient).initReaderAndWriter(name, streams)
            // The read timeout is cleared so the reader can wait indefinitely between frames.
            // loopReader then blocks this thread until the socket ends.
            allocation.connection().socket.setSoTimeout(0)
            (extra as WebSocketClient).loopReader()
        } catch (e: Exception) {
            (extra as WebSocketClient).fail(e)
        }
    }
    */

    override fun scheduleReportSending(onlySendSilentReports: Boolean) {
        // value must hold the application and extra the ACRA configuration. The configuration is
        // serialized into the bundle so that a background sender can rebuild it in another
        // component.
        val context: Context = value as MyApplication
        val bundle = Bundle()
        val config = extra as ReportConfig
        val stream = ByteArrayOutputStream()
        // Java serialization output is Base64-encoded to fit in a string extra; if serialization
        // fails, the key holds null and the copy loop below skips it.
        val serializedConfig: String? = try {
            ObjectOutputStream(stream).use { output ->
                output.writeObject(config)
                Base64.encodeToString(stream.toByteArray(), 0)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        bundle.putString("acraConfig", serializedConfig)
        bundle.putBoolean("onlySendSilentReports", onlySendSilentReports)
        // The conductor is built from the live configuration; it is used only if foreground
        // senders exist.
        val manager = ReportManager(context, config)
        if (ReportSender.hasBackgroundSenders(context, config)) {
            // From API 22, background sending is a JobScheduler job with id 0; older versions
            // start the legacy sender service with the plain bundle.
            if (Build.VERSION.SDK_INT >= 22) {
                val scheduler = context.getSystemService("jobscheduler") as JobScheduler
                val builder = JobInfo.Builder(0, ComponentName(context, JobSenderService::class.java))
                val extras = PersistableBundle()
                // Copies the bundle into a PersistableBundle, which accepts only a few types.
                // Values of any other type, and null, match the first check and are skipped.
                for (key in bundle.keySet()) {
                    val item = bundle.get(key)
                    if (item !is PersistableBundle && item !is Int && item !is IntArray
                        && item !is Long && item !is LongArray && item !is Double
                        && item !is DoubleArray && item !is String
                        && (item !is Array<*> || !item.isArrayOf<String>())
                        && item !is Boolean && item !is BooleanArray
                    ) {
                        continue
                    }
                    if (item == null) {
                        throw IllegalArgumentException("Unable to determine type of null values")
                    }
                    if (item is Int) {
                        extras.putInt(key, item)
                        continue
                    }
                    if (item is IntArray) {
                        extras.putIntArray(key, item)
                        continue
                    }
                    if (item is Long) {
                        extras.putLong(key, item)
                        continue
                    }
                    if (item is LongArray) {
                        extras.putLongArray(key, item)
                        continue
                    }
                    if (item is Double) {
                        extras.putDouble(key, item)
                        continue
                    }
                    if (item is DoubleArray) {
                        extras.putDoubleArray(key, item)
                        continue
                    }
                    if (item is String) {
                        extras.putString(key, item)
                        continue
                    }
                    if (item is Array<*> && item.isArrayOf<String>()) {
                        extras.putStringArray(key, item as Array<String>)
                        continue
                    }
                    if (item is Boolean) {
                        extras.putBoolean(key, item)
                        continue
                    }
                    if (item is BooleanArray) {
                        extras.putBooleanArray(key, item)
                        continue
                    }
                    // Only a nested PersistableBundle is left at this point; its entries are
                    // merged into the top level rather than nested.
                    if (item !is PersistableBundle) {
                        throw IllegalArgumentException(
                            "Objects of type " + item.javaClass.simpleName + " can not be put into a PersistableBundle"
                        )
                    }
                    extras.putAll(item)
                }
                val withExtras = builder.setExtras(extras)
                // An override deadline of 0 lets the job run without waiting on other constraints.
                withExtras.setOverrideDeadline(0L)
                scheduler.schedule(withExtras.build())
            } else {
                val intent = Intent()
                intent.putExtras(bundle)
                intent.setComponent(ComponentName(context, LegacySenderService::class.java))
                context.startService(intent)
            }
        }
        // Foreground senders run right away in this process, in addition to any background job
        // scheduled above.
        if (ReportSender.hasForegroundSenders(context, config)) {
            manager.sendReports(true, bundle)
        }
    }

    override fun toString(): String {
        // Kind 9 prints as a pair of bounds with value as lower and extra as upper; every other
        // kind uses the default object string.
        return when (kind) {
            /* Left out: copies ConstraintLayout's GoalVariableAccessor (SolverVariable internals); nothing creates kind 8.
            8 -> {
                // The nine entries are printed only when value is set.
                val row = value as androidx.constraintlayout.core.h_2?
                var text = "[ "
                if (row != null) {
                    for (i in 0 until 9) {
                        text = androidx.constraintlayout.core.g_2.a(text)
                            .append((value as androidx.constraintlayout.core.h_2).h[i]).append(" ").toString()
                    }
                }
                text + "] " + value
            }
            */

            9 -> "Bounds{lower=" + value + " upper=" + extra + "}"
            else -> super.toString()
        }
    }

    /**
     * Returns the listener holder stored in value.
     */
    override fun zza(): LocationListenerHolder<*> {
        return value as LocationListenerHolder<*>
    }

    /**
     * Always throws, so replacing the holder is not supported by this instance.
     */
    override fun zzb(holder: LocationListenerHolder<*>) {
        throw IllegalStateException()
    }

    /**
     * Completes the task in extra with a null result.
     */
    override fun zzc() {
        (extra as TaskCompletionSource<Void?>).setResult(null)
    }

    //region ILogger
    override fun isEnabled(level: SentryLevel?): Boolean {
        // A level is logged only when it is non-null, debug mode is on and its ordinal is at least
        // that of the configured diagnostic level. For example, with WARNING configured, ERROR
        // passes and DEBUG does not.
        val options = value as SentryOptions
        val configuredLevel = options.diagnosticLevel
        return level != null && options.isDebug && level.ordinal >= configuredLevel.ordinal
    }

    /**
     * Each log overload forwards to the wrapped logger in extra only when that logger exists and
     * isEnabled passes, so a null inner logger quietly drops messages.
     */
    override fun log(level: SentryLevel, message: String, vararg args: Any?) {
        val logger = extra as ILogger?
        if (logger != null && isEnabled(level)) {
            logger.log(level, message, *args)
        }
    }

    override fun log(level: SentryLevel, message: String, throwable: Throwable?) {
        val logger = extra as ILogger?
        if (logger != null && isEnabled(level)) {
            logger.log(level, message, throwable)
        }
    }

    override fun log(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) {
        val logger = extra as ILogger?
        if (logger != null && isEnabled(level)) {
            logger.log(level, throwable, message, *args)
        }
    }
    //endregion

    //region DebugMetaLoader
    override fun loadDebugMeta(): List<Properties>? {
        // Reads the debug-meta properties asset bundled with the app; the stream is closed by use
        // before the single-item list is returned.
        val logger = extra as ILogger
        val assetsManager: AssetManager = (value as Context).getAssets()

        try {
            BufferedInputStream(
                assetsManager.open(
                    "sentry-debug-meta.properties"
                )
            ).use { ins ->
                val debugMeta = Properties()
                debugMeta.load(ins)
                return Collections.singletonList<Properties>(debugMeta)
            }
        } catch (ignored: FileNotFoundException) {
            // A missing file is expected and logged at INFO; read errors and malformed content are
            // logged at ERROR. Each of these cases returns null.
            logger.log(
                SentryLevel.INFO,
                "%s file was not found.",
                "sentry-debug-meta.properties"
            )
        } catch (e: IOException) {
            logger.log(
                SentryLevel.ERROR, "Error getting Proguard UUIDs.", e
            )
        } catch (e: RuntimeException) {
            // Properties.load reports malformed content, such as a bad escape, as a
            // RuntimeException, so that case is handled apart from I/O errors.
            logger.log(
                SentryLevel.ERROR, e, "%s file is malformed.",
                "sentry-debug-meta.properties"
            )
        }
        return null
    }
    //endregion

    //region ChatDao
    constructor(db: MyDB_Impl) : this(23, db, EntityConverter(1))

    /**
     * Inserts through Room's blocking helper as a writable call inside a transaction, passing this
     * instance and the chat to the statement block; the block's result is cast to Long.
     */
    override fun insertChat(chat: Chat): Long {
        return performBlocking(
            value as MyDB_Impl, false, true,
            InsertChatTask(2, this, chat)
        ) as Long
    }

    /**
     * Reads run as read-only calls without a transaction; each query block is chosen by the
     * ChatQuery kind: 20 here, 22 for useGuide and 21 for the first unread message id.
     */
    override fun getChats(): List<Chat> {
        return performBlocking(value as MyDB_Impl, true, false,
            ChatQuery(20)
        ) as List<Chat>
    }

    override fun useGuide(): Boolean {
        return performBlocking(value as MyDB_Impl, true, false,
            ChatQuery(22)
        ) as Boolean
    }

    override fun getFirstUnreadMessageId(): Int {
        return performBlocking(value as MyDB_Impl, true, false,
            ChatQuery(21)
        ) as Int
    }
    //endregion

    companion object {
        /**
         * Cap on distinct flag keys kept by add.
         */
        private const val MAX_FLAGS: Int = 10

        /* Left out: builds an appcompat widget internal (obfuscated E_2, no public class known); nothing calls it.
        @JvmStatic
        fun newWidgetHelper(): E_2 {
            return E_2()
        }
        */

        @JvmStatic
        @Throws(JSONException::class)
        fun setFilterPackageNames(json: String) = savePackages(json)

        /**
         * Replaces the stored package names with the entries of a JSON array. The table is cleared
         * before the JSON is parsed, so malformed input throws JSONException after the delete and
         * leaves the table empty. An empty array only clears it.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun savePackages(json: String) {
            AppState.database().packageDao().delete()
            val array = JSONArray(json)
            val length = array.length()
            for (i in 0 until length) {
                // Each element is stored as its string form, so ["a", 5] stores "a" and "5"; each
                // insert is a separate call.
                val entry = PackageEntry(array.get(i).toString())
                AppState.database().packageDao().insertPackage(entry)
            }
        }
    }
}
