/*
 * Abstract base joining BaseList with ListMarker and the RandomAccess marker, which tells callers
 * that indexed access is fast.
 */
package app.core;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends BaseList implements RandomAccess, ListMarker {
}
