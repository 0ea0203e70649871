/*
 * Marker for Binder-backed interfaces; it adds nothing to IInterface.
 */
package app.core;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
