package app.core

import android.app.Activity
import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.google.firebase.ai.common.APIController
import com.google.firebase.ai.common.APIControllerKt

import java.util.Arrays
import java.util.Locale

import qr.barcode.scanner.anyscan.autolayout.data.PropertyData
import qr.barcode.scanner.network.AiDiagnostics

/**
 * kind picks one fixed branch. Unknown kinds fall to the byte-to-hex branch and fail unless input
 * is a Byte.
 */
class DispatchingFunction1(@JvmField val kind: Int) : Invokable {
    override fun invoke(input: Any?): Any? {
        val caseIndex = kind
        var text: String? = null
        var result: Any? = null
        val fallback = false
        val unit = Unit
        when (caseIndex) {
            0 -> return APIController.e(input as ClientConfig)

            1 -> return APIControllerKt.a(input as JsonSettingsBuilder)

            2 -> { val json = input as JsonSettingsBuilder; json.ignoreUnknownKeys = true; return unit }

            3 -> { val json = input as JsonSettingsBuilder; json.ignoreUnknownKeys = true; return unit }

            4 -> { val observation = input as AppCheckObservation
                   val diagnostics = AiDiagnostics.lock
                   val requestId = AiDiagnostics.newRequestId()
                   val endpoint = observation.endpoint
                   val operation = observation.operation
                   val duration = observation.durationMs
                   val error = observation.error
                   AiDiagnostics.logEvent("ai_app_check", requestId, endpoint, operation, duration, null, null,
                       mapOf(Pair("observed_error", error)), observation, 96)
                   return unit
                 }

            // True for every entry except a PlaceholderEntry.
            5 -> return (input as ListEntry) !is PlaceholderEntry

            6 -> { val json = input as JsonSettingsBuilder; json.encodeDefaults = true; json.ignoreUnknownKeys = true; json.isLenient = true; return unit }

            // Kinds 7-17 map to ParamExpression indexes out of sequence, so renumbering any case
            // changes which expression is built.
            7 -> { val list = input as List<*>
                   return ParamExpression(5, list)
                 }

            8 -> { val list = input as List<*>
                   return ParamExpression(1, list)
                 }

            9 -> { val list = input as List<*>
                   return ParamExpression(8, list)
                 }

            10 -> { val list = input as List<*>
                    return ParamExpression(7, list)
                  }

            11 -> { val list = input as List<*>
                    return ParamExpression(10, list)
                  }

            12 -> { val list = input as List<*>
                    return ParamExpression(4, list)
                  }

            13 -> { val list = input as List<*>
                    return ParamExpression(0, list)
                  }

            14 -> { val list = input as List<*>
                    return ParamExpression(6, list)
                  }

            15 -> { val list = input as List<*>
                    return ParamExpression(2, list)
                  }

            16 -> { val list = input as List<*>
                    return ParamExpression(3, list)
                  }

            17 -> { val list = input as List<*>
                    return ParamExpression(9, list)
                  }

            // Only a property named Conservation_Status gets row content. All others return null.
            18 -> { val data = input as PropertyData
                    if (TextCompare.matches(data.name, "Conservation_Status", true)) {
                       val rowContent = PropertyRowContent(data, 0)
                       result = androidx.compose.runtime.internal.a_2(rowContent, true, 825277895)
                    }
                    return result
                  }

            19 -> return unit

            20 -> { val layout = input as CachedTextLayout
                    val flags = TextFieldConstants.DEFAULT_FLAGS
                    return unit
                  }

            21 -> { val plan = input as Plan
                    val price = plan.price
                    val period = plan.periodLabel()
                    var label = ""
                    // Returns "" for a null or blank price. Otherwise price "/" period, for
                    // example "4.99" and "month" give "4.99/month", and a null period gives
                    // "4.99/".
                    if (price != null) {
                       if (!StringUtils.isBlank(price)) {
                          text = price
                          result = text
                       }
                       if (result != null) {
                          label = TextConcat.join(text, "/", period ?: "")
                       }
                    }
                    return label
                  }

            22 -> { val json = input as JsonSettingsBuilder
                    json.ignoreUnknownKeys = true
                    json.isLenient = true
                    return unit
                  }

            // Masking with 0xff keeps negative bytes at two digits, for example -1 gives "ff".
            23 -> return String.format("%02x", *Arrays.copyOf(arrayOf<Any?>((input as Byte).toInt() and 0xff), 1))

            24 -> { val purchase = input as PurchaseInfo
                    val token: String = purchase.purchaseToken
                    return token
                  }

            25 -> { val activity = input as Activity
                    // True only while the activity is neither finishing nor destroyed.
                    return if (!activity.isFinishing && !activity.isDestroyed) true else fallback
                  }

            26 -> { (input as Disposer).dispose()
                    return unit
                  }

            27 -> { val localMap = input as LocalValueMap
                    val contextLocal = AndroidCompositionLocals_androidKt.b
                    val mode: Any?
                    // TV devices get the leanback input mode
                    if (!(LocalMaps.read(localMap, contextLocal) as Context).packageManager.hasSystemFeature("android.software.leanback")) {
                       mode = StandardInputMode.DEFAULT
                    } else {
                       mode = LeanbackInputMode.DEFAULT
                    }
                    return mode
                  }

            // Capitalizes only the first character and leaves the rest as is. For example "hello"
            // gives "Hello", and an empty string is returned unchanged.
            28 -> { var value = input as String
                    if (value.length > 0) {
                       val builder = StringBuilder()
                       val first = value[0]
                       val firstText = first.toString()
                       val locale = Locale.ROOT
                       var capitalized = firstText.uppercase(locale)
                       if (capitalized.length > 1) {
                          if (first != '\u0149') {
                             val firstUpper = capitalized[0]
                             val rest = capitalized.substring(1).lowercase(locale)
                             capitalized = firstUpper + rest
                          }
                       } else {
                          // A single-character result uses titlecase instead, which differs from
                          // uppercase for some letters.
                          capitalized = Character.toTitleCase(first).toString()
                       }
                       val withFirst = builder.append(capitalized)
                       value = withFirst.append(value.substring(1)).toString()
                    }
                    return value
                  }

            else -> { val args = arrayOfNulls<Any>(1)
                      // A negative Byte is formatted as unsigned, so this matches kind 23.
                      val b = input as Byte
                      args[0] = b
                      return String.format("%02x", *Arrays.copyOf(args, 1))
                    }
        }
    }
}
