/*
 * Bundles view helpers that fall back when a platform method is missing, the vehicle form check,
 * two network calls for vehicle documents, and several library callbacks (logging, Sentry client
 * reports, ANR stack trace queue conversion, DataStore corruption, flow sharing) in one open
 * class. The companion reads application-wide objects from MyApplication on every access and
 * exposes them under many alias names. The view helpers share companion flags, so a missing method
 * found once turns its path off for every instance. uploadFile and getTitles turn any Exception
 * into an ErrorResult and return their result as Any, logging the request, raw body and outcome
 * through logDebug.
 */
package app.di

import okio.Buffer
import okio.Path
import okio.Path.Companion.toPath
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Handler
import android.support.v4.media.session.e_2
import android.util.Log
import android.view.View
import androidx.collection.SparseArrayCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.datastore.core.CorruptionHandler
import androidx.lifecycle.viewmodel.CreationExtras.Key
import androidx.datastore.core.CorruptionException
import com.google.android.material.shape.ShapePath
import kotlinx.coroutines.flow.SharingCommand
import io.sentry.DataCategory
import io.sentry.SentryEnvelope
import io.sentry.SentryEnvelopeItem
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.android.core.anr.AnrStackTrace
import io.sentry.cache.tape.ObjectQueue.Converter
import io.sentry.clientreport.DiscardReason
import io.sentry.clientreport.IClientReportRecorder
import io.sentry.hints.SessionStart
import ir.cybevik.taxi.app.MyApplication
import ir.cybevik.taxi.room.MyDB
import ir.cybevik.taxi.webServices.SyncTaximeter.SyncTaximeterListener
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import okhttp3.RequestBody
import org.acra.log.ACRALog
import app.model.ErrorResult
import app.model.SuccessResult
import app.network.NetworkClient
import app.prefs.ApiEndpoints
import app.prefs.AppPreferences
import app.ui.base.CommonUtils
import app.util.DbUtils
import app.ui.helper.CrashLogger
import app.service.ui.DialogController
import app.vehicle.VehicleFormUiState
import app.vehicle.FormError
import app.vehicle.FormValid
import app.vehicle.FormValidation

/**
 * kind is read only in toString, where 24 selects the SharingStarted.Lazily text.
 */
open class VehicleDocumentApi(val kind: Int) :
    ACRALog,SyncTaximeterListener,CorruptionHandler<Any?>,Key<Any?>,Flow<Any?>,SharingStarted,Converter<Any>,IClientReportRecorder,SessionStart {

    companion object {
        /**
         * Settable from anywhere; nothing in this class assigns it.
         */
        @JvmField
        var instance: VehicleDocumentApi? = null

        /**
         * Each getter reads MyApplication at call time, so it returns whatever the application
         * holds at that moment; nothing is cached here.
         */
        @JvmStatic val context: Context get() = MyApplication.context
        @JvmStatic val currentActivity: Activity get() = MyApplication.currentActivity
        @JvmStatic val rootDir: String get() = MyApplication.DIR_ROOT
        @JvmStatic val database:MyDB get() = MyApplication.database
        @JvmStatic val handler: Handler get() = MyApplication.handler

        @JvmStatic
        fun postOnMain(what: Int, tag: String) {
            // The work is queued on handler rather than run inline; MessageTask gets what, a fixed
            // 1 and tag.
            handler.post(MessageTask(what, 1, tag))
        }

        /**
         * Case-insensitive suffix test on the last path segment: "A.CLASS" gives false,
         * "a.classes" gives true.
         */
        fun isNotClassFile(path: Path): Boolean {
            return !path.name.endsWith(".class", ignoreCase = true)
        }

        /**
         * Round-trips the string through an okio Buffer as UTF-8 before parsing; normalize is
         * handed to toPath, so with true a path like a/./b comes back as a/b.
         */
        fun fromPath(path: String, normalize: Boolean): Path {
            val buffer = Buffer()
            buffer.writeUtf8(path)
            return buffer.readUtf8().toPath(normalize)
        }

        @JvmStatic val boldTypeface: Typeface get() = MyApplication.iranSansBoldTF
        @JvmStatic val mediumTypeface: Typeface get() = MyApplication.iranSansMediumTF
        @JvmStatic val regularTypeface: Typeface get() = MyApplication.iranSansTF
        @JvmStatic val prefManager: AppPreferences get() = MyApplication

            .prefManager

        // The names the callers use for the members above. The getX() functions are the Kotlin
        // callers' spelling of a property; Java reaches the property's own static getter.
        @JvmName("prefManagerOf") fun getPrefManager() = prefManager
        @JvmName("contextOf") fun getContext() = context
        @JvmName("currentActivityOf") fun getCurrentActivity() = currentActivity
        @JvmName("mediumTypefaceOf") fun getMediumTypeface() = mediumTypeface
        @JvmName("regularTypefaceOf") fun getRegularTypeface() = regularTypeface
        @JvmName("databaseOf") fun getDatabase() = database
        /**
         * Every alias from here to getSession returns the same prefManager object, and they differ
         * only in name; getInstance also returns prefManager, not the instance field.
         */
        @JvmStatic fun settings() = prefManager
        @JvmStatic fun prefs() = prefManager
        @JvmStatic fun preferences() = prefManager
        @JvmStatic fun getPrefs() = prefManager
        @JvmStatic fun getPreferences() = prefManager
        @JvmStatic fun getPreferenceStore() = prefManager
        @JvmStatic fun getInstance() = prefManager
        @JvmStatic fun getSession() = prefManager
        @JvmStatic fun currentUser() = prefManager
        /**
         * appContext and getAppContext read MyApplication.appContext, a different member from the
         * MyApplication.context that the context property reads.
         */
        @JvmStatic fun appContext(): Context = MyApplication.appContext
        @JvmStatic fun getAppContext(): Context = MyApplication.appContext
        @JvmStatic fun context() = context
        @JvmStatic fun currentActivity() = currentActivity
        @JvmStatic fun activity() = currentActivity
        @JvmStatic fun getNavigationHost() = currentActivity
        @JvmStatic fun handler() = handler
        @JvmStatic fun mainHandler() = handler
        @JvmStatic fun getMainHandler() = handler
        @JvmStatic fun defaultFont() = regularTypeface
        @JvmStatic fun appFont() = regularTypeface
        @JvmStatic fun getFont() = regularTypeface
        @JvmStatic fun getTypeface() = regularTypeface
        @JvmStatic fun mediumTypeface() = mediumTypeface
        @JvmStatic fun storagePath() = rootDir
        @JvmStatic fun getAppDirectory() = rootDir
        @JvmStatic fun database() = database
        /**
         * showToast and toast only forward to postOnMain; what actually runs is up to MessageTask.
         */
        @JvmStatic fun showToast(what: Int, tag: String) = postOnMain(what, tag)
        @JvmStatic fun toast(what: Int, tag: String) = postOnMain(what, tag)

        private const val TAG = "VehicleDocumentApi"
        /**
         * These flags and cached reflection handles live in the companion, so every instance
         * shares them. Each ...Supported flag starts true and is only ever set false, and each
         * ...Checked flag records that the one-time lookup ran, even when it failed.
         */
        var alphaSupported = true
        var setFrameMethod: Method? = null
        var setFrameChecked = false
        var viewFlagsField: Field? = null
        var viewFlagsChecked = false
        var matrixSupported = true
        var inverseMatrixSupported = true

        fun logDebug(message: String) {
            Log.i(TAG, "====> $message")
        }

        /**
         * An empty body logs one placeholder line. Otherwise the text is split into 1000-character
         * pieces, each logged on its own line, so a 2500-character body gives three lines of 1000,
         * 1000 and 500.
         */
        fun logResponseBody(body: String) {
            if (body.isEmpty()) {
                logDebug("response body: (empty)")
                return
            }

            body.chunked(1000).forEach { chunk ->
                logDebug("response body: $chunk")
            }
        }

        /**
         * File.toString is the path as given, so a relative path stays relative, and it is left
         * unnormalized.
         */
        fun fromFile(file: File): Path = fromPath(file.toString(), false)

        /**
         * Checks run in order, and the first failure's FormError is returned: class, brand, color,
         * then year, where only the length is checked, so any four characters pass. Class id 2
         * takes the motor-plate branch, which needs exactly 3 and 5 characters after trim and
         * DbUtils.normalizeDigits and skips the VIN. Any other class needs plate parts of 2, 3,
         * non-empty and 2, then a 17-character vin; for example, iran "12", three "345", a letter,
         * two "67" and a 16-character vin give the VIN error.
         */
        @JvmStatic
        fun validateForm(form: VehicleFormUiState): FormValidation {
            // The Elvis return both rejects a null class and yields a non-null Int for the branch
            // test below.
            val carClassId: Int = form.carClassId ?: return FormError("لطفا کلاس خودرو را انتخاب کنید")
            if (form.carBrandId == null) return FormError("لطفا برند خودرو را انتخاب کنید")
            if (form.color.isBlank()) return FormError("لطفا رنگ خودرو را وارد کنید")
            if (form.productionYear.length != 4) return FormError("لطفا سال تولید ۴ رقمی را وارد کنید")

            return if (carClassId == 2) {
                // Lengths are measured on normalizeDigits' output, not on the raw input.
                val motorOne = DbUtils.normalizeDigits(form.motorPlaqueThree.trim().toString())
                val motorTwo = DbUtils.normalizeDigits(form.motorPlaqueFive.trim().toString())
                if (motorOne.length != 3 || motorTwo.length != 5) FormError("لطفا پلاک موتور را به درستی وارد کنید") else FormValid
            } else {
                val iran = DbUtils.normalizeDigits(form.plaqueIran.trim().toString())
                val three = DbUtils.normalizeDigits(form.plaqueThree.trim().toString())
                // The letter is only trimmed, not normalized, so any non-empty text passes.
                val letter = form.plaqueLetter.trim().toString()
                val two = DbUtils.normalizeDigits(form.plaqueTwo.trim().toString())
                if (iran.length != 2 || three.length != 3 || letter.isEmpty() || two.length != 2) FormError("لطفا پلاک خودرو را به درستی وارد کنید")
                else if (form.vin.length != 17) FormError("لطفا شماره وین ۱۷ رقمی را وارد کنید")
                else FormValid
            }
        }
    }

    /**
     * Writes visibility straight into View's private mViewFlags through reflection, without
     * calling setVisibility. The field is looked up once; if it is missing, the checked flag still
     * goes true and every later call does nothing. An IllegalAccessException on read or write is
     * swallowed, leaving the view unchanged.
     */
    fun setTransitionVisibility(view: View, visibility: Int) {
        if (!viewFlagsChecked) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsChecked = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                // Worked case: flags 0x0D masked with ~0xC keep 0x01, and ORing in visibility 4
                // gives 0x05; bits outside 0xC survive.
                val flags = field.getInt(view)
                // replace only the visibility bits of the view flags
                field.setInt(view, visibility or (flags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    /**
     * Once the call throws NoSuchMethodError, the flag stays false, and this call and all later
     * ones leave the view untouched, with no fallback path.
     */
    fun setAnimationMatrix(view: View, matrix: Matrix) {
        if (matrixSupported) {
            try {
                view.setAnimationMatrix(matrix)

                return
            } catch (e: NoSuchMethodError) {
                matrixSupported = false
            }
        }
    }

    /**
     * transformMatrixToLocal changes the given matrix in place; the flag handling is the same
     * one-way switch as in setAnimationMatrix.
     */
    fun setInverseMatrix(view: View, matrix: Matrix) {
        if (inverseMatrixSupported) {
            try {
                view.transformMatrixToLocal(matrix)

                return
            } catch (e: NoSuchMethodError) {
                inverseMatrixSupported = false
            }
        }
    }

    /**
     * titleId and fileParamName go into log lines, and the part name passed to NetworkClient is
     * always "file". A failed Result becomes an ErrorResult without crash reporting; only
     * exceptions thrown inside the try, such as while reading the body, are recorded with
     * CrashLogger and reported under uploadAppTag.
     */
    suspend fun uploadFile(
        postUrl: String,
        titleId: Int,
        file: File,
        params: Map<String, String>,
        fileParamName: String,
        uploadAppTag: String
    ): Any {
        return try {
            logDebug(
                "POST request url: $postUrl, $fileParamName, titleId: $titleId, file: ${file.name}, size: ${file.length()} bytes"
            )

            val response = NetworkClient.uploadFile(postUrl, "file", file, params)

            val error = response.exceptionOrNull()
            if (error != null) {
                logDebug(
                    "POST failed url: $postUrl, $fileParamName, titleId: $titleId, error: ${error.message}"
                )
                // Falls back to a fixed message when the error has none; getTitles passes the
                // message through as it is.
                ErrorResult(error.message ?: "خطا در آپلود", error)
            } else {
                // use closes the response after the body is read; a null body becomes an empty
                // string, which still goes on to e_2.L.
                val rawBody = response.getOrThrow().use { it.body()?.string().orEmpty() }

                logDebug("POST response url: $postUrl, $fileParamName, titleId: $titleId")
                logResponseBody(rawBody)

                // Any exception from e_2.L becomes an ErrorResult here and skips the outer crash
                // reporting; a null result becomes a SuccessResult holding an empty string.
                try {
                    val remoteId = e_2.L(rawBody)

                    logDebug("POST parsed remoteId: $remoteId")

                    SuccessResult(remoteId ?: "")
                } catch (parseException: Exception) {
                    logDebug(
                        "POST parse error titleId: $titleId, error: ${parseException.message}"
                    )

                    ErrorResult(parseException.message, parseException)
                }
            }
        } catch (e: Exception) {
            logDebug("POST exception url: $postUrl, $fileParamName, titleId: $titleId, error: ${e.message}")
            CrashLogger.record(e, e)
            CommonUtils.reportError(e, uploadAppTag)
            ErrorResult(e.message, e)
        }
    }

    /**
     * Follows the same flow as uploadFile against ApiEndpoints.documentTitlesUrl, but an empty
     * parsed list also counts as failure and is returned as an ErrorResult with a null cause.
     * Exceptions are reported under a fixed tag.
     */
    suspend fun getTitles():Any {
        return try {
            val url = ApiEndpoints.documentTitlesUrl

            logDebug("GET request url: $url")

            val response = NetworkClient.fetchUrl(url)

            val error = response.exceptionOrNull()
            if (error != null) {
                logDebug("GET failed url: ${ApiEndpoints.documentTitlesUrl}, error: ${error.message}")
                ErrorResult(error.message, error)
            } else {
                val rawBody = response.getOrThrow().use { it.body()?.string().orEmpty() }
                logDebug("GET response url: ${ApiEndpoints.documentTitlesUrl}")
                logResponseBody(rawBody)

                // Anything e_2.K throws falls to the outer catch and is crash-reported, unlike
                // uploadFile's parse step.
                val data = e_2.K(rawBody)
                if (data.isEmpty()) {
                    logDebug("GET parsed titles: empty")
                    ErrorResult("لیست مدارک خالی است", null)
                } else {
                    logDebug(
                        "GET parsed titles count: ${data.size}, items: ${data.joinToString { it.persianTitle }}"
                    )
                    SuccessResult(data)
                }
            }

        } catch (e: Exception) {
            logDebug("GET exception url: ${ApiEndpoints.documentTitlesUrl}, error: ${e.message}")
            CrashLogger.record(e, e)
            CommonUtils.reportError(e, "VehicleDocumentApi.getTitles")
            ErrorResult(e.message,e)
        }
    }

    /**
     * True only when this object is a VehicleDocumentApiVariant; a plain instance gives false.
     */
    fun isVariant(): Boolean {
        return this is VehicleDocumentApiVariant
    }

    /**
     * Throws NameNotFoundException when the package is not installed; the returned array is
     * whatever PackageInfo.signatures holds, which may be null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(
        packageManager:PackageManager,
        packageName:String):Array<Signature>?
    {
        val packageInfo = packageManager.getPackageInfo(
            packageName,
            64
        )
        val signatures = packageInfo.signatures
        return signatures
    }

    /**
     * Adds one straight segment from the path's current point to (length, 0); center and
     * interpolation are not read.
     */
    fun getEdgePath(length: Float, center: Float, interpolation: Float, path: ShapePath) {
        path.lineTo(length, 0.0f)
    }

    /**
     * Double-checked creation: the unlocked read serves the common case, and the second read
     * inside the lock lets a thread that waited return the instance another thread just stored,
     * instead of building a second DialogController(0).
     */
    fun obtainSharedHolder(): DialogController {
        val current = DialogController.instance
        if (current == null) {
            synchronized(this) {
                var created = DialogController.instance
                if (created == null) {
                    created = DialogController(0)
                    DialogController.instance = created
                }
                return created
            }
        }
        return current
    }

    // The name MapMenuClickListener uses for obtainSharedHolder.
    fun newInstance(): DialogController = obtainSharedHolder()

    /**
     * transitionAlpha and its setter share alphaSupported, so the first NoSuchMethodError from
     * either switches both to plain View.alpha for the rest of the process. The call that hits the
     * error still returns view.alpha.
     */
    fun getAlpha(view: View): Float {
        if (alphaSupported) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                alphaSupported = false
            }
        }
        return view.alpha
    }

    /**
     * After a NoSuchMethodError, the same call falls through and sets view.alpha, so the value is
     * never dropped.
     */
    fun setAlpha(view:View, alpha:Float) {
        if (alphaSupported) {
            try {
                view.transitionAlpha = alpha
                return
            } catch (e: NoSuchMethodError) {
                alphaSupported = false
            }
        }
        view.alpha=alpha
    }

    /**
     * Calls View's hidden setFrame through reflection, looked up once under setFrameChecked. If
     * the lookup failed, every call does nothing. An IllegalAccessException is swallowed, while an
     * exception thrown by setFrame itself is rethrown as a RuntimeException around its cause.
     */
    fun getSetFrame( view:View, left:Int, top:Int, right:Int, bottom:Int) {
        if (setFrameChecked == false) {

            try {
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame",Int::class.java, Int::class.java, Int::class.java, Int::class.java
                )
                setFrameMethod!!.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsApi19", "Failed to retrieve setFrame method", e)
            }

            setFrameChecked = true
        }
        val method = setFrameMethod
        if (method != null) {
            try {
                method.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }
        }
    }

    /**
     * Delegates to SharingStarted.Lazily, which matches the text toString gives for kind 24.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> {
        return SharingStarted.Lazily.command(subscriptionCount)
    }

    /**
     * index is a position from 0 until size(collection), not a SparseArrayCompat key.
     */
    fun get(collection: Any, index: Int): Any {
        // Throws ClassCastException if the collection is not a SparseArrayCompat.
        return (collection as SparseArrayCompat<*>).valueAt(index) as AccessibilityNodeInfoCompat
    }

    fun size(collection: Any): Int {
        return (collection as SparseArrayCompat<*>).size()
    }

    /**
     * Emits a single START and then completes, so a collector receives exactly one item.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(SharingCommand.START)
    }

    /**
     * Rethrowing leaves the DataStore read failing with the same exception instead of substituting
     * replacement data.
     */
    override suspend fun handleCorruption(ex: CorruptionException): Any? {
        throw ex
    }

    /**
     * Reads a record laid out as a short version, a long event id and an int element count, then
     * per element className, methodName, a null flag, sourceFile and an int line. A version other
     * than 1 or a count outside 0..1000 returns null, and a truncated record returns null through
     * the EOFException. For example, version 1 with count 2 yields an AnrStackTrace holding two
     * elements.
     */
    override fun from(source: ByteArray?): Any? {
        val byteArrayInputStream = ByteArrayInputStream(source)
        val dataInputStream = DataInputStream(byteArrayInputStream)
        try {
            if (dataInputStream.readShort().toInt() != 1) return null
            val eventId = dataInputStream.readLong()
            val rawElementsSize = dataInputStream.readInt()
            if (rawElementsSize < 0 || rawElementsSize > 1000) return null
            val elements: Array<StackTraceElement?> =
                arrayOfNulls(rawElementsSize)
            for (i in 0 until rawElementsSize) {
                val className = dataInputStream.readUTF()
                val methodName = dataInputStream.readUTF()
                val isSourceFileNull = dataInputStream.readBoolean()
                // sourceFile is read even when the flag says null, so the next field starts at the
                // right offset.
                var sourceFile: String? = dataInputStream.readUTF()
                if (isSourceFileNull) {
                    sourceFile = null
                }
                val lineNumber = dataInputStream.readInt()
                elements[i] = StackTraceElement(
                    className,
                    methodName,
                    sourceFile,
                    lineNumber
                )
            }
            return AnrStackTrace(eventId, elements)
        } catch (e: EOFException) {
            // EOF reached
        }
        return null
    }

    @Throws(IOException::class)
    override fun toStream(value: Any, stream: OutputStream) {
        // A value that is not an AnrStackTrace throws ClassCastException. use closes the
        // DataOutputStream, and with it the caller's stream, after both flushes.
        val exitInfo = value as AnrStackTrace
        DataOutputStream(stream).use { out ->
            exitInfo.serialize(out)
            out.flush()
            stream.flush()
        }
    }

    /**
     * Returns the envelope unchanged; the recordLost callbacks below are empty, so no discarded
     * data is counted.
     */
    override fun attachReportToEnvelope(
        envelope: SentryEnvelope
    ): SentryEnvelope {
        return envelope
    }

    override fun recordLostEvent(
        reason: DiscardReason,
        category: DataCategory
    ) {
        // no-op
    }

    override fun recordLostEvent(
        reason: DiscardReason,
        category: DataCategory,
        count: Long
    ) {
        // no-op
    }

    override fun recordLostEnvelope(
        reason: DiscardReason,
        envelope: SentryEnvelope?
    ) {
        // no-op
    }

    override fun recordLostEnvelopeItem(
        reason: DiscardReason,
        envelopeItem: SentryEnvelopeItem?
    ) {
        // no-op
    }


    /**
     * Only logs the outcome, at debug level on success and error level on failure; nothing else
     * reacts to it.
     */
    override fun onSyncResult(success: Boolean, message: String) {
        if (success) {
            Log.d("TaximeterService", "✅ Sync ok: $message")
        } else {
            Log.e("TaximeterService", "❌ Sync failed: $message")
        }
    }

    /**
     * v, d and i go straight to android.util.Log, while w and e below go through
     * SentryLogcatAdapter instead.
     */
    override fun v(tag: String, msg: String): Int {
        return Log.v(tag, msg)
    }

    override fun v(
        tag: String,
        msg: String,
        tr: Throwable
    ): Int {
        return Log.v(tag, msg, tr)
    }

    override fun d(tag: String, msg: String): Int {
        return Log.d(tag, msg)
    }

    override fun d(
        tag: String,
        msg: String,
        tr: Throwable
    ): Int {
        return Log.d(tag, msg, tr)
    }

    override fun i(tag: String, msg: String): Int {
        return Log.i(tag, msg)
    }

    override fun i(
        tag: String,
        msg: String,
        tr: Throwable
    ): Int {
        return Log.i(tag, msg, tr)
    }

    override fun w(
        tag: String,
        msg: String,
        tr: Throwable
    ): Int {
        return SentryLogcatAdapter.w(tag, msg, tr)
    }

    /**
     * The throwable goes to a Sentry breadcrumb and log with no message, then to logcat.
     */
    override fun w(tag: String, tr: Throwable): Int {
        return SentryLogcatAdapter.w(tag, tr)
    }

    override fun e(tag: String, msg: String, tr: Throwable): Int {
        return SentryLogcatAdapter.e(tag, msg, tr)
    }

    override fun e(tag: String, msg: String): Int {
        return SentryLogcatAdapter.e(tag, msg)
    }

    override fun w(tag: String, msg: String): Int {
        return SentryLogcatAdapter.w(tag, msg)
    }

    override fun getStackTraceString(tr: Throwable): String {
        return Log.getStackTraceString(tr)
    }

    /**
     * Only kind 24 has its own text; every other kind uses Any's default class name and hash form.
     */
    override fun toString(): String {
        return when (kind) {
            24 -> "SharingStarted.Lazily"
            else -> super.toString()
        }
    }

}
