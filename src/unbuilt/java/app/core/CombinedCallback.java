/*
 * Interface that joins InputCallback and OutputCallback and adds no methods of its own.
 */
package app.core;

public interface CombinedCallback extends InputCallback, OutputCallback {
}
