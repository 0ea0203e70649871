package app.core

import dramerex.z1
import com.google.gson.JsonObject
import kotlin.jvm.internal.Ref
import java.util.function.UnaryOperator

class AdapterDataLookup(
  @JvmField val adapterData: Ref.ObjectRef<Any?>
) : UnaryOperator<Any?> {
  /**
   * Throws ClassCastException unless the element is a JsonObject and the key a String.
   */
  override fun apply(key: Any?): Any? {
    // Static read that makes sure z1 is initialised
    z1.D0
    return JsonUtils.getValue(adapterData.element as JsonObject, key as String)
  }
}
