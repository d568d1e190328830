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
import androidx.room.C_2
import androidx.room.F_2
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.viewbinding.ViewBinding

import app.prefs.ApiEndpoints as Endpoints

import bindings.ProgressDialogBinding

import app.support.CallbackAdapter

import clubcart.ClubCartAdapter
import app.room.ClubCartItem
import clubcart.DeleteByIdBlock

import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.location.i_2
import com.google.android.gms.internal.location.n
import com.google.android.gms.internal.location.o_2
import com.google.android.gms.internal.location.q_2
import com.google.android.gms.internal.location.s_2
import com.google.android.gms.internal.location.t_2
import com.google.android.gms.internal.location.zzdr
import com.google.android.gms.internal.location.zzv
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import common.Helper
import common.WriteCallback

import config.CoreConfiguration

import controllers.HostController

import crash.CrashLog

import dbutil.DbUtil

import entries.LookupValue

import factories.LookupFactory

import flows.SafeCollector

import handlers.ResponseCallback

import helpers.ProgressHandler
import app.support.RectPair

import http.DefaultHttpClient

import io.sentry.ILogger
import io.sentry.JsonObjectSerializer
import io.sentry.ObjectWriter
import io.sentry.vendor.gson.stream.JsonWriter
import io.socket.engineio.parser.Parser.EncodeCallback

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

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import locks.DatabaseLock

import app.network.RequestBuilder as ApiRequest

import okio.Buffer
import okio.ByteString
import okio.Options

import org.acra.scheduler.SenderScheduler
import org.acra.scheduler.SenderSchedulerFactory

import priority.Priority

import reporting.ErrorReporter

import reports.ReportLocator

import app.download.DownloadRequestBuilder

import shared.Feature
import shared.NoOpsDbHelper

import statements.ClubCartStatement

import storage.OutputStreams
import storage.Sql

import app.di.VehicleDocumentApi as AppHelper

import transports.Polling
import transports.PollingXHR

import upserts.UpsertBlock

import views.ScreenBinding

/**
 * What value and extra hold depends on kind. Each method casts them to the types its kind stores,
 * so calling a method meant for another kind throws ClassCastException.
 */
class AppComponent(@JvmField val kind: Int, @JvmField var value: Any?, @JvmField var extra: Any?) :
    EncodeCallback<Any?>, ViewBinding, SQLiteDriver, Flow<Any?>,
    RemoteCall<o_2, com.google.android.gms.tasks.d_2<Void>>, ObjectWriter, OnCompleteListener<Any?>, ClubCartDao {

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
                    val settings = ComponentHolder.instance
                    // Read and connect timeouts are both 20000. These settings go into the shared
                    // ComponentHolder instance, not just this download.
                    settings.readTimeout = 20000
                    settings.connectTimeout = 20000
                    settings.userAgent = "PRDownloader"
                    settings.httpClient = httpClient
                    settings.dbHelper = NoOpsDbHelper(11)
                    getInstance()
                    getDialog().show()
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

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
        request.start(CallbackAdapter(5, link, this))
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
            ErrorReporter.report(e, "IntroduceDialog class, dismiss method")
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

    override fun accept(client: o_2, source: com.google.android.gms.tasks.d_2<Void>) {
        val api: zzdr = value as com.google.android.gms.internal.location.a_2
        val request = extra as LocationRequest
        val holder = api.zza()
        val key = holder.listenerKey
        Objects.requireNonNull(key)
        val availableFeatures = client.availableFeatures
        var supportsCallback = false
        if (availableFeatures != null) {
            var callbackFeature: Feature? = null
            for (feature in availableFeatures) {
                if ("location_updates_with_callback" == feature.name) {
                    callbackFeature = feature
                    break
                }
            }
            // Callback registration is used only when the client lists
            // "location_updates_with_callback" at version 1 or higher. A null feature list, a
            // missing feature or version 0 all take the older update path.
            if (callbackFeature != null && callbackFeature.version >= 1L) {
                supportsCallback = true
            }
        }
        // The lookup and the put on client.E happen under one lock on that map, so two
        // registrations for the same listener key cannot both miss and each insert its own entry.
        synchronized(client.E) {
            var existing = client.E.get(key) as n?
            val registered: n
            // Without callback support, an existing entry for the key is reused and the new holder
            // is attached to it. Otherwise a fresh entry always replaces the map value, and the
            // previous one, if any, is handed to the request.
            if (existing != null && !supportsCallback) {
                existing.b.zzb(holder)
                registered = existing
                existing = null
            } else {
                registered = n(api)
                client.E.put(key, registered)
            }
            if (supportsCallback) {
                val service = client.d() as zzv
                val id = key.toIdString()
                service.zzw(q_2(1, existing, registered, null, id), request, i_2(null, source))
            } else {
                val service = client.d() as zzv
                val updateRequest = s_2(request, null, false, false, false, false, Long.MAX_VALUE)
                val callback = com.google.android.gms.internal.location.g_2(source, registered, 2)
                val id = key.toIdString()
                service.zzv(t_2(1, updateRequest, registered, null, null, callback, id))
            }
        }
    }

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

    // Runs the start action on a safe collector, then collects the upstream flow.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (value as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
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
                val channel = OutputStreams.wrap(FileOutputStream(file), file).channel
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
            val dir: File = (value as ReportLocator).context.getDir("ACRA-approved", 0)
            val name = file.name
            val approvedFile = File(dir, name)
            // A failed rename is only logged. Report sending is scheduled in every case, even for
            // a null file.
            if (!file.renameTo(approvedFile)) {
                CrashLog.log.w("a", "Could not rename approved report from " + file + " to " + approvedFile)
            }
        }
        (extra as SenderScheduler).scheduleReportSending(sendOnlySilentReports)
    }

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

    /**
     * A finished task's source is removed from the map so that map does not keep it.
     */
    override fun onComplete(task: Task<Any?>) {
        @Suppress("UNCHECKED_CAST")
        ((extra as io.sentry.internal.debugmeta.b_2).c as MutableMap<Any?, Any?>)
            .remove(value as com.google.android.gms.tasks.d_2<*>)
    }

    override fun getRoot(): View {
        return value as CardView
    }

    /**
     * Reads pass true, false to performBlocking and writes pass false, true.
     */
    override fun clearAll() {
        DbUtil.performBlocking(value as MyDB_Impl, false, true, ClubCartStatement(24))
    }

    override fun deleteByShopProductId(id: Int) {
        DbUtil.performBlocking(value as MyDB_Impl, false, true, DeleteByIdBlock(id))
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAll(): List<ClubCartItem> {
        return DbUtil.performBlocking(value as MyDB_Impl, true, false, ClubCartStatement(23)) as List<ClubCartItem>
    }

    override fun upsert(item: ClubCartItem) {
        DbUtil.performBlocking(value as MyDB_Impl, false, true, UpsertBlock(3, this, item))
    }

    override fun beginArray(): ObjectWriter {
        val writer = value as JsonWriter
        writer.writeDeferredName()
        writer.beforeValue()
        val stackSize = writer.stackSize
        val stack = writer.stack
        // The scope stack doubles when full, e.g. a full stack of 32 grows to 64, so nesting depth
        // is limited only by memory.
        if (stackSize == stack.size) {
            writer.stack = Arrays.copyOf(stack, stackSize * 2)
        }
        // Arrays push scope 1 and objects push 3. endArray and endObject pass the same codes to
        // close.
        writer.stack[writer.stackSize++] = 1
        writer.out.write(91)
        return this
    }

    override fun beginObject(): ObjectWriter {
        val writer = value as JsonWriter
        writer.writeDeferredName()
        writer.beforeValue()
        val stackSize = writer.stackSize
        val stack = writer.stack
        if (stackSize == stack.size) {
            writer.stack = Arrays.copyOf(stack, stackSize * 2)
        }
        writer.stack[writer.stackSize++] = 3
        writer.out.write(123)
        return this
    }

    override fun endArray(): ObjectWriter {
        (value as JsonWriter).close(1, 2, ']')
        return this
    }

    override fun endObject(): ObjectWriter {
        (value as JsonWriter).close(3, 5, '}')
        return this
    }

    override fun name(name: String?): ObjectWriter {
        val writer = value as JsonWriter
        if (name == null) {
            throw NullPointerException("name == null")
        }
        // Only one name may be pending. A second name before a value is rejected.
        if (writer.deferredName != null) {
            throw IllegalStateException()
        }
        // An empty scope stack means the writer has been closed.
        if (writer.stackSize == 0) {
            throw IllegalStateException("JsonWriter is closed.")
        }
        writer.deferredName = name
        return this
    }

    override fun value(text: String?): ObjectWriter {
        val writer = this.value as JsonWriter
        if (text == null) {
            writer.nullValue()
            return this
        }
        writer.writeDeferredName()
        writer.beforeValue()
        writer.string(text)
        return this
    }

    override fun jsonValue(json: String?): ObjectWriter {
        val writer = this.value as JsonWriter
        if (json == null) {
            writer.nullValue()
            return this
        }
        writer.writeDeferredName()
        writer.beforeValue()
        // The text is appended without escaping or checks, so the caller must pass valid JSON.
        writer.out.append(json)
        return this
    }

    override fun nullValue(): ObjectWriter {
        (value as JsonWriter).nullValue()
        return this
    }

    override fun value(flag: Boolean): ObjectWriter {
        val writer = this.value as JsonWriter
        writer.writeDeferredName()
        writer.beforeValue()
        writer.out.write(if (flag) "true" else "false")
        return this
    }

    override fun value(flag: Boolean?): ObjectWriter {
        val writer = this.value as JsonWriter
        if (flag == null) {
            writer.nullValue()
            return this
        }
        writer.writeDeferredName()
        writer.beforeValue()
        writer.out.write(if (flag) "true" else "false")
        return this
    }

    override fun value(number: Double): ObjectWriter {
        val writer = this.value as JsonWriter
        writer.writeDeferredName()
        // NaN and infinities are rejected unless the writer is lenient.
        if (!writer.lenient && (number.isNaN() || number.isInfinite())) {
            throw IllegalArgumentException("Numeric values must be finite, but was " + number)
        }
        writer.beforeValue()
        writer.out.append(number.toString())
        return this
    }

    override fun value(number: Long): ObjectWriter {
        val writer = this.value as JsonWriter
        writer.writeDeferredName()
        writer.beforeValue()
        writer.out.write(number.toString())
        return this
    }

    override fun value(number: Number?): ObjectWriter {
        val writer = this.value as JsonWriter
        if (number == null) {
            writer.nullValue()
            return this
        }
        writer.writeDeferredName()
        val string = number.toString()
        // Any Number is checked through its string form, so a type whose toString gives "NaN" or
        // "Infinity" is caught the same way as a Double.
        if (!writer.lenient && (string == "-Infinity" || string == "Infinity" || string == "NaN")) {
            throw IllegalArgumentException("Numeric values must be finite, but was " + number)
        }
        writer.beforeValue()
        writer.out.append(string)
        return this
    }

    override fun value(logger: ILogger, obj: Any): ObjectWriter {
        (extra as JsonObjectSerializer).serialize(this, logger, obj)
        return this
    }

    override fun setIndent(indent: String?) {
        val writer = value as JsonWriter
        if (indent != null) {
            // A null or empty indent gives compact output with ":" as separator. Any other indent
            // switches the separator to ": ".
            if (indent.length != 0) {
                writer.indent = indent
                writer.separator = ": "
                return
            }
        }
        writer.indent = null
        writer.separator = ":"
    }

    override fun getIndent(): String? {
        return (value as JsonWriter).indent
    }

    override fun setLenient(lenient: Boolean) {
        (value as JsonWriter).lenient = lenient
    }

    companion object {
        @JvmField
        var instance: AppComponent? = null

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
                    val REPLACEMENT_CHARS: Array<String?> = JsonReader.REPLACEMENT_CHARS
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
                            sink.r(last, j, value)
                        }
                        sink.writeUtf8(replacement)
                        last = j + 1
                    }
                    if (last < length) {
                        sink.r(last, length, value)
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
        value = ReportLocator(context, 0)

        val configurations = core.pluginLoader.loadEnabled(core, SenderSchedulerFactory::class.java) as ArrayList<*>
        if (configurations.isEmpty()) {
            extra = CallbackAdapter(3, context, core)
        } else {
            val scheduler = (configurations[0] as SenderSchedulerFactory).create(context, core)
            extra = scheduler
            if (configurations.size > 1) {
                CrashLog.log.w("a", "More than one SenderScheduler found. Will use only " + scheduler.javaClass.simpleName)
            }
        }
    }
    /**
     * Requires the first argument's a to be no larger than the second's.
     */
    constructor(currentHeroItemWidth: com.google.android.material.carousel.g_2, nextHeroItemWidth: com.google.android.material.carousel.g_2) : this(13, currentHeroItemWidth, nextHeroItemWidth) {
        if (!(currentHeroItemWidth.a <= nextHeroItemWidth.a)) {
            throw IllegalArgumentException()
        }
    }
    constructor(context: MyDB_Impl) : this(23, context, ClubCartAdapter(2))
    constructor(writer: Writer, maxDepth: Int) : this(14, JsonWriter(writer), JsonObjectSerializer(maxDepth))
    /**
     * The lock file sits beside the database, e.g. "app.db" locks "app.db.lck".
     */
    constructor(path: String) : this(18, path.plus(".lck"), null)
    constructor(manager: C_2, actual: SQLiteDriver) : this(9, actual, manager)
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
                val first = other.first
                val second = other.second
                ((first === value || first == value) && (second === extra || second == extra))
            }
            else -> super.equals(other)
        }
    }

}
