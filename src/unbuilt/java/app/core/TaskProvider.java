/*
 * Single-method interface through which an implementer supplies its TaskDescriptor.
 */
package app.core;

public interface TaskProvider {
    TaskDescriptor getDescriptor();
}
