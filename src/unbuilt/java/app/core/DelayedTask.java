/*
 * ScheduledFuture built on CompletedTask whose getDelay reports zero in every unit, so the task
 * counts as already due; the constructor passes value and mode through unchanged.
 */
package app.core;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTask extends CompletedTask implements ScheduledFuture {
  @Override // java.lang.Comparable
  public final int compareTo(Object obj) {
    Delayed delayed = (Delayed) obj;
    return -1;
  }

  @Override // java.util.concurrent.Delayed
  public final long getDelay(TimeUnit timeUnit) {
    return 0L;
  }

  public DelayedTask(Object value, int mode) {
    super(value, mode);
  }
}
