/*
 * Binder interface for logging a named event with origin, parameter bundle and timestamp.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

public interface EventLogger extends IInterface {
   void logEvent(String eventName, String eventOrigin, Bundle params, long timestamp);

   int getVersion();
}
