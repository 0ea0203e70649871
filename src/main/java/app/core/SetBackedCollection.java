/*
 * Extends the raw Collection interface with one extra method, toSet, that returns a Set.
 */
package app.core;

import java.util.Collection;
import java.util.Set;

public interface SetBackedCollection extends Collection {
    Set toSet();
}
