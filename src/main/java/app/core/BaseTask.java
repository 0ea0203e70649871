/*
 * Base type for work units run through one parameterless execute call.
 */
package app.core;

public abstract class BaseTask {
    public abstract void execute();
}
