/*
 * Marker interface that extends IInterface and adds no members.
 */
package app.core;

import android.os.IInterface;

public interface RemoteServiceInterface2 extends IInterface {
}
