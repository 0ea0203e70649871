/*
 * Returns the one shared AutoLayoutPlanSerializer instance each time AutoLayoutPlan's serializer
 * is requested.
 */
package app.core;

import kotlinx.serialization.KSerializer;

/**
 * Companion of AutoLayoutPlan: gives its serializer (kotlinx.serialization finds it through the static
 * Companion field).
 */
public final class AutoLayoutPlanCompanion {
    public final KSerializer<AutoLayoutPlan> serializer() {
        return AutoLayoutPlanSerializer.INSTANCE;
    }
}
