/*
 * Joins raw Set and Collection with MapIteratorBase; declares no members.
 */
package app.core;

import java.util.Collection;
import java.util.Set;

public interface SetAlias2 extends Set, Collection, MapIteratorBase {
}
