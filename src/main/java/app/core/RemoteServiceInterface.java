/*
 * Extends Android's IInterface without adding methods, marking a binder-facing interface type.
 */
package app.core;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {}
