/*
 * Shared empty value whose entries field is always the immutable Collections.EMPTY_MAP.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public final class EmptyState {
    public static final EmptyState EMPTY = new EmptyState();
    public final Map entries;

    public EmptyState() {
        this.entries = Collections.EMPTY_MAP;
    }
}
