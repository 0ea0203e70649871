/*
 * Holds two helpers: a write-channel check that surfaces a closed channel's error and bounds the
 * bytes left buffered, and a formatter that fills %s placeholders without failing on any argument.
 * The formatter turns every argument into a string first, then walks the template once, from left
 * to right.
 */
package app.core

import io.ktor.utils.io.ByteChannel

import java.util.logging.Level
import java.util.logging.Logger

/**
 * Rethrows the channel's close cause, then flushes once the pending write buffer reaches 1 MiB.
 */
suspend fun WriteChannel.flushIfNeeded() {
    val channel = this as ByteChannel
    val closedCause = channel.closedCause
    if (closedCause != null) {
        throw closedCause
    }
    // 1048576 bytes is 1 MiB; below that, writes stay buffered.
    if (channel.writeBuffer.size.toInt() >= 1048576) {
        channel.flush()
    }
}

/**
 * Replaces each "%s" in [template] with the next argument; arguments left over are appended in brackets.
 * An argument whose toString() throws is shown as "<class@hash threw ExceptionClass>".
 */
fun lenientFormat(template: String?, vararg args: Any?): String {
    // A null template is formatted as the text "null".
    val templateString = template.toString()
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // The capacity guesses 16 characters per argument plus the template length.
    val builder = StringBuilder(values.size * 16 + templateString.length)
    var templateStart = 0
    var i = 0
    while (i < values.size) {
        val placeholderStart = templateString.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(templateString, templateStart, placeholderStart)
        builder.append(values[i])
        templateStart = placeholderStart + 2
        i++
    }
    // For example, lenientFormat("a%sb", 1, 2) gives "a1b [2]"; if there are more %s than
    // arguments, the extra ones stay literal.
    builder.append(templateString, templateStart, templateString.length)
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i])
        for (j in i + 1 until values.size) {
            builder.append(", ")
            builder.append(values[j])
        }
        builder.append(']')
    }
    return builder.toString()
}
