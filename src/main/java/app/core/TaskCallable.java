/*
 * Marker interface: a raw Callable that adds no members of its own.
 */
package app.core;

import java.util.concurrent.Callable;

public interface TaskCallable extends Callable {
}
