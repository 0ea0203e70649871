/*
 * Supplies context menu data or a menu position depending on kind, with kind 1 handing the
 * position work to a kind 2 instance of itself.
 */
package app.core

import androidx.compose.foundation.text.contextmenu.internal.a_2
import kotlin.jvm.internal.Ref

class ContextMenuProvider(
    val menu: a_2,
    val source: AnchorSource,
    val kind: Int,
) : NoArgInvokable {
    // 0 builds the menu data, 1 observes the positioner, anything else computes the position
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val dataBuilder = TaskDispatcher(source, 3)
                val result = Ref.ObjectRef<Any?>()
                // The task must store into result before this call returns; an unset result raises
                // UninitializedPropertyAccessException, the same as reading an unset lateinit
                // property.
                menu.e.c("dataBuilder", menu.f, SwitchTask(1, result, dataBuilder))
                (result.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized"))
                    as MenuData
            }

            1 -> {
                val positioner = ContextMenuProvider(menu, source, 2)
                val result = Ref.ObjectRef<Any?>()
                menu.e.c("positioner", menu.g, SwitchTask(1, result, positioner))
                (result.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized"))
                    as MenuPosition
            }

            else -> {
                // The position is taken at offset zero within these coordinates, relative to the
                // anchor the source picks for them.
                val coordinates = menu.c.invoke() as MenuCoordinates
                source.anchorFor(coordinates)
                    .positionAt(coordinates.offsetOf(0L))
            }
        }
}
