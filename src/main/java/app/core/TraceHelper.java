/*
 * Static wrappers over android.os.Trace that check whether tracing is on and set a named integer
 * counter.
 */
package app.core;

import android.os.Trace;

public abstract class TraceHelper {
   public static boolean isTraceEnabled() {
      return Trace.isEnabled();
   }

   public static void setCounter(int value, String counterName) {
      Trace.setCounter(counterName, (long)value);
   }
}
