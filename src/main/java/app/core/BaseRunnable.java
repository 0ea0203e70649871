/*
 * Abstract Runnable that adds no members, serving only as a common supertype.
 */
package app.core;

public abstract class BaseRunnable implements Runnable {
}
