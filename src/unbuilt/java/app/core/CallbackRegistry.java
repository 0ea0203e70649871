/*
 * Extends Subscribable with adding and removing frame callbacks and with wrapping a frame task in
 * a Runnable.
 */
package app.core;

public interface CallbackRegistry extends Subscribable {
	void register(FrameCallback frameCallback);

	Runnable createRunnable(FrameTask frameTask);

	void unregister(FrameCallback frameCallback);
}
