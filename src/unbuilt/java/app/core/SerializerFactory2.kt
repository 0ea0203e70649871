/*
 * Packs many unrelated one-argument callbacks into one class that picks its behaviour by index,
 * with each branch casting its argument to the type it expects. The branches cover semantics
 * setup, HTTP and JSON builder settings, a PROCESS_TEXT activity query, string formatting of
 * records, a remote-config success handler, and restore steps that turn saved lists back into text
 * style values. An argument of the wrong type fails with a ClassCastException, and any index not
 * listed falls to the range restore.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.util.Log

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsProperties

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.pipeline.Stage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mukesh.MarkdownView

import kotlinx.serialization.json.JsonBuilder

import okhttp3.OkHttpClient

import qr.barcode.scanner.anyscan.autolayout.data.PropertyData

/**
 * Single-argument function whose behaviour is selected by [index].
 */
class CommonFunction(val index: Int) : Invokable {

    /**
     * Built from an Owner, the instance always uses branch 12, which throws the throwable made
     * from its argument; the owner itself is not used.
     */
    constructor(owner: Owner) : this(12)

    override fun invoke(value: Any?): Any? {
        return when (index) {
            0 -> {
                val receiver = value as SemanticsReceiver
                receiver.set(SemanticsProperties.Heading, Unit)
                Unit
            }
            1 -> {
                value as ValueScope
                EmptyValue
            }
            2 -> {
                value as ValueScope
                EmptyValue
            }
            3 -> {
                value as ValueScope
                EmptyValue
            }
            4 -> {
                value as ValueScope
                EmptyValue
            }
            5 -> {
                value as MarkdownView
                Unit
            }
            6 -> {
                // Renders a half-open range; for example, start 2 and end 5 give "[2, 5)".
                val range = value as HalfOpenRange
                "[" + range.start + ", " + range.end + ")"
            }
            7 -> {
                val builder = value as OkHttpClient.Builder
                // Redirects are not followed automatically, while failed connections are retried.
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                builder.retryOnConnectionFailure(true)
                Unit
            }
            8 -> {
                value as OkHttpClient
                Unit
            }
            9 -> {
                val scope = value as LocalReader
                // Builds an overscroll factory from the composition's context, density and
                // overscroll configuration; with no configuration the result is null.
                val context = CompositionLocalReads.currentValueOf(scope, LocalContext) as Context
                val density = CompositionLocalReads.currentValueOf(scope, LocalDensity) as ScreenDensity
                val configuration =
                    CompositionLocalReads.currentValueOf(scope, OverscrollLocals.configurationLocal) as OverscrollConfig?
                if (configuration != null) {
                    EdgeEffectOverscrollFactory(context, density, configuration.glowColor, configuration.drawPadding)
                } else {
                    null
                }
            }
            10 -> {
                val builder = value as JsonBuilder
                // The JSON setups differ: 10 is lenient, 11 coerces input values, and 19 does both
                // and also encodes defaults; all three ignore unknown keys.
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                Unit
            }
            11 -> {
                val builder = value as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.coerceInputValues = true
                Unit
            }
            12 -> throw SharedHelpers.asThrowable(value)
            13 -> {
                val context = value as Context
                // Lists activities that handle PROCESS_TEXT on plain text, keeping this app's own
                // entries and, from other apps, only exported ones whose required permission, if
                // any, is granted.
                val activities = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                    0
                )
                val result = ArrayList<ResolveInfo>(activities.size)
                for (i in 0 until activities.size) {
                    val info = activities[i]
                    // Activities of other apps must be exported and, if guarded, permitted to this app
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo = info.activityInfo
                        if (!activityInfo.exported) {
                            continue
                        }
                        val permission = activityInfo.permission
                        // 0 is PackageManager.PERMISSION_GRANTED, so any other result skips the
                        // entry.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue
                        }
                    }
                    result.add(info)
                }
                result
            }
            14 -> {
                val data = value as PropertyData
                // A missing value prints as empty; for example, group Wifi and name ssid with a
                // null value give "Wifi, ssid: ".
                data.group + ", " + data.name + ": " + (data.value ?: "")
            }
            15 -> {
                val item = value as QAItem
                "Q: " + item.question + " A: " + item.answer
            }
            16 -> Unit
            17 -> {
                val stage = value as Stage
                stage.name
            }
            18 -> {
                Log.e("RemoteConfig", "Fetch Succeeded")
                FirebaseCrashlytics.getInstance().log("RemoteConfig fetch ok")
                // Logs the fetch, activates the fetched config and reloads RemoteValues; the
                // argument is not used.
                FirebaseRemoteConfig.getInstance().activate()
                RemoteValues.reload()
                Unit
            }
            19 -> {
                val builder = value as JsonBuilder
                builder.encodeDefaults = true
                builder.ignoreUnknownKeys = true
                builder.coerceInputValues = true
                builder.isLenient = true
                Unit
            }
            20 -> SavedStateHolder(value as Map<*, *>)
            // Returns its argument unchanged.
            21 -> value
            22 -> {
                val list = value as List<*>
                val styleValue = list[0]
                // The four list slots hold the plain, focused, hovered and pressed styles, each
                // restored with the span style saver.
                val restore = TextSavers.spanStyleSaver.restore as Invokable
                // A saved false or null stands for a missing style
                val style = if (styleValue == false || styleValue == null) null else restore.invoke(styleValue) as SpanStyleValue?
                val focusedValue = list[1]
                val focusedStyle = if (focusedValue == false || focusedValue == null) null else restore.invoke(focusedValue) as SpanStyleValue?
                val hoveredValue = list[2]
                val hoveredStyle = if (hoveredValue == false || hoveredValue == null) null else restore.invoke(hoveredValue) as SpanStyleValue?
                val pressedValue = list[3]
                val pressedStyle = if (pressedValue == false || pressedValue == null) null else restore.invoke(pressedValue) as SpanStyleValue?
                LinkStyles(style, focusedStyle, hoveredStyle, pressedStyle)
            }
            23 -> {
                val list = value as List<*>
                // Slot 0 is the text and slot 1 the saved annotations; a null text makes the !!
                // below throw.
                val rangesValue = list[1]
                val ranges = if (rangesValue == false || rangesValue == null) {
                    null
                } else {
                    (TextSavers.annotationsSaver.restore as Invokable).invoke(rangesValue) as List<*>?
                }
                val text = list[0] as String?
                AnnotatedText(ranges, text!!)
            }
            24 -> TextDecorationValue(value as Int)
            25 -> {
                val list = value as List<*>
                val first = (list[0] as Number).toFloat()
                val second = (list[1] as Number).toFloat()
                TextTransformValue(first, second)
            }
            26 -> {
                val list = value as List<*>
                val firstLineValue = list[0]
                val restore = TextSavers.textUnitSaver.restore
                val firstLine = if (firstLineValue != null) restore.invoke(firstLineValue) as TextSize? else null
                // Both indents must restore to non-null sizes, otherwise !! throws; their packed
                // values build the indent.
                val firstLinePacked = firstLine!!.packedValue
                val restLineValue = list[1]
                val restLine = if (restLineValue != null) restore.invoke(restLineValue) as TextSize? else null
                TextIndentValue(firstLinePacked, restLine!!.packedValue)
            }
            27 -> FontWeightValue(value as Int)
            28 -> BaselineShiftValue(value as Float)
            else -> {
                // Fallback for every other index: a two-item list of start and end offsets, both
                // required non-null, packed into one range value.
                val list = value as List<*>
                val start = (list[0] as Int?)!!
                val end = (list[1] as Int?)!!
                TextRangeValue(RangePacking.pack(start, end))
            }
        }
    }
}
