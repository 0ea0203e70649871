/*
 * Maps an integer kind, fixed at construction, to one of several unrelated one-argument
 * operations. The operations are firebase-ai APIController calls, a ListEntry filter,
 * ParamExpression builders over a list, a Compose row for one property, disposal, and picking an
 * input mode from the device's features. invoke casts its single input to the type its kind
 * expects, so callers must pair each kind with a matching argument; a mismatch throws
 * ClassCastException.
 */
package app.core

import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.google.firebase.ai.common.APIController
import com.google.firebase.ai.common.APIControllerKt

import qr.barcode.scanner.anyscan.autolayout.data.PropertyData

/**
 * The library-internal kinds of the R8-merged DispatchingFunction1 (firebase-ai request setup,
 * Compose text and composition locals, list entries, ParamExpression builders). Nothing in the app
 * creates them; they need firebase-ai (not served) and Compose internals, so this class stays out of
 * the build.
 */
class DispatchingFunction1Lib(@JvmField val kind: Int) : Invokable {
    /**
     * Kinds with no case (2-4, 6, 19, 21-25 and any other value) fall to else and return Unit.
     */
    override fun invoke(input: Any?): Any? {
        val caseIndex = kind
        var result: Any? = null
        val unit = Unit
        when (caseIndex) {
            0 -> return APIController.e(input as ClientConfig)

            1 -> return APIControllerKt.a(input as JsonSettingsBuilder)

            // True for every entry except a PlaceholderEntry.
            5 -> return (input as ListEntry) !is PlaceholderEntry

            // Kinds 7-17 map to ParamExpression indexes out of sequence, so renumbering any case
            // changes which expression is built.
            7 -> { val list = input as List<*>
                   // Across kinds 7-17 each index 0-10 is used exactly once: kind 7 builds index
                   // 5, kind 13 builds index 0 and kind 17 builds index 9.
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
                       // The key is a literal and does not come from data, so every matching
                       // property gets the same one.
                       result = androidx.compose.runtime.internal.a_2(rowContent, true, 825277895)
                    }
                    return result
                  }

            20 -> { val layout = input as CachedTextLayout
                    val flags = TextFieldConstants.DEFAULT_FLAGS
                    return unit
                  }

            // Kind 26 calls dispose on its input and returns Unit, so it is used only for that
            // side effect.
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

            else -> return unit
        }
    }
}
