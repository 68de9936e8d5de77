/*
 * Top-level helpers shared across the SDK package, with no state of their own. They route failures
 * and warnings to the log and to listeners on the main thread, and compare coordinates, paths and
 * model objects, using an epsilon tolerance where the values are doubles. They also read and write
 * files and streams, pull typed values out of Gson JSON trees, do date, unit and range arithmetic,
 * and wrap Android views, dialogs, resources and a Retrofit builder. Several helpers read the
 * application context or flags from llConfig(), so that configuration must be in place before they
 * are called.
 */
package com.dorvomex.sdk.llprivate

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager

import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dorvomex.sdk.BuildConfig
import com.dorvomex.sdk.R
import com.dorvomex.sdk.llpublic.LLPOI
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.regex.Pattern

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Retrofit

/**
 * Install this in a coroutine context so that an uncaught exception is passed to llLogFailure
 * instead of going to the default handler.
 */
val llFaultTolerantCoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
    llLogFailure(exception)
}

fun llLogFailure(throwable: Throwable) {
    // Returns at once. Logging and the listener callback run later on the main thread, so the
    // listener is always invoked on the main thread whatever thread reported the failure.
    GlobalScope.launch(Dispatchers.Main) {
        try {
            Log.e("dorvomex", "LocusMaps failure stack trace: |${Log.getStackTraceString(throwable)}|")
            Log.e("dorvomex", "LocusMaps failure stack trace cause: |${Log.getStackTraceString(throwable.cause)}|")
            // If the listener is null, the failure is only logged. Anything the listener throws
            // lands in the catch below, so reporting itself never propagates an exception.
            llPublicDI().onFailureListener?.onFailure(throwable)
        } catch (loggingFailureException: Throwable) {
            Log.e(
                "dorvomex",
                "LocusMaps logging failure failed due to stack trace: |${Log.getStackTraceString(
                    loggingFailureException
                )}|"
            )
            Log.e(
                "dorvomex",
                "LocusMaps logging failure failed due to stack trace cause: |${Log.getStackTraceString(
                    loggingFailureException.cause
                )}|"
            )
        }
    }
}

fun llLogWarning(throwable: Throwable) {
    // Same flow as llLogFailure, but at warning level and through the warning listener.
    GlobalScope.launch(Dispatchers.Main) {
        try {
            Log.w("dorvomex", "LocusMaps warning stack trace: |${Log.getStackTraceString(throwable)}|")
            Log.w("dorvomex", "LocusMaps warning stack trace cause: |${Log.getStackTraceString(throwable.cause)}|")
            llPublicDI().onWarningListener?.onWarning(throwable)
        } catch (loggingFailureException: Throwable) {
            Log.w(
                "dorvomex",
                "LocusMaps logging warning failed due to stack trace: |${Log.getStackTraceString(
                    loggingFailureException
                )}|"
            )
            Log.w(
                "dorvomex",
                "LocusMaps logging warning failed due to stack trace cause: |${Log.getStackTraceString(
                    loggingFailureException.cause
                )}|"
            )
        }
    }
}

suspend fun logAnalyticsEvent(analyticsEvent: String?) {
    // Suspends only as long as the listener's onAnalyticsEvent does. A null event is passed
    // through unchanged.
    llPrivateDI().onAnalyticsEventListener.onAnalyticsEvent(analyticsEvent)
}

/**
 * Index 0 is longitude and index 1 is latitude, as built by the Point overload. Both lists need at
 * least two elements or indexing throws.
 */
internal fun pointsNearlyEqual(
    p1: List<Double>,
    p2: List<Double>,
    epsilon: Double
): Boolean =
    nearlyEqual(p1[0], p2[0], epsilon) &&
            nearlyEqual(p1[1], p2[1], epsilon)

fun pointsNearlyEqual(
    p1: Point,
    p2: Point,
    epsilon: Double
): Boolean =
    pointsNearlyEqual(
        listOf(
            p1.longitude(),
            p1.latitude()
        ), listOf(
            p2.longitude(), p2.latitude()
        ), epsilon
    )

/**
 * Point-by-point comparison in order. Two empty LineStrings are equal. The fold does not
 * short-circuit, so every pair is compared even after a mismatch.
 */
fun pointsNearlyEqual(
    l1: LineString,
    l2: LineString,
    epsilon: Double
): Boolean = l1.coordinates().size == l2.coordinates().size &&
        (0 until l1.coordinates().size)
            .map { pointsNearlyEqual(l1.coordinates()[it], l2.coordinates()[it], epsilon) }
            .fold(true) { acc, b -> acc && b }

/**
 * The three are-equal helpers share one null rule: both null gives true and exactly one null gives
 * false. This one then compares latLng and level with ==.
 */
fun areLatLngLevelEqual(llp1: LatLngLevel?, llp2: LatLngLevel?): Boolean {
    return if (llp1 == null || llp2 == null) {
        llp1 == null && llp2 == null
    } else {
        llp1.latLng == llp2.latLng &&
                llp1.level == llp2.level
    }
}

fun areLLLocationEqual(llp1: LLLocation?, llp2: LLLocation?): Boolean {
    return if (llp1 == null || llp2 == null) {
        llp1 == null && llp2 == null
    } else {
        // Only radius and name are compared, so two locations that differ in any other field count
        // as equal here.
        llp1.radius == llp2.radius &&
                llp1.name == llp2.name
    }
}

fun arePOIsEqual(llp1: POI?, llp2: POI?): Boolean {
    return if (llp1 == null || llp2 == null) {
        llp1 == null && llp2 == null
    } else {
        // Identity is the id alone.
        llp1.id == llp2.id
    }
}

/**
 * Throws NullPointerException if the state has no venue. If two queue types are equal keys, toMap
 * keeps the last one's subtypes.
 */
fun allQueueSubtypesByType(llState: LLState): Map<QueueType, List<QueueSubtype>> =
    llState.venue!!.queueTypes.map { queueType ->
        queueType to queueType.queueSubtypes
    }.toMap()

/**
 * True for an empty list. It stops at the first missing file.
 */
internal fun allFilesExist(files: List<File>): Boolean = (files.find { it.exists().not() } == null)

fun assetVersionXIsNewerThanOrEqualToY(assetVersionX: String, assetVersionY: String): Boolean =
    compareAssetVersionNumbers(assetVersionX, assetVersionY) >= 0

fun assetVersionXIsNewerThanY(assetVersionX: String, assetVersionY: String): Boolean =
    compareAssetVersionNumbers(assetVersionX, assetVersionY) > 0

/**
 * Plain lexicographic String comparison, not numeric. Equal strings give 0, so only the OrEqual
 * variant accepts identical versions.
 */
fun compareAssetVersionNumbers(assetVersionX: String, assetVersionY: String): Int =
    assetVersionX.compareTo(assetVersionY)

/**
 * Flags 0 requests the basic PackageInfo for the host app's own package. It is looked up again on
 * every access to the properties below.
 */
fun getPackageInfo(): PackageInfo =
    llConfig().requireApplicationContext().packageManager.getPackageInfo(
        llConfig().requireApplicationContext().packageName,
        0
    )

val installID: String
    get() = LLSharedPreferences().loadStringSharedPreference(R.string.ll_shared_preferences_key_install_id)

val hostAppVersionName: String
    get() = getPackageInfo().versionName

val hostAppVersionCode: Long
    get() {
        val info = getPackageInfo()
        // PackageInfoCompat gives one Long version code on every API level.
        return PackageInfoCompat.getLongVersionCode(info)
    }

val hostAppClassAppName: String
    get() = getPackageInfo().applicationInfo.className

val androidVersionCode: Int
    get() = Build.VERSION.SDK_INT

val locusMapsAndroidSDKVersionName: String
    get() = "3.2.53"

val locusMapsAndroidSDKVersionCode: Int
    get() = BuildConfig.locusMapsAndroidSDKVersionCode.toInt()

fun getResourceIdentifier(
    context: Context,
    assetName: String,
    resourceType: String
): Int {
    // Only a trailing ".png" is removed, so "icon.png" becomes "icon", while "icon.PNG" and
    // "icon.png.bak" are used unchanged. Android resource names carry no extension.
    val nameWithoutDotPNG = if (assetName.endsWith(".png") == true) {
        val endIndex = assetName.lastIndexOf(".png")
        assetName.substring(0, endIndex)
    } else {
        assetName
    }
    // getIdentifier returns 0 when no resource with that name and type exists in the context's
    // package.
    return context.resources.getIdentifier(
        nameWithoutDotPNG, resourceType,
        context.packageName
    )
}

fun writeStringToDisk(file: File, string: String) {
    writeInputStreamToDisk(file, ByteArrayInputStream(string.toByteArray(Charsets.UTF_8)))
}

fun writeResponseBodyToDisk(file: File, body: ResponseBody) {
    writeInputStreamToDisk(file, body.byteStream())
}

/**
 * Takes ownership of inputStream: the finally block closes it even when writing fails. Exceptions
 * still propagate to the caller.
 */
fun writeInputStreamToDisk(file: File, inputStream: InputStream) {
    Log.d("dorvomex", "Writing |${file.toURI()}| to disk")
    var outputStream: OutputStream? = null
    try {
        // Copies in 4 KiB chunks, so memory use stays bounded whatever the stream's size.
        val buffer = ByteArray(4 * 1024)
        // Creates missing parent directories, because FileOutputStream fails when the directory
        // does not exist. An existing file is overwritten.
        file.parentFile?.mkdirs()
        outputStream = FileOutputStream(file)
        while (true) {
            // read returns -1 only at end of stream. A count of 0 simply writes nothing and the
            // loop goes on.
            val byteCount = inputStream.read(buffer)
            if (byteCount == -1) {
                outputStream.flush()
                break
            }
            outputStream.write(buffer, 0, byteCount)
        }
    } finally {
        inputStream.close()
        outputStream?.close()
    }
}

fun inputStreamToString(inputStream: InputStream): String {
    val bufferedReader = BufferedReader(
        InputStreamReader(inputStream, Charsets.UTF_8)
    )
    val result = StringBuilder()
    // readLine drops line terminators and nothing is appended between lines, so "a\nb" becomes
    // "ab". use closes the reader and with it the stream.
    bufferedReader.use { stream ->
        var readLine: String? = stream.readLine()
        while (readLine != null) {
            result.append(readLine)
            readLine = stream.readLine()
        }
    }
    return result.toString()
}

/**
 * reified lets the is-check see T at runtime. A mismatch throws instead of skipping the block, and
 * null passes only when T itself is nullable.
 */
inline fun <reified T> tryCast(instance: Any?, block: T.() -> Unit) {
    if (instance is T) {
        block(instance)
    } else {
        throw IllegalArgumentException("Unexpected type for instance |$instance|")
    }
}

/**
 * Inclusive bound: with epsilon 0.001, values 1.000 and 1.001 count as equal.
 */
fun nearlyEqual(a: Double, b: Double, epsilon: Double): Boolean = Math.abs(a - b) <= epsilon

/**
 * A missing key and an explicit JSON null both give null.
 */
fun extractStringPropertyIfExists(jsonObject: JsonObject, key: String): String? {
    return if (jsonObject.has(key)) {
        val jsonElement = jsonObject.get(key)
        if (jsonElement.isJsonNull.not()) {
            jsonElement.asString
        } else {
            null
        }
    } else {
        null
    }
}

fun extractBooleanPropertyIfExists(
    jsonObject: JsonObject,
    key: String,
    defaultValue: Boolean
): Boolean {
    // Only a missing key yields defaultValue. A present value goes straight through asBoolean.
    return if (jsonObject.has(key)) {
        jsonObject.get(key).asBoolean
    } else {
        defaultValue
    }
}

/**
 * A missing key gives an empty list. A present value must be a JSON array, and each element is
 * read with asString.
 */
fun extractJsonPropertyAsStringListIfExists(jsonObject: JsonObject, key: String) =
    if (jsonObject.has(key)) {
        val jsonArray = jsonObject.get(key).asJsonArray
        jsonArray.map { it.asString }
    } else {
        emptyList()
    }

/**
 * Expects [latitude, longitude] in that order with at least two elements, unlike the
 * longitude-first GeoJSON points above.
 */
fun extractLatLngFromJsonArray(jsonArray: JsonArray): LatLng {
    val latitude = jsonArray.get(0).asDouble
    val longitude = jsonArray.get(1).asDouble
    return LatLng(latitude, longitude)
}

fun plusSeconds(
    date: Date,
    seconds: Long
): Date {
    // Adds seconds × 1000 ms, so 90 seconds adds 90,000 ms. A negative count moves the date
    // earlier.
    return Date(
        date.time +
                seconds * 1000
    )
}

/**
 * Strictly later than now. A date equal to the current instant already counts as expired.
 */
fun isNotExpired(date: Date) = date.after(java.util.Calendar.getInstance().time)

/**
 * Every numeric form is read as epoch milliseconds. A Double is truncated, so 1500.9 becomes 1500
 * ms. Any other type, such as a String, throws.
 */
fun expirationAnyToDate(expiration: Any): Date {
    return when (expiration) {
        is Long -> Date(expiration)
        is Int -> Date(expiration.toLong())
        is Double -> Date(expiration.toLong())
        else -> throw IllegalArgumentException(
            "Unhandled type for expiration date " +
                    "|$expiration| of type " +
                    "|${expiration.javaClass}|"
        )
    }
}

fun isLatLngInLatLngList(
    latLng: LatLng, latLngs: List<LatLng>, epsilon: Double
): Boolean {
    // forEach is inline, so this return leaves the whole function at the first match.
    latLngs.forEach { candidate ->
        if (nearlyEqual(candidate.latitude, latLng.latitude, epsilon) &&
            nearlyEqual(candidate.longitude, latLng.longitude, epsilon)
        ) {
            return true
        }
    }
    return false
}

fun isPathFromOriginToDestination(
    path: List<NavEdge>,
    originNavNode: NavNode,
    destinationNavNode: NavNode
): Boolean {
    // An empty path never connects anything. For edges A→B and B→C from A to C, the first edge is
    // checked as A→B, then the rest [B→C] is checked recursively from B to C. Every edge must
    // start where the previous one ended.
    return if (path.isEmpty()) {
        false
    } else {
        ((path.size == 1) && (path[0].originNavNode == originNavNode) && (path[0].destinationNavNode == destinationNavNode)
                || (path.size != 1) &&
                isPathFromOriginToDestination(
                    listOf(path[0]),
                    originNavNode,
                    path[0].destinationNavNode
                )
                &&
                isPathFromOriginToDestination(
                    path.subList(
                        1,
                        path.size
                    ), path[0].destinationNavNode, destinationNavNode
                )
                )
    }
}

/**
 * toSet keeps first-seen order, so [3, 1, 3, 2] becomes [3, 1, 2]. Elements are deduplicated by
 * equals and hashCode.
 */
fun <T> toUniqueList(list: List<T>) = list.toSet().toList()

fun latLngNearlyEqual(
    x: LatLng,
    y: LatLng,
    epsilon: Double
): Boolean = nearlyEqual(x.latitude, y.latitude, epsilon) &&
        nearlyEqual(x.longitude, y.longitude, epsilon)

/**
 * Compares pairs by index, so the same points in a different order are unequal. Two empty lists
 * are equal.
 */
fun latLngsNearlyEqual(
    latLngs1: List<LatLng>,
    latLngs2: List<LatLng>,
    epsilon: Double
) = if (latLngs1.size == latLngs2.size) {
    latLngs1.mapIndexed { index, latitudeLongitudeSceneFloor ->
        latLngNearlyEqual(latitudeLongitudeSceneFloor, latLngs2[index], epsilon)
    }.all { it }
} else {
    false
}

/**
 * A LineString contributes only its first coordinate. Any geometry other than LineString or Point
 * throws.
 */
fun latLngsForFeaturesMatchingCriteria(
    features: List<Feature>,
    criteria: (Feature) -> Boolean
): List<LatLng> =
    features.filter(criteria).map { feature ->
        when (val geometry = feature.geometry()) {
            is LineString -> LatLng(
                geometry.coordinates()[0].latitude(),
                geometry.coordinates()[0].longitude()
            )
            is Point -> LatLng(geometry.latitude(), geometry.longitude())
            else -> throw IllegalArgumentException("unhandled type in latLngsForFeaturesMatchingCriteria")
        }
    }.toMutableList()

/**
 * Great-circle distance in meters using the haversine formula.
 */
fun distanceInMeters(latLng1: LatLng, latLng2: LatLng): Double {
    val lat1 = latLng1.latitude
    val lng1 = latLng1.longitude
    val lat2 = latLng2.latitude
    val lng2 = latLng2.longitude
    val lat2Radians = lat2 * Math.PI / 180
    val lat1Radians = lat1 * Math.PI / 180
    // Each delta is halved because the haversine term uses sin² of half the angle.
    val halfDeltaLat = (lat2Radians - lat1Radians) / 2
    val halfDeltaLng = (lng2 * Math.PI / 180 - lng1 * Math.PI / 180) / 2
    val a = sin(halfDeltaLat) * sin(halfDeltaLat) +
            cos(lat1Radians) * cos(lat2Radians) * sin(halfDeltaLng) * sin(halfDeltaLng)
    // 6378.137 km is the equatorial radius of the earth
    return 2 * atan2(sqrt(a), sqrt(1 - a)) * 6378.137 * 1000
}

fun listOfPOIsToListOfLLPOIs(poiList: List<POI>): List<LLPOI> = poiList.map { LLPOI(it) }

/**
 * Given a |key| with possible dots in it, provide list of key pieces.
 */
fun splitDotNotation(
    key: String
): List<String> {
    // With no dot, split would also return a one-element list. "a.b.c" gives ["a", "b", "c"], and
    // "a..b" gives an empty middle piece.
    return if (key.contains(".")) {
        key.split(".")
    } else {
        listOf(key)
    }
}

/**
 * [startTime] Start time in milliseconds epoch UTC
 */
fun reportTimeTaken(description: String, startTime: Long): Long {
    val endTime = System.currentTimeMillis()
    Log.d("dorvomex", "|$description| |${endTime - startTime}| milliseconds")
    // The end time is returned so the caller can pass it as the next startTime and time
    // consecutive steps in a chain.
    return endTime
}

fun getLocalizedResources(context: Context, desiredLocale: Locale): Resources {
    var conf = context.resources.configuration
    // Works on a copy, so the context's own configuration stays unchanged. The returned resources
    // only resolve strings for desiredLocale.
    conf = Configuration(conf)
    conf.setLocale(desiredLocale)
    val localizedContext = context.createConfigurationContext(conf)
    return localizedContext.resources
}

fun todaysDayOfWeekZeroBased(): Int {
    // Uses the default time zone and locale, so the result, 0 to 6, follows the device's current
    // date.
    val calendar = java.util.Calendar.getInstance()
    // 1 indexed, Sunday = 1, Monday = 2, etc.
    // We rewrite to be 0 indexed, Sunday = 0, Monday = 1, etc.
    val dayOfWeek = calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1
    return dayOfWeek
}

fun generateTimestamp(): String {
    // A fresh formatter each call, so no formatter state is shared between threads. The 'Z' is a
    // literal that is correct because the time zone is set to UTC below.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return dateFormat.format(Date())
}

fun <K, V> reverseLookup(map: Map<K, V>, value: V): K? {
    // Builds the inverted map on every call, which costs O(n). If several keys share the value,
    // associate keeps the last, so {a=1, b=1} looked up with 1 gives b.
    @Suppress("SUSPICIOUS_COLLECTION_REFERENCE_GET") return map.entries.associate { (k, v) ->
        v to k
    }[value]
}

/**
 * Return a decent approximation of stripping off extra path information.
 */
@Throws(MalformedURLException::class)
fun stripPathOffOfURL(urlString: String): String {
    // The URL constructor throws MalformedURLException for an unparseable string, before any
    // slicing happens.
    val llURL = URL(urlString)
    val l = urlString.length
    val toChop = llURL.path.length
    val l2 = l - toChop
    // Removes as many trailing characters as the parsed path has: a 30-character string whose path
    // is "/a/b" keeps its first 26 characters.
    return urlString.subSequence(0, l2).toString()
}

fun doesPathMatchPattern(path: String, pattern: Pattern): Boolean =
    pattern.matcher(path).find()

/**
 * Returns the builder, not a built Retrofit, so callers can add more settings before build().
 */
fun configureRetrofit(baseURL: String): Retrofit.Builder {
    return Retrofit.Builder()
        .baseUrl(baseURL)
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        .apply {
            // Without HTTP logging, Retrofit falls back to its own default OkHttp client. BODY
            // level logs headers and full request and response bodies.
            if (llConfig().doLogHTTP) {
                val logging = HttpLoggingInterceptor()
                logging.level = HttpLoggingInterceptor.Level.BODY
                client(OkHttpClient.Builder().addInterceptor(logging).build())
            }
        }
}

@Suppress("UNCHECKED_CAST")
fun jsonArrayToList(jsonArray: JsonArray?): List<Any> =
    jsonArray?.let {
        // Gson parses untyped JSON numbers as Double, so [1, 2] becomes [1.0, 2.0]. A null array
        // gives an empty list.
        Gson().fromJson(it, List::class.java) as List<Any>
    } ?: emptyList()

fun jsonObjectToHashMap(jsonObject: JsonObject?): Map<*, *> =
    jsonObject?.let {
        Gson().fromJson(it, HashMap::class.java) as HashMap<*, *>
    } ?: emptyMap<Any, Any>()

fun jsonObjectToHashMapOfStringKeysAndValues(jsonObject: JsonObject?): Map<String, String> {
    val hashMap = jsonObjectToHashMap(jsonObject)
    // Each key and value is turned into a string, so the number 3 becomes "3.0" (Gson reads it as
    // a Double) and nested objects become their map text.
    return hashMap.map { (k, v) -> convertAnyToString(k) to convertAnyToString(v) }
        .toMap()
}

/**
 * A null value gives the four-character string "null".
 */
fun convertAnyToString(value: Any?) = (value as? String) ?: value.toString()

fun measuredHeight(child: View): Int {
    val params = child.layoutParams
    // Adds vertical margins only when the layout params carry them. Call it after measuring, since
    // measuredHeight is 0 before.
    return if (params is ViewGroup.MarginLayoutParams) {
        (child.measuredHeight +
                params.topMargin +
                params.bottomMargin)
    } else {
        child.measuredHeight
    }
}

fun loadBitmapDrawableFromFile(file: File): BitmapDrawable =
    file.inputStream().use { inputStream ->
        BitmapDrawable(
            llConfig().requireApplicationContext().resources,
            inputStream
        )
    }

fun loadJSONStringFromFile(file: File): String {
    val stringBuilder = StringBuilder()
    val br = BufferedReader(FileReader(file))
    var line: String? = ""
    // Unlike inputStreamToString, a '\n' follows every line, including the last, so "a\nb" becomes
    // "a\nb\n". An exception before close leaves the reader open.
    while (br.readLine()?.also { line = it } != null) {
        stringBuilder.append(line).apply { append('\n') }
    }
    br.close()
    return stringBuilder.toString()
}

fun showKeyboardAndRequestFocus(view: View) {
    // Focus comes first so the input method has a target view when showSoftInput is called.
    view.requestFocus()
    val imm =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, 0)
}

fun hideKeyboard(view: View) {
    view.clearFocus()
    val imm = view.context.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    // Needs the view to be attached, since a detached view has no window token to hide the
    // keyboard from.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun dpToPX(c: Context, dp: Double): Int {
    // Truncates toward zero: 10 dp at density 2.75 is 27.5 px, which becomes 27.
    return (dp * c.resources.displayMetrics.density).toInt()
}

fun dipToPx(c: Context, dp: Float): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.resources.displayMetrics).toInt()
}

fun pxToDP(c: Context, px: Double): Double {
    // The inverse conversion with no rounding: 27 px at density 2.75 gives about 9.82 dp.
    return px / c.resources.displayMetrics.density
}

fun parseCustomActionValue(customActionValue: String): List<String> {
    // " a, b ,c" gives ["a", "b", "c"]. An empty string gives [""], not an empty list.
    return customActionValue.split(",").map { it.trim() }
}

/**
 * The whole string is taken as the language, so "fr" gives the French locale with no country.
 */
fun parseLocale(localeAsString: String): Locale = Locale(localeAsString)

fun removeDiacriticalMarks(value: String): String {
    val sb = StringBuilder(value)
    // Replaces characters one for one, so the length never changes. Characters missing from the
    // map are left as they are.
    for (i in 0 until value.length) {
        val baseCharacter = MAP_OF_CHARACTERS_WITH_DIACRITICAL_MARKS_TO_BASE_CHARACTERS[sb[i]]
        if (baseCharacter != null) {
            sb.setCharAt(i, baseCharacter)
        }
    }
    return sb.toString()
}

fun initDialogProperties(dialog: Dialog?) {
    if (dialog == null) {
        return
    }
    // Touching outside the dialog or pressing back dismisses it.
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    if (dialog.window != null) {
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestFeature must run before the dialog's content is set, or Android throws, so call
        // this before the content is shown.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
    }
}

fun isNetworkAvailable(context: Context): Boolean {
    // Without ACCESS_NETWORK_STATE the query below would throw SecurityException, so the function
    // reports no network instead.
    if (context.packageManager.checkPermission(
            android.Manifest.permission.ACCESS_NETWORK_STATE,
            context.packageName
        ) != android.content.pm.PackageManager.PERMISSION_GRANTED
    ) {
        return false
    }
    val cm =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val netInfos = cm.allNetworkInfo
    // Any network that is connected or still connecting counts as available.
    for (ni in netInfos) {
        if (ni.isConnectedOrConnecting) return true
    }
    return false
}

fun calculateApplicationViewHeight(anyViewInTheApplication: View): Int {
    val rectangle = Rect()
    // The frame is the window area not covered by system decorations. Any view attached to the
    // window gives the same rectangle.
    anyViewInTheApplication.getWindowVisibleDisplayFrame(rectangle)
    return rectangle.bottom - rectangle.top
}

/**
 * Returns true if the given URL is considered valid for use. We're currently using
 * URI which does a strict RFC 2396 validation.
 */
fun isURLValid(url: String?): Boolean {
    // A null url fails in the URL constructor. Every exception is caught and becomes false.
    return try {
        URL(url).toURI()
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * True for null, "" and whitespace-only strings such as "  ".
 */
fun nullOrBlank(value: String?) = (value?.isBlank() ?: true)

fun forceToInt(x: Any): Int {
    return when (x) {
        is Double -> {
            // Rounds to the nearest value with ties going up: 2.5 gives 3 and -2.5 gives -2. NaN
            // throws. Long, Float and other types are rejected below.
            x.roundToInt()
        }
        is Int -> {
            x
        }
        else -> {
            throw IllegalArgumentException("Cannot force |$x| to be an integer because it is type |${x.javaClass.name}|")
        }
    }
}

fun mapPackPattern(accountID: String): Pattern =
    Pattern.compile("^android-$accountID-(.+).tar.xz$")

/**
 * The prefix is lower-case "bearer" followed by one space.
 */
fun formatAuthTokenAsBearerToken(authToken: String) = "bearer $authToken"

fun locale(context: Context): Locale {
    return context.resources.configuration.locale
}

/**
 * Numbers and booleans are written bare. Everything else, including Char, is treated as needing
 * quotes.
 */
fun doesValueRequireQuotesInJSON(value: Any) = when (value) {
    is Byte, is Double, is Float, is Int, is Long, is Short, is Boolean -> false
    else -> true
}

/**
 * Both converters round-trip through serialized JSON text, so the result is a new, independent
 * tree.
 */
fun convertJSONObjectToGsonJsonObject(jsonObject: JSONObject): JsonObject =
    JsonParser.parseString(jsonObject.toString())
        .asJsonObject

@Throws(JSONException::class)
fun convertGsonJsonObjectToJSONObject(jsonObject: JsonObject): JSONObject =
    JSONObject(jsonObject.toString())

fun generateUUID(): String = UUID.randomUUID().toString()

fun generateAnalyticsEventsUUID(): String = generateUUID()

fun generateAnalyticsEventsTimestamp(): String = generateTimestamp()

/**
 * exp2(3) is 8.0 and exp2(-1) is 0.5.
 */
fun exp2(x: Double) = 2.0.pow(x)

/**
 * IE is half-open [start, end) and II is closed [start, end]. With i = 5, start 0 and end 5, IE
 * gives false and II gives true.
 */
fun iIsInRangeIE(i: Long, start: Long, end: Long) = start <= i && i < end

fun iIsInRangeII(i: Long, start: Long, end: Long) = start <= i && i <= end

/**
 * Integer division truncates, so 119,999 ms gives 1 minute.
 */
fun millisToMinutes(millis: Long) = millis / 1000 / 60

fun minutesToMillis(minutes: Long) = minutes * 60 * 1000

/**
 * Meant for a repeat count: INFINITE loops forever, while 3 repeats means four plays in all.
 */
fun maybeRepeatAnimationInfinitely() = if (llConfig().preventInfinitelyRepeatingAnimations.not()) {
    ValueAnimator.INFINITE
} else {
    3
}

fun weeklyOperatingHoursToString(
    weeklyOperatingHours: WeeklyOperatingHours?
) = weeklyOperatingHours?.clauses?.joinToString(
    ";" + " ", "[", "]"
) {
    it.joinToString {
        operatingHoursClause: OperatingHoursClause -> operatingHoursClause.day + " " + operatingHoursClause.hours
    }
} ?: ""

val resources: Resources
    get() = llConfig().requireApplicationContext().resources

/**
 * A new LiveData each call, starting at false, so callers never share state through it.
 */
fun mldF(): MutableLiveData<Boolean> = MutableLiveData(false)
