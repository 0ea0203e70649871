/*
 * Abstract base that implements the raw Comparable interface and adds no members of its own.
 */
package app.core;

public abstract class ComparableBase implements Comparable {
}
