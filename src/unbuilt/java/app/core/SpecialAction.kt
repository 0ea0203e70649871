/*
 * Implements many small interfaces on one class, whose methods share no state, and actionId
 * affects only toString. It creates key agreements, reads window bounds by reflection with a
 * fallback, formats and parses compact timeout strings, and copies byte ranges. The companion
 * holds preconstructed instances, a reader that stores protocol-buffer wire-format fields it
 * cannot interpret, and helpers that pack four 15-bit values into one long.
 */
package app.core

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.fragment.app.FragmentActivity
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.crypto.KeyAgreement

class SpecialAction(@JvmField var actionId: Int) : ActionHandler, ClassCapabilities, TimeoutFormatter, ByteCopier, Listener2, PlatformHelper, EventChecker, TimeoutParser, AdapterFactory {

    /**
     * The config is ignored; every instance built this way has actionId 12.
     */
    constructor(config: ActionConfig) : this(12)

    @Throws(NoSuchAlgorithmException::class)
    override fun getKeyAgreement(
        algorithm: String?,
        provider: Provider?
    ): Any {
        // A null provider lets KeyAgreement pick the first installed provider that supports the
        // algorithm.
        return if (provider == null) {
            KeyAgreement.getInstance(algorithm)
        } else {
            KeyAgreement.getInstance(algorithm, provider)
        }
    }

    override fun getWindowBounds(activity: Activity): Rect {
        val config = activity.resources.configuration
        try {
            // Reads the hidden windowConfiguration field and calls its getBounds, copying the Rect
            // so callers cannot alter the configuration's own bounds.
            val windowConfigField = Configuration::class.java.getDeclaredField("windowConfiguration")
            windowConfigField.isAccessible = true
            val windowConfig = windowConfigField.get(config)
            val boundsMethod = windowConfig.javaClass.getDeclaredMethod("getBounds")
            val bounds = boundsMethod.invoke(windowConfig) as Rect
            return Rect(bounds)
        } catch (e: Exception) {
            return when (e) {
                is NoSuchFieldException,
                is NoSuchMethodException,
                is IllegalAccessException,
                is InvocationTargetException -> {
                    // Only the four reflection failures fall back to WindowCompat.DEFAULT; any
                    // other exception is rethrown.
                    WindowCompat.DEFAULT.getWindowBounds(activity)
                }
                else -> throw e
            }
        }
    }

    override fun onEvent(list: Any) {
        (list as MutableList<*>).clear()
    }

    override fun isInitialized(message: Any): Boolean {
        // The cast only checks the type; any MessageEntry is reported as initialized.
        message as MessageEntry
        return true
    }

    override fun getFieldNumber(message: Any): Int {
        // Every MessageEntry reports field number 5.
        message as MessageEntry
        return 5
    }

    override fun run() { }

    override fun toString(): String {
        return when (actionId) {
            // Only id 16 has a custom name; other ids use the default Object string.
            16 -> "EmptyAction"
            else -> super.toString()
        }
    }

    override fun createAdapter(wp: WelcomePageBinding): DataLoader {
        return LoaderWrapper(wp.build(Uri::class.java, ParcelFileDescriptor::class.java), 0)
    }

    override fun getFactory(c: Class<*>): MessageInfo {
        // Accepts only subclasses of the checked class, the same test isSupported applies.
        if (!com.google.android.gms.internal.measurement.e::class.java.isAssignableFrom(c)) {
            throw IllegalArgumentException("Unsupported message type: ${c.name}")
        }
        try {
            val allocator = c.asSubclass(com.google.android.gms.internal.measurement.e::class.java)
            val builder = com.google.android.gms.internal.measurement.e.n(allocator)
            return builder.s(3) as MessageInfo
        } catch (e: Exception) {
            // Any failure in the lookup, including a failing cast of the result, is wrapped with
            // the class name.
            throw RuntimeException("Unable to get message info for ${c.name}", e)
        }
    }

    override fun isSupported(c: Class<*>): Boolean {
        return com.google.android.gms.internal.measurement.e::class.java.isAssignableFrom(c)
    }

    override fun copyBytes(bytes: ByteArray, offset: Int, length: Int): ByteArray? {
        // The end index is offset + length, exclusive, e.g. offset 2 and length 3 copy indices 2
        // to 4; an end past the array is padded with zeros.
        return Arrays.copyOfRange(bytes, offset, length + offset)
    }

    /**
     * Picks the finest unit that keeps the number under eight digits, so the result never exceeds
     * nine characters, which is parseTimeout's limit. For example, 250,000,000 ns is not below
     * 100,000,000, so it becomes "250000u"; conversions truncate, so 1,234,567,890 ns gives
     * "1234567u".
     */
    override fun formatTimeout(timeout: Any): String {
        val duration = timeout as Long
        val unit = TimeUnit.NANOSECONDS
        require(duration >= 0L) { "Timeout too small" }
        if (duration < 100000000L) {
            return "${duration}n"
        }
        if (duration < 100000000000L) {
            return "${unit.toMicros(duration)}u"
        }
        if (duration < 100000000000000L) {
            return "${unit.toMillis(duration)}m"
        }
        if (duration < 100000000000000000L) {
            return "${unit.toSeconds(duration)}S"
        }
        // 6e18 ns is exactly 100,000,000 minutes, so anything larger switches to hours;
        // Long.MAX_VALUE gives about 2,562,047H.
        return if (duration < 6000000000000000000L) {
            "${unit.toMinutes(duration)}M"
        }
        else {
            "${unit.toHours(duration)}H"
        }
    }

    /**
     * The last character is the unit and the rest is the number, e.g. "5m" gives 5,000,000 ns. A
     * lone unit character leaves an empty number and toLong throws, and TimeUnit conversions that
     * overflow saturate at Long.MAX_VALUE.
     */
    override fun parseTimeout(timeoutString: String): Any {
        Checks.checkArgument("empty timeout", timeoutString.isNotEmpty())
        Checks.checkArgument("bad timeout format", timeoutString.length <= 9)
        val num = timeoutString.substring(0, timeoutString.length - 1).toLong()
        val unitChar = timeoutString[timeoutString.length - 1]
        return when (unitChar) {
            'n' -> num
            'u' -> TimeUnit.MICROSECONDS.toNanos(num)
            'm' -> TimeUnit.MILLISECONDS.toNanos(num)
            'S' -> TimeUnit.SECONDS.toNanos(num)
            'M' -> TimeUnit.MINUTES.toNanos(num)
            'H' -> TimeUnit.HOURS.toNanos(num)
            else -> throw IllegalArgumentException("Invalid timeout unit: $unitChar")
        }
    }

    /**
     * Several instances share an id, such as the four with id 3; they are still distinct objects,
     * so identity comparisons tell them apart.
     */
    companion object {
        @JvmField
        val ACTION_ONE: SpecialAction = SpecialAction(1)
        @JvmField
        val ACTION_TWO: SpecialAction = SpecialAction(2)
        @JvmField
        val ACTION_THREE: SpecialAction = SpecialAction(3)
        @JvmField
        val ACTION_THREE_B: SpecialAction = SpecialAction(3)
        @JvmField
        val ACTION_THREE_C: SpecialAction = SpecialAction(3)
        @JvmField
        val ACTION_THREE_D: SpecialAction = SpecialAction(3)
        @JvmField
        val ACTION_FOUR: SpecialAction = SpecialAction(4)
        @JvmField
        val SHARED_HELPER: DefaultPanToScaleTransformer = DefaultPanToScaleTransformer()
        @JvmField
        val TEN: ActionTag = ActionTag(10)
        @JvmField
        val ELEVEN: ActionTag = ActionTag(11)
        @JvmField
        val TWELVE: ActionTag = ActionTag(12)
        @JvmField
        val THIRTEEN: ActionTag = ActionTag(13)
        @JvmField
        val SIX: SpecialAction = SpecialAction(6)

        @JvmStatic
        fun getUnknownFields(holder: Any): dramerex.bm3? {
            val proto = holder as dramerex.cu0
            // Replaces the value identical to bm3.f with a fresh bm3.b() and stores it back, so
            // later calls return that same object.
            if (proto.b === dramerex.bm3.f) {
                proto.b = dramerex.bm3.b()
            }
            return proto.b
        }

        // Reads one field into target; returns false when an end-group tag closes the current group
        @JvmStatic
        @Throws(IOException::class)
        fun readField(depth: Int, target: Any, query: Prog): Boolean {
            // The low three bits of the tag are the wire type and the rest is the field number,
            // e.g. tag 26 is field 3 with wire type 2. Each case stores its value under the tag
            // rebuilt from those parts.
            val tag = query.tag
            val input = query.source as CodedInput
            val fieldNumber = tag ushr 3
            when (tag and 7) {
                0 -> {
                    query.requireWireType(0)
                    val value = input.readVarint64()
                    (target as dramerex.bm3).a(fieldNumber shl 3, value)
                    return true
                }
                1 -> {
                    query.requireWireType(1)
                    val value = input.readFixed64()
                    (target as dramerex.bm3).a((fieldNumber shl 3) or 1, value)
                    return true
                }
                2 -> {
                    query.requireWireType(2)
                    val value = input.readBytes()
                    (target as dramerex.bm3).a((fieldNumber shl 3) or 2, value)
                    return true
                }
                3 -> {
                    val unknown = dramerex.bm3.b()
                    // The expected closing tag uses end-group wire type 4, e.g. field 3 must end
                    // with tag 28.
                    val startTag = (fieldNumber shl 3) or 4
                    val nextDepth = depth + 1
                    // Nesting is capped at 100 levels, so a deeply nested input cannot exhaust the
                    // stack.
                    if (nextDepth >= 100) {
                        throw dramerex.yi1("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                    }
                    // Reads nested fields into unknown until readFieldNumber yields Int.MAX_VALUE
                    // or a nested call stops at an end-group tag, whose tag is then checked
                    // against startTag.
                    while (query.readFieldNumber() != Int.MAX_VALUE && readField(nextDepth, unknown, query)) {
                    }
                    val expectedTag = query.tag
                    if (startTag != expectedTag) {
                        throw dramerex.yi1("Protocol message end-group tag did not match expected tag.")
                    }
                    if (unknown.e) {
                        unknown.e = false
                    }
                    (target as dramerex.bm3).a((fieldNumber shl 3) or 3, unknown)
                    return true
                }
                4 -> {
                    // An end-group tag with no open group at depth 0 is an error; inside a group
                    // it ends the enclosing loop by returning false.
                    if (depth == 0) {
                        throw dramerex.yi1("Protocol message end-group tag did not match expected tag.")
                    }
                    return false
                }
                5 -> {
                    query.requireWireType(5)
                    val value = input.readFixed32()
                    (target as dramerex.bm3).a((fieldNumber shl 3) or 5, value)
                    return true
                }
                else -> {
                    // Wire types 6 and 7 have no meaning and throw.
                    val wireTypeMarker = dramerex.yi1.b
                    throw dramerex.xi1()
                }
            }
        }

        @JvmStatic
        fun decodeChunk(index: Int, packed: Long): Int {
            // Meant for index 0 to 3, e.g. index 2 shifts by 30 bits and keeps the next 15.
            return (packed shr (index * 15)).toInt() and 0x7FFF
        }

        // Packs four 15-bit values into one long and sets the sign bit
        @JvmStatic
        fun packBits(first: Int, second: Int, third: Int, fourth: Int): Long {
            // Values are masked to 15 bits, so 32768 packs as 0 and -1 as 32767. packBits(1, 2, 3,
            // 4) places 4 at bit 45, and the sign bit keeps even an all-zero pack distinct from
            // 0L.
            val firstBits = (first and 0x7FFF).toLong()
            val secondBits = (second and 0x7FFF).toLong() shl 15
            val thirdBits = (third and 0x7FFF).toLong() shl 30
            val fourthBits = (fourth and 0x7FFF).toLong() shl 45
            return firstBits or secondBits or thirdBits or fourthBits or Long.MIN_VALUE
        }
    }
}
