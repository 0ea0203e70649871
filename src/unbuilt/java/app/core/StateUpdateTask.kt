/*
 * Holds seven untyped slots whose meaning depends on kind; invoking it either refreshes a saveable
 * value holder or builds a tile-drawing log line. Kind 0 copies a saver, registry, key, value and
 * inputs into the holder and re-registers its existing entry only when the registry or key
 * changed. Any other kind reads counters and an image view and returns a descriptive string. A
 * slot of the wrong type fails with ClassCastException.
 */
package app.core

import java.io.Serializable
import kotlin.jvm.internal.Ref

// Runs one of two actions, picked by kind.
class StateUpdateTask(
    val target:Any?,
    val source:Any?,
    val tile:Any?,
    val key:Serializable?,
    val extra:Any?,
    val values:Any?,
    val kind: Int
) : Supplier {
    override fun invoke(): Any {
        when (kind) {
            0 -> {


                val obj = target as SaveableValueHolder
                val act = source as ValueSaver
                val dispL = tile as StateRegistry
                val dispK = key as String
                val ovl = values as Array<Any>

                // Only registry and key changes mark the holder dirty; saver, value and inputs are
                // replaced without affecting it.
                var dirty = false

                if (obj.registry !== dispL) { obj.registry = dispL; dirty = true }
                if (obj.key != dispK) { obj.key = dispK; dirty = true }

                obj.saver = act
                obj.value = extra
                obj.inputs = ovl

                val pending = obj.entry
                // Nothing is re-registered when no entry exists yet or the identity is unchanged;
                // the old entry is unregistered first so it does not remain under the old registry
                // or key.
                if (pending != null && dirty) {
                    (pending as RegistryEntryImpl).unregister()
                    obj.entry = null
                    obj.register()
                }

                return Unit
            }

            else -> {
                // Here target is a list whose size is reported, source, tile, key and extra are
                // Ref.IntRef counters, and values is the image view whose source description
                // closes the text in quotes.
                val builder = HashUtils.describeTiles(
                    (target as List<*>).size,
                    ((source as Ref.IntRef).element),
                    "SubsamplingState. drawTiles. tiles=",
                    ", insideLoadCount=",
                    ", outsideLoadCount="

                )
                HashUtils.appendCounts(
                    builder,
                    (tile as Ref.IntRef).element,
                    ", realDrawCount=",
                    (key as Ref.IntRef).element,
                    ", backgroundCount=",

                )
                val imageSource = (values as SubsamplingImageView).subsampling.engine.source
                return builder
                    .append((extra as Ref.IntRef).element).append(". '")
                    .append(imageSource?.describe())
                    .append("'").toString()

            }

        }
    }
}
