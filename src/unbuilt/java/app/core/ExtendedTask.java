/*
 * An interface that extends BaseTask and declares no members of its own.
 */
package app.core;

public interface ExtendedTask extends BaseTask {
}
