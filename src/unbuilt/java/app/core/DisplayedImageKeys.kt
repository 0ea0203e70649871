/*
 * Holds two semantics keys, built by f from DisplayedDrawable and DisplayedPainter. It also holds
 * reflective references to displayedDrawable and displayedPainter extension properties on
 * SemanticsPropertyReceiver, whose getters return a Function0.
 */
package app.core

import androidx.compose.ui.semantics.f
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.KProperty

object DisplayedImageKeys {
    val displayedDrawableKey = f("DisplayedDrawable")
    val displayedPainterKey = f("DisplayedPainter")
    val properties = arrayOf<KProperty<*>>(
        MutablePropertyReference1Impl(
            DisplayedImageKeys::class.java, "displayedDrawable",
            "getDisplayedDrawable(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Lkotlin/jvm/functions/Function0;",
            1
        ),
        MutablePropertyReference1Impl(
            DisplayedImageKeys::class.java, "displayedPainter",
            "getDisplayedPainter(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Lkotlin/jvm/functions/Function0;",
            1
        )
    )
    /**
     * Computed on first access and then reused. LazyThreadSafetyMode.NONE adds no locking, so
     * concurrent first reads may run the initializer more than once.
     */
    val lazyPlaceholder: Any by lazy(LazyThreadSafetyMode.NONE, LazyInitializers(9))
}
