/*
 * Keeps one shared value, built once from an empty Optional.
 */
package app.core;

import java.util.Optional;

public abstract class EmptyOptionalHolder {
    public static final dramerex.hb1 EMPTY_OPTIONAL = dramerex.hb1.a(Optional.empty());
}
