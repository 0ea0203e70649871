/*
 * Predicate deciding whether an Item is accepted.
 */
package app.core;

public interface ItemFilter {
    boolean accept(Item item);
}
