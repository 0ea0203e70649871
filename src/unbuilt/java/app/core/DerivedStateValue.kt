/*
 * Reading value maps owner's current span through selector into state. While owner's scope is
 * running, both selected ends are updated; otherwise only the target is, each time with a
 * MotionSpec from policy.
 */
package app.core

import kotlin.jvm.internal.Lambda

class DerivedStateValue(
    val owner: JsonValue,
    val state: TabValue,
    var policy: UnaryFunction,
    selector: UnaryFunction
) : ReadableValue {
    var selector: Lambda<*> = selector as Lambda<*>

    fun update(span: StateSpan) {
        val selectorResult = (selector as UnaryFunction).invoke(span.second)
        val calculation = owner.scope.isRunning()
        if (calculation) {
            state.update((selector as UnaryFunction).invoke(span.first), selectorResult, policy.invoke(span) as MotionSpec)
            return
        }
        state.updateTarget(selectorResult, policy.invoke(span) as MotionSpec)
    }

    override val value: Any?
        get() {
            update(owner.scope.currentSpan())
            return (state.valueState as ValueCell).value
        }
}
