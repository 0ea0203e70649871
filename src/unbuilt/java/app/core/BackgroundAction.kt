/*
 * Stores a kind code and two untyped values so that invoke, as a Supplier, can later run one of
 * several unrelated jobs. Each branch casts first and second to the types it needs, so a pair that
 * does not match its kind throws ClassCastException. Results range from a regex match or a built
 * descriptor to Unit, a packed position or a string.
 */
package app.core

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.text.Handle

class BackgroundAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Supplier {

    /**
     * The String argument becomes second and the SerializerSource becomes first, giving kind 1.
     */
    constructor(second: String, first: SerializerSource) : this(1, first, second)

    override fun invoke(): Any? {
        when (kind) {
            // Searches second from index 0 and returns null when there is no match.
            0 -> return (first as Regex).find(second as String, 0)
            1 -> return DescriptorBuilder.build(second as String, DescriptorKinds.DEFAULT, emptyArray(), DescriptorInit(first as SerializerSource, 0))
            3 -> {
                val context = first as Context
                val classification = second as TextClassification
                val text = classification.text
                // The request code is the hash of the classified text, or 0 when the text is null,
                // so texts with different hashes get distinct PendingIntents.
                val activity = PendingIntent.getActivity(
                    context, text?.hashCode() ?: 0,
                    classification.intent, 201326592
                )
                // From API 34 the send passes options that allow a background activity start, and
                // a cancelled intent is only logged; below 34 a CanceledException from send is not
                // caught here.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        activity.send(ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $activity error: $e")
                    }
                } else {
                    activity.send()
                }
                return Unit
            }
            4 -> {
                val manager = first as androidx.compose.foundation.text.selection.g
                val size = ((second as ValueState).value as PackedSize).packed
                val layoutPosition = manager.l()
                // Both coordinates NaN: no position
                var result = 9205357640488583168L
                if (layoutPosition != null) {
                    val position = layoutPosition.packed
                    val text = manager.o()
                    if (text != null && text.text.length != 0) {
                        val handle = (manager.q as MutableValueState).value as Handle?
                        if (handle != null) {
                            // Start offset is kept in the high 32 bits, end offset in the low 32 bits
                            val offset = when (handle) {
                                Handle.Cursor, Handle.SelectionStart -> manager.p().selection shr 32
                                Handle.SelectionEnd -> manager.p().selection and 0xffffffffL
                            }.toInt()
                            val state = manager.d
                            if (state != null) {
                                val proxy = state.layoutProxy()
                                if (proxy != null) {
                                    val state1 = manager.d
                                    if (state1 != null) {
                                        val fieldText = state1.delegate.content
                                        if (fieldText != null) {
                                            // The mapped offset is clamped to 0..length so
                                            // lineForOffset gets a valid index; for example,
                                            // offset 12 in a 10-character field becomes 10.
                                            val clampedOffset = Ranges.clampInt(manager.b.mapOffset(offset), 0, fieldText.text.length)
                                            val x = Float.fromBits((proxy.translate(position) shr 32).toInt())
                                            val layoutResult = proxy.layoutResult
                                            val paragraphs = layoutResult.paragraphs
                                            val line = paragraphs.lineForOffset(clampedOffset)
                                            val left = layoutResult.lineLeft(line)
                                            val right = layoutResult.lineRight(line)
                                            // Pulls x into the line's horizontal span, with min
                                            // and max allowing left to exceed right; for example,
                                            // x 105 on a line from 10 to 100 gives 100.
                                            val clampedX = Ranges.clampFloat(x, Math.min(left, right), Math.max(left, right))
                                            // The position is kept if size is zero, or if x moved
                                            // no more than half the value in size's high 32 bits;
                                            // with the move of 5 above and a half of 10, it
                                            // passes.
                                            if (PackedSize.equalsPacked(size, 0L)
                                                || !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)
                                            ) {
                                                val top = paragraphs.lineTop(line)
                                                // The vertical midpoint of the line; for example,
                                                // top 40 and bottom 60 give 50.
                                                val centerY = (paragraphs.lineBottom(line) - top) / 2 + top
                                                result = (clampedX.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Any null or empty lookup above leaves result at its initial value.
                return PackedOffset(result)
            }
            5 -> {
                val group = first as TileGroup
                val tileState = second as com.github.panpf.zoomimage.subsampling.internal.c
                val tiles = group.tiles.joinToString(prefix = "[", postfix = "]", transform = EntryFormatter(12))
                return "TileManager. init. sortedTileGridMap. ${group.key}:$tiles. '${tileState.b}'"
            }
            6 -> {
                val list = first as ArrayList<*>
                val parsedUrl = second as ParsedUrl
                val url = parsedUrl.url
                if (!list.isEmpty()) {
                    val pathStart = url.indexOf('/', parsedUrl.scheme.name.length + 3)
                    if (pathStart != -1) {
                        // The path stops at the first ? or #, giving "/a" for that example;
                        // without either, it runs to the end.
                        val pathEnd = url.indexOfAny(charArrayOf('?', '#'), pathStart)
                        if (pathEnd == -1) {
                            return url.substring(pathStart)
                        }
                        return url.substring(pathStart, pathEnd)
                    }
                }
                return ""
            }
            else -> {
                val zoomable = first as com.github.panpf.zoomimage.zoom.internal.a_2
                val caller = second as String
                // Builds a log line from caller and two fields of zoomable formatted by
                // TransformFormat.toShortString.
                return "ZoomableState. " + caller + ". animated started. transform=" + TransformFormat.toShortString(zoomable.p) +
                    ", userTransform=" + TransformFormat.toShortString(zoomable.o)
            }
        }
    }
}
