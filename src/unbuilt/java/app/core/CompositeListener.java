/*
 * Joins PrimaryListener and SecondaryListener into one type, adding no methods.
 */
package app.core;

public interface CompositeListener extends PrimaryListener, SecondaryListener {
}
