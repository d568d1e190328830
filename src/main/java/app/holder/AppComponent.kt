package app.holder

import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.a0_2
import androidx.viewbinding.ViewBinding

import app.prefs.ApiEndpoints as Endpoints

import bindings.ProgressDialogBinding

import app.support.CallbackAdapter
import app.dispatch.AppUpdateCallback

import app.room.InsertionAdapter
import app.room.ClubCartItem
import app.room.ClubCartDeleter

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.location.zzdq
import com.google.android.gms.internal.location.zzec
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import app.ui.helper.CrashLogger as Helper

import org.acra.config.CoreConfiguration

import app.callback.DispatchingFunction1 as HostController

import org.acra.ACRA

import androidx.room.util.performBlocking

import entries.LookupValue

import factories.LookupFactory


import app.adapters.ArgumentCallback as ResponseCallback

import helpers.ProgressHandler
import app.support.RectPair

import com.downloader.httpclient.DefaultHttpClient

import io.sentry.ILogger
import io.sentry.JsonObjectSerializer
import io.sentry.ObjectWriter
import io.sentry.vendor.gson.stream.JsonWriter

import ir.cybevik.taxi.R
import ir.cybevik.taxi.app.MyApplication
import ir.cybevik.taxi.room.ClubCartDao
import ir.cybevik.taxi.room.MyDB_Impl
import ir.cybevik.taxi.webServices.AcceptService.Listener

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Writer
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

import keys.LookupKey

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

import app.network.RequestBuilder as ApiRequest

import okio.Buffer
import okio.ByteString
import okio.Options

import org.acra.scheduler.SenderScheduler
import org.acra.scheduler.SenderSchedulerFactory

import com.downloader.Priority

import app.ui.base.CommonUtils as ErrorReporter

import org.acra.file.ReportLocator

import com.downloader.request.DownloadRequestBuilder

import app.availability.DynamicColorHelper

import app.floatwindow.ActionHandler

import io.sentry.instrumentation.file.SentryFileOutputStream.Factory as OutputStreams

import app.di.VehicleDocumentApi as AppHelper

import app.nearby.DbStatementBlock

import views.ScreenBinding

/**
 * What value and extra hold depends on kind. Each method casts them to the types its kind stores,
 * so calling a method meant for another kind throws ClassCastException.
 */
class AppComponent(@JvmField val kind: Int, value: Any?, extra: Any?) :
    ViewBinding, Flow<Any?>,
    RemoteCall<zzec, TaskCompletionSource<Void>>, ObjectWriter, OnCompleteListener<Any?>, ClubCartDao {

    /** value and extra under the names the Java callers read: dialog (kinds 5, 6), delegate (kind 23). */
    @JvmField var dialog: Any? = value
    @JvmField var delegate: Any? = extra
    var value: Any?
        get() = dialog
        set(v) { dialog = v }
    var extra: Any?
        get() = delegate
        set(v) { delegate = v }
    /** Kind 24: the listener the last request was sent for. */
    val listener: Any? get() = value

    /**
     * The arguments go out under other names: category as "serviceId", cutId as "price", caId as
     * "carTypeId". decreasePercent comes from preferences and defaults to 0. extra must already be
     * a ResponseCallback, as the kind 24 and 25 constructors set it.
     */
    fun requestService(category: Int, service: Int, cutId: Int, caId: Int, listener: Listener) {
        value = listener
        ApiRequest.create(Endpoints.SERVICE_REQUEST).apply {
            put("serviceId", category)
            put("carTypeId", caId)
            put("price", cutId)
            put("decreasePercent", (AppHelper.preferences().prefs as SharedPreferences).getInt("decreasePercent", 0))
            put("serviceTypeId", service)
            this.callback = (extra as ResponseCallback)
            send()
        }
    }

    /** The names other callers use for requestService. */
    fun acceptService(category: Int, service: Int, cutId: Int, caId: Int, listener: Listener) =
        requestService(category, service, cutId, caId, listener)

    fun submit(category: Int, service: Int, cutId: Int, caId: Int, listener: Listener) =
        requestService(category, service, cutId, caId, listener)

    /**
     * No dialog is built for an activity that is finishing.
     */
    fun showDialog(urlLink: String) {
        if (AppHelper.currentActivity().isFinishing)
            return
        value = Dialog(AppHelper.currentActivity())
        getDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(getDialog().context).inflate(R.layout.dialog_introduce, null, false)
        var missingId = 2131231205
        // The required views are checked in order. missingId always holds the last ID checked, so
        // the exception names the first view that is absent.
        if (android.support.v4.media.session.e_2.s(view, 2131231205) as LinearLayout? != null) {
            missingId = 2131231610
            val progressTxt = android.support.v4.media.session.e_2.s(view, 2131231610) as TextView?
            if (progressTxt != null) {
                missingId = 2131231832
                val loadingProgress = android.support.v4.media.session.e_2.s(view, 2131231832) as ProgressBar?
                if (loadingProgress != null) {
                    extra = ProgressDialogBinding(view as RelativeLayout, progressTxt, loadingProgress, 3)
                    val dialog = getDialog()
                    val binding = extra as ProgressDialogBinding?
                        ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
                    dialog.setContentView(binding.rootView as RelativeLayout)
                    getDialog().setCancelable(false)
                    getDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val lp = getDialog().window?.attributes
                    // The background is dimmed to 0.8 and the dialog spans the full width.
                    lp!!.dimAmount = 0.8f
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    getDialog().window?.attributes = lp
                    val shownBinding = extra as ProgressDialogBinding?
                        ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
                    android.support.v4.media.session.e_2.I(shownBinding.rootView as RelativeLayout)
                    startDownload(urlLink)

                    val httpClient = DefaultHttpClient()
                    AppHelper.appContext()
                    val settings = DownloadEngine.INSTANCE
                    // Read and connect timeouts are both 20000. These settings go into the shared
                    // DownloadEngine instance, not just this download.
                    settings.threadCount = 20000
                    settings.millisPerChar = 20000
                    settings.tabId = "PRDownloader"
                    settings.toggleFlag = httpClient
                    settings.dbHelper = DynamicColorHelper(11)
                    getInstance()
                    getDialog().show()
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // The names other callers give the update dialog: show it for a link, close it.
    fun handleMessage(urlLink: String) = showDialog(urlLink)
    fun showMessage(urlLink: String) = showDialog(urlLink)
    fun dismiss() = dismissDialog()

    fun startDownload(link: String) {
        val dirPath = AppHelper.storagePath().plus("Download/")
        val fileName = a0_2.e(android.support.v4.media.session.e_2.H(link), ".apk")
        val builder = DownloadRequestBuilder()
        builder.priority = Priority.MEDIUM
        builder.url = link
        builder.dirPath = dirPath
        builder.fileName = fileName
        val request = builder.build()
        request.onProgressListener = ProgressHandler(2, this)
        request.start(AppUpdateCallback(5, link, this))
    }

    /**
     * Failures are logged and reported, never rethrown. A finishing activity is left alone.
     */
    fun dismissDialog() {
        try {
            if (AppHelper.currentActivity().isFinishing)
                return
            getDialog().dismiss()
            ErrorReporter.notifyDismissed()
        } catch (e: Exception) {
            Helper.logException(e, e)
            ErrorReporter.reportError(e, "IntroduceDialog class, dismiss method")
        }
    }

    /**
     * Throws until showDialog has stored a dialog in value.
     */
    fun getDialog(): Dialog {
        return when (kind) {
            5 -> value as Dialog?
                ?: throw UninitializedPropertyAccessException("lateinit property dialog has not been initialized")
            else -> value as Dialog?
                ?: throw UninitializedPropertyAccessException("lateinit property dialog has not been initialized")
        }
    }

    fun requireBinding(): ScreenBinding {
        return extra as ScreenBinding?
            ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
    }

    fun getBinding(): ScreenBinding = requireBinding()

    /**
     * Each key is created once and then served from the cache. A null result is stored too, but it
     * is treated as a miss, so the factory runs again on the next call. The keys must be
     * comparable, because the TreeMap has no comparator.
     */
    fun getOrCreate(key: LookupKey): LookupValue? {
        @Suppress("UNCHECKED_CAST")
        val cache = value as TreeMap<LookupKey, LookupValue?>
        var entry = cache[key]
        if (entry == null) {
            entry = (extra as LookupFactory).create(key)
            cache[key] = entry
        }
        return entry
    }

    /**
     * In play-services-location 21.4.0 the client itself checks "location_updates_with_callback",
     * keeps the listener map and calls the service (zzec.zzs).
     */
    override fun accept(client: zzec, source: TaskCompletionSource<Void>) {
        client.zzs(value as zzdq, extra as LocationRequest, source)
    }

    /* Left out: copies engine.io's Polling.write callback (doWrite is protected, Polling.logger private); nothing creates it.
    /**
     * Only ByteArray and String payloads are written. Anything else is logged, and the callback is
     * never called.
     */
    override fun call(data: Any?) {
        val callback = extra as WriteCallback
        val transport = value as Polling
        if (data is ByteArray) {
            (transport as PollingXHR).doWrite(data, callback)
            return
        }
        if (data is String) {
            (transport as PollingXHR).doWrite(data, callback)
            return
        }
        Polling.logger.warning("Unexpected data: " + data)
    }
    */

    // Runs the start action on a safe collector, then collects the upstream flow.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // flow {} runs the block on a SafeCollector over collector and releases it afterwards.
        @Suppress("UNCHECKED_CAST")
        flow(value as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
        // The start block has finished and its safe collector has been released before the
        // upstream flow is collected, and upstream gets the caller's collector directly.
        @Suppress("UNCHECKED_CAST")
        (extra as Flow<Any?>).collect(collector)
    }

    @Throws(IOException::class)
    fun acquireFileLock() {
        val path = value as String
        // Does nothing while a channel is already held. lock() blocks until the exclusive lock is
        // granted. On any failure the channel is closed and cleared, so a retry starts over.
        if (extra as FileChannel? == null) {
            try {
                val file = File(path)
                val parentFile = file.parentFile
                parentFile?.mkdirs()
                val channel = OutputStreams.create(FileOutputStream(file), file).channel
                extra = channel
                channel?.lock()
            } catch (e: Throwable) {
                val channel = extra as FileChannel?
                channel?.close()
                extra = null
                throw IllegalStateException(Helper.concat("Unable to lock file: '", path, "'."), e)
            }
        }
    }

    fun approveReport(file: File?, sendOnlySilentReports: Boolean) {
        if (file != null) {
            val dir: File = (value as ReportLocator).approvedFolder
            val name = file.name
            val approvedFile = File(dir, name)
            // A failed rename is only logged. Report sending is scheduled in every case, even for
            // a null file.
            if (!file.renameTo(approvedFile)) {
                ACRA.log.w("a", "Could not rename approved report from " + file + " to " + approvedFile)
            }
        }
        (extra as SenderScheduler).scheduleReportSending(sendOnlySilentReports)
    }

    /* Left out: copies Room's DriverWrapper.open (RoomConnectionManager internals); nothing creates kind 9.
    override fun open(fileName: String): SQLiteConnection {
        var path = fileName
        val manager = extra as C_2
        // ":memory:" is SQLite's in-memory name. It is neither resolved to a database file path
        // nor file-locked.
        if (path != ":memory:") {
            path = manager.c.a.getDatabasePath(path).absolutePath
        }
        // The file lock is only taken while the database is neither configured nor initializing.
        val lock = DatabaseLock(path, !manager.a && !manager.b_3 && path != ":memory:")
        val threadLock = lock.threadLock
        threadLock.lock()
        try {
            val fileLock = lock.fileLock
            try {
                fileLock?.acquireFileLock()
            } catch (e: Throwable) {
                throw IllegalStateException("Unable to open database '" + path
                        + "'. Was a proper path / name used in Room's database builder?", e)
            }
            try {
                // b_3 is true only while the initialization call below runs, so reaching open
                // again from inside that call fails here instead of recursing.
                if (manager.b_3) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val connection = (value as SQLiteDriver).open(path)
                if (!manager.a) {
                    try {
                        manager.b_3 = true
                        androidx.room.a_2.a(manager, connection)
                    } finally {
                        manager.b_3 = false
                    }
                } else {
                    // Write-ahead logging uses synchronous NORMAL; every other journal mode gets
                    // FULL.
                    if (manager.c.g == F_2.WRITE_AHEAD_LOGGING) {
                        Sql.execSQL(connection, "PRAGMA synchronous = NORMAL")
                    } else {
                        Sql.execSQL(connection, "PRAGMA synchronous = FULL")
                    }
                    androidx.room.a_2.b(connection)
                    manager.d.d(connection)
                }
                return connection
            } finally {
                // Closing the channel releases its file lock, so the lock is held only while the
                // connection is opened and initialized, not for the life of the connection.
                // Clearing extra lets the next acquireFileLock open a new channel.
                if (fileLock != null) {
                    val channel = fileLock.extra as FileChannel?
                    if (channel != null) {
                        try {
                            channel.close()
                        } finally {
                            fileLock.extra = null
                        }
                    }
                }
            }
        } finally {
            threadLock.unlock()
        }
    }
    */

    /**
     * A finished task's source is removed from the map so that map does not keep it.
     */
    override fun onComplete(task: Task<Any?>) {
        @Suppress("UNCHECKED_CAST")
        ((extra as io.sentry.internal.debugmeta.b_2).c as MutableMap<Any?, Any?>)
            .remove(value as TaskCompletionSource<*>)
    }

    override fun getRoot(): View {
        return value as CardView
    }

    /**
     * Reads pass true, false to performBlocking and writes pass false, true.
     */
    override fun clearAll() {
        performBlocking(value as MyDB_Impl, false, true, ActionHandler(24))
    }

    override fun deleteByShopProductId(id: Int) {
        performBlocking(value as MyDB_Impl, false, true, ClubCartDeleter(id))
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAll(): List<ClubCartItem> {
        return performBlocking(value as MyDB_Impl, true, false, ActionHandler(23)) as List<ClubCartItem>
    }

    override fun upsert(item: ClubCartItem) {
        performBlocking(value as MyDB_Impl, false, true, DbStatementBlock(3, this, item))
    }

    // Kind 14, Sentry's JsonObjectWriter: each call goes to the gson-style JsonWriter in value,
    // which checks names, nesting, NaN and infinities (unless lenient) and writes the text.
    override fun beginArray(): ObjectWriter {
        (value as JsonWriter).beginArray()
        return this
    }

    override fun beginObject(): ObjectWriter {
        (value as JsonWriter).beginObject()
        return this
    }

    override fun endArray(): ObjectWriter {
        (value as JsonWriter).endArray()
        return this
    }

    override fun endObject(): ObjectWriter {
        (value as JsonWriter).endObject()
        return this
    }

    override fun name(name: String): ObjectWriter {
        (value as JsonWriter).name(name)
        return this
    }

    override fun value(text: String?): ObjectWriter {
        (this.value as JsonWriter).value(text)
        return this
    }

    /** The text is appended without escaping or checks, so the caller must pass valid JSON. */
    override fun jsonValue(json: String?): ObjectWriter {
        (this.value as JsonWriter).jsonValue(json)
        return this
    }

    override fun nullValue(): ObjectWriter {
        (value as JsonWriter).nullValue()
        return this
    }

    override fun value(flag: Boolean): ObjectWriter {
        (this.value as JsonWriter).value(flag)
        return this
    }

    override fun value(flag: Boolean?): ObjectWriter {
        (this.value as JsonWriter).value(flag)
        return this
    }

    override fun value(number: Double): ObjectWriter {
        (this.value as JsonWriter).value(number)
        return this
    }

    override fun value(number: Long): ObjectWriter {
        (this.value as JsonWriter).value(number)
        return this
    }

    override fun value(number: Number?): ObjectWriter {
        (this.value as JsonWriter).value(number)
        return this
    }

    override fun value(logger: ILogger, obj: Any?): ObjectWriter {
        (extra as JsonObjectSerializer).serialize(this, logger, obj)
        return this
    }

    /** A null or empty indent gives compact output with ":"; any other indent uses ": ". */
    override fun setIndent(indent: String?) {
        (value as JsonWriter).setIndent(indent)
    }

    override fun getIndent(): String? {
        return (value as JsonWriter).indent
    }

    override fun setLenient(lenient: Boolean) {
        (value as JsonWriter).setLenient(lenient)
    }

    companion object {
        @JvmField
        var instance: AppComponent? = null

        /** The escapes of Moshi's JsonUtf8Writer (Lottie keeps its copy private). */
        private val REPLACEMENT_CHARS: Array<String?> = arrayOfNulls<String>(128).also {
            for (i in 0..0x1f) it[i] = String.format("\\u%04x", i)
            it['"'.code] = "\\\""
            it['\\'.code] = "\\\\"
            it['\t'.code] = "\\t"
            it['\b'.code] = "\\b"
            it['\n'.code] = "\\n"
            it['\r'.code] = "\\r"
            it['\u000c'.code] = "\\f"
        }

        /**
         * The shared instance is built once with kind 0, which takes the default branch: a
         * ConcurrentHashMap and an AtomicInteger.
         */
        @JvmStatic
        fun getInstance(): AppComponent {
            if (instance == null) {
                synchronized(AppComponent::class.java) {
                    if (instance == null) {
                        instance = AppComponent(0)
                    }
                }
            }
            return instance!!
        }

        // Quotes each string as a JSON string literal and builds byte-string options from the results.
        @JvmStatic
        fun quoteJsonStrings(vararg values: String): AppComponent {
            return try {
                val byteStrings = arrayOfNulls<ByteString>(
                    values.size
                )
                val sink = Buffer()
                for (i in values.indices) {
                    val value = values[i]
                    val REPLACEMENT_CHARS: Array<String?> = AppComponent.REPLACEMENT_CHARS
                    sink.writeByte(34)
                    var last = 0
                    val length = value.length
                    for (j in 0 until length) {
                        val c = value[j]
                        var replacement: String
                        // ASCII characters are escaped only where REPLACEMENT_CHARS has an entry.
                        // U+2028 and U+2029 are always escaped because JavaScript treats them as
                        // line breaks. Every other character is copied unchanged.
                        replacement = if (c.code < 128) {
                            REPLACEMENT_CHARS[c.code] ?: continue
                        } else if (c == '\u2028') {
                            "\\u2028"
                        } else if (c == '\u2029') {
                            "\\u2029"
                        } else {
                            continue
                        }
                        // The unescaped run since the last replacement is copied in one piece
                        // before the replacement text.
                        if (last < j) {
                            sink.writeUtf8(value, last, j)
                        }
                        sink.writeUtf8(replacement)
                        last = j + 1
                    }
                    if (last < length) {
                        sink.writeUtf8(value, last, length)
                    }
                    sink.writeByte(34)
                    // The buffer holds the opening quote, the escaped text and the closing quote.
                    // readByte drops the opening quote, so the stored bytes are, e.g., ab" for the
                    // input ab.
                    sink.readByte()
                    byteStrings[i] = sink.readByteString(sink.size)
                }
                @Suppress("UNCHECKED_CAST")
                AppComponent(11, values.clone(), Options.of(*(byteStrings as Array<ByteString>)))
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }

    }
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)
    constructor(extra: Any?, value: Any?, kind: Int, flag: Boolean) : this(kind, value, extra)
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            21 -> {
                // Mode 0 opens "AvaPref" as private preferences. One editor is kept next to them
                // in extra.
                val sharedPreferences = MyApplication.appContext.getSharedPreferences("AvaPref", 0)
                value = sharedPreferences
                extra = sharedPreferences.edit()
            }
            24 -> extra = ResponseCallback(18, this)
            else -> {
                value = ConcurrentHashMap<Any, Any>()
                extra = AtomicInteger()
            }
        }
    }
    constructor(factory: LookupFactory) : this(22, TreeMap<LookupKey, LookupValue>(), factory)
    /**
     * The first enabled SenderSchedulerFactory is used and any further ones only cause a warning.
     * With none, CallbackAdapter is the fallback.
     */
    constructor(context: MyApplication, core: CoreConfiguration) : this(3, null, null) {
        value = ReportLocator(context)

        val configurations = core.pluginLoader.loadEnabled(core, SenderSchedulerFactory::class.java) as ArrayList<*>
        if (configurations.isEmpty()) {
            extra = CallbackAdapter(3, context, core)
        } else {
            val scheduler = (configurations[0] as SenderSchedulerFactory).create(context, core)
            extra = scheduler
            if (configurations.size > 1) {
                ACRA.log.w("a", "More than one SenderScheduler found. Will use only " + scheduler.javaClass.simpleName)
            }
        }
    }
    /* Left out: copies a Material carousel check (reads carousel internals); nothing creates kind 13.
    /**
     * Requires the first argument's a to be no larger than the second's.
     */
    constructor(currentHeroItemWidth: com.google.android.material.carousel.g_2, nextHeroItemWidth: com.google.android.material.carousel.g_2) : this(13, currentHeroItemWidth, nextHeroItemWidth) {
        if (!(currentHeroItemWidth.a <= nextHeroItemWidth.a)) {
            throw IllegalArgumentException()
        }
    }
    */
    constructor(context: MyDB_Impl) : this(23, context, InsertionAdapter(2))
    constructor(writer: Writer, maxDepth: Int) : this(14, JsonWriter(writer), JsonObjectSerializer(maxDepth))
    /**
     * The lock file sits beside the database, e.g. "app.db" locks "app.db.lck".
     */
    constructor(path: String) : this(18, path.plus(".lck"), null)
    /* Left out: copies Room's DriverWrapper (RoomConnectionManager internals); nothing creates kind 9.
    constructor(manager: C_2, actual: SQLiteDriver) : this(9, actual, manager)
    */
    constructor(context: HostController) : this(25, context, null) {
        extra = ResponseCallback(23, this)
    }
    override fun toString(): String {

        return when (kind) {
            2 -> "Pair{" + value + " " + extra + "}"
            else -> super.toString()
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            // Kind 2 hashes as the XOR of both halves, with null counted as 0, so pairs that are
            // equal hash alike.
            2 -> (value?.hashCode() ?: 0) xor (extra?.hashCode() ?: 0)
            else -> super.hashCode()
        }
    }

    /**
     * Kind 2 is equal only to a RectPair whose first and second match value and extra, by identity
     * or by equals.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            2 -> {
                if (other !is RectPair) {
                    return false
                }
                val first = other.left
                val second = other.right
                ((first === value || first == value) && (second === extra || second == extra))
            }
            else -> super.equals(other)
        }
    }

}
