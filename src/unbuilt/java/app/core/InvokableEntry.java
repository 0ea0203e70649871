/*
 * Mutable pair whose public fields hold an Invokable and an fm0 handler.
 */
package app.core;

public final class InvokableEntry {

	public Invokable invokable;
	public fm0 handler;

}
