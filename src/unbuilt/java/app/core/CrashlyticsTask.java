/*
 * A Runnable that writes its timestamp under its session id into a key-value store reached through
 * the core's controller. The write happens only when the controller has no uncaught handler, or
 * that handler is not currently handling.
 */
package app.core;

public final class CrashlyticsTask implements Runnable {
      public final String sessionId;
      public final CrashlyticsCore state;
      public final long timestamp;

      /**
       * Parameters come in the order core, timestamp, session id. All three are final and read on
       * each run.
       */
      public CrashlyticsTask(CrashlyticsCore event, long timestamp, String sessionId) {
            this.state = event;
            this.timestamp = timestamp;
            this.sessionId = sessionId;
      }

      @Override
      public final void run() {
            com.google.firebase.crashlytics.internal.common.a_2 controller = this.state.controller;
            UncaughtHandler handler = controller.n;
            // While handler.handling is true the store is left untouched. A null handler always
            // lets the write through.
            if (handler == null || !handler.handling.get()) {
                  ((KeyValueStore) controller.i.c).put(this.sessionId, this.timestamp);
            }

      }
}
