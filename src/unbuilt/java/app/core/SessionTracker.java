/*
 * Provides a session ID and attaches this process's details to maps keyed by it. The constructor
 * sets up three LazyValue holders: the session ID, a UUID from the given source, and an
 * identifier. withProcessInfo reads the session ID and the UUID. The process ID comes from
 * android.os.Process.myPid().
 */
package app.core;

import android.content.Context;

import java.util.Map;

import kotlin.Pair;

public final class SessionTracker {
  public final LazyValue sessionIdLazy;
  public final int processId;
  public final LazyValue uuidLazy;
  public final LazyValue identifierLazy;
  public boolean sessionStarted;
  public final Context appContext;

  public SessionTracker(Context context, UuidSource uuidGenerator) {
    NullChecks.checkParameterNotNull(context, "appContext");
    NullChecks.checkParameterNotNull(uuidGenerator, "uuidGenerator");
    this.appContext = context;
    this.sessionIdLazy = kotlin.a_2.b(new SessionLazyInit(this, 0));
    this.processId = android.os.Process.myPid();
    this.uuidLazy = kotlin.a_2.b(new IndexedSupplier(uuidGenerator, 11));
    this.identifierLazy = kotlin.a_2.b(new SessionLazyInit(this, 1));
  }

  public final String getSessionId() {
    return (String) this.sessionIdLazy.getValue();
  }

  /**
   * The entry is keyed by the session ID and holds the pid and UUID. With a non-null map, the
   * entry goes into a converted copy, and Map.put replaces any entry that already has the same
   * session ID. A null map instead yields a map built from just this one pair.
   */
  public final Map withProcessInfo(Map map) {
    final LazyValue uuid = this.uuidLazy;
    if (map != null) {
      final Map map3 = kotlin.collections.b_2.u(map);
      map3.put(this.getSessionId(),
          new ProcessInfo(android.os.Process.myPid(), (String) uuid.getValue()));
      return kotlin.collections.b_2.s(map3);
    }
    return kotlin.collections.b_2.m(new Pair(this.getSessionId(),
        new ProcessInfo(android.os.Process.myPid(), (String) uuid.getValue())));
  }
}
