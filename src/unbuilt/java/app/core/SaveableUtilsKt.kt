package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import java.util.ArrayList

@JvmField
var entries: ArrayList<Any?>? = null

internal fun buildUnsupportedMessage(value: Any?) =
  "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

/**
 * Remember a value and restore it through the [SaveableStateRegistry] between compositions.
 *
 * The registry key is derived from the current composite key hash.
 *
 * If a [SaveableStateRegistry] is not present in the tree, this entry will only be remembered
 * without any key.
 *
 * The receiver holds the inputs; when any of them have changed, init is rerun.
 *
 * @param saver The Saver object which defines how the state is saved.
 * @param init A factory function to create the initial value of this state.
 */
@Composable
internal inline fun <T : Any> Array<Any?>.rememberSaveable2(
  saver: Saver<T, out Any>,
  noinline init: () -> T,
): T {
  return rememberSaveableImpl(*this, saver = saver, init = init)
}

@Suppress("UNCHECKED_CAST")
@Composable
internal fun <T : Any> rememberSaveableImpl(
  vararg inputs: Any?,
  saver: Saver<T, out Any> = autoSaver(),
  init: () -> T,
): T {
  // Base 36 keeps the key short; the same call site gets the same key on restore.
  val key = currentCompositeKeyHashCode.toString(36)
  saver as Saver<T, Any>
  val registry = LocalSaveableStateRegistry.current
  // The restored value is used only on first composition; later recompositions reuse this holder.
  val holder = remember {
    val restored = registry?.consumeRestored(key)?.let { saver.restore(it) }
    StateUpdateTask(saver, registry, key, restored ?: init(), inputs)
  }
  // The stored value is reused only while the inputs stay the same
  val value = (if (inputs.contentEquals(holder.inputs)) holder.value else null) ?: init()
  // Registers the value after a successful composition, so an abandoned composition does not save
  // it.
  SideEffect { holder.update(saver, registry, key, value, inputs) }
  return value
}
