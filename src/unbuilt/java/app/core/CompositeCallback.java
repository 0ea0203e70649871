/*
 * Merges BaseCallback and SuspendFunction2 into one interface without adding members.
 */
package app.core;

public interface CompositeCallback extends BaseCallback, SuspendFunction2 {
}
