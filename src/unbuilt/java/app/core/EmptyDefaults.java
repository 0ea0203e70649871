/*
 * Provides one shared ServiceHolder whose five parts all come from the same
 * kotlin.collections.b_2.h() call.
 */
package app.core;

public abstract class EmptyDefaults {
    public static final ServiceHolder EMPTY = new ServiceHolder(kotlin.collections.b_2.h(), kotlin.collections.b_2.h(),
            kotlin.collections.b_2.h(), kotlin.collections.b_2.h(), kotlin.collections.b_2.h());
}
