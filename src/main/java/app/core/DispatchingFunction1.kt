/*
 * Maps an integer kind, fixed at construction, to one small action on the single argument given to
 * invoke. The actions are: setting flags on a kotlinx JSON builder, logging a token-snapshot
 * diagnostic event, joining a billing price with its period, printing a byte as two hex digits,
 * reading a purchase token, checking that an activity is still alive, or capitalizing a string's
 * first character. Each branch casts input to the type it expects, so a mismatched argument throws
 * ClassCastException. Several branches return Unit, and the rest return a String or a Boolean.
 */
package app.core

import android.app.Activity
import android.content.Context

import kotlin.text.isBlank
import kotlinx.serialization.json.JsonBuilder
import com.android.billingclient.api.Purchase

import java.util.Arrays
import java.util.Locale

import qr.barcode.scanner.anyscan.autolayout.data.PropertyData
import qr.barcode.scanner.network.AiDiagnostics

/**
 * (The library-internal kinds 0, 1, 5, 7-18, 20, 26 and 27 of this R8-merged class moved to
 * DispatchingFunction1Lib, which needs firebase-ai and Compose internals and stays out of the build.)
 * kind picks one fixed branch. Unknown kinds fall to the byte-to-hex branch and fail unless input
 * is a Byte.
 */
class DispatchingFunction1(@JvmField val kind: Int) : Invokable {
    /**
     * Every branch returns directly. The locals declared first are read only by the branches that
     * need them: text and result by kind 21, fallback by kind 25.
     */
    override fun invoke(input: Any?): Any? {
        val caseIndex = kind
        var text: String? = null
        var result: Any? = null
        val fallback = false
        val unit = Unit
        when (caseIndex) {
            2 -> { val json = input as JsonBuilder; json.ignoreUnknownKeys = true; return unit }

            3 -> { val json = input as JsonBuilder; json.ignoreUnknownKeys = true; return unit }

            // Sends a new request id and the snapshot's stage, status and duration to logEvent
            // under the name ai_app_check, with the error code carried in a one-entry map under
            // observed_error.
            4 -> { val observation = input as TokenSnapshot
                   val diagnostics = AiDiagnostics.lock
                   val requestId = AiDiagnostics.newRequestId()
                   val endpoint = observation.stage
                   val operation = observation.status
                   val duration = observation.durationMs
                   val error = observation.errorCode
                   AiDiagnostics.logEvent("ai_app_check", requestId, endpoint, operation, duration, null, null,
                       mapOf(Pair("observed_error", error)), observation, 96)
                   return unit
                 }

            // Unlike kinds 2, 3 and 22, this kind also turns on encodeDefaults.
            6 -> { val json = input as JsonBuilder; json.encodeDefaults = true; json.ignoreUnknownKeys = true; json.isLenient = true; return unit }

            19 -> return unit

            // Joins price and period with a slash: price "4.99" and period "month" give
            // "4.99/month", and a null period gives "4.99/". A null or blank price returns the
            // empty string, because result stays null and label keeps its initial value.
            21 -> { val plan = input as BillingProduct
                    val price = plan.price
                    val period = plan.periodLabel()
                    var label = ""
                    if (price != null) {
                       if (!price.isBlank()) {
                          text = price
                          result = text
                       }
                       if (result != null) {
                          label = text + "/" + (period ?: "")
                       }
                    }
                    return label
                  }

            22 -> { val json = input as JsonBuilder
                    json.ignoreUnknownKeys = true
                    json.isLenient = true
                    return unit
                  }

            // Masking with 0xff first brings a negative byte into 0..255, so -1 prints as "ff".
            // The %02x format pads small values, so 10 prints as "0a".
            23 -> return String.format("%02x", *Arrays.copyOf(arrayOf<Any?>((input as Byte).toInt() and 0xff), 1))

            24 -> { val purchase = input as Purchase
                    val token: String = purchase.purchaseToken
                    return token
                  }

            25 -> { val activity = input as Activity
                    // Returns true only while the activity is neither finishing nor destroyed,
                    // otherwise false.
                    return if (!activity.isFinishing && !activity.isDestroyed) true else fallback
                  }

            // Changes only the first character and keeps the rest of the string as it was, so
            // "hello" becomes "Hello". An empty string comes back unchanged.
            28 -> { var value = input as String
                    if (value.length > 0) {
                       val builder = StringBuilder()
                       val first = value[0]
                       val firstText = first.toString()
                       val locale = Locale.ROOT
                       var capitalized = firstText.uppercase(locale)
                       // When uppercasing yields several chars, only the first stays upper and the
                       // rest are lowered, except for U+0149, which keeps its full expansion. A
                       // single-char result is replaced by Character.toTitleCase.
                       if (capitalized.length > 1) {
                          if (first != '\u0149') {
                             val firstUpper = capitalized[0]
                             val rest = capitalized.substring(1).lowercase(locale)
                             capitalized = firstUpper + rest
                          }
                       } else {
                          capitalized = Character.toTitleCase(first).toString()
                       }
                       val withFirst = builder.append(capitalized)
                       value = withFirst.append(value.substring(1)).toString()
                    }
                    return value
                  }

            else -> { val args = arrayOfNulls<Any>(1)
                      val b = input as Byte
                      args[0] = b
                      return String.format("%02x", *Arrays.copyOf(args, 1))
                    }
        }
    }
}
